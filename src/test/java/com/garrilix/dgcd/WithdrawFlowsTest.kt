/*
 * Robolectric tests that drive MainActivity's cash popups end to end against a BackendServer:
 * sign-in prompts, withdrawals through Alipay or WeChat, a random withdrawal that falls back to an
 * SMS check, and the red-packet and queue dialogs. Each test clicks buttons by their text in the
 * order the flows show them and waits for each next prompt by its title. It then checks the values
 * handed to the flow callbacks, toasts, calendar inserts and the backend's loadCash and
 * loadAccount records. The fields server, main and results are per-test state, and every test must
 * set server because tearDown stops it.
 */
package com.garrilix.dgcd

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.BackendServer
import com.garrilix.cddn.signin.SignInHelper
import com.garrilix.cddn.withdraw.WithdrawHelper
import com.garrilix.common.bean.OldRedFallInfoBean
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.common.bean.tx.NWithdrawInfoBean
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.dialog.RedFallResultAdDialog
import com.garrilix.walk.dialog.RedFallResultDialog
import com.garrilix.walk.dialog.RedHomeDialog
import com.garrilix.walk.home.presenter.HomeRandomTxHelper
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import unnamed.KEY_APP_CONFIG
import unnamed.KvStorage

@RunWith(RobolectricTestRunner::class)
class WithdrawFlowsTest {

    /**
     * Set in every test, either through start or directly. tearDown stops it unconditionally, and
     * reading a lateinit before assignment throws.
     */
    private lateinit var server: BackendServer
    private lateinit var main: MainActivity
    /**
     * Collects every value the flows' callbacks report, in order. Tests compare the whole list, so
     * an extra or replayed callback fails them.
     */
    private val results = mutableListOf<Any?>()

    @After
    fun tearDown() {
        closeActivities()
        server.stop()
    }

    /** MainActivity as [user], with the flows' singletons listening on this test's event bus. */
    private fun start(user: String = "", vararg permissions: String) {
        server = startBackend(user)
        // Permissions are granted before the activity opens. Calling start() with no arguments
        // grants none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        main = openTab("福利")
        // The helpers are process-wide singletons that outlive a single test, so a later test
        // finds them already registered. The check avoids the exception EventBus throws when a
        // subscriber registers twice.
        listOf(SignInHelper.getInstance(), WithdrawHelper.getInstance()).forEach {
            if (!EventBus.getDefault().isRegistered(it)) EventBus.getDefault().register(it)
        }
    }

    /** The prompt titled [title], once shown. */
    private fun prompt(title: String): BasePopupView {
        // Waits until some shown popup has this title, then takes the last match. A newer prompt
        // with the same title therefore wins over an older one still on screen.
        awaitNetwork { shownPopups().any { it.findViewById<TextView>(R.id.prompt_title)?.text == title } }
        return shownPopups().last { it.findViewById<TextView>(R.id.prompt_title)?.text == title }
    }

    /**
     * The reified T lets a call site either name the bean class or let Kotlin infer it from the
     * parameter it is passed to.
     */
    private inline fun <reified T> bean(json: String): T = Gson().fromJson(json, T::class.java)

    @Test
    fun signingInWatchesBindsVerifiesWithdrawsAndAddsTheReminder() {
        // Unlike the random-withdraw test, where the permission is denied and the flow ends on
        // MessageAuthActivity, here the phone-number and calendar permissions are already held.
        start("", Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Day 1 is today: money 0.3, with phone and captcha verification required (captcha_id c1).
        // Day 2 is there only so the second prompt row can be checked.
        val week = bean<SignInDataHomeBean>("""{"daily_gold": [{"day": 1, "is_today": true, "money": 0.3, "type": "sign",
            "withdraw_id": 7, "jlsp_num": 1, "is_verify_phone": true, "is_verify_captcha": true, "captcha_id": "c1"},
            {"day": 2, "money": 0.5}]}""")
        SignInHelper.getInstance().showSignupDialog(main, null, week) { results += it }
        val signIn = prompt("签到领现金")
        assertEquals("第2天  ¥0.5  待领取", (signIn.findViewById<android.view.ViewGroup>(R.id.prompt_rows).getChildAt(1) as TextView).text)
        // Each click leads to the next prompt: sign in, then the reward prompt's withdraw button,
        // then the Alipay binding prompt. prompt() waits for each title before its button is
        // clicked.
        signIn.clickText("立即签到提现")
        prompt("恭喜获得").clickText("立即提现")
        prompt("绑定支付宝").clickText("去绑定")
        awaitNetwork { lastToast() == "手机号认证成功" }
        // The success popup is titled with the day's amount, +0.3. The test waits for it before
        // reading any state the flow has changed.
        awaitNetwork { shownPopups().any { it.findViewById<TextView>(R.id.prompt_title)?.text == "+0.3" } }
        // The flow marks the passed-in bean's day as signed in place, so the test reads the flag
        // from its own week object.
        assertEquals(1, week.daily_gold!![0].is_signed)
        assertTrue(!signIn.isShow)
        assertEquals("0.30", (backend("loadCash")!!["withdrawn"]))
        // A calendar cursor with one row, _id 3, is installed before the reminder click. The
        // inserted event must then carry that 3 as its CALENDAR_ID.
        shadowOf(main.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf("_id"))
            setResults(arrayOf(arrayOf<Any>(3L)))
        })
        prompt("+0.3").clickText("提醒我明日继续领")
        val inserted = shadowOf(main.contentResolver).insertStatements.single { it.uri == CalendarContract.Events.CONTENT_URI }
        assertEquals("签到领现金提醒", inserted.contentValues.getAsString(CalendarContract.Events.TITLE))
        assertEquals(3L, inserted.contentValues.getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals("已成功添加至日历", lastToast())
        // In these tests, 2 follows a completed withdrawal. 1 follows a flow that ends without
        // one: a finished day, a refusal, or an abandoned prompt.
        assertEquals(listOf<Any?>(2), results)
    }

    @Test
    fun aFragmentsNewViewTakesTheSignInAndNoEarlierResultReplays() {
        start()
        // Alipay is already bound here, so no binding prompt appears. The money text is spliced
        // into the JSON raw, so it must be a valid JSON number.
        fun week(money: String) = bean<SignInDataHomeBean>("""{"bind_ali": true, "daily_gold": [{"day": 2, "is_today": true, "money": $money}]}""")
        SignInHelper.getInstance().showSignupDialog(main, null, week("0.5")) { results += it }
        prompt("签到领现金").clickText("立即签到提现")
        prompt("+0.5").clickText("关闭")

        // A page that shows the sign-in from onViewCreated, as the helper asks, each time its view is made.
        val page = main.supportFragmentManager.fragments.single { it.isVisible }
        var money = "0.6"
        // The callback reads money each time the view is created, so changing money before newView
        // changes the next prompt's amount. The false argument limits the callback to this
        // manager, not child fragment managers.
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f === page) SignInHelper.getInstance().showSignupDialog(main, page, week(money)) { results += it }
            }
        }, false)
        fun newView() {
            // commitNow runs each transaction synchronously, so the old view is gone before the
            // new one is made.
            main.supportFragmentManager.beginTransaction().detach(page).commitNow()
            main.supportFragmentManager.beginTransaction().attach(page).commitNow()
            idle()
        }
        newView()
        // Recreating the view must not bring back the earlier +0.5 success popup; only a fresh
        // sign-in prompt appears.
        assertTrue(shownPopups().none { it.findViewById<TextView>(R.id.prompt_title)?.text == "+0.5" })
        prompt("签到领现金").clickText("立即签到提现")
        prompt("+0.6").clickText("关闭")

        money = "0.7"
        newView()
        prompt("签到领现金").clickText("立即签到提现")
        prompt("+0.7").clickText("关闭")
        // Three completed sign-ins each report 2, and the server totals 0.5 + 0.6 + 0.7 = 1.80.
        assertEquals(listOf<Any?>(2, 2, 2), results)
        assertEquals("1.80", backend("loadCash")!!["withdrawn"])
    }

    @Test
    fun aDoneDayEndsAtOnceAndAnRtaHitWithdrawsItsOneYuanOnce() {
        start("30001")
        // A week marked signed_finish, or one whose today entry already has is_signed 1, ends the
        // flow at once with 1 and leaves no popup.
        SignInHelper.getInstance().showSignupDialog(main, null, bean("""{"signed_finish": true}""")) { results += it }
        SignInHelper.getInstance().showSignupDialog(main, null, bean("""{"daily_gold": [{"is_today": true, "is_signed": 1}]}""")) { results += it }
        assertEquals(listOf<Any?>(1, 1), results)
        assertTrue(shownPopups().isEmpty())

        // The stored config turns the RTA switch on with rta_money 1.0, which replaces the day's
        // 0.3. The prompt then reads ¥1.0, and 1.00 is withdrawn instead of 0.30.
        KvStorage.putString(KEY_APP_CONFIG, """{"zfb_rta_switch": true, "rta_money": 1.0, "ad_cddn_list": {"cddn_ad_qdlxjtc": 2}}""")
        val week = bean<SignInDataHomeBean>("""{"bind_ali": true, "daily_gold": [{"day": 7, "is_today": true, "money": 0.3, "jlsp_num": 1}]}""")
        SignInHelper.getInstance().showSignupDialog(main, null, week) { results += it }
        prompt("签到领现金").clickText("立即签到提现")
        prompt("恭喜获得").apply { assertEquals("¥1.0 已存入账户", text(R.id.prompt_message)) }.clickText("立即提现")
        prompt("+1.0").clickText("关闭")
        assertEquals(listOf<Any?>(1, 1, 2), results)
        assertEquals("1.00", backend("loadCash")!!["withdrawn"])
        // After the payout, the config stored under KEY_APP_CONFIG is rewritten to contain
        // rta_is_tx true.
        assertTrue(KvStorage.getString(KEY_APP_CONFIG, "").contains("\"rta_is_tx\":true"))
    }

    @Test
    fun aWithdrawBindsAlipayVerifiesAndReportsBothPhases() {
        start("", Manifest.permission.READ_PHONE_NUMBERS)
        // With bind_zfb false and both phone and captcha checks required, the flow binds Alipay
        // and verifies without any click from the test.
        val info = NWithdrawInfoBean("tx", "0.30", "5", 2, bind_zfb = false, is_verify_phone = true, is_verify_captcha = true, captcha_id = "c1")
        WithdrawHelper.getInstance().startWithdraw(main, null, info) { result, message -> results.add(listOf(result, message)) }
        awaitNetwork { results.isNotEmpty() }
        // The listener gets result 2 and a JSON message that echoes money and pay_type as strings.
        // The bean's bind_zfb is then updated in place.
        assertEquals(listOf(listOf(2, """{"money":"0.30","pay_type":"2"}""")), results)
        assertEquals(true, backend("loadAccount")!!["bind_zfb"])
        assertEquals(true, info.bind_zfb)
        assertEquals("0.30", backend("loadCash")!!["withdrawn"])

        // A second withdraw from the same screen reports to its own listener.
        val second = mutableListOf<Any?>()
        WithdrawHelper.getInstance().startWithdraw(main, null, NWithdrawInfoBean("tx", "0.20", "6", 2, bind_zfb = true)) { result, message -> second.add(listOf(result, message)) }
        awaitNetwork { second.isNotEmpty() }
        assertEquals(listOf(listOf(2, """{"money":"0.20","pay_type":"2"}""")), second)
        // The first listener gets nothing from the second withdraw.
        assertEquals(1, results.size)
    }

    @Test
    fun aWechatWithdrawBindsWechatAndARefusalReportsOne() {
        start()
        // Without a pay-type argument, the reported pay_type is 1 and bind_wx becomes true, the
        // same as the explicit WeChat call below.
        val noType = NWithdrawInfoBean("tx", "0.30", "5", bind_wx = false)
        WithdrawHelper.getInstance().startWithdraw(main, null, noType) { result, message -> results.add(listOf(result, message)) }
        awaitNetwork { results.isNotEmpty() }
        assertEquals(true, noType.bind_wx)
        assertEquals(listOf(listOf(2, """{"money":"0.30","pay_type":"1"}""")), results)
        // A second backend session runs in the same test, so the activities and server are torn
        // down by hand and results cleared first. tearDown then stops only the second server.
        closeActivities()
        server.stop()
        results.clear()

        start("30002")
        val info = NWithdrawInfoBean("tx", "0.30", "5", 1, bind_wx = false)
        WithdrawHelper.getInstance().startWithdraw(main, null, info) { result, message -> results.add(listOf(result, message)) }
        awaitNetwork { results.isNotEmpty() }
        assertEquals(true, info.bind_wx)
        assertEquals(true, backend("loadAccount")!!["bind_wx"])
        // As user 30002, the binding still succeeds on both the bean and the server, yet the
        // listener gets 1 with a null message.
        assertEquals(listOf(listOf(1, null)), results)
    }

    @Test
    fun aRandomWithdrawTakesTheAccountTheAdTheSmsCheckAndShowsTheSuccess() {
        server = startBackend()
        val helper = HomeRandomTxHelper.getInstance()
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // This call sits between create and start. AndroidX refuses to register activity result
        // launchers once an activity is STARTED, which is why the activity is built step by step
        // here.
        helper.registerPermissionLaunchers(controller.get(), null)
        main = controller.start().postCreate(null).resume().visible().get()
        val task = bean<MainHeaderTaskBean>("""{"money": "0.50", "type": "random", "withdraw_id": 9, "is_verify_phone": true}""")
        helper.showRandomTxDialog(main, null, task) { results += it }
        // Giving up on the first random prompt reports 1.
        prompt("随机提现红包").clickText("放弃")
        assertEquals(listOf<Any?>(1), results)

        val second = mutableListOf<Any?>()
        helper.showRandomTxDialog(main, null, task) { second += it }
        val random = prompt("随机提现红包")
        random.clickText("立即提现")
        prompt("恭喜获得").clickText("立即提现")
        prompt("绑定支付宝").clickText("去绑定")
        awaitNetwork { shadowOf(main).lastRequestedPermission != null }
        val asked = shadowOf(main).lastRequestedPermission
        // The request is answered with a denial by calling onRequestPermissionsResult directly,
        // with the request code Robolectric recorded.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        awaitNetwork { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // Robolectric records started activities instead of launching them, so the test builds
        // MessageAuthActivity from the recorded intent.
        val sms = Robolectric.buildActivity(MessageAuthActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        sms.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        sms.findViewById<View>(R.id.tv_send_code).performClick()
        awaitNetwork { lastToast() == "验证码已发送" }
        // The code is read back from the backend's loadSmsCode, so the test depends on no fixed
        // value.
        sms.findViewById<EditText>(R.id.et_code).setText(backend("loadSmsCode")!!["code"] as String)
        sms.findViewById<View>(R.id.tv_confirm).performClick()
        prompt("+0.50").clickText("关闭")
        assertTrue(!random.isShow)
        assertEquals(listOf<Any?>(1), results)
        // In this path one flow reports twice: 2 for the withdrawal, then 1. The first listener
        // stays at its single entry.
        assertEquals(listOf<Any?>(2, 1), second)
        assertEquals("0.50", backend("loadCash")!!["withdrawn"])
        // The singleton helper outlives the test, so it is unregistered before the hand-built
        // activity is destroyed.
        helper.unregisterEventBus()
        controller.pause().stop().destroy()
    }

    @Test
    fun theRedPopupsReportTheirButtonsAndTheQueueDialogShowsItsContent() {
        start()
        fun show(popup: BasePopupView) = XPopup.Builder(main).asCustom(popup).show().also { idle() }
        // Close on the home popup reports nothing, while its action button reports home. The ad
        // result's second button reports 1, and the result popup's confirm reports 0.
        show(RedHomeDialog(main) { results += "home" }).findViewById<View>(R.id.closeButton).performClick()
        show(RedHomeDialog(main) { results += "home" }).findViewById<View>(R.id.actionButton).performClick()
        show(RedFallResultAdDialog(main, OldRedFallInfoBean()) { results += it }).findViewById<View>(R.id.secondButton).performClick()
        val result = show(RedFallResultDialog(main, RedFallPackageBean(0.88)) { results += it })
        assertEquals("0.88", result.text(R.id.amountText))
        result.findViewById<View>(R.id.confirmButton).performClick()
        assertEquals(listOf<Any?>("home", 1, 0), results)
        // Each of these buttons also dismisses its popup, so none is left shown.
        assertTrue(shownPopups().isEmpty())

        val queue = QueueDialogFragment.create()
        queue.configure(object : QueueDialogFragment.DialogContent {
            override val layout = R.layout.dialog_red_fall_result
            override fun bindContent(dialog: Dialog, view: View) {
                view.findViewById<TextView>(R.id.amountText).text = "8.88"
            }
        }, 1)
        queue.show(main.supportFragmentManager, "queue")
        idle()
        // bindContent filled the inflated layout before the view was read back.
        assertEquals("8.88", queue.requireView().text(R.id.amountText))
        assertTrue(queue.isCancelable)

        val broken = QueueDialogFragment.create()
        broken.configure(object : QueueDialogFragment.DialogContent {
            override val layout = R.layout.dialog_red_fall_result
            // When bindContent throws, the exception does not escape show or idle, and the
            // fragment ends up no longer added.
            override fun bindContent(dialog: Dialog, view: View) = throw IllegalStateException("no amount")
        }, 1)
        broken.show(main.supportFragmentManager, "broken")
        idle()
        assertTrue(!broken.isAdded)
    }
}
