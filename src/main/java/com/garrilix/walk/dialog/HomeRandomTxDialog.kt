/*
 * Builds a PromptPopup for the random cash and shows it through PromptPopup.show, returning
 * whatever that call gives.
 */
package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentActivity
import com.garrilix.cddn.ui.dialog.PromptPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * The random cash of [money]: withdrawing it reports type 1 and keeps the popup open while the
 * withdraw runs; giving it up reports 0.
 */
object HomeRandomTxDialog {
    fun show(activity: FragmentActivity, money: String?, callback: (Int) -> Unit): BasePopupView? = PromptPopup.show(
        activity, PromptPopup(activity, "随机提现红包", "¥$money", "立即提现", "放弃", false) { callback(if (it) 1 else 0) }
    )
}
