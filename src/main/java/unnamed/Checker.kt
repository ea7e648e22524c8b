/*
 * Answers, through one shared instance, whether the withdraw reminder is already in the calendar.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.garrilix.walk.utils.CalendarRemindHelper

/** Whether the daily withdraw reminder is already in the calendar, so that nobody is asked twice. */
class Checker private constructor() {
    /**
     * Only a FragmentActivity is ever checked; any other Activity yields false without asking
     * CalendarRemindHelper.
     */
    fun check(activity: Activity): Boolean = activity is FragmentActivity && CalendarRemindHelper.isRemindAdded(activity)

    companion object {
        @JvmField
        val instance = Checker()
    }
}
