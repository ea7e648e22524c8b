/*
 * A centered popup on the given activity with one button that closes it and then runs the
 * callback.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.common.setting.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells that the account is deleted; its button runs [onDone].
 */
@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(activity: FragmentActivity, private val onDone: () -> Unit) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_log_out_success

    override fun onCreate() {
        super.onCreate()
        // Dismissing first means the callback runs with the popup already closing.
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            onDone()
        }
    }
}
