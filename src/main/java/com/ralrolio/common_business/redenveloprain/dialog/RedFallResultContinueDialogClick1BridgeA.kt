package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the original click body with the captured target, view and join point
class RedFallResultContinueDialogClick1BridgeA (state: Array<Any?>) : AroundClosure (state) {

        /**
         * args is ignored; state must hold the target, View and JoinPoint at indices 0, 1, 2.
         */
        override fun run(args: Array<Any?>): Any? {
            RedFallResultContinueDialogClick1.onClickBody(state[0] as RedFallResultContinueDialogClick1, state[1] as View, state[2] as JoinPoint)
            return null
        }

}
