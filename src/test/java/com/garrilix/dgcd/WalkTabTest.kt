/*
 * Drives the walk tab, opened by its label 福利, against a BackendServer started for each test. Rows
 * come back as strings whose fields are joined by "|", and each wait on a backend reply goes
 * through awaitNetwork. openWalkTab sets server and main. tearDown closes activities and then
 * stops only the last server, so a test that reopens the tab for another user must stop the first
 * server itself. The reward bubble lives in its own window and is found by scanning every root
 * view that WindowManagerGlobal holds.
 */
package com.garrilix.dgcd

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.garrilix.walk.dialog.DpRewardDialogFragment
import com.garrilix.walk.home.activity.UserSettingActivity
import com.garrilix.walk.utils.JumpHelper
import com.garrilix.walk.widget.CustomCircleProgressBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.KvStorage

@RunWith(RobolectricTestRunner::class)
class WalkTabTest {

    private lateinit var server: BackendServer
    private lateinit var main: MainActivity

    @After
    fun tearDown() {
        closeActivities()
        server.stop()
    }

    private fun openWalkTab(user: String = "") {
        server = startBackend(user)
        main = openTab("福利")
    }

    private fun rows() = main.walkRows()

    private fun clickRow(text: String) = main.clickWalkRow(text)

    /** The floating reward bubble, in its own window. */
    private fun bubble(): View = WindowManagerGlobal.getInstance().viewRootNames
        .mapNotNull { WindowManagerGlobal.getInstance().getRootView(it)?.findViewById<View>(R.id.games_add_gold_view) }.single()

    @Test
    fun theListShowsTheUserTasksAndFeaturesAndReloadsOnPullAndOnTheEmptyView() {
        openWalkTab()
        // The first row is the user header. Its coin figure starts at 2680 and becomes 2780 after
        // the single non-doubled claim below.
        awaitNetwork { rows().firstOrNull() == "步步高升|金币：2680|设置" }
        assertEquals(listOf("看图猜成语|猜对成语领红包|去答题", "精美壁纸|下载高清壁纸|去看看", "抽现金大奖|九宫格天天抽|去抽奖",
            "支付宝抽奖|抽中即可提现|去抽奖", "千元闯关|闯关赢千元|去闯关"), rows().filter { it.contains("|去") })
        assertTrue(rows().containsAll(listOf("用户协议", "隐私政策", "步步高升网络科技有限公司\n粤ICP备00000000号-1A")))
        // This entry belongs to the settings screen rather than the tab list, as the settings
        // check below confirms.
        assertFalse(rows().contains("第三方SDK列表"))

        main.findViewById<View>(R.id.tv_settings).performClick()
        val settings = nextActivity(main)
        assertTrue(settings is UserSettingActivity)
        assertEquals(listOf("第三方SDK列表"), texts(settings.findViewById(R.id.ll_features)))

        // This claim is made directly on the backend with double false and adds 100. The pull must
        // fetch the new balance and also store it under KEY_USER_GOLD.
        backend("dpRewardClaim", mapOf("double" to "false"))
        pull(main.findViewById(R.id.pull_refresh_layout))
        awaitNetwork { rows().firstOrNull() == "步步高升|金币：2780|设置" }
        assertEquals("2780", KvStorage.getString("KEY_USER_GOLD", ""))
        // Stopped here because openWalkTab replaces server, and tearDown would stop only the new
        // one.
        server.stop()

        // For user 99999 the tab is expected to end up showing its empty view.
        openWalkTab("99999")
        val empty = main.findViewById<View>(R.id.empty_view)
        awaitNetwork { empty.isShown }
        // The stored user id is blanked before the tap. The reload that follows must fill the list
        // and hide the empty view.
        KvStorage.putString("KEY_USER_ID", "")
        empty.performClick()
        awaitNetwork { rows().isNotEmpty() }
        assertFalse(empty.isShown)
    }

    @Test
    fun goldFromTenThousandShowsInWanOnce() {
        openWalkTab("40001")
        // A balance of ten thousand or more shows in 万 with two decimals, as 1.52万. The next
        // user's 9990 stays a plain number.
        awaitNetwork { rows().firstOrNull() == "步步高升|金币：1.52万|设置" }
        server.stop()

        openWalkTab("40002")
        awaitNetwork { rows().firstOrNull() == "步步高升|金币：9990|设置" }
    }

    @Test
    fun taskRowsOpenTheirPages() {
        openWalkTab()
        awaitNetwork { rows().size > 5 }
        clickRow("千元闯关")
        // A task row does not switch tabs itself. It starts an activity whose EXTRA_TAB names the
        // target. Delivering that intent back to main selects tab index 2.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("闯关", intent.getStringExtra(JumpHelper.EXTRA_TAB))
        deliverIntent(main, intent)
        assertTrue(main.findViewById<android.view.ViewGroup>(R.id.tab_bar).getChildAt(2).isSelected)

        // ID_TASK_LIST takes the same route and must land on tab index 3.
        JumpHelper().jumpTo(JumpHelper.ID_TASK_LIST, main, null, true)
        deliverIntent(main, shadowOf(main).nextStartedActivity)
        assertTrue(main.findViewById<android.view.ViewGroup>(R.id.tab_bar).getChildAt(3).isSelected)
    }

    @Test
    fun aDraggedBubbleSnapsToTheEdgeAndStaysThereWhenTheScreenPausesMidway() {
        server = startBackend()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        val window = bubble().rootView
        // DOWN at x 200, then MOVE and UP at x 100 (all at y 400), drags the bubble left. The snap
        // must still end at x 0 although the activity pauses 50 ms later and idles before
        // resuming.
        listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f).forEach { (action, x) ->
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 400f, 0))
        }
        Thread.sleep(50)
        controller.pause()
        idle()
        controller.resume()
        // The position is read from the layout params of the bubble's own window, since moving the
        // bubble moves that window.
        assertEquals(0, (bubble().rootView.layoutParams as WindowManager.LayoutParams).x)
        controller.pause().stop().destroy()
    }

    @Test
    fun theRewardBubbleFillsClaimsThroughThePopupAndEndsTheDay() {
        openWalkTab()
        val ring = bubble().findViewById<CustomCircleProgressBar>(R.id.progressbar)
        // Each 3000 ms is expected to add 3 to the ring. After 6000 ms in all, a tap on the bubble
        // opens the reward popup.
        pass(3000)
        assertEquals(3, ring.getProgress())
        pass(3000)
        bubble().performClick()
        awaitNetwork { main.supportFragmentManager.findFragmentByTag("RewardDialog")?.view != null }
        val popup = main.supportFragmentManager.findFragmentByTag("RewardDialog") as DpRewardDialogFragment
        assertEquals("恭喜获得0.30元", popup.requireView().text(R.id.tv_money))
        // tv_double claims the doubled reward: gold goes from 2680 to 2880, a gain of 200 against
        // the 100 a normal claim adds below. The ring must restart at 0.
        popup.requireView().findViewById<View>(R.id.tv_double).performClick()
        awaitNetwork { KvStorage.getString("KEY_USER_GOLD", "") == "2880" }
        assertEquals(0, ring.getProgress())

        pass(6000)
        bubble().performClick()
        // The popup fragment is reused, so isShowing on the same instance is enough to see the
        // second round open.
        awaitNetwork { popup.isShowing() }
        popup.requireView().findViewById<View>(R.id.tv_normal).performClick()
        awaitNetwork { KvStorage.getString("KEY_USER_GOLD", "") == "2980" }

        // The day's rounds are used: the next fetch says so, whether it came after the last claim
        // or comes after one more round, whose claim is refused.
        pass(6000)
        bubble().performClick()
        pass(100)
        // Whether the popup appears this time depends on when the backend reports the day as used
        // up. It is answered only if shown. Either way the balance stays at 2980 and the "done"
        // toast must appear.
        if (popup.isShowing()) popup.requireView().findViewById<View>(R.id.tv_normal).performClick()
        awaitNetwork { lastToast() == "今天的奖励任务已完成！" }
        assertEquals("2980", KvStorage.getString("KEY_USER_GOLD", ""))
        // With the toasts reset, the next tap must show the same toast immediately, with no wait.
        ShadowToast.reset()
        bubble().performClick()
        assertEquals("今天的奖励任务已完成！", lastToast())
    }
}
