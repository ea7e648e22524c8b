/*
 * Shows how a challenge ended and sends its one action back to the caller. The mode picks the
 * message, which is filled from the result bean, and it also picks the code passed to callback.
 * Every way of closing the popup goes through onDismiss, so onClose runs each time.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.bean.qcjb.AnswerQYResultBean

/**
 * A finished challenge: in mode 0 it passed, and its action withdraws the money ([callback] 1); in
 * mode 1 it ended, and its action signs up again ([callback] 0). [onClose] runs when it closes.
 */
@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    activity: Activity,
    private val mode: Int,
    private val result: AnswerQYResultBean.Result?,
    private val callback: (Int) -> Unit,
    private val onClose: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_result

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_content).text = if (mode == 0) {
            context.getString(R.string.answer_result_passed, result?.money)
        } else {
            // When the result or its cg_num is null, the message shows cg_num as 0.
            context.getString(R.string.answer_result_ended, result?.cg_num ?: 0)
        }
        findViewById<TextView>(R.id.tv_action).apply {
            setText(if (mode == 0) R.string.answer_result_withdraw else R.string.answer_result_again)
            setOnClickListener {
                // Dismissing first means onClose also runs when this button is tapped, not only
                // for tv_close.
                dismiss()
                callback(if (mode == 0) 1 else 0)
            }
        }
        findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        onClose()
    }
}
