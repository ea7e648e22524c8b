/*
 * Drives the lottery pages end to end under Robolectric. Each test starts a local backend for one
 * user, opens the rewards tab and taps a walk row. It then takes the single fragment of the
 * activity that row starts and clicks through draws, dialogs and withdrawals, checking both the
 * views and what the backend recorded. The open helper fills the server and page fields that
 * tearDown reads, so a test must either call open or set server itself. The tests cover the
 * nine-cell cash lottery (manual drawing, auto drawing, failed loading, no draws left) and the
 * paid lottery.
 */
package com.garrilix.dgcd

import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery.dialog.gold.NineLotteryGoldDialogFragment
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryCloseDialog
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery_zfb.ui.ZfbNineLotteryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AliPayHelper
import unnamed.KvStorage

@RunWith(RobolectricTestRunner::class)
class LotteryTest {

    /**
     * Set by open or directly by a test; tearDown stops whichever server was stored last, so a
     * test that starts a second backend must stop the first itself.
     */
    private lateinit var server: BackendServer
    /**
     * Only open sets this; the paid test uses it for back presses and the auto test for
     * isFinishing.
     */
    private lateinit var page: BaseReplaceFragmentActivity

    @After
    fun tearDown() {
        // Puts back the unpaid answer that the paid test switches on, so the next test starts with
        // payment failing again.
        AliPayHelper.answerPaid(false)
        closeActivities()
        server.stop()
    }

    /** The lottery the walk tab's row [row] opens, as [user], with auto drawing [auto]. */
    private inline fun <reified T> open(row: String, user: String = "", auto: Boolean = false): T {
        server = startBackend(user)
        // Written before the tab opens, so the lottery page reads the chosen auto setting from its
        // first look at storage.
        KvStorage.putBoolean("KEY_AUTO_LOTTERY", auto)
        val main = openTab("福利")
        // Waits for more than five rows before clicking, because clickWalkRow finds its row among
        // the rows already shown.
        awaitNetwork { main.walkRows().size > 5 }
        main.clickWalkRow(row)
        page = nextActivity(main) as BaseReplaceFragmentActivity
        // single() throws unless the started activity holds exactly one fragment; T is reified, so
        // the cast checks against the fragment type the caller asked for.
        return page.supportFragmentManager.fragments.single() as T
    }

    /**
     * Returns the count as shown text, which is why tests compare it with strings such as "3".
     */
    private fun NineLotteryFragment.count() = mDatabind.lotteryNumTv.text.toString()

    /** Taps start, once the tap guard lets it, and lets the draw's light run to its prize. */
    private fun NineLotteryFragment.draw() {
        pass(600)
        mDatabind.startIv.performClick()
        pass(1600)
    }

    /**
     * Null when there is no gold dialog or more than one, so tests write !! where they expect
     * exactly one.
     */
    private fun NineLotteryFragment.goldDialog() =
        childFragmentManager.fragments.filterIsInstance<NineLotteryGoldDialogFragment>().singleOrNull()

    @Test
    fun theCashLotteryDrawsLowersTheCountAndShowsEachPrize() {
        val lottery = open<NineLotteryFragment>("抽现金大奖")
        // The default user loads with three draws and a nine-cell grid.
        awaitNetwork { lottery.count() == "3" }
        assertEquals(9, lottery.mDatabind.lotteryGridView.adapter.count)
        assertEquals("用户138****0000 抽中 0.3元", lottery.mDatabind.marqueeView.text.toString())

        // First draw: 3 becomes 2 and the prize is gold, claimed through receive_tv before the
        // next draw.
        lottery.draw()
        assertEquals("2", lottery.count())
        val gold = lottery.goldDialog()!!
        assertEquals("+100 金币", gold.requireView().text(R.id.gold_tv))
        gold.requireView().findViewById<View>(R.id.receive_tv).performClick()
        idle()

        lottery.draw()
        // The second draw lands on cash; withdrawing it opens the success dialog, and the backend
        // then records the same 0.30 as withdrawn.
        prompt("恭喜抽中现金").clickText("立即提现")
        awaitNetwork { shownPopups().any { it is NewTwoWithdrawSuccessDialog } }
        val success = shownPopups().filterIsInstance<NewTwoWithdrawSuccessDialog>().single()
        assertEquals("0.30元", success.findViewById<TextView>(R.id.amount_view).text.toString())
        assertEquals("继续赚钱", success.findViewById<TextView>(R.id.continue_view).text.toString())
        success.clickText("关闭")
        assertEquals("0.30", backend("loadCash")!!["withdrawn"])

        lottery.draw()
        // The third draw is checked only by its end state: the count read back as 2, video type 3
        // and the gift layout hidden.
        awaitNetwork { lottery.count() == "2" }
        assertEquals(3, lottery.getVideoType())
        assertEquals(View.GONE, lottery.mDatabind.giftLayout.visibility)
    }

    @Test
    fun autoDrawingGoesOnWhileDrawsRemainAndClosingStopsIt() {
        val lottery = open<NineLotteryFragment>("抽现金大奖")
        awaitNetwork { lottery.count() == "3" }
        // The same 600 ms guard as in draw() must pass before the auto switch takes a tap.
        pass(600)
        lottery.mDatabind.autoLotteryLayout.performClick()
        // Tapping the switch stores the flag and starts drawing at once.
        assertTrue(KvStorage.getBoolean("KEY_AUTO_LOTTERY", false))
        pass(1600)
        // Claiming the first prize lets auto drawing go on: 200 ms later a draw is running and the
        // count has gone 3 to 2 to 1.
        lottery.goldDialog()!!.requireView().findViewById<View>(R.id.receive_tv).performClick()
        pass(200)
        assertTrue(lottery.mViewModel.isLotteryRunning)
        assertEquals("1", lottery.count())
        // Closing stops the running draw and finishes the page.
        lottery.mDatabind.closeIv.performClick()
        idle()
        assertFalse(lottery.mViewModel.isLotteryRunning)
        assertTrue(page.isFinishing)
        // A full draw time after closing, no prize popup has appeared, so the cancelled draw never
        // shows its result.
        pass(1600)
        assertTrue(shownPopups().isEmpty())
    }

    @Test
    fun autoDrawingSwitchedOnWhenTheDrawsFailedToLoadDrawsNothing() {
        server = startBackend()
        KvStorage.putBoolean("KEY_AUTO_LOTTERY", false)
        val main = openTab("福利")
        awaitNetwork { main.walkRows().size > 5 }
        // The backend stops after the tab has loaded, so only the lottery page's own requests
        // fail.
        server.stop()
        main.clickWalkRow("抽现金大奖")
        val lottery = nextActivity(main).supportFragmentManager.fragments.single() as NineLotteryFragment
        pass(100)
        lottery.mDatabind.autoLotteryLayout.performClick()
        assertTrue(KvStorage.getBoolean("KEY_AUTO_LOTTERY", false))
        // Even with draws never loaded, the switch still saves the flag, but no draw starts.
        assertFalse(lottery.mViewModel.isLotteryRunning)
    }

    @Test
    fun withNoDrawsLeftStartPlaysAVideoOrAsksForAChance() {
        var lottery = open<NineLotteryFragment>("抽现金大奖", "50001")
        awaitNetwork { lottery.count() == "0" }
        // User 50001 starts at zero draws with the timed bonus label; a draw at zero leaves the
        // count at 2.
        assertEquals("限时+2", lottery.mDatabind.limitTimeTv.text.toString())
        lottery.draw()
        awaitNetwork { lottery.count() == "2" }
        // Close and stop before reopening, because open overwrites server and tearDown would stop
        // only the second backend.
        closeActivities()
        server.stop()

        lottery = open("抽现金大奖", "50002")
        awaitNetwork { lottery.count() == "0" }
        // User 50002 at zero: the first draw raises the count to 1, the next spends it, and after
        // that a draw only shows the used-up toast.
        lottery.draw()
        awaitNetwork { lottery.count() == "1" }
        lottery.draw()
        assertEquals("0", lottery.count())
        lottery.goldDialog()!!.dismiss()
        lottery.draw()
        awaitNetwork { lastToast() == "今日抽奖机会已用完" }
    }

    @Test
    fun thePaidLotteryAsksToPayDrawsOncePaidAndWithdrawsItsCash() {
        val lottery = open<ZfbNineLotteryFragment>("支付宝抽奖", "10001")
        // User 10001 sees the pay label together with the jbTv and czLayout views.
        awaitNetwork { lottery.mDatabind.btnTv.text == "支付1元抽奖" }
        assertEquals(View.VISIBLE, lottery.mDatabind.jbTv.visibility)
        assertEquals(View.VISIBLE, lottery.mDatabind.czLayout.visibility)

        // Backing out first shows the close dialog; its confirm button starts a payment, which
        // fails while answerPaid is false, so the page stays open.
        page.onBackPressedDispatcher.onBackPressed()
        idle()
        val close = shownPopups().filterIsInstance<NineLotteryCloseDialog>().single()
        pass(600)
        close.findViewById<View>(R.id.confirmButton).performClick()
        awaitNetwork { lastToast() == "支付未完成" }
        assertFalse(page.isFinishing)

        // With payment now answered as paid, a start tap pays, draws, and after the 1600 ms run
        // shows the 1.50 withdrawal dialog.
        AliPayHelper.answerPaid(true)
        pass(600)
        lottery.mDatabind.startIv.performClick()
        awaitNetwork { lastToast() == "支付成功" }
        awaitNetwork { lottery.mDatabind.btnTv.text == "抽奖中…" }
        pass(1600)
        awaitNetwork { shownPopups().any { it is NineLotteryWithdrawSuccessDialog } }
        val success = shownPopups().filterIsInstance<NineLotteryWithdrawSuccessDialog>().single()
        assertEquals("1.50", success.findViewById<TextView>(R.id.moneyText).text.toString())
        success.findViewById<View>(R.id.confirmButton).performClick()
        idle()
        // Once that withdrawal is confirmed, start is disabled with the come-back-tomorrow label
        // and the backend records 1.50.
        assertEquals("明日再来", lottery.mDatabind.btnTv.text.toString())
        assertFalse(lottery.mDatabind.startIv.isEnabled)
        assertEquals("1.50", backend("loadCash")!!["withdrawn"])

        // After the paid draw is used, back finishes the page at once with no close dialog.
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
    }

    /** The prompt titled [title], once shown. */
    private fun prompt(title: String) = shownPopups().also { awaitNetwork { shownPopups().any { it.findViewById<TextView>(R.id.prompt_title)?.text == title } } }
        .let { shownPopups().last { it.findViewById<TextView>(R.id.prompt_title)?.text == title } }
}
