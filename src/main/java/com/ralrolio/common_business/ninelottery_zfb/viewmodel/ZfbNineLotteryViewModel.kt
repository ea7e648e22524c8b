/*
 * Drives the paid nine-grid. requestLotteryData loads the grid, and startLottery fetches an order
 * into aliPayData for payment. loadData draws, posting the prize to resultData at once and
 * lighting cells on the main-thread handler until withdrawStateData reports that the light has
 * stopped. The running and withdrawing flags together gate draws; setWithdrawState sets
 * withdrawing, and setWithdrawData holds the prize being withdrawn. Withdraw sends a fixed pay
 * type, clears the gate whatever the answer, and on success fetches the daily tasks.
 */
package com.ralrolio.common_business.ninelottery_zfb.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.bean.ZfbLotteryData
import com.garrilix.common.bean.ZfbNineLotteryBean
import com.garrilix.common.bean.ZfbPayOrder
import com.garrilix.common.bean.ZfbWithdrawInfoData
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.apiCall
import com.ralrolio.common_business.ninelottery.viewmodel.spinTo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The Alipay-paid lottery over the backend: the grid and whether this round is paid, the round's
 * order for the payment, the paid draw that lights its way round the grid to its cash prize, and
 * that prize's withdraw.
 */
class ZfbNineLotteryViewModel : BaseViewModel() {
    val lotteryData = MutableLiveData<ZfbNineLotteryBean>()
    val buttonData = MutableLiveData<ZfbNineLotteryBean>()
    /**
     * Posted as soon as the draw answers, before the light has moved; withdrawStateData marks when
     * the light has stopped.
     */
    val resultData = MutableLiveData<ZfbLotteryData>()
    val withdrawStateData = MutableLiveData<Boolean>()
    val adapterChangeData = MutableLiveData<Boolean>()
    val autoLotteryData = MutableLiveData<Boolean?>()
    val withdrawInfoData = MutableLiveData<WithdrawInfoBean>()
    val taskResultData = MutableLiveData<DailyTaskResultBean.Result?>()
    val aliPayData = MutableLiveData<ZfbPayOrder>()

    private var running = false
    /**
     * Set only through setWithdrawState and cleared when a withdraw answers, successful or not.
     */
    private var withdrawing = false
    private var withdrawData: ZfbWithdrawInfoData? = null
    private val handler = Handler(Looper.getMainLooper())

    fun isLotteryRunning() = running

    fun requestLotteryData(type: String, source: String) =
        apiCall<ZfbNineLotteryBean>("zfbLotteryIndex", mapOf("type" to type, "source" to source)) { bean, msg ->
            if (bean != null) lotteryData.value = bean else ToastHelper.show(msg.orEmpty())
        }

    /** Asks the backend for this round's order, to pay for. */
    fun startLottery() = apiCall<ZfbPayOrder>("zfbLotteryOrder") { order, msg ->
        if (order != null) aliPayData.value = order else ToastHelper.show(msg.orEmpty())
    }

    /** The paid round's draw; while a prize is being withdrawn, none starts. */
    fun loadData() {
        // Either flag blocks the draw, so a tap during a spin or a withdraw does nothing.
        if (running || withdrawing) return
        running = true
        apiCall<ZfbLotteryData>("zfbLotteryDraw") { result, msg ->
            if (result == null) {
                running = false
                return@apiCall ToastHelper.show(msg.orEmpty())
            }
            resultData.value = result
            handler.spinTo(result.index, { cell ->
                lotteryData.value?.list?.forEach { it.isSelected = it.index == cell }
                adapterChangeData.value = true
            }) {
                running = false
                // Always true here; nothing in this class posts false.
                withdrawStateData.value = true
            }
        }
    }

    fun getWithdrawData() = withdrawData

    fun setWithdrawData(data: ZfbWithdrawInfoData?) {
        withdrawData = data
    }

    fun setWithdrawState(state: Boolean) {
        withdrawing = state
    }

    fun withdraw(activity: Activity, bean: WithdrawInfoBean, type: Int) = apiCall<WithdrawInfoBean>(
        "lotteryWithdraw", mapOf(
            "money" to bean.money.orEmpty(), "withdraw_id" to bean.withdraw_id.orEmpty(), "pay_type" to "2",
            "user_money" to bean.user_money.orEmpty(), "type" to type.toString(), "large" to "false"
        )
    ) { result, msg ->
        withdrawing = false
        // Reached with withdrawing already cleared, so a failed withdraw still lets drawing
        // resume.
        if (result == null) return@apiCall ToastHelper.show(msg.orEmpty())
        withdrawInfoData.value = result
        apiCall<DailyTaskResultBean.Result>("dailyTasks") { tasks, _ -> taskResultData.value = tasks }
    }

    /** Stops the draw's light; the page is going. */
    fun release() {
        // Cancels every pending light step, including the one that would post withdrawStateData.
        handler.removeCallbacksAndMessages(null)
        running = false
    }
}
