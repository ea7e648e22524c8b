/*
 * Checks the calendar permissions, writes one event and one alert reminder through the calendar
 * provider, and posts the outcome on EventBus. The event needs a calendar id, which calendarId
 * takes from the first calendar row or from a local calendar it creates. isRemindAdded later finds
 * the event again by TITLE, so that constant ties the two together.
 */
package com.garrilix.walk.utils

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.event.SignCalendarRemindEvent
import org.greenrobot.eventbus.EventBus
import java.util.TimeZone

/**
 * Puts the sign-in reminder in the system calendar, through its provider: an event from this time
 * tomorrow, each day when [addRemind] is asked to repeat it, with an alert, in the phone's first
 * calendar or a local one made for it. How it ended is posted as a SignCalendarRemindEvent; without
 * the calendar permission it is asked for, and the reminder waits for the next try.
 */
class CalendarRemindHelper {
    fun addRemind(requestCode: Int, activity: FragmentActivity, fragment: Fragment?, daily: Boolean) {
        // Without both permissions the system dialog is shown and false is posted at once. The
        // answer reaches the activity under requestCode, and addRemind must be called again to add
        // the event.
        if (!granted(activity)) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode)
            return EventBus.getDefault().post(SignCalendarRemindEvent(false))
        }
        // Any exception inside, such as a refused insert or a null insert result meeting !!,
        // becomes false instead of a crash.
        val added = runCatching {
            val event = ContentValues().apply {
                put(Events.CALENDAR_ID, calendarId(activity))
                put(Events.TITLE, TITLE)
                // Starts exactly one day from now, so a call at 08:30 first fires at 08:30
                // tomorrow.
                put(Events.DTSTART, System.currentTimeMillis() + DAY)
                // The provider needs a duration rather than an end time for a repeating event;
                // PT10M is ten minutes.
                put(Events.DURATION, "PT10M")
                put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                if (daily) put(Events.RRULE, "FREQ=DAILY")
            }
            val eventId = ContentUris.parseId(activity.contentResolver.insert(Events.CONTENT_URI, event)!!)
            activity.contentResolver.insert(Reminders.CONTENT_URI, ContentValues().apply {
                put(Reminders.EVENT_ID, eventId)
                // Zero minutes before the start, so the alert fires at the event's own time.
                put(Reminders.MINUTES, 0)
                put(Reminders.METHOD, Reminders.METHOD_ALERT)
            })
        }.isSuccess
        EventBus.getDefault().post(SignCalendarRemindEvent(added))
    }

    private fun calendarId(context: Context): Long {
        // Uses whichever calendar the provider returns first, whatever its account.
        context.contentResolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID), null, null, null)?.use {
            if (it.moveToFirst()) return it.getLong(0)
        }
        // A calendar can only be inserted as a sync adapter. The URI therefore carries that flag,
        // plus the same account name and local type as the row.
        val uri = Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT)
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build()
        val calendar = ContentValues().apply {
            put(Calendars.ACCOUNT_NAME, ACCOUNT)
            put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(Calendars.NAME, ACCOUNT)
            put(Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT)
            put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
            put(Calendars.OWNER_ACCOUNT, ACCOUNT)
            put(Calendars.VISIBLE, 1)
            put(Calendars.SYNC_EVENTS, 1)
        }
        return ContentUris.parseId(context.contentResolver.insert(uri, calendar)!!)
    }

    companion object {
        const val TITLE = "签到领现金提醒"
        private const val ACCOUNT = "签到提醒"
        private const val DAY = 24 * 60 * 60 * 1000L
        private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        private fun granted(context: Context) =
            PERMISSIONS.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        /** Whether the calendar already holds the reminder. */
        fun isRemindAdded(activity: FragmentActivity): Boolean = granted(activity) && activity.contentResolver.query(
            Events.CONTENT_URI, arrayOf(Events._ID), "${Events.TITLE} = ?", arrayOf(TITLE), null
        )?.use { it.count > 0 } == true
    }
}
