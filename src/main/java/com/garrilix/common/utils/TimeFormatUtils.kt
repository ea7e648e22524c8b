/*
 * Builds day starts from a Calendar and formats second counts, with formatTime as the shared
 * minutes-and-seconds core.
 */
package com.garrilix.common.utils

import java.util.Calendar
import java.util.Locale

/**
 * Dates as milliseconds, in the local time zone, and spans of seconds as clock texts.
 */
object TimeFormatUtils {
    /**
     * Local midnight at the start of the day; month is 1 to 12.
     */
    fun getDayMillis(year: Int, month: Int, day: Int): Long = Calendar.getInstance().run {
        // clear zeroes the hour, minute, second and millisecond, which set leaves alone; without
        // it the current time of day would remain.
        clear()
        set(year, month - 1, day)
        timeInMillis
    }

    fun getCurrentTime(): Long = System.currentTimeMillis()

    /** Seconds as minutes and seconds, "05:30". */
    @JvmStatic
    fun formatTime(seconds: Long): String = String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)

    /** Seconds as "05:30", with the hours in front from an hour up, "1:05:30"; null is 0. */
    fun formatDuration(seconds: Long?): String {
        val s = seconds ?: 0
        // 3930 s is over an hour: 3930 / 3600 is 1, and formatTime(330) gives "05:30", so the
        // result is "1:05:30".
        return if (s < 3600) formatTime(s) else "${s / 3600}:" + formatTime(s % 3600)
    }

    /** Seconds left as "03:04:05", with the days in front when there are any, "2天03:04:05". */
    fun formatCountdown(seconds: Long?): String {
        val s = seconds ?: 0
        // For 183845 s there are 2 days; the 11045 s left give hour 03 and 245 s give "04:05", so
        // the result is "2天03:04:05".
        val time = String.format(Locale.ROOT, "%02d:", s % 86400 / 3600) + formatTime(s % 3600)
        return if (s >= 86400) "${s / 86400}天$time" else time
    }
}
