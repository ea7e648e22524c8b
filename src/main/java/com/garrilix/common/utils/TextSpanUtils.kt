/*
 * Finds the target in a SpannableStringBuilder and lays one span over exactly that range through
 * the shared span helper.
 */
package com.garrilix.common.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.garrilix.common.app.AppConstants

/**
 * Styles the part of a text that matches a target.
 */
object TextSpanUtils {
    /**
     * Sets the last occurrence of [target] in [builder] to [sizeDp]; here and below, a missing
     * target changes nothing.
     */
    fun applySpan(builder: SpannableStringBuilder, sizeDp: Int, target: String) {
        // Uses lastIndexOf, so when the target appears twice only the later copy is resized.
        span(builder, builder.lastIndexOf(target), target, AbsoluteSizeSpan(sizeDp, true))
    }

    /**
     * Sets the first occurrence of [target] to [sizeDp].
     */
    fun setTextSize(builder: SpannableStringBuilder, sizeDp: Int, target: String) {
        // The true flag makes AbsoluteSizeSpan read the size as dip.
        span(builder, builder.indexOf(target), target, AbsoluteSizeSpan(sizeDp, true))
    }

    /**
     * Colours the first occurrence of [target] with the colour resource [colorRes].
     */
    fun setTextColor(builder: SpannableStringBuilder, @ColorRes colorRes: Int, target: String) {
        // The colour is resolved against the application context, not an activity's theme.
        span(builder, builder.indexOf(target), target, ForegroundColorSpan(ContextCompat.getColor(AppConstants.appContext, colorRes)))
    }

    private fun span(builder: SpannableStringBuilder, start: Int, target: String, what: Any) {
        if (start < 0) return
        // The end is start plus length, exclusive: in "Total 30" the target "30" at 6 spans 6 to
        // 8. Exclusive edges mean text inserted at either end is not styled.
        builder.setSpan(what, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
