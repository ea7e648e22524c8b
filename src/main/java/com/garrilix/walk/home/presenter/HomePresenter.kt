/*
 * Keeps the last fetched reward data and uses it to answer the bubble's RewardListener calls.
 * Construction registers the instance on EventBus, so each presenter must be released with
 * release(), or the bus keeps it and its view reachable. Rewarded-video events arrive on the main
 * thread and become a claim request.
 */
package com.garrilix.walk.home.presenter

import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.walk.DpRewardData
import com.garrilix.common.event.EventId
import com.garrilix.common.event.UserWalletWithdrawEvent
import com.garrilix.common.network.apiCall
import com.garrilix.walk.home.view.DpRewardView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.RewardListener

/**
 * The floating reward's backend: its settings for the day, and the claims. A filled bubble's tap
 * shows the reward popup; the popup's video (normal) or double video, once watched, claims the
 * reward; the popup's close asks for the next round, or "done" when the day's rounds are used.
 */
class HomePresenter : RewardListener {
    var view: DpRewardView? = null

    private var reward: DpRewardData? = null

    init {
        EventBus.getDefault().register(this)
    }

    fun fetchReward() = apiCall<DpRewardData>("dpReward") { data, msg ->
        reward = data
        if (data != null) view?.onFetchSuccess(data, msg) else view?.onFetchFail(msg)
    }

    /** The gold the claims gave, for the pages that show it. */
    fun refreshReward() = AppConstants.instance.refreshUserInfo()

    override fun onClaim() {
        view?.showRewardDialog(reward?.redAmount)
    }

    override fun onComplete() {
        fetchReward()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewarded(event: UserWalletWithdrawEvent) {
        val double = event.position == EventId.DOUBLE_REWARD_AD
        // Only the double and normal reward positions lead to a claim; any other position is
        // ignored. For example, NORMAL_REWARD_AD sends double as false.
        if (!double && event.position != NORMAL_REWARD_AD) return
        apiCall<DailyTaskResultBean.Result>("dpRewardClaim", mapOf("double" to double.toString())) { result, _ ->
            refreshReward()
            view?.onTaskResult(result)
        }
    }

    /** Stops hearing of rewards, with the bubble's host. */
    fun release() = EventBus.getDefault().unregister(this)

    private companion object {
        /** The normal reward's video, as the bubble plays it. */
        const val NORMAL_REWARD_AD = 1050
    }
}
