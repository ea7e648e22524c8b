package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the original click body with the captured target, view and join point
class RedWaitWithdrawDialogClick2BridgeA (state: Array<Any?>) : AroundClosure (state) {

        /**
         * args is ignored; a wrong order in state makes the casts throw ClassCastException.
         */
        override fun run(args: Array<Any?>): Any? {
            RedWaitWithdrawDialogClick2.onClickBody(state[0] as RedWaitWithdrawDialogClick2, state[1] as View, state[2] as JoinPoint)
            return null
        }

}
