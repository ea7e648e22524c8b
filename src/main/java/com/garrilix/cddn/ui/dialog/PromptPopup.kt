/*
 * Supplies the one prompt layout behind every withdraw-flow dialog in this file. Each object below
 * fills a PromptPopup with its own texts and shows it through PromptPopup.show, which returns the
 * BasePopupView. Flows built with closesOnConfirm set to false must keep that view to dismiss it
 * later.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.DensityUtils
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * A centred prompt of the withdraw flows: a title, a message, rows, a confirm button and, where it
 * has text, a cancel button. Cancel closes it and reports false; confirm reports true, and closes
 * it unless the flow keeps it open until it ends.
 */
@SuppressLint("ViewConstructor")
open class PromptPopup(
    activity: Activity,
    private val title: String,
    private val message: String,
    private val confirmText: String,
    private val cancelText: String,
    private val closesOnConfirm: Boolean = true,
    private val rows: List<String> = emptyList(),
    private val onButton: (Boolean) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_prompt

    /**
     * popupSize is in dp and is converted to pixels, so the default of 300 caps the width at 300
     * dp.
     */
    override fun getMaxWidth() = DensityUtils.dpToPx(AppConstants.popupSize)

    override fun onCreate() {
        contentView.findViewById<TextView>(R.id.prompt_title).text = title
        contentView.findViewById<TextView>(R.id.prompt_message).text = message
        val rowsView = contentView.findViewById<LinearLayout>(R.id.prompt_rows)
        // Adds one plain TextView per row, in list order; an empty list leaves the container
        // empty.
        rows.forEach { row -> rowsView.addView(TextView(context).apply { text = row }) }
        contentView.findViewById<TextView>(R.id.prompt_confirm).apply { text = confirmText }.setOnClickListener {
            if (closesOnConfirm) dismiss()
            onButton(true)
        }
        contentView.findViewById<TextView>(R.id.prompt_cancel).apply {
            text = cancelText
            // Empty cancel text hides the button with GONE, so confirm is the only button left,
            // which EnterAccountDialog relies on.
            visibility = if (cancelText.isEmpty()) View.GONE else View.VISIBLE
        }.setOnClickListener {
            dismiss()
            onButton(false)
        }
    }

    companion object {
        /**
         * A tap outside does not dismiss the popup. The shown view is returned for callers that
         * close it themselves.
         */
        fun show(activity: Activity, popup: BasePopupView): BasePopupView =
            XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(popup).show()
    }
}

/** Asks to bind Alipay before a withdraw; the flow closes it. */
object BindPayTypeDialog {
    /**
     * closesOnConfirm is false, so the popup stays up after the bind button is tapped. The
     * returned view is the flow's handle for closing it.
     */
    fun show(activity: FragmentActivity, callback: (Boolean) -> Unit): BasePopupView? = PromptPopup.show(
        activity, PromptPopup(activity, "绑定支付宝", "提现需要先绑定支付宝账号", "去绑定", "取消", false, onButton = callback)
    )
}

/** Asks whether to give up today's sign-in withdraw: true gives it up. */
object ConfirmSignInDialog {
    fun show(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        // Confirm here means giving up, so callback(true) is the give-up choice, and the continue
        // button reports false.
        PromptPopup.show(activity, PromptPopup(activity, "确定放弃提现吗？", "今日签到奖励还未提现", "放弃提现", "继续提现", onButton = callback))
    }
}

/** Says [money] has reached the account, and goes on to withdraw it. */
object EnterAccountDialog {
    fun show(activity: FragmentActivity, money: String, callback: () -> Unit) {
        // The cancel text is empty, so only confirm shows, and the lambda ignores its Boolean.
        PromptPopup.show(activity, PromptPopup(activity, "恭喜获得", "¥$money 已存入账户", "立即提现", "") { callback() })
    }
}

/**
 * Says a withdraw went through. Its button asks for more: to earn on (button type 4), or to be
 * reminded tomorrow; the callback hears whether it was tapped.
 */
object NewTwoWithdrawSuccessDialog {
    fun show(activity: FragmentActivity, result: WithdrawResult, callback: (Boolean) -> Unit) {
        // withdrawType 1 picks the longer tip; any other value picks the short one.
        val tip = if (result.withdrawType == 1) "请注意支付宝到账信息，\n预计1小时内到账！" else "预计1小时内到账"
        // btnType 4 picks the earn-on text; any other value picks the reminder text.
        val more = if (result.btnType == 4) "继续赚钱" else "提醒我明日继续领"
        PromptPopup.show(activity, PromptPopup(activity, "+${result.money}", tip, more, "关闭", onButton = callback))
    }
}

/**
 * The week of sign-in withdraws, today's first to take: signing hands on today's day and keeps the
 * popup open while the withdraw runs; closing says so.
 */
object TwoNewerSignInDialog {
    fun show(
        activity: FragmentActivity,
        fragment: Fragment?,
        data: SignInDataHomeBean?,
        onSign: (SignInDataHomeBean.DailyGold?) -> Unit,
        onClose: () -> Unit
    ): BasePopupView? {
        // A null data or daily_gold gives no rows.
        val days = data?.daily_gold.orEmpty()
        // A day's label checks is_signed == 1 first, then is_today, and otherwise shows it as
        // pending. For example, an unsigned row for today shows its day, its money and the today
        // label.
        val rows = days.map { "第${it.day}天  ¥${it.money}  ${if (it.is_signed == 1) "已领取" else if (it.is_today) "今日可领" else "待领取"}" }
        return PromptPopup.show(activity, PromptPopup(activity, "签到领现金", "", "立即签到提现", "关闭", false, rows) {
            // onSign gets the first day marked is_today, or null when there is none, and the popup
            // stays open. Cancel dismisses it and calls onClose.
            if (it) onSign(days.firstOrNull { day -> day.is_today }) else onClose()
        })
    }
}
