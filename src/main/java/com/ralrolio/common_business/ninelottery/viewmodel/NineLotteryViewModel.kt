/*
 * Keeps the cash lottery's grid bean in lotteryData and changes that one object in place. A draw
 * lowers its cxjdj_num by one and republishes it on lotteryNumData. It then moves isSelected round
 * the ring through the main-thread handler, posting refreshAdapter at each cell and the prize on
 * lotteryResult with lotteryResultReady when the light stops. A watched video or a chance request
 * copies the backend's count into the same bean. Withdraw sends the amount with the largeAmount
 * flag and, on success, fetches the daily tasks.
 */
package com.ralrolio.common_business.ninelottery.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.apiCall
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RewardAdListener
import unnamed.RewardAdRequestBuilder
import unnamed.SoundPlayer

/**
 * The cash lottery over the backend: the grid and the draws left, a draw that lowers them and
 * lights its way round the grid to the prize, the draws a video or a chance adds, and the withdraw
 * of a cash prize.
 */
class NineLotteryViewModel : BaseViewModel() {
    val lotteryData = MutableLiveData<NineLotteryBean>()
    /**
     * Carries the same bean object as lotteryData after its count changes, so count observers
     * update without a grid reload.
     */
    val lotteryNumData = MutableLiveData<NineLotteryBean>()
    val lotteryResult = MutableLiveData<LotteryData?>()
    val lotteryResultReady = MutableLiveData<Boolean>()
    val refreshAdapter = MutableLiveData<Boolean?>()
    val autoLotteryEvent = MutableLiveData<Boolean?>()
    val withdrawResult = MutableLiveData<WithdrawInfoBean>()
    val dailyTaskResult = MutableLiveData<DailyTaskResultBean.Result?>()

    /** The cash prize being withdrawn. */
    var selectedWithdrawData: WithdrawInfoData? = null

    /** The withdraw last asked for. */
    var withdrawInfoBean: WithdrawInfoBean? = null
        private set

    /**
     * Set before the draw request and cleared on a failed request, when the light stops, or by
     * stopLottery. It keeps a second draw from starting over a running one.
     */
    var isLotteryRunning = false
        private set

    private var largeAmount = false
    /**
     * Main looper, so spinTo's steps set LiveData values on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun loadLotteryData(type: String, source: String) =
        apiCall<NineLotteryBean>("nineLotteryIndex", mapOf("type" to type, "source" to source)) { bean, msg ->
            if (bean != null) lotteryData.value = bean else ToastHelper.show(msg.orEmpty())
        }

    /** No popup is set to open with the lottery, so drawing may start at once. */
    fun checkShowDialog(activity: Activity) = false

    fun doLottery() {
        if (isLotteryRunning) return
        isLotteryRunning = true
        apiCall<LotteryData>("nineLotteryDraw") { result, msg ->
            val bean = lotteryData.value
            // A draw needs the grid already loaded. Without it the result is dropped, the flag is
            // cleared so a later draw can run, and the message is toasted.
            if (result == null || bean == null) {
                isLotteryRunning = false
                return@apiCall ToastHelper.show(msg.orEmpty())
            }
            // The count is lowered here rather than taken from the result; null counts as 1, so it
            // becomes 0, and 5 becomes 4.
            bean.cxjdj_num = (bean.cxjdj_num ?: 1) - 1
            lotteryNumData.value = bean
            SoundPlayer.playEffect(NINE_LOTTERY_SOUND)
            handler.spinTo(result.index, { cell ->
                bean.list?.forEach { it.isSelected = it.index == cell }
                refreshAdapter.value = true
            }) {
                // The flag is cleared before the result is published, so an observer reacting to
                // the result can start the next draw at once.
                isLotteryRunning = false
                lotteryResult.value = result
                lotteryResultReady.value = true
            }
        }
    }

    fun resetLotteryResult() {
        lotteryResultReady.value = false
        lotteryResult.value = null
    }

    /** Stops the light where it is; the draw's prize was given already. */
    fun stopLottery() {
        // Drops every pending step, the final one included, so lotteryResult and
        // lotteryResultReady are not posted for this draw.
        handler.removeCallbacksAndMessages(null)
        isLotteryRunning = false
    }

    /** A reward video at [adPosition]; watched, it adds the draws a video gives and drawing goes on. */
    fun showVideoAd(activity: Activity, adPosition: Int, type: Int, callback: () -> Unit) {
        // The listener posts the count and autoLotteryEvent only after the video request answers.
        // callback() runs right after that request is sent, before its answer.
        val request = RewardAdRequestBuilder(activity, adPosition).setListener {
            apiCall<NineLotteryBean>("nineLotteryVideo", mapOf("type" to type.toString())) { bean, msg ->
                if (bean == null) return@apiCall ToastHelper.show(msg.orEmpty())
                updateCount(bean)
                autoLotteryEvent.value = true
            }
            callback()
        }
        BestInterFullRewardAdPresenter.getInstance(activity).show(activity, request.build(), RewardAdListener(request))
    }

    fun requestLotteryChance() = apiCall<NineLotteryBean>("nineLotteryChance") { bean, msg ->
        if (bean != null) updateCount(bean) else ToastHelper.show(msg.orEmpty())
    }

    private fun updateCount(bean: NineLotteryBean) {
        // Nothing is updated if the grid has not loaded; only cxjdj_num is copied from the
        // backend's bean.
        val shown = lotteryData.value ?: return
        shown.cxjdj_num = bean.cxjdj_num
        lotteryNumData.value = shown
    }

    /** Whether the prize being withdrawn is a large one (0.3 or more). */
    fun setLargeAmount(large: Boolean) {
        largeAmount = large
    }

    fun withdraw(activity: Activity, bean: WithdrawInfoBean, type: Int) {
        // Stored before the call, so it holds the last request even when that request fails.
        withdrawInfoBean = bean
        apiCall<WithdrawInfoBean>(
            "lotteryWithdraw", mapOf(
                "money" to bean.money.orEmpty(), "withdraw_id" to bean.withdraw_id.orEmpty(), "pay_type" to "${bean.pay_type}",
                "user_money" to bean.user_money.orEmpty(), "type" to type.toString(), "large" to largeAmount.toString()
            )
        ) { result, msg ->
            if (result == null) return@apiCall ToastHelper.show(msg.orEmpty())
            withdrawResult.value = result
            // Asked only after a successful withdraw; its message is ignored, and a null result is
            // posted as null.
            apiCall<DailyTaskResultBean.Result>("dailyTasks") { tasks, _ -> dailyTaskResult.value = tasks }
        }
    }

    private companion object {
        /** SoundPlayer's effect for a running draw. */
        const val NINE_LOTTERY_SOUND = 3
    }
}
