/*
 * Converts dp and sp to pixels and reads the screen size, using system or context display metrics.
 */
package com.garrilix.common.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to pixels on the screen's density: across by the density, down by the vertical dpi; and the
 * screen's size in pixels.
 */
object DensityUtils {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
     * which gives 28. The system resources are used here, not a context's.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * 160 dpi is Android's baseline density, so ydpi / 160 is the vertical scale.
     */
    fun dpToPxHeight(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.ydpi / 160f + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dp2px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun sp2px(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    /**
     * A null context falls back to the system resources.
     */
    @JvmStatic
    fun screenWidth(context: Context?): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(context: Context?): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels
}
