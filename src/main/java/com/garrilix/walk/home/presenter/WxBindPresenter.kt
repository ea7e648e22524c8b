/*
 * Starts the WeChat login through WxAuthHelper. Once the caller has the code, it goes to the
 * backend, and the listener hears of success or failure.
 */
package com.garrilix.walk.home.presenter

import androidx.fragment.app.FragmentActivity
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.apiCall
import com.garrilix.common.utils.wx.WxAuthHelper
import unnamed.BindWxListener

/**
 * Binds the user's WeChat account: WeChat's login code comes back to the caller as a BindWXEvent
 * for [bind]'s position, and [handleCode] has the backend keep the account.
 */
class WxBindPresenter(private val activity: FragmentActivity?, private val listener: BindWxListener) {
    fun bind(position: String) = WxAuthHelper.login(position)

    /**
     * A null code is sent as an empty string.
     */
    fun handleCode(code: String?) = apiCall<WechatBean>("bindWechat", mapOf("code" to code.orEmpty())) { result, msg ->
        if (result != null) listener.onWxBindSuccess(result) else listener.onWxBindFailed(msg)
    }
}
