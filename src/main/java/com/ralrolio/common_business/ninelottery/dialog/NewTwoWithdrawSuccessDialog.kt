/*
 * Shows a centered withdrawal-success popup with an amount, a tip line and a continue button,
 * loads a bottom ad for non-VIP users, and reports dismissal through a callback. The companion's
 * show caps the popup at screen size, attaches it to an XPopup builder and displays it. onCreate
 * binds the layout, normalizes the amount, starts the ad load, fills the binding and finally
 * renders the amount. The layout calls a Controller; both of its actions dismiss the popup first
 * and then invoke closeListener.
 */
package com.ralrolio.common_business.ninelottery.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNewTwoWithdrawSuccessCommonBinding
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.DensityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Checker
import unnamed.SingleClick

@SuppressLint("ViewConstructor")
class NewTwoWithdrawSuccessDialog(private val mActivity: Activity, private var amount: String?, private var withdrawType: Int?, private val style: Int, private val mode: Int, private val closeListener: (isBaiduMakeMoney: Boolean) -> Unit) : CenterPopupView(mActivity) {

    companion object {
        fun show(mActivity: Activity, amount: String?, withdrawType: Int?, style: Int, mode: Int, closeListener: (isBaiduMakeMoney: Boolean) -> Unit) {
            // 先构造出对应的Builder
            val builder = XPopup.Builder(mActivity)
            // Width and height are limited to the screen's dimensions so the popup never exceeds
            // the display.
            builder.maxWidth(DensityUtils.screenWidth(mActivity))
            builder.maxHeight(DensityUtils.screenHeight(mActivity))
            // 最后交给XPopup去调度显示
            val view = NewTwoWithdrawSuccessDialog(mActivity, amount, withdrawType, style, mode) { isBaiduMakeMoney ->
                closeListener(isBaiduMakeMoney)
            }
            // The view is attached to the builder before show(), so the size limits set above
            // apply to it.
            builder.asCustom(view)
            view.show()
            onShown(view)

        }

        private fun onShown(popup: BasePopupView?) {

        }
    }

    /**
     * Stays null until onCreate binds popupImplView; the ?. calls before then do nothing.
     */
    private var binding: DialogNewTwoWithdrawSuccessCommonBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_new_two_withdraw_success_common

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // Only the exact string "0" is rewritten, so "0" becomes "0.00", while values such as
        // "0.0" are left as they are.
        if (TextUtils.equals(amount,"0")){
            amount = "0.00"
        }
        loadBottomAd(binding?.adLayout, BottomADParam(true, "提现成功弹窗底部", ""))
        binding?.apply {
            controller = Controller()
            // The qualified this is needed because the binding's own mode property would otherwise
            // shadow the dialog's field.
            mode = this@NewTwoWithdrawSuccessDialog.mode
            // A withdrawType of null, or of any value other than 1, uses the string resource.
            tipView.text = if (withdrawType != 1) mActivity.getString(R.string.system_withdraw_tip) else "请注意支付宝到账信息，\n预计1小时内到账！"
            continueView.text = if (style == 4) mActivity.getString(R.string.continue_earn) else "提醒我明日继续领"
        }
        updateAmountView()
    }

    private fun updateAmountView() {
        binding?.apply {
            // For type 1, the certificate image is hidden and the amount is shown unstyled with a
            // plus sign, for example "+1.50".
            if (withdrawType == 1) {
                ivWithdrawCertificate.gone()
                amountView.text = "+$amount"
            } else {
                ivWithdrawCertificate.visible()
                val spannableString = SpannableString("${amount}元")
                // Both spans cover only the trailing "元". For "0.00元" (length 5), the range is 4
                // to 5, and that character is set to 27 dip and colored red.
                spannableString.setSpan(AbsoluteSizeSpan(27, true), spannableString.length - 1, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(mActivity.getColor(R.color.color_F73F33)), spannableString.length - 1, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                amountView.text = spannableString
            }
        }
    }


    fun loadBottomAd(adLayout: FrameLayout?, param: BottomADParam) {
        // For VIP users, the ad container is hidden and no ad request is made.
        if (AppConstants.appTracker.isVip()) {
            adLayout?.gone()
            return
        }
        val instance = AdPresenter.getInstance(mActivity)
        instance.setParams(param.isDialog, param.module_type, param.did)
        instance.loadBottomAd(mActivity, adLayout);
    }

    inner class Controller {

        @SingleClick
        fun close() {
            this@NewTwoWithdrawSuccessDialog.dismiss()
            closeListener(false)
        }

        @SingleClick
        fun confirm() {
            this@NewTwoWithdrawSuccessDialog.dismiss()
            // The popup is dismissed before the callback runs. The callback gets true only when
            // style is 0 and Checker's check returns false; every other path passes false, as
            // close does.
            if (style == 0 && !Checker.instance.check(mActivity)) {
                closeListener(true)
                return
            }
            closeListener(false)
        }
    }
}
