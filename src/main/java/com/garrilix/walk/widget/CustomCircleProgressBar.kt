/*
 * A round progress view that counts itself up once a second while attached and calls the
 * listener's onTaskReady when it reaches the maximum. The tick runnable drives setProgress, and
 * onDraw reads progress and maxProgress. Setting progress below the maximum again restarts the
 * fill.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.DpRewardCallback

/**
 * The floating reward's ring: while on screen it fills a step a second, and when full it tells
 * its listener once, until it is set back.
 */
class CustomCircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var maxProgress = 6
    private var progress = 0
    private var listener: DpRewardCallback? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val tick = object : Runnable {
        override fun run() {
            // Reposts itself even when full, so the next tick resumes filling after a reset.
            if (progress < maxProgress) setProgress(progress + 1)
            postDelayed(this, 1000)
        }
    }

    fun setRewardListener(listener: DpRewardCallback) {
        this.listener = listener
    }

    fun setMaxProgress(max: Int) {
        maxProgress = max
        invalidate()
    }

    fun getProgress() = progress

    fun setProgress(value: Int) {
        // True only on the step that crosses into full. With a maximum of 6, going from 5 to 6
        // fires once, and later ticks stay at 6 silently.
        val filled = value >= maxProgress && progress < maxProgress
        progress = value.coerceAtMost(maxProgress)
        invalidate()
        if (filled) listener?.onTaskReady()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Ticking starts only when the view is attached; onDetachedFromWindow removes it, so a
        // hidden page stops counting.
        postDelayed(tick, 1000)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Insetting by half the stroke keeps the line inside the view's bounds. The arc starts at
        // the top (-90°) and sweeps clockwise, 180° for progress 3 of 6.
        val inset = paint.strokeWidth / 2
        val ring = RectF(inset, inset, width - inset, height - inset)
        paint.color = Color.parseColor("#FFE0E0E0")
        canvas.drawArc(ring, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#FFF0393A")
        canvas.drawArc(ring, -90f, 360f * progress / maxProgress, false, paint)
    }
}
