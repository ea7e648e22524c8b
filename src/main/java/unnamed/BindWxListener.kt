/*
 * Callback pair through which an account-binding attempt reports either the returned bean or an
 * error message, each possibly null.
 */
package unnamed

import com.garrilix.common.bean.tx.WechatBean

/** Told how binding the user's WeChat account ended. */
interface BindWxListener {
    fun onWxBindSuccess(result: WechatBean?)
    fun onWxBindFailed(errorMsg: String?)
}
