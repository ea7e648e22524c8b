// Stand-in for the Alipay payment SDK, which is not here: no payment can be made, so every order
// answers unpaid (a cancel, on the main thread) unless a test's own call to answerPaid has set the
// payments to go through; a paid order is then reported to the backend, as Alipay's notice to the
// app's server would be, and the payment succeeds once the backend has it.
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.garrilix.common.network.apiCall

class AliPayHelper(private val activity: Activity?, private val callback: AliPayCallback) {

    /**
     * The activity is never used here, while Alipay's PayTask needs one to open its payment page.
     */
    fun pay(orderInfo: String?) {
        if (!paid) {
            Handler(Looper.getMainLooper()).post { callback.onPayCancel("支付未完成", CODE_CANCELLED) }
            return
        }
        apiCall<Any>("aliPayNotify", mapOf("order" to orderInfo.orEmpty())) { result, msg ->
            if (result != null) callback.onPaySuccess("支付成功", CODE_PAID) else callback.onPayError(msg, CODE_FAILED)
        }
    }

    companion object {
        private const val CODE_PAID = 9000
        private const val CODE_FAILED = 4000
        private const val CODE_CANCELLED = 6001

        private var paid = false

        /** For a test only: whether the payments from now on go through. */
        @VisibleForTesting
        fun answerPaid(paid: Boolean) {
            this.paid = paid
        }
    }
}
