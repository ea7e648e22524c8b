package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Proceeds into the advised click handler with the captured target, view and join point
class RedWaitFirstWithdrawDialogClick2BridgeB (state: Array<Any?>) : AroundClosure (state) {

    /**
     * Declared to throw Throwable so Java callers must handle anything the advised handler lets
     * escape.
     */
    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        RedWaitFirstWithdrawDialogClick2.onClickAdvised(state[0] as RedWaitFirstWithdrawDialogClick2, state[1] as View, state[2] as JoinPoint)
        return null
    }

}
