/*
 * Shows a payout-success popup with the amount, a channel icon and HTML detail text, over a window
 * dimmed to 0.7. onCreate adjusts the dim and fills the views. beforeShow then sets the content
 * height before the popup appears. After dismissing, the close button reports 0 and the detail
 * button reports 1 through the optional callback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.util.Log
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.DensityUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog(activity: Activity, private var money: Float, private var payType: Int, private var detail: String?, private var subtitle: String?, private var callback: ((Int) -> Unit)?) : CenterPopupView(activity){

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth(): Int {
        return DensityUtils.dpToPx(AppConstants.popupSize)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The dim settings run only when the popup has a backing dialog, and FLAG_DIM_BEHIND is
        // what makes the window apply dimAmount.
        if (dialog != null) {
            val params = dialog?.window?.attributes
            params!!.dimAmount = 0.7f
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val binding = DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(contentView)
        binding?.let {
            Log.e("withdraw_dialog","moneyTv:"+it.tvMoney)
            it.tvMoney.text = "+${money}"
           it.tvPayType.setCompoundDrawablesRelativeWithIntrinsicBounds(if(payType == 2)R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,0,0,0)
            // 设置提现引导文字
            val tipText = "收到一个新的提现任务<br>$detail"
            val spannableString = Html.fromHtml(tipText)
            it.tvDetail.text = spannableString
            it.tvSubtitle.text = subtitle
            it.btnClose.setOnClickListener {
                dismiss()
                callback?.invoke(0)
            }
            it.btnDetail.setOnClickListener {
                dismiss()
                callback?.invoke(1)
            }
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        val layoutParams = popupContentView.layoutParams
        // The height is popupSize converted by dpToPxHeight plus 100, replacing whatever height
        // the layout set.
        layoutParams.height = DensityUtils.dpToPxHeight(AppConstants.popupSize) + 100
        popupContentView.layoutParams = layoutParams

    }
}
