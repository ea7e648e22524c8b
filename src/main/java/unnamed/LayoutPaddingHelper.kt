/*
 * Replaces only a view's top padding and keeps the left, right and bottom padding as they are.
 */
package unnamed

import android.view.View

/** Paddings set on views from code. */
object LayoutPaddingHelper {
    /** Moves [view]'s content down by [top] pixels, such as under the status bar. */
    fun setTopPadding(view: View, top: Int) {
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
