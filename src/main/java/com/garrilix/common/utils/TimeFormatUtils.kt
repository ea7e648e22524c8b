package com.garrilix.common.utils

import java.util.Calendar

/**
 * Dates as milliseconds, in the local time zone.
 */
object TimeFormatUtils {
    /**
     * Local midnight at the start of the day; month is 1 to 12.
     */
    fun getDayMillis(year: Int, month: Int, day: Int): Long = Calendar.getInstance().run {
        clear()
        set(year, month - 1, day)
        timeInMillis
    }

    fun getCurrentTime(): Long = System.currentTimeMillis()
}
