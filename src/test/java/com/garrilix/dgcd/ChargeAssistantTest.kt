/*
 * Checks the charge assistant tab's calendar and tips against a first-install time that is set to
 * three days ago. dayCells walks the calendar's view tree and picks out day cells by their shape,
 * recording for each visible cell whether its signed mark shows and what day text it shows. The
 * test expects every day from the install day, or from the 1st when the install fell in an earlier
 * month, up to today to be signed with its number hidden. It expects every other day to show its
 * number. The tips list must match the view model's own tips in order.
 */
package com.garrilix.dgcd

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.cdbjz.viewModel.ToolChargeAssistantViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ChargeAssistantTest {

    /** Every day cell of the shown month, in order: whether it shows the signed mark, and its text. */
    private fun dayCells(view: View, out: MutableList<Pair<Boolean, String>> = mutableListOf()): List<Pair<Boolean, String>> {
        val day = view.findViewById<TextView?>(R.id.tv_day_of_month)
        // A day cell is a ViewGroup with exactly two children whose direct child is the day text;
        // any other group is searched deeper.
        if (view is ViewGroup && view.childCount == 2 && day != null && day.parent === view) {
            // Hidden cells are not counted, so the list holds the shown month's days only.
            if (view.visibility == View.VISIBLE) {
                val signed = view.findViewById<View>(R.id.tv_day_signIn).visibility == View.VISIBLE
                // A hidden day number is recorded as "" so that it compares equal to what a signed
                // day should show.
                out += signed to (if (day.visibility == View.VISIBLE) day.text.toString() else "")
            }
        } else if (view is ViewGroup) {
            (0 until view.childCount).forEach { dayCells(view.getChildAt(it), out) }
        }
        return out
    }

    @Test
    fun calendarTabSignsTheDaysSinceInstallAndShowsTheTips() {
        val app = RuntimeEnvironment.getApplication()
        val today = Calendar.getInstance()
        // A clone, so today itself is not moved.
        val installed = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -3) }
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = installed.timeInMillis

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewGroup>(R.id.tab_bar).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val calendar = main.findViewById<ViewGroup>(R.id.calendar_view)
        val cells = dayCells(calendar)
        // One entry per day of the current month, e.g. 30 for a 30-day month.
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), cells.size)
        // E.g. today the 10th gives an install on the 7th and days 7 to 10 signed; today the 2nd
        // puts the install in the previous month, so days 1 and 2 are signed.
        val firstSigned = if (installed.get(Calendar.MONTH) == today.get(Calendar.MONTH)) installed.get(Calendar.DAY_OF_MONTH) else 1
        cells.forEachIndexed { index, (signed, text) ->
            val day = index + 1
            val expectSigned = day in firstSigned..today.get(Calendar.DAY_OF_MONTH)
            assertEquals("day $day", expectSigned, signed)
            assertEquals("day $day", if (expectSigned) "" else day.toString(), text)
        }

        val tips = main.findViewById<RecyclerView>(R.id.rvTips)
        val shown = (0 until tips.childCount).map { (tips.getChildAt(it) as TextView).text.toString() }
        assertEquals(ToolChargeAssistantViewModel().tips, shown)
    }
}
