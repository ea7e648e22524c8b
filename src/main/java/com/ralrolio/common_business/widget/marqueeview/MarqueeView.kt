/*
 * Cycles a TextView through lines by posting a single Runnable on the view. startWithList replaces
 * the list and restarts at its first line. Each shown line schedules the next, and detaching
 * cancels the chain.
 */
package com.ralrolio.common_business.widget.marqueeview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One line at a time from a list, each shown for [INTERVAL] ms, round and round while attached. */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var lines: List<String> = emptyList()
    private var current = 0
    /**
     * Reads current when it runs, so it always moves on from whichever line showLine set last.
     */
    private val next = Runnable { showLine(current + 1) }

    fun startWithList(list: List<String>) {
        lines = list
        showLine(0)
    }

    /** The winners' lines of the paid lottery, shown the same way. */
    fun setCzList(list: List<String>) = startWithList(list)

    private fun showLine(index: Int) {
        // Removing first keeps at most one pending advance, even when a new list arrives while one
        // is waiting.
        removeCallbacks(next)
        // An empty list stops the rotation and leaves the last text showing.
        if (lines.isEmpty()) return
        current = index % lines.size
        text = lines[current]
        postDelayed(next, INTERVAL)
    }

    override fun onDetachedFromWindow() {
        // After this the rotation stays stopped until startWithList is called again; nothing
        // restarts it on re-attach.
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val INTERVAL = 3000L
    }
}
