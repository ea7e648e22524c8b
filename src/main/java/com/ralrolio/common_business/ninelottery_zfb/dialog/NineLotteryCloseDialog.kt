/*
 * Shows a full-screen two-choice popup over a dimmed screen. onCreate sets the dim, binds the
 * layout and wires both buttons. Each button dismisses the popup and then passes a code to the
 * caller's callback: 0 for cancel and 1 for confirm.
 */
package com.ralrolio.common_business.ninelottery_zfb.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNineLotteryCloseBinding
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.DensityUtils
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 九宫格关闭弹窗
 */
@SuppressLint("ViewConstructor")
class NineLotteryCloseDialog(activity: Activity, private val callback: (Int) -> Unit) :
    FullScreenPopupView(activity) {

    var binding: DialogNineLotteryCloseBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nine_lottery_close
    }

    override fun getMaxWidth(): Int {
        return DensityUtils.dpToPx(AppConstants.popupSize)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (dialog != null) {
            val attributes = dialog?.window?.attributes
            // A dim amount of 0.7 darkens what lies behind the dialog window, and FLAG_DIM_BEHIND
            // is added so the window applies it.
            attributes!!.dimAmount = 0.7f
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        binding = DataBindingUtil.bind(contentView)
        // If binding fails, neither button gets a listener, so the callback can never fire.
        if (binding != null) {
            binding?.cancelButton?.setOnClickListener {
                dismiss()
                callback(0)
            }
            binding?.confirmButton?.setOnClickListener {
                dismiss()
                callback(1)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }
}
