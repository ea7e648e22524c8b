package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Proceeds into the advised click handler with the captured target, view and join point
class RedFallResultContinueDialogClick1BridgeB (state: Array<Any?>) : AroundClosure (state) {

    /**
     * Declared to throw Throwable so Java callers must handle anything the advised handler lets
     * escape.
     */
    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        RedFallResultContinueDialogClick1.onClickAdvised(state[0] as RedFallResultContinueDialogClick1, state[1] as View, state[2] as JoinPoint)
        return null
    }

}
