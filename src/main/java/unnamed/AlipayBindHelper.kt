/*
 * Binds an Alipay account in two steps. Alipay's authorization yields a code, and the code is sent
 * to the backend; the listener hears the outcome.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.network.apiCall
import com.garrilix.common.utils.ali.AliAuthHelper

/** Told how binding an account ended. */
interface BindZfbListener {
    fun onBindSuccess()
    fun onBindFailed(msg: String)
}

/** Binds the user's Alipay account: Alipay authorises them, and the backend keeps the account. */
class AlipayBindHelper(private val activity: Activity?, private val listener: BindZfbListener) {
    fun bind() {
        // With no activity, bind returns and the listener is never called.
        val activity = activity ?: return
        // A failed authorization reports an empty message; a backend failure reports its message,
        // or an empty one.
        AliAuthHelper.authenticate(activity, "", { code ->
            apiCall<Any>("bindAlipay", mapOf("auth_code" to code)) { result, msg ->
                if (result != null) listener.onBindSuccess() else listener.onBindFailed(msg.orEmpty())
            }
        }, { listener.onBindFailed("") })
    }
}
