package com.garrilix.common.helper

import android.widget.Toast
import com.garrilix.common.app.AppConstants

/** Short messages at the bottom of the screen. */
object ToastHelper {
    @JvmStatic
    fun show(msg: String) {
        Toast.makeText(AppConstants.appContext, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(msg: String) = show(msg)
}
