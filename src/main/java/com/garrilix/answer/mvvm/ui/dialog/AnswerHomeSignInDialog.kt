/*
 * Lists the days of sign-in with their gold in one text view and wires the sign and close taps.
 * Signing only calls the view model, so the outcome reaches the home page through it, not through
 * this popup.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.AnswerSignInBean

/**
 * The daily sign-in popup: the week's days with their gold, today's marked; signing asks the
 * view model, whose result the home page hears.
 */
@SuppressLint("ViewConstructor")
class AnswerHomeSignInDialog(
    activity: Activity,
    private val viewModel: AnswerHomeViewModel,
    private val days: List<AnswerSignInBean.Result.Daily_gold>?
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_sign_in

    override fun onCreate() {
        // A null list gives empty text. One line per day: is_signed equal to 1 takes precedence
        // over today, and a null is_today counts as not today.
        findViewById<TextView>(R.id.tv_days).text = days.orEmpty().joinToString("\n") {
            "第${it.day}天  +${it.gold}" + if (it.is_signed == 1) "  已签" else if (it.is_today == true) "  今天" else ""
        }
        // The popup stays open after the tap; only close dismisses it.
        findViewById<TextView>(R.id.tv_sign).setOnClickListener { viewModel.signIn() }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
