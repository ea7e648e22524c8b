/*
 * Shows toasts with the application context from AppConstants, so a caller needs no Activity.
 * @JvmStatic and @JvmOverloads let Java call both methods statically, and showToast with one, two
 * or three arguments.
 */
package com.garrilix.common.helper

import android.view.Gravity
import android.widget.Toast
import com.garrilix.common.app.AppConstants

/** Short messages at the bottom of the screen. */
object ToastHelper {
    @JvmStatic
    fun show(msg: String) {
        Toast.makeText(AppConstants.appContext, msg, Toast.LENGTH_SHORT).show()
    }

    /** A message, for longer when [isLong], in the middle of the screen when [isCenter]. */
    @JvmStatic
    @JvmOverloads
    fun showToast(msg: String, isLong: Boolean = false, isCenter: Boolean = false) {
        Toast.makeText(AppConstants.appContext, msg, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).apply {
            if (isCenter) setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
