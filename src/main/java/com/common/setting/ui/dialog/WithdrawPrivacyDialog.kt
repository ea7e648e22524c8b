/*
 * Shows a centred XPopup confirmation for withdrawing privacy consent, inflating
 * dialog_withdraw_confirm. onCreate fills the subtitle with the app name and wires both buttons to
 * dismiss the dialog. The callback is invoked only from tvCancel, always with true.
 */
package com.common.setting.ui.dialog

import android.content.Context
import android.widget.TextView
import com.common.setting.R
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView

class WithdrawPrivacyDialog(context: Context, private val confirmCallback:(Boolean) -> Unit) : CenterPopupView(context)
{
    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_confirm
    }

    override fun onCreate()
    {
        super.onCreate()
        // The subtitle breaks the line before the app_name string resource, so it follows that
        // resource.
        findViewById<TextView>(R.id.tv_sub_title).text=
            "如您撤回隐私协议，将无法体验\n ${context.getString(R.string.app_name)}的全部功能"

        // tvCancel reports true to the callback; tvConfirm only closes the dialog
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            // The callback runs before dismiss, while the popup is still showing.
            confirmCallback.invoke(true)
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
    }


}
