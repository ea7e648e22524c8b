package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the original click body with the captured target, view and join point
class MakePaymentDialogClick1BridgeA (state: Array<Any?>) : AroundClosure (state) {

        /**
         * args is ignored; a wrong order in state makes the casts throw ClassCastException.
         */
        override fun run(args: Array<Any?>): Any? {
            MakePaymentDialogClick1.onClickBody(state[0] as MakePaymentDialogClick1, state[1] as View, state[2] as JoinPoint)
            return null
        }

}
