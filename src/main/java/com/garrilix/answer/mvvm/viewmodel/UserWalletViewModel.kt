/*
 * Wallet-side state: each method starts one backend or SDK request and writes the answer into a
 * LiveData field. A withdraw goes through submitWithdraw twice, first with type "1" to check it
 * and then with "2" to make it. The phone and captcha checks are left to WithdrawChecks, so this
 * class only stores their outcomes. WeChat binding is split in two: bindWechat starts the login,
 * and the code that comes back must be passed to bindWechatCode.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AnswerQYJoinBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.event.EventId
import com.garrilix.common.network.DataResult
import com.garrilix.common.network.Status
import com.garrilix.common.network.WithdrawChecks
import com.garrilix.common.network.apiCall
import com.garrilix.common.utils.wx.WxAuthHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The wallet over the backend: its money and withdraw rules, the two-phase withdraw, the
 * challenge sign-up and free lives, and the account, phone and captcha checks a withdraw needs.
 */
class UserWalletViewModel : BaseViewModel() {
    /**
     * Carries the wallet index as a DataResult: a success with the bean, or ERROR with the backend
     * message.
     */
    val userViewModel = MutableLiveData<DataResult<AnswerWithdrawBean.Result>>()
    val withdraw = MutableLiveData<WithdrawResultBean.Result?>()
    /**
     * Holds the cg_status from sign-up, or null when it fails; this is the same request the home
     * view model makes.
     */
    val joinActivityResult = MutableLiveData<String?>()
    val takeLivesResult = MutableLiveData<TakeLivesBean.Result?>()
    val bindWechatResult = MutableLiveData<Boolean>()
    val phoneVerifyResult = MutableLiveData<Boolean>()
    val captchaVerifyResult = MutableLiveData<YiDunVerifyBean.Result>()
    val captchaVerifyError = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    fun withdrawIndex() = apiCall<AnswerWithdrawBean.Result>("walletIndex") { result, msg ->
        userViewModel.value = if (result != null) DataResult.success(result) else DataResult(Status.ERROR, message = msg)
    }

    /** Phase [type] "1" checks the withdraw of rule [withdrawId] to [payType]; "2" makes it. */
    fun submitWithdraw(type: String, withdrawId: String, payType: String) = apiCall<WithdrawResultBean.Result>(
        "walletWithdraw", mapOf("type" to type, "withdraw_id" to withdrawId, "pay_type" to payType)
    ) { result, _ -> withdraw.value = result }

    fun joinActivity() = apiCall<AnswerQYJoinBean.Result>("answerQYJoin") { result, _ -> joinActivityResult.value = result?.cg_status }

    fun takeFreeLives() = apiCall<TakeLivesBean.Result>("answerTakeLives") { result, _ -> takeLivesResult.value = result }

    /** Asks WeChat for a login code, which comes back to the wallet as a BindWXEvent. */
    fun bindWechat(activity: Activity) = WxAuthHelper.login(EventId.USER_WALLET.toString())

    /**
     * Posts true when the backend returned a body and false when the call failed.
     */
    fun bindWechatCode(code: String) =
        apiCall<Any>("bindWechat", mapOf("code" to code)) { result, _ -> bindWechatResult.value = result != null }

    fun verifyPhone(token: String, operator: String) = WithdrawChecks.verifyPhone(token, operator) { phoneVerifyResult.value = it }

    /**
     * A null answer becomes Result(false), so observers always get a non-null value, unlike
     * captchaVerifyError, which may carry null.
     */
    fun verifyCaptcha(validate: String, captchaId: String) =
        WithdrawChecks.verifyCaptcha(validate, captchaId) { captchaVerifyResult.value = it ?: YiDunVerifyBean.Result(false) }

    fun reportCaptchaFailed() = WithdrawChecks.captchaFailed { captchaVerifyError.value = it }
}
