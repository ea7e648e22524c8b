/*
 * Click extensions for views: one that ignores repeat taps and one plain one.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/** Runs [action] on a tap, but not again within half a second of the last one it ran for. */
fun View.setOnSingleClick(action: () -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // last belongs to this listener, so each view gets its own 500 ms window. elapsedRealtime
        // is not affected by changes to the wall clock.
        if (last == null || now - last!! >= 500) {
            last = now
            action()
        }
    }
}

/** Runs [action] on each tap. */
fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}
