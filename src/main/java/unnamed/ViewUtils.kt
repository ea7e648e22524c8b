/*
 * Changes a view's height on its current layout params and sets them back, so that the view lays
 * itself out again.
 */
package unnamed

import android.view.View

/** Sizes set on views from code. */
object ViewUtils {
    /** Sets [view]'s height in pixels, such as a spacer under the status bar. */
    @JvmStatic
    fun setHeight(view: View, height: Int) {
        view.layoutParams = view.layoutParams.also { it.height = height }
    }
}
