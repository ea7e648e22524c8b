package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the original click body with the captured target, view and join point
class RedFallResultAdWithdrawDialogClick2BridgeA (state: Array<Any?>) : AroundClosure (state) {

        /**
         * args is ignored; state[0..2] must be target, View and JoinPoint, or the casts throw.
         */
        override fun run(args: Array<Any?>): Any? {
            RedFallResultAdWithdrawDialogClick2.onClickBody(state[0] as RedFallResultAdWithdrawDialogClick2, state[1] as View, state[2] as JoinPoint)
            return null
        }

}
