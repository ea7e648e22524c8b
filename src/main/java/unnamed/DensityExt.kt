package unnamed

import android.content.res.Resources

/**
 * This many dp in pixels, on the screen's density.
 */
fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * This many dp in whole pixels, on the screen's density.
 */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
