// Stand-in for the app's ad module over an ad SDK that is not here: an interstitial is closed at
// once, which it reports as a ContinueEvent with its position, on the main thread.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garrilix.common.event.ContinueEvent
import org.greenrobot.eventbus.EventBus

class InterFullSinglePresenter private constructor() {

    fun show(adPosition: Int, activity: Activity) {
        Handler(Looper.getMainLooper()).post { EventBus.getDefault().post(ContinueEvent(0, adPosition)) }
    }

    fun showAd(adPosition: Int, activity: Activity) = show(adPosition, activity)

    companion object {
        private val presenter = InterFullSinglePresenter()

        @JvmField
        val instance = this

        fun get(activity: Activity): InterFullSinglePresenter = presenter

        fun getInstance(activity: Activity): InterFullSinglePresenter = presenter
    }
}
