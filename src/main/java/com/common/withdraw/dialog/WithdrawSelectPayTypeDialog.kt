/*
 * Lets the user pick a payout channel, WeChat (1) or Alipay (2), and reports the choice through
 * callback. onCreate binds the layout and shows the minimum amount taken from mAppConfigBean. It
 * also wires the two rows as a toggle that keeps payType, the selected flags and the check icons
 * in step. Confirm passes the current payType and cancel passes 0, and both dismiss before calling
 * back. onDestroy and onDismiss only log.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.mAppConfigBean

@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(activity: Activity, money: Double,private val callback: (Int) -> Unit) : CenterPopupView(activity) {
    var payType = 2//1 微信 2支付宝
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("withdraw_dialog","onDestroy---")
    }

    override fun onCreate() {
        super.onCreate()
       val binding = DataBindingUtil.bind<DialogWithdrawSelectPayTypeBinding>(contentView)
        binding?.let {
            // A config value that does not parse as a float falls back to 0.1, so "abc" would show
            // 最低0.1元.
            val minMoney = mAppConfigBean.wx_smallest_money.toFloatOrNull()?:0.1F
            it.tvMinMoney.text = "最低${minMoney}元"
            // Cancel reports 0, a value neither row can set, so the caller can tell it apart from
            // a selection.
            it.btnCancel.setOnClickListener {
                dismiss()
                callback(0)
            }
            // Starting state: Alipay row selected with its check shown, matching payType 2.
            // ivWxCheck keeps its layout visibility.
            it.layoutAlipay.isSelected = true
            it.layoutWx.isSelected = false
            it.ivAlipayCheck.visibility = View.VISIBLE
            it.layoutWx.setOnClickListener {
                payType = 1
                binding.layoutWx.isSelected = true
                binding.layoutAlipay.isSelected = false
                binding.ivWxCheck.visibility = View.VISIBLE
                binding.ivAlipayCheck.visibility = View.GONE
            }
            it.layoutAlipay.setOnClickListener {
                payType = 2
                binding.layoutAlipay.isSelected = true
                binding.layoutWx.isSelected = false
                binding.ivAlipayCheck.visibility = View.VISIBLE
                binding.ivWxCheck.visibility = View.GONE
            }
            // Only payType 2 maps to callback(2). Any other payType reports 1, and the row
            // listeners only ever set it to 1 or 2.
            it.btnConfirm.setOnClickListener {
                if(payType == 2){
                    dismiss()
                    callback(2)
                }else{
                    dismiss()
                    callback(1)
                }

            }

        }
    }
    fun setChecked(isChecked : Boolean){

    }
    override fun onDismiss() {
        super.onDismiss()
        Log.e("withdraw_dialog","onDismiss---")
    }

}
