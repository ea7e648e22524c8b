/*
 * Shows a centered popup asking the user to confirm or cancel a withdrawal, with an icon chosen by
 * withdrawType. It reports the choice to the caller's callback, then closes itself.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedWithdrawBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.setOnSingleClick

@SuppressLint("ViewConstructor")
class RedWithdrawDialog(activity: Activity, private val withdrawType: Int, private val callback: (Int) -> Unit) : CenterPopupView(activity) {

    /**
     * Null until onCreate binds it to the inflated content view.
     */
    var binding: DialogRedWithdrawBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_red_withdraw

    // Binds the layout and wires both buttons; the callback gets 0 for cancel and 1 for confirm
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(contentView)
        binding?.run {

            // withdrawType 2 shows the zfb icon; any other value, including 0 or unknown ones,
            // falls back to the wx icon.
            typeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(if(withdrawType == 2) R.mipmap.red_zfb_small else R.mipmap.icon_wx, 0, 0, 0)

            cancelBtn.setOnClickListener {
                // The callback runs before dismiss, so the caller sees the choice while the popup
                // is still showing.
                callback.invoke(0)
                dismiss()
            }

            // Unlike cancel, confirm ignores a second tap within 500 ms.
            ensureTv.setOnSingleClick {
                callback.invoke(1)
                dismiss()
            }
        }
    }




}
