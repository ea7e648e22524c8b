package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Proceeds into the advised click handler with the captured target, view and join point
class RedWaitWithdrawDialogClick2BridgeB (state: Array<Any?>) : AroundClosure (state) {

    /**
     * Any Throwable from the advised handler propagates to the caller; the result is always null.
     */
    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        RedWaitWithdrawDialogClick2.onClickAdvised(state[0] as RedWaitWithdrawDialogClick2, state[1] as View, state[2] as JoinPoint)
        return null
    }

}
