/*
 * A base for centred popups that offers a slot for a banner ad. Subclasses may call it, and the
 * slot is simply hidden.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.garrilix.common.bean.qcjb.BottomADParam

/** A centred popup that may carry a banner ad under its content. */
abstract class BaseCenterPopup(activity: Activity) : BaseCenterPopupView(activity) {

    /** No banner ad is served here, so its container takes no room. */
    fun showBottomAd(container: FrameLayout, param: BottomADParam) {
        container.visibility = View.GONE
    }
}
