/*
 * Compares calendar days in the device's default time zone.
 */
package unnamed

import java.util.Calendar

/** Times of day, in the local time zone. */
object TimeUtils {
    /** Whether [millis] falls on today. */
    @JvmStatic
    fun isToday(millis: Long): Boolean {
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        val today = Calendar.getInstance()
        // Both the year and the day of the year must match, so the same date in another year is
        // not today.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }
}
