// Stand-in for the app's ad module over an ad SDK that is not here: a reward video is watched to
// its end at once; its reward is posted as a UserWalletWithdrawEvent with its position.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garrilix.common.event.UserWalletWithdrawEvent
import org.greenrobot.eventbus.EventBus

class RewardVideoPresenter private constructor() {

    fun show(activity: Activity, adPosition: Int) {
        Handler(Looper.getMainLooper()).post { EventBus.getDefault().post(UserWalletWithdrawEvent(adPosition)) }
    }

    companion object {
        private val presenter = RewardVideoPresenter()

        @JvmStatic
        fun getInstance(activity: Activity): RewardVideoPresenter = presenter
    }
}
