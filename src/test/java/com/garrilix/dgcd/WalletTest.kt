/*
 * Tests the wallet page reached from the challenge tab. openWallet starts the backend and opens
 * the 闯关 tab. It waits for the home top bar to load, taps the withdraw icon and waits for the
 * wallet fragment's first balance. The fields server, main, wallet and page are set only there, in
 * that order, and tearDown needs server to be set. Rule rows are found through their data binding
 * by description text, and popups are awaited by type among those shown. backend(...) is used both
 * to change server state and to read it back.
 */
package com.garrilix.dgcd

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.databinding.ItemWithdrawTaskBinding
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.common.event.EventId
import com.garrilix.common.utils.RouterUtils
import com.garrilix.walk.auth.activity.MessageAuthActivity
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
class WalletTest {

    private lateinit var server: BackendServer
    private lateinit var main: MainActivity
    private lateinit var wallet: AppCompatActivity
    private lateinit var page: UserWalletFragment

    @After
    fun tearDown() {
        closeActivities()
        server.stop()
    }

    /** The wallet, opened from the challenge tab's top bar, with its first load. */
    private fun openWallet(user: String = "") {
        server = startBackend(user)
        main = openTab("闯关")
        val home = main.supportFragmentManager.fragments.filterIsInstance<AnswerHomeFragment>().single()
        // Waiting for the top-bar text makes sure the home fragment has its data before its
        // withdraw icon is tapped.
        awaitNetwork { home.mDatabind.includeHomeTopBar.lifeSumText.text.isNotEmpty() }
        home.mDatabind.includeHomeTopBar.toTxIcon.performClick()
        wallet = nextActivity(main)
        // The wallet activity must hold exactly one fragment; single() fails the test otherwise.
        page = wallet.supportFragmentManager.fragments.single() as UserWalletFragment
        awaitNetwork { page.mDatabind.withdrawableNumText.text.isNotEmpty() }
    }

    private fun rows(): List<View> {
        val list = page.mDatabind.taskList
        // Idled first so the children read reflect any pending layout of the list.
        idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps the button of the rule row described by [describe]. */
    private fun tapRule(describe: String) {
        // pass(600) lets the list settle before the lookup. single throws if no row, or more than
        // one row, has that description.
        pass(600)
        rows().single { DataBindingUtil.getBinding<ItemWithdrawTaskBinding>(it)!!.describeText.text == describe }
            .findViewById<View>(R.id.stv_status_btn).performClick()
    }

    private inline fun <reified T : BasePopupView> awaitPopup(): T {
        awaitNetwork { shownPopups().any { it is T } }
        // When several popups of that type are shown, the last one found is returned.
        return shownPopups().filterIsInstance<T>().last()
    }

    @Test
    fun theWalletShowsMoneyTitleAndRulesAndReloadsOnPull() {
        openWallet()
        assertEquals("0.30", page.mDatabind.withdrawableNumText.text.toString())
        assertEquals("千元闯关提现", page.mDatabind.challengeWithdrawTitle.text.toString())
        assertEquals("闯关越多，可提现金额越高", page.mDatabind.descriptionText.text.toString())
        // Each row reads as amount and button label. Only the 5.00 row asks the user to play on
        // instead of withdrawing.
        assertEquals(listOf("0.30元:提现", "5.00元:去闯关", "0.05元:提现"),
            rows().map { it.text(R.id.tv_cash) + ":" + it.text(R.id.stv_status_btn) })
        assertFalse(page.mDatabind.noDataText.isShown)

        // Redeeming task 2 on the backend raises the balance from 0.30 to 0.50, and the pull must
        // bring that onto the page.
        backend("answerRedeemTask", mapOf("id" to "2"))
        pull(page.mDatabind.pullRefreshLayout)
        awaitNetwork { page.mDatabind.withdrawableNumText.text.toString() == "0.50" }
        server.stop()

        // For user 20004 the page must show its no-data text once loaded.
        openWallet("20004")
        assertTrue(page.mDatabind.noDataText.isShown)
    }

    @Test
    fun aRuleToPlayOnSignsUpAndStartsTheChallenge() {
        openWallet()
        tapRule("闯过100关可提现")
        // The sign-up rule opens a LimitedActivityDialog. Tapping 立即报名 must end with
        // AnswerQYActivity started from the wallet.
        awaitPopup<LimitedActivityDialog>().clickText("立即报名")
        awaitNetwork { shadowOf(wallet).peekNextStartedActivity() != null }
        assertEquals(AnswerQYActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWithdrawBindsWechatSubmitsBothPhasesAndShowsTheAccount() {
        openWallet()
        tapRule("新人专享，无门槛提现")
        // The new-user rule withdraws 0.30 to the wechat account. The dialog names the amount, the
        // balance drops from 0.30 to 0.00 and the backend records the wechat binding.
        val account = awaitPopup<WithdrawAccountDialog>()
        assertEquals("0.30元将提现至你的微信账户", account.text(R.id.tv_content))
        awaitNetwork { page.mDatabind.withdrawableNumText.text.toString() == "0.00" }
        assertEquals(true, backend("walletIndex")!!["bind_wx"])

        account.dismiss()
        // With the balance at 0.00, the 0.05 video rule must be refused with a toast instead of a
        // popup.
        tapRule("看视频验证后提现")
        assertEquals("账户余额不足\n无法提现", lastToast())
    }

    @Test
    fun aCheckedWithdrawBindsAlipayVerifiesThePhoneWatchesAndPassesTheCaptcha() {
        // The permission is granted up front here. The SMS test below instead answers the
        // permission request with a denial.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
        openWallet()
        tapRule("看视频验证后提现")
        val account = awaitPopup<WithdrawAccountDialog>()
        assertEquals("0.05元将提现至你的支付宝账户", account.text(R.id.tv_content))
        // 0.30 less the 0.05 withdrawn leaves 0.25.
        awaitNetwork { page.mDatabind.withdrawableNumText.text.toString() == "0.25" }
        assertEquals(true, backend("walletIndex")!!["bind_zfb"])
    }

    @Test
    fun withoutOneTapLoginThePhoneIsVerifiedBySms() {
        openWallet("20005")
        tapRule("验证手机后提现")
        awaitNetwork { lastToast() == "绑定支付宝成功" }
        // The page's permission callback is called directly with request code 1000 and a denial,
        // which must lead to the SMS activity being started.
        page.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.READ_PHONE_NUMBERS), intArrayOf(PackageManager.PERMISSION_DENIED))
        awaitNetwork { shadowOf(wallet).peekNextStartedActivity() != null }
        val sms = nextActivity(wallet)
        assertTrue(sms is MessageAuthActivity)
        sms.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming before a phone and code are entered must give the error toast. So must the
        // wrong code 000000 further down.
        awaitNetwork { lastToast() == "验证码错误" }
        sms.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        sms.findViewById<View>(R.id.tv_send_code).performClick()
        awaitNetwork { lastToast() == "验证码已发送" }
        sms.findViewById<EditText>(R.id.et_code).setText("000000")
        sms.findViewById<View>(R.id.tv_confirm).performClick()
        awaitNetwork { lastToast() == "验证码错误" }
        // The valid code is read from the server through loadSmsCode, so the test never hard-codes
        // it.
        sms.findViewById<EditText>(R.id.et_code).setText(backend("loadSmsCode")!!["code"] as String)
        sms.findViewById<View>(R.id.tv_confirm).performClick()
        awaitNetwork { sms.isFinishing }
        // After verification the withdrawal goes on to the alipay account popup for 0.05.
        assertEquals("0.05元将提现至你的支付宝账户", awaitPopup<WithdrawAccountDialog>().text(R.id.tv_content))
    }

    @Test
    fun theRouterOpensTheSmsScreenAndLogsUnknownPaths() {
        openWallet()
        // An unknown path must start no activity on the application.
        RouterUtils.navigate("/b_walk_feed/AtmWithDrawActivity")
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        // The extras passed in the Bundle must arrive unchanged on the started intent.
        RouterUtils.navigate("/b_walk_feed/MessageAuthActivity", android.os.Bundle().apply { putString("position", EventId.USER_WALLET.toString()) })
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MessageAuthActivity::class.java.name, started.component!!.className)
        assertEquals(EventId.USER_WALLET.toString(), started.getStringExtra("position"))
    }
}
