/*
 * A centered confirm popup: cancel only closes it, while confirm closes it and then runs the
 * callback.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.common.setting.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Warns that a deleted account can't be restored; confirming runs [onConfirm].
 */
@SuppressLint("ViewConstructor")
class LogOutTipsDialog(activity: FragmentActivity, private val onConfirm: () -> Unit) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_log_out_tips

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
        // Dismiss comes before onConfirm, so the warning is already closing when the next step
        // runs.
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
