/*
 * A read-only seek bar that paints its current progress as a label such as "12S" just left of the
 * thumb. onDraw lets the seek bar draw itself first and then calls drawProgressLabel, which paints
 * the text twice with one shared paint. The first pass uses the outline colour and stroke width,
 * and the second paints white with no stroke on top, which gives outlined text. Every touch event
 * is refused, so progress changes only when code sets it.
 */
package com.garrilix.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.garrilix.common.utils.DensityUtils

class AnswerPartProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val strokeColor = Color.parseColor("#843219")
    private val textColor = Color.WHITE

    /**
     * This one paint is set up in init and reused on every draw; drawProgressLabel overwrites its
     * colour and stroke width each time.
     */
    private var paint: Paint = TextPaint()
    private var textBounds: Rect = Rect()

    private var strokeWidth: Float = DensityUtils.dp2px(context, 1f);

    init {

        paint.run {
            isAntiAlias = true
            isDither = true
            // FILL_AND_STROKE lets the stroke width set at draw time thicken the glyphs for the
            // outline pass.
            style = Paint.Style.FILL_AND_STROKE
            isFakeBoldText = true
            textSize = DensityUtils.sp2px(context, 14f);
        }
    }

    /**
     * 绘制滑块的文字
     */
    private fun drawProgressLabel(canvas: Canvas) {
        val text = "${progress}S"
        paint.getTextBounds(text, 0, text.length, textBounds)
        //left bound of the thumb
        val circleLeft = thumb.bounds.left.toFloat()
        val save = canvas.save()
        // The text bounds are measured from the baseline, so centerY is negative; for example,
        // height 60 and centerY -5 give a baseline of 35, which centres the text vertically.
        val textY = height / 2 - textBounds.centerY()

        // The text ends about a fifth of its width before the thumb; for example, thumb left 300
        // and text right 40 give x = 300 - 48 = 252, a gap of 8 px.
        var x = circleLeft - textBounds.right * 1.2F

        // Near the start of the bar x can go negative; for example, thumb left 20 and text right
        // 40 give -28, which is clamped to 20, so the label stays inside the view.
        if (x < textBounds.centerX()) {
            x = textBounds.centerX().toFloat()
        }
        paint.strokeWidth = this.strokeWidth;
        paint.color = this.strokeColor;
        canvas.drawText(text, x, textY.toFloat(), paint)

        // The white pass must come after the outline pass; in the other order the thick stroke
        // would cover the white fill.
        paint.color = this.textColor;
        paint.strokeWidth = 0F
        canvas.drawText(text, x, textY.toFloat(), paint);

        canvas.restoreToCount(save)


    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressLabel(canvas)
    }

    /**
     * Returning false consumes no touch, so the user cannot drag the thumb.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
