// Stand-in for the app's ad module over an ad SDK that is not here: each reward video is watched
// to its end at once, so it reports the reward and then its close, on the main thread.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.RewardAdListener

class BestInterFullRewardAdPresenter private constructor() {

    fun showAd(activity: Activity, adPosition: Int, listener: RewardAdListener) {
        Handler(Looper.getMainLooper()).post {
            listener.onRewarded()
            listener.onClosed()
        }
    }

    fun load(activity: Activity, adPosition: Int, listener: RewardAdListener) = showAd(activity, adPosition, listener)

    fun show(activity: Activity, adPosition: Int, listener: RewardAdListener) = showAd(activity, adPosition, listener)

    companion object {
        private val presenter = BestInterFullRewardAdPresenter()

        @JvmField
        val instance = this

        @JvmStatic
        fun getInstance(activity: Activity): BestInterFullRewardAdPresenter = presenter

        fun get(activity: Activity): BestInterFullRewardAdPresenter = presenter
    }
}
