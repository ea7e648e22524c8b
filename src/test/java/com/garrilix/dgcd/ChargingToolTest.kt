/*
 * Checks the charging tool's home, status, analysis and detail screens against sticky battery
 * broadcasts with fixed values. sendBattery posts a level of 57, a temperature of 365, a voltage
 * of 4200 and a given plug state, and then runs the main looper so that receivers react. Screens
 * that the app opens are started by nextActivity from the intent that the previous screen asked
 * for. This is always a BaseReplaceFragmentActivity holding one fragment, reached through page().
 * Timed steps such as the analysis count-up are driven by advancing the main looper's clock.
 */
package com.garrilix.dgcd

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.text.Html
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.garrilix.cdbjz.ui.fragment.AnalysisDetailFragment
import com.garrilix.cdbjz.ui.fragment.ChargeAnalysisFragment
import com.garrilix.cdbjz.ui.fragment.ChargeStatusFragment
import com.garrilix.cdbjz.ui.fragment.ToolHomeFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChargingToolTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun sendBattery(plugged: Int) {
        // Sticky, so a receiver registered after this call still gets the last values; the
        // temperature is in tenths of a degree and the voltage in millivolts, hence 36.5℃ and 4.2V
        // below.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 365)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
        )
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Starts the activity the given one asked for last, as the system would. */
    private fun nextActivity(from: AppCompatActivity): BaseReplaceFragmentActivity {
        // Consumes the intent, so each call starts the next screen that was asked for, in order.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(BaseReplaceFragmentActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
    }

    private fun AppCompatActivity.page() = supportFragmentManager.fragments.single()

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun startShowsTabsWithBatteryHome() {
        val main = startMain()
        val tabBar = main.findViewById<android.view.ViewGroup>(R.id.tab_bar)
        assertEquals("首页", (tabBar.getChildAt(0) as TextView).text)
        assertTrue(tabBar.getChildAt(0).isSelected)
        assertTrue(main.page() is ToolHomeFragment)
    }

    @Test
    fun batteryHomeFollowsTheBroadcasts() {
        // Sent before the activity starts, so the home screen must pick up the sticky value when
        // it registers.
        sendBattery(BatteryManager.BATTERY_PLUGGED_AC)
        val home = (startMain().page() as ToolHomeFragment).mDatabind
        idle()
        assertEquals("充电中", home.statusText.text.toString())
        assertEquals("36.5℃", home.temperatureText.text.toString())
        assertEquals(Html.fromHtml(app.getString(R.string.home_battery_num, 57)).toString(), home.levelText.text.toString())

        // A plug value of 0 means not plugged in, so the status turns to discharging.
        sendBattery(0)
        assertEquals("放电中", home.statusText.text.toString())
    }

    @Test
    fun batteryHomeIconsOpenAnalysisAndStatus() {
        val main = startMain()
        val home = (main.page() as ToolHomeFragment).mDatabind
        home.analysisIcon.performClick()
        assertTrue(nextActivity(main).page() is ChargeAnalysisFragment)
        main.findViewById<android.view.View>(R.id.ivStatus).performClick()
        assertTrue(nextActivity(main).page() is ChargeStatusFragment)
    }

    @Test
    fun batteryStatusShowsLevelAndTimeLeft() {
        sendBattery(BatteryManager.BATTERY_PLUGGED_AC)
        val main = startMain()
        main.findViewById<android.view.View>(R.id.ivStatus).performClick()
        val status = nextActivity(main)
        val binding = (status.page() as ChargeStatusFragment).mDatabind
        // The ring's progress equals the battery level of 57.
        assertEquals(57f, binding.circularProgress.progress)
        assertEquals("57%", binding.numberText.text.toString())
        assertEquals("预计可用11小时24分钟", binding.timeText.text.toString())
        binding.backIcon.performClick()
        assertTrue(status.isFinishing)
    }

    @Test
    fun analysisCountsUpThenShowsTheDetails() {
        sendBattery(BatteryManager.BATTERY_PLUGGED_AC)
        val main = startMain()
        (main.page() as ToolHomeFragment).mDatabind.analysisIcon.performClick()
        val analysis = nextActivity(main)
        // 1.6 s of looper time lets the count-up reach 100%, after which the analysis asks for the
        // detail screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals("100%", analysis.text(R.id.tv_nun))

        val details = nextActivity(analysis)
        assertTrue(details.page() is AnalysisDetailFragment)
        val rows = details.findViewById<RecyclerView>(R.id.rcl_data)
        // The adapter holds six rows; the first two show mAh values, and the rest follow the
        // broadcast's voltage, temperature and plug state.
        assertEquals(6, rows.adapter!!.itemCount)
        val values = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_more).text.toString() }
        assertTrue(values[0].endsWith("mAh") && values[1].endsWith("mAh"))
        assertEquals(listOf("4.2V", "36.5℃", "充电中", "良好"), values.drop(2))

        // One more second of looper time lets the analysis screen finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(analysis.isFinishing)
        details.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(details.isFinishing)
    }
}
