// Stand-in for the app's ad module over an ad SDK that is not here: no banner is ever served, so a
// banner's container takes no room.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class AdPresenter(private val activity: Activity) {
    fun setAdInfo(type: Int, place: String) {}

    fun setParams(isDialog: Boolean, moduleType: String, did: String) {}

    fun showAd(container: ViewGroup, activity: Activity) {
        container.visibility = View.GONE
    }

    fun loadBottomAd(activity: Activity, container: FrameLayout?) {
        container?.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity) = AdPresenter(activity)
    }
}
