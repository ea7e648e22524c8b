// Stand-in for the app's ad module over an ad SDK that is not here: the result page's ad has no
// content to show, so its container stays empty.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.widget.FrameLayout

class ResultInterAdPresenter private constructor() {

    fun setConfig(isDialog: Boolean, moduleType: String, did: String) {}

    fun show(activity: Activity, container: FrameLayout) {}

    companion object {
        private val presenter = ResultInterAdPresenter()

        @JvmStatic
        fun getInstance(activity: Activity): ResultInterAdPresenter = presenter
    }
}
