/*
 * Checks four withdraw popups. Each is shown through XPopup on a MainActivity and the main looper
 * is idled. The test then reads texts, icon resource ids and visibility, and clicks buttons. Every
 * popup reports through a callback that appends an int to reported, so each test ends by comparing
 * that list in click order. An icon's resource id comes from the Robolectric shadow of its
 * BitmapDrawable.
 */
package com.garrilix.dgcd

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.dialog.WithdrawSuccessNewDialog
import com.common.withdraw.dialog.WithdrawTipDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.KEY_APP_CONFIG
import unnamed.KvStorage

@RunWith(RobolectricTestRunner::class)
class WithdrawDialogsTest {

    /**
     * A field initializer, and JUnit makes a new instance for each test, so every test gets its
     * own activity and an empty reported list.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val reported = mutableListOf<Int>()

    private fun show(popup: BasePopupView): BasePopupView {
        XPopup.Builder(main).asCustom(popup).show()
        // The popup opens through the main looper, which is idled before isShow is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.isShow)
        return popup
    }

    private fun BasePopupView.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun BasePopupView.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun BasePopupView.imageOf(id: Int) = shadowOf((findViewById<ImageView>(id).drawable as BitmapDrawable)).createdFromResId

    @Test
    fun bindPromptNamesTheChannelAndReportsIt() {
        // Channel 2 gives the alipay title and icon and channel 1 the wechat ones. Tapping bind
        // reports the channel and closes the popup.
        val alipay = show(PayBindDialog(main, 2, { reported += it }))
        assertEquals("支付宝打款失败", alipay.text(R.id.tvTitle))
        assertEquals("你的账号当前还未绑定支付宝 \n绑定成功后方可提现～", alipay.text(R.id.tvContent))
        assertEquals(R.mipmap.withdraw_zfb, alipay.imageOf(R.id.ivIcon))
        alipay.click(R.id.btnBind)
        assertEquals(listOf(2), reported)
        assertFalse(alipay.isShow)

        var confirmed = false
        val wechat = show(PayBindDialog(main, 1, { reported += it }, { confirmed = true }))
        assertEquals("微信打款失败", wechat.text(R.id.tvTitle))
        assertEquals(R.mipmap.withdraw_wx, wechat.imageOf(R.id.ivIcon))
        // Confirm runs the separate confirm callback and reports nothing, so reported still holds
        // only the 2 from the alipay bind.
        wechat.click(R.id.btnConfirm)
        assertTrue(confirmed)
        assertEquals(listOf(2), reported)
        assertFalse(wechat.isShow)
    }

    @Test
    fun channelPickerStartsOnAlipayAndReportsTheChoice() {
        // The minimum label comes from the stored app config JSON, so wx_smallest_money 0.3 shows
        // as 最低0.3元.
        KvStorage.putString(KEY_APP_CONFIG, """{"wx_smallest_money":"0.3"}""")
        val picker = show(WithdrawSelectPayTypeDialog(main, 5.0) { reported += it })
        assertEquals("最低0.3元", picker.text(R.id.tvMinMoney))
        assertTrue(picker.findViewById<View>(R.id.layoutAlipay).isSelected)
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.ivAlipayCheck).visibility)
        // Confirming with alipay still selected reports 2. Choosing wx and confirming reports 1,
        // and cancel reports 0, which gives 2, 1, 0.
        picker.click(R.id.btnConfirm)

        val wechat = show(WithdrawSelectPayTypeDialog(main, 5.0) { reported += it })
        wechat.click(R.id.layoutWx)
        assertTrue(wechat.findViewById<View>(R.id.layoutWx).isSelected)
        assertEquals(View.VISIBLE, wechat.findViewById<View>(R.id.ivWxCheck).visibility)
        assertEquals(View.GONE, wechat.findViewById<View>(R.id.ivAlipayCheck).visibility)
        wechat.click(R.id.btnConfirm)

        show(WithdrawSelectPayTypeDialog(main, 5.0) { reported += it }).click(R.id.btnCancel)
        assertEquals(listOf(2, 1, 0), reported)
    }

    @Test
    fun successNoticeShowsTheWithdrawalAndReportsItsButtons() {
        // 5f shows with a plus sign and one decimal as +5.0. Channel 2 sets the alipay success
        // icon as tvPayType's start drawable.
        val notice = show(WithdrawSuccessNewDialog(main, 5f, 2, "5元已到账", "请查收", { reported += it }))
        assertEquals("+5.0", notice.text(R.id.tvMoney))
        assertEquals("收到一个新的提现任务\n5元已到账", notice.text(R.id.tvDetail))
        assertEquals("请查收", notice.text(R.id.tvSubtitle))
        val icon = notice.findViewById<TextView>(R.id.tvPayType).compoundDrawablesRelative[0] as BitmapDrawable
        assertEquals(R.mipmap.icon_success_zfb, shadowOf(icon).createdFromResId)
        // btnDetail reports 1 and closes the popup. btnClose on the second notice reports 0.
        notice.click(R.id.btnDetail)
        assertFalse(notice.isShow)
        show(WithdrawSuccessNewDialog(main, 5f, 1, "", "", { reported += it })).click(R.id.btnClose)
        assertEquals(listOf(1, 0), reported)
    }

    @Test
    fun shortfallNoticeNamesTheShortfallAndBothButtonsReportZero() {
        // Type 0 shows the balance-shortfall title and 1 the withdraw-count title. Close and
        // confirm both report 0 and both dismiss the popup.
        val balance = show(WithdrawTipDialog(main, 0) { reported += it })
        assertEquals("账户红包余额不足", balance.text(R.id.tvTitle))
        balance.click(R.id.btnClose)
        assertFalse(balance.isShow)

        val quota = show(WithdrawTipDialog(main, 1) { reported += it })
        assertEquals("可提现次数不足", quota.text(R.id.tvTitle))
        quota.click(R.id.btnConfirm)
        assertFalse(quota.isShow)
        assertEquals(listOf(0, 0), reported)
    }
}
