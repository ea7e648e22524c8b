package com.garrilix.common.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

/**
 * Styles the part of a text that matches a target.
 */
object TextSpanUtils {
    /**
     * Sets the last occurrence of [target] in [builder] to [sizeDp]; a missing target changes nothing.
     */
    fun applySpan(builder: SpannableStringBuilder, sizeDp: Int, target: String) {
        val start = builder.lastIndexOf(target)
        if (start < 0) return
        builder.setSpan(AbsoluteSizeSpan(sizeDp, true), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
