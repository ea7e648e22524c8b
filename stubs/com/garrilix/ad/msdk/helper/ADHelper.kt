// Stand-in for the app's ad module over an ad SDK that is not here: each ad is seen to its end at
// once, on the main thread; an interstitial or full-screen ad then runs its callBack, and a reward
// video is reported as a WatchVideoEvent with its position.
package com.garrilix.ad.msdk.helper

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.WatchVideoEvent
import org.greenrobot.eventbus.EventBus

object ADHelper {
    fun showInterstitialAd(activity: FragmentActivity?, adPosition: Int, callBack: () -> Unit) {
        Handler(Looper.getMainLooper()).post(callBack)
    }

    fun showFullScreenAd(activity: FragmentActivity?, adPosition: Int, callBack: () -> Unit) {
        Handler(Looper.getMainLooper()).post(callBack)
    }

    fun showRewardVideo(activity: FragmentActivity?, param: RewardVideoParam) {
        Handler(Looper.getMainLooper()).post { EventBus.getDefault().post(WatchVideoEvent(param.position)) }
    }
}
