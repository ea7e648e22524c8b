/*
 * Converts margins from dp to pixels and sets them on the view's current margin layout params.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/** Margins that layouts set through their bindings, in dp. */
object ViewStyleHelper {
    @JvmStatic
    fun setStyle(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val density = view.resources.displayMetrics.density
        // The cast fails unless the view's params support margins.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Truncates instead of rounding: 3 dp at density 2.75 is 8.25, which gives 8 px.
        params.setMargins((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
        // Setting the params back makes the view lay itself out again.
        view.layoutParams = params
    }

    /** The same with no bottom margin. */
    @JvmStatic
    fun setStyleShort(view: View, left: Int, top: Int, right: Int) = setStyle(view, left, top, right, 0)
}
