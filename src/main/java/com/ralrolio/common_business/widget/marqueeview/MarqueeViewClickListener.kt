/*
 * The static entry point for a marquee tap; its body is empty, so a tap has no effect.
 */
package com.ralrolio.common_business.widget.marqueeview

import android.view.View
import org.aspectj.lang.JoinPoint

/** A tap on a marquee's line, as its woven click calls it; the lines open nothing. */
class MarqueeViewClickListener {
    companion object {
        @JvmStatic
        fun handleClick(listener: MarqueeViewClickListener, view: View, joinPoint: JoinPoint?) {}
    }
}
