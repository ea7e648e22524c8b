/*
 * Throttles taps by guard name: each public check calls pass with its own key, and pass compares
 * the clock with the time it last let that key through.
 */
package com.garrilix.common.utils

import android.os.SystemClock

/**
 * Guards against repeated taps: each guard lets a tap through only when its own previous one is
 * at least [GAP] ms old, so two guards on one tap do not block each other.
 */
object ClickUtils {
    private const val GAP = 500L

    /**
     * Per key, only the time of the last tap let through.
     */
    private val lastTimes = HashMap<String, Long>()

    private fun pass(guard: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[guard]
        // A blocked tap does not move the time: after a pass at 1000 ms, a tap at 1400 is blocked
        // and a tap at 1500 passes.
        if (last != null && now - last in 0 until GAP) return false
        lastTimes[guard] = now
        return true
    }

    @JvmStatic
    fun isNotFastClick() = pass("click")

    @JvmStatic
    fun isNotFastClickDouble() = pass("double")

    @JvmStatic
    fun isNotFastClickRetry() = pass("retry")

    @JvmStatic
    fun isSingleClick() = pass("single")

    @JvmStatic
    fun isClickable() = pass("clickable")

    @JvmStatic
    fun isClickAllowed() = pass("allowed")

    @JvmStatic
    fun canClick() = pass("can")

    /** True when the tap may go on, as the other guards. */
    @JvmStatic
    fun isFastClick() = pass("fast")
}
