/*
 * Confirms a withdraw by putting the amount and the account name into one message. When the action
 * button is tapped, control goes back to the caller through onContinue.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.bean.qcjb.WithdrawResultBean

/**
 * A withdraw has been made: the amount and the account it goes to (1 WeChat, 2 Alipay); its
 * button goes back to the challenge through [onContinue].
 */
@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    activity: Activity,
    private val result: WithdrawResultBean.Result?,
    private val payType: Int?,
    private val onContinue: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_account

    override fun onCreate() {
        // Only payType 2 names Alipay; 1, any other value and null all name WeChat.
        val account = context.getString(if (payType == 2) R.string.pay_alipay else R.string.pay_wechat)
        findViewById<TextView>(R.id.tv_content).text = context.getString(R.string.withdraw_account_content, result?.money, account)
        findViewById<View>(R.id.tv_action).setOnClickListener {
            dismiss()
            onContinue()
        }
        // Closing this way skips onContinue, so the caller only hears about the action button.
        findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
