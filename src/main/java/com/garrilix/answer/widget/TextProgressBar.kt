/*
 * Draws a white count of progress over max, centred on top of the standard horizontal bar.
 */
package com.garrilix.answer.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar
import com.garrilix.common.utils.DensityUtils

/** A horizontal bar that writes its progress on itself, "3/10". */
class TextProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = DensityUtils.sp2px(context, 11f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Ascent is negative. With ascent -20 and descent 5, the baseline sits 7.5 px below the
        // centre, which puts the middle of the glyphs on the centre line.
        canvas.drawText("$progress/$max", width / 2f, height / 2f - (paint.ascent() + paint.descent()) / 2, paint)
    }
}
