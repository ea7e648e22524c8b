/*
 * Shows a centered popup saying a payout failed because the Alipay account (payType 2) or, for any
 * other payType, the WeChat account is not bound. onCreate binds the layout and fills the icon and
 * texts. The bind button passes payType back through callback, and the confirm button runs the
 * optional onConfirm. Each button then dismisses the popup.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.DensityUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 描述： 打款失败
 */
@SuppressLint("ViewConstructor")
class PayBindDialog(activity: Activity,private val payType:Int,private val callback:(Int) -> Unit,private val onConfirm: (()->Unit)?=null) : CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_bind_pay
    }
    override fun getMaxWidth(): Int {
        return DensityUtils.dpToPx(AppConstants.popupSize)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If binding returns null, no texts or click listeners are set, so neither button can
        // reach callback or onConfirm.
        val binding = DataBindingUtil.bind<DialogWithdrawBindPayBinding>(contentView)
        binding?.let {
            it.ivIcon.setImageResource(if(payType == 2)R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            it.tvTitle.text = "${if(payType == 2)"支付宝" else "微信"}打款失败"
            it.tvContent.text = "你的账号当前还未绑定${if(payType == 2)"支付宝" else "微信"} \n绑定成功后方可提现～"
            it.btnConfirm.setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }
            it.btnBind.setOnClickListener {
                callback(payType)
                dismiss()
            }
        }
    }

}
