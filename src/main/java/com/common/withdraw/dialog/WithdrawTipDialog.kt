/*
 * Shows a notice popup for one of two refusals. tipType 0 gives the insufficient red-packet
 * balance text, and any other value gives the used-up daily fast-withdraw count text. Both buttons
 * dismiss and report 0 through callback, so the caller cannot tell them apart. The window dim and
 * the content height follow the same onCreate and beforeShow steps as the success popup.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.DensityUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawTipDialog(activity: Activity,private val tipType:Int,private val callback:(Int) -> Unit) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    override fun getMaxWidth(): Int {
        return DensityUtils.dpToPx(AppConstants.popupSize)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The 0.7 dim only takes effect because FLAG_DIM_BEHIND is added, and both are skipped
        // when there is no backing dialog.
        if (dialog != null) {
            val params = dialog?.window?.attributes
            params!!.dimAmount = 0.7f
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val binding = DataBindingUtil.bind<DialogWithdrawTipBinding>(contentView)
        binding?.let {
            it.tvTitle.text = if(tipType == 0) "账户红包余额不足" else "可提现次数不足"
            it.tvContent.text = if(tipType == 0)"赚更多红包再来提现吧~" else "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
            it.btnClose.setOnClickListener {
                dismiss()
                callback(0)
            }
            it.btnConfirm.setOnClickListener {
                dismiss()
                callback(0)
            }
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        val layoutParams = popupContentView.layoutParams
        // Fixes the height at the converted popupSize plus 100 before the popup shows.
        layoutParams.height = DensityUtils.dpToPxHeight(AppConstants.popupSize) + 100
        popupContentView.layoutParams = layoutParams

    }
}
