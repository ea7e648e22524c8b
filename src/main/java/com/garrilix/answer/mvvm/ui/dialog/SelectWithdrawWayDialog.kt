/*
 * Lets the user pick a payout channel and passes its code to AnswerHomeViewModel.withdraw. There,
 * "2" goes into Alipay authorisation and any other code withdraws straight away.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel

/** Picks where the passed challenge's money goes: Alipay or WeChat. */
@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(activity: Activity, private val viewModel: AnswerHomeViewModel) :
    BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_select_withdraw_way

    override fun onCreate() {
        // Neither choice dismisses the popup; only tv_close does.
        findViewById<View>(R.id.tv_alipay).setOnClickListener { viewModel.withdraw("2") }
        findViewById<View>(R.id.tv_wechat).setOnClickListener { viewModel.withdraw("1") }
        findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
