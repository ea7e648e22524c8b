/*
 * Robolectric UI tests of the answer challenge, run against a local BackendServer. startChallenge
 * starts the backend, opens the challenge tab, taps into AnswerQYActivity and waits for the first
 * question before any test step. The helpers answer by option text, tap result buttons and wait
 * for popups by type. tearDown closes the activities and stops the server. The seconds-bar test
 * instead inflates its view directly, with no backend or activity.
 */
package com.garrilix.dgcd

import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerBackDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerCashPacketDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.answer.widget.AnswerPartProgressView
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnswerScreenTest {

    /**
     * Stays null unless a test starts the backend, so tearDown stops a server only when one ran.
     */
    private var server: BackendServer? = null
    private lateinit var screen: AppCompatActivity

    @After
    fun tearDown() {
        closeActivities()
        server?.stop()
    }

    /** The challenge's question screen, started from the challenge tab, with its first question. */
    private fun startChallenge() {
        server = startBackend("20001")
        val main = openTab("闯关")
        // single() asserts that exactly one AnswerHomeFragment is attached.
        val home = main.supportFragmentManager.fragments.filterIsInstance<AnswerHomeFragment>().single()
        // Waits for the top bar's life count, so the home data has loaded before the centre icon
        // is tapped.
        awaitNetwork { home.mDatabind.includeHomeTopBar.lifeSumText.text.isNotEmpty() }
        home.mDatabind.centerIcon.performClick()
        screen = nextActivity(main)
        assertTrue(screen is AnswerQYActivity)
        awaitNetwork { question().isNotEmpty() }
    }

    private fun question() = screen.findViewById<TextView>(R.id.tv_question).text.toString()

    private fun answer(option: String) {
        val options = screen.findViewById<LinearLayout>(R.id.ll_options)
        (0 until options.childCount).map { options.getChildAt(it) as TextView }.single { it.text == option }.performClick()
        // An answer counts as judged once the next button shows.
        awaitNetwork { screen.findViewById<View>(R.id.toNextIv).isShown }
    }

    /** Taps a button of the result panel, past its guard against double taps. */
    private fun tap(id: Int) {
        // Moving the clock 600 ms forward first keeps a tap right after the previous one from
        // being dropped as a double tap.
        pass(600)
        screen.findViewById<View>(id).performClick()
    }

    private inline fun <reified T : BasePopupView> awaitPopup(): T {
        // Waits until a popup of type T is shown, then takes the last one, so an older popup of
        // the same type is not picked.
        awaitNetwork { shownPopups().any { it is T } }
        return shownPopups().filterIsInstance<T>().last()
    }

    @Test
    fun aRightAnswerGoesOnAWrongOneCostsALifeAndRevivesAndNoLivesOfferLives() {
        startChallenge()
        assertEquals("一＿当先", question())
        // A right answer: level 1, the tip about the remaining levels, and the next image; tapping
        // next loads the second question.
        answer("马")
        assertEquals("第1关", screen.text(R.id.levelTv))
        assertEquals("再闯99关即可提现5元", screen.text(R.id.getMoneyTipsTv))
        assertEquals(R.mipmap.dialog_answer_next, shadowOf(screen.findViewById<android.widget.ImageView>(R.id.toNextIv).drawable).createdFromResId)
        tap(R.id.toNextIv)
        awaitNetwork { question() == "画蛇添＿" }

        // After the first wrong answer the count reads 2 and the button turns to revive. Reviving
        // keeps the same question.
        answer("手")
        assertEquals("2", screen.text(R.id.lifeSumTv))
        assertEquals(R.mipmap.dialog_answer_revive, shadowOf(screen.findViewById<android.widget.ImageView>(R.id.toNextIv).drawable).createdFromResId)
        tap(R.id.toNextIv)
        awaitNetwork { !screen.findViewById<View>(R.id.toNextIv).isShown }
        assertEquals("画蛇添＿", question())

        // Two more wrong answers take the count down to 0. With no lives left, tapping the button
        // brings up EnergyOverDialog instead of reviving.
        answer("尾")
        tap(R.id.toNextIv)
        awaitNetwork { !screen.findViewById<View>(R.id.toNextIv).isShown }
        answer("角")
        assertEquals("0", screen.text(R.id.lifeSumTv))
        tap(R.id.toNextIv)
        val lives = awaitPopup<EnergyOverDialog>()
        // Claiming in the dialog closes it and brings the count back to 2.
        lives.clickText("领取体力")
        awaitNetwork { !lives.isShow }
        assertEquals("2", screen.text(R.id.lifeSumTv))

        // The explanation, hidden after the wrong answers, shows again for a right one.
        assertFalse(screen.findViewById<View>(R.id.toExplainIv).isShown)
        // After one more revive, the right answer makes the explanation button show again.
        tap(R.id.toNextIv)
        awaitNetwork { !screen.findViewById<View>(R.id.toNextIv).isShown }
        answer("足")
        assertTrue(screen.findViewById<View>(R.id.toExplainIv).isShown)
    }

    @Test
    fun aRedPacketOpensWithTheBalanceThenGoesOn() {
        startChallenge()
        answer("马")
        // A right answer leaves 3 red packets to open.
        assertEquals("3", screen.text(R.id.topRedPackageTipsTv))
        tap(R.id.topRedPackageIv)
        val grid = screen.findViewById<GridView>(R.id.openRedGv)
        awaitNetwork { grid.isShown && grid.childCount == 3 }
        // Opening the first of three packets shows a balance of 0.35 and 50 coins, and disables
        // that packet.
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        val packet = awaitPopup<AnswerCashPacketDialog>()
        assertEquals("账户余额：0.35元", packet.text(R.id.userRedTv))
        assertEquals("恭喜获得 50 金币", packet.text(R.id.moneyTv))
        assertFalse(grid.getChildAt(0).findViewById<View>(R.id.redIv).isEnabled)

        // Closing the dialog starts a +0.05 animation. 1100 ms later it is hidden and the packet
        // count has dropped to 2.
        packet.findViewById<View>(R.id.closeIv).performClick()
        assertFalse(packet.isShow)
        assertEquals("+0.05", screen.text(R.id.addMoneyTv))
        assertTrue(screen.findViewById<View>(R.id.moneyAnimLay).isShown)
        pass(1100)
        awaitNetwork { screen.text(R.id.topRedPackageTipsTv) == "2" }
        assertFalse(screen.findViewById<View>(R.id.moneyAnimLay).isShown)
    }

    @Test
    fun backMidChallengeAsksThenLeavesOrStays() {
        startChallenge()
        screen.onBackPressedDispatcher.onBackPressed()
        val stay = awaitPopup<AnswerBackDialog>()
        assertEquals("确定要离开吗？", stay.text(R.id.titleTv))
        // On the back dialog, submit keeps the player: the dialog closes and the screen stays
        // open. Cancel finishes the screen.
        stay.findViewById<View>(R.id.submitBtnIv).performClick()
        assertFalse(stay.isShow || screen.isFinishing)

        screen.onBackPressedDispatcher.onBackPressed()
        awaitPopup<AnswerBackDialog>().findViewById<View>(R.id.cancelBtnIv).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theSecondsBarDrawsItsSecondsAndIgnoresTouches() {
        // A themed application context lets the layout inflate with the app theme without any
        // activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val bar = LayoutInflater.from(context).inflate(R.layout.fragment_answer_idiom, null)
            .findViewById<AnswerPartProgressView>(R.id.answer_progress)
        bar.progress = 12
        // The bar is given a 600x60 size so that it has room to draw.
        bar.layout(0, 0, 600, 60)
        val drawn = mutableListOf<String>()
        // This Canvas only records the drawText calls; the bar is expected to draw its seconds as
        // "12S" twice.
        bar.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn += text
            }
        })
        assertEquals(listOf("12S", "12S"), drawn)
        val now = SystemClock.uptimeMillis()
        // A touch-down is not consumed and leaves the progress at 12.
        assertFalse(bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 30f, 0)))
        assertEquals(12, bar.progress)
    }
}
