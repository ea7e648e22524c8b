package com.garrilix.dgcd

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.common.webview.WebViewActivity
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChallengePopupsTest {

    private lateinit var server: BackendServer
    private lateinit var main: MainActivity
    private lateinit var page: AnswerHomeFragment

    @After
    fun tearDown() {
        closeActivities()
        server.stop()
    }

    private fun openChallenge(user: String = "") {
        server = startBackend(user)
        main = openTab("闯关")
        page = main.supportFragmentManager.fragments.filterIsInstance<AnswerHomeFragment>().single()
        awaitNetwork { page.mDatabind.includeHomeTopBar.lifeSumText.text.isNotEmpty() }
    }

    /** Waits for a popup of type [T] to show. */
    private inline fun <reified T : BasePopupView> awaitPopup(): T {
        // Polls until a popup of the wanted type is among those showing; it can only fail by
        // timing out in awaitNetwork.
        awaitNetwork { shownPopups().any { it is T } }
        // last() takes the newest when the same popup type is shown more than once.
        return shownPopups().filterIsInstance<T>().last()
    }

    private fun rows(list: RecyclerView): List<String> {
        // Lays the list out at 720 by 1000 px so that its rows exist as children; each row reads
        // as "title:button", e.g. "每日签到:去完成".
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1000)
        return (0 until list.childCount).map { list.getChildAt(it).text(R.id.tv_title) + ":" + list.getChildAt(it).text(R.id.stv_btn) }
    }

    @Test
    fun anUnsignedDayShowsTheSignInWhichMarksTodayOnceAndReloads() {
        openChallenge("20001")
        val signIn = awaitPopup<AnswerHomeSignInDialog>()
        assertTrue(signIn.text(R.id.tv_days).startsWith("第1天  +100  今天"))
        signIn.clickText("×")
        assertFalse(signIn.isShow)
        // Numbers come back from the parsed JSON as Double, hence 0.0 rather than 0; closing the
        // popup must not sign in.
        assertEquals(0.0, ((backend("answerSignInInfo")!!["daily_gold"] as List<*>)[0] as Map<*, *>)["is_signed"])

        // The same popup is shown again rather than waiting for a new one to open.
        signIn.show()
        signIn.clickText("立即签到")
        awaitNetwork { !signIn.isShow }
        assertEquals(1.0, ((backend("answerSignInInfo")!!["daily_gold"] as List<*>)[0] as Map<*, *>)["is_signed"])

        signIn.show()
        signIn.clickText("立即签到")
        // A second sign-in on the same day is refused by the backend, which ends in this toast.
        awaitNetwork { lastToast() == "签到失败！" }
    }

    @Test
    fun signingUpStartsTheChallengeAndItsRulesOpen() {
        openChallenge()
        val signUp = awaitPopup<LimitedActivityDialog>()
        signUp.clickText("活动规则")
        assertTrue(shadowOf(main).nextStartedActivity.getStringExtra(WebViewActivity.KEY_URL)!!.endsWith("/h5/answer-rules.html"))

        signUp.clickText("立即报名")
        awaitNetwork { page.mDatabind.includePassProgressBar.progressValueText.text.toString() == "0/1000" }
        assertFalse(signUp.isShow)
        // The direct backend call confirms that signing up changed the stored status, not just the
        // screen.
        assertEquals(2.0, backend("answerHomePage")!!["bmCgStatus"])
        assertTrue(nextActivity(main) is AnswerQYActivity)
        closeActivities()
        server.stop()

        // This user's challenge has already ended, so the result popup offers signing up again.
        openChallenge("20006")
        val ended = awaitPopup<AnswerResultDialog>()
        assertEquals("本次闯关已结束，共闯过217关", ended.text(R.id.tv_content))
        ended.clickText("再次报名")
        awaitNetwork { page.mDatabind.includePassProgressBar.progressValueText.text.toString() == "0/1000" }
    }

    @Test
    fun freeLivesAreClaimedWhileVideoLivesLast() {
        openChallenge("20003")
        page.mDatabind.centerIcon.performClick()
        // The first tap finds no lives and opens the lives popup, whose claim adds free ones.
        awaitPopup<EnergyOverDialog>().clickText("领取体力")
        awaitNetwork { lastToast() == "免费领能量成功" }
        assertEquals("2", page.mDatabind.includeHomeTopBar.lifeSumText.text.toString())
        // The wait lets the next tap count as a new one, and with lives it opens the answer
        // screen.
        pass(600)
        page.mDatabind.centerIcon.performClick()
        assertTrue(nextActivity(main).supportFragmentManager.fragments.single() is AnswerIdiomNewFragment)
        server.stop()

        // This user has no free lives left to claim, so the same tap ends in a toast.
        openChallenge("20002")
        pass(1000)
        page.mDatabind.centerIcon.performClick()
        awaitNetwork { lastToast() == "可领取的体力值已领取完毕！" }
    }

    @Test
    fun theTaskListRedeemsSwitchesTabsAndItsButtonsGo() {
        openChallenge("20001")
        page.mDatabind.lavTask.performClick()
        val tasks = awaitPopup<GameTaskDialog>()
        val list = tasks.findViewById<RecyclerView>(R.id.recycler_view)
        // The first tab's list arrives by network after the popup shows, so it is polled for.
        awaitNetwork { rows(list) == listOf("每日签到:去完成", "闯过5关:领取") }
        pass(300)

        tasks.clickText("闯关任务")
        awaitNetwork { rows(list) == listOf("完成一次提现:去完成", "闯过20关:领取") }
        // The first 闯关任务 row leads to the wallet and closes the popup.
        list.getChildAt(0).findViewById<View>(R.id.stv_btn).performClick()
        assertFalse(tasks.isShow)
        assertTrue(nextActivity(main).supportFragmentManager.fragments.single() is UserWalletFragment)

        pass(600)
        page.mDatabind.lavTask.performClick()
        // The 闯关任务 list that the reopening asks for comes after 每日任务 shows: it stays out.
        tasks.clickText("每日任务")
        pass(300)
        assertEquals(listOf("每日签到:去完成", "闯过5关:领取"), rows(list))
        pass(600)
        list.getChildAt(1).findViewById<View>(R.id.stv_btn).performClick()
        awaitNetwork { lastToast() == "恭喜您领了0.20元" }
        assertFalse(tasks.isShow)
        // The claim is checked on the backend too; its stored row status becomes 2.0.
        assertEquals(2.0, (backend("answerTasks", mapOf("type" to "1"))!!["taskList"] as List<Map<*, *>>)[1]["status"])

        // A claim answered after a switch of tab marks its own tab's row.
        pass(600)
        page.mDatabind.lavTask.performClick()
        pass(300)
        tasks.clickText("闯关任务")
        awaitNetwork { rows(list) == listOf("完成一次提现:去完成", "闯过20关:领取") }
        pass(600)
        list.getChildAt(1).findViewById<View>(R.id.stv_btn).performClick()
        // The tab is switched before the claim's answer arrives, so the update must land on the
        // 每日任务 rows only when they belong to the claimed task.
        tasks.clickText("每日任务")
        awaitNetwork { lastToast() == "恭喜您领了0.30元" }
        assertEquals(listOf("每日签到:去完成", "闯过5关:已领取"), rows(list))
    }

    @Test
    fun theRankEntryShowsTheBackendsRanking() {
        openChallenge("20001")
        pass(600)
        page.mDatabind.rightIcon.performClick()
        val rank = awaitPopup<RankDialog>()
        awaitNetwork { rank.text(R.id.tv_rank_list).isNotEmpty() }
        assertEquals("1. 闯关达人  1000关\n2. 成语小王子  856关\n3. 答题高手  640关", rank.text(R.id.tv_rank_list))
    }

    @Test
    fun aPassedChallengeIsWithdrawnAfterThePhoneIsBound() {
        openChallenge("20002")
        // The first open shows the result popup by itself; it is dismissed unanswered so the
        // reopened page shows the withdrawal entry instead.
        awaitPopup<AnswerResultDialog>().dismiss()
        closeActivities()
        server.stop()

        openChallenge("20002")
        assertEquals(View.VISIBLE, page.mDatabind.gpNoWithdraw.visibility)
        page.mDatabind.lavUnWithdraw.performClick()
        val result = awaitPopup<AnswerResultDialog>()
        assertEquals("恭喜闯关成功，获得1000.00元现金", result.text(R.id.tv_content))
        result.clickText("立即提现")

        val phone = awaitPopup<SecurityVerificationDialog>()
        phone.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        phone.clickText("获取验证码")
        // Polls the backend until it has issued a code for the request above, then reads that code
        // to enter it.
        awaitNetwork { backend("loadSmsCode")!!["code"] != "" }
        val code = backend("loadSmsCode")!!["code"] as String
        phone.findViewById<EditText>(R.id.et_code).setText(code)
        phone.clickText("确认")

        awaitPopup<SelectWithdrawWayDialog>().clickText("支付宝")
        awaitNetwork { lastToast() == app().getString(R.string.apply_withdraw_success) }
        assertEquals(View.GONE, page.mDatabind.gpNoWithdraw.visibility)
        assertEquals(3.0, backend("answerBmDone")!!["bm_cg_status"])
        // A second withdrawal is refused, which backend() reports as null.
        assertEquals(null, backend("answerWithdraw", mapOf("pay_type" to "1")))
        assertEquals("1000.00", backend("loadCash")!!["withdrawn"])
    }

    private fun app() = main.application
}
