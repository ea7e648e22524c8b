/*
 * Shows a two-button cash-prize popup and hands its yes/no answer on as an Int.
 */
package com.ralrolio.common_business.ninelottery.dialog

import android.app.Activity
import com.garrilix.cddn.ui.dialog.PromptPopup

/** A cash prize of [money]: withdrawing it reports 1, giving it up 0; either closes the popup. */
object HomeRandomTxDialog {
    fun show(activity: Activity, money: String, callback: (Int) -> Unit) {
        // The popup's boolean becomes 1 for true and 0 otherwise; the amount is shown after ¥
        // exactly as passed.
        PromptPopup.show(activity, PromptPopup(activity, "恭喜抽中现金", "¥$money", "立即提现", "放弃") { callback(if (it) 1 else 0) })
    }
}
