/*
 * Shows a centred popup with a money amount and two buttons that only dismiss it. The caller's
 * callback takes no value and runs from onDismiss, so it fires on any dismissal that reaches
 * onDismiss, not only a button press.
 */
package com.ralrolio.common_business.ninelottery_zfb.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNineWithdrawSuccessBinding
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.DensityUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 九宫格提现成功弹窗
 */
@SuppressLint("ViewConstructor")
class NineLotteryWithdrawSuccessDialog(
    activity: Activity,
    private val money: String,
    private val callback: () -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nine_withdraw_success
    }

    override fun getMaxWidth(): Int {
        // Width is capped at AppConstants.popupSize, converted from dp to pixels.
        return DensityUtils.dpToPx(AppConstants.popupSize)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val binding: DialogNineWithdrawSuccessBinding? = DataBindingUtil.bind(contentView)
        if (binding != null) {
            // The money string is shown exactly as passed, with no formatting.
            binding.moneyText.text = money
            binding.closeButton.setOnClickListener {
                dismiss()
            }
            binding.confirmButton.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Neither button calls callback directly. It only runs here, after super.onDismiss() returns.
        callback()
    }
}
