package com.garrilix.common.utils

import android.content.res.Resources

/**
 * dp to pixels on the screen's density: across by the density, down by the vertical dpi.
 */
object DensityUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dpToPxHeight(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.ydpi / 160f + 0.5f).toInt()
}
