/*
 * Receives the three ways an Alipay payment can end.
 */
package unnamed

/** Told how an Alipay payment ended, with Alipay's message and result code. */
interface AliPayCallback {
    fun onPaySuccess(msg: String?, code: Int)
    fun onPayError(msg: String?, code: Int)
    fun onPayCancel(msg: String?, code: Int)
}
