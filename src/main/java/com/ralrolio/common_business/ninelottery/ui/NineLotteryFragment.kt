/*
 * Runs a nine-cell lottery screen: initView sets up the status bar, asks the view model for
 * lottery data and wires the grid, start, auto and close controls, while createObserver routes
 * each view-model LiveData to a handler. Once data arrives, onLotteryDataLoaded binds the
 * counters, grid and marquee, then may start an automatic draw. Each draw result is dispatched by
 * its type to a gold dialog, a withdraw dialog or a gift animation followed by a video ad. The
 * dismiss callbacks of those dialogs call checkAutoLottery, so in auto mode draws keep chaining
 * until cxjdj_num reaches 0. The fields goldReceived and totalGold build up over the screen's life
 * and are reported in a GoldCloseEvent when the activity's finishEvent fires.
 */
package com.ralrolio.common_business.ninelottery.ui

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentNineLotteryBinding
import com.ralrolio.common_business.ninelottery.dialog.HomeRandomTxDialog
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery.dialog.gold.NineLotteryGoldDialogFragment
import com.ralrolio.common_business.ninelottery.viewmodel.NineLotteryViewModel
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppManager
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

import org.greenrobot.eventbus.EventBus

import unnamed.GlobalLiveData
import unnamed.GsonUtil
import unnamed.KvStorage
import unnamed.NineLotteryAdapter
import unnamed.StatusBarUtils
import unnamed.ViewUtils
import unnamed.mAppConfigBean
import unnamed.setOnSingleClick

class NineLotteryFragment : WithdrawBaseFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {
    private val handler = Handler(Looper.getMainLooper())
    private var lotteryAdapter: NineLotteryAdapter? = null
    /**
     * Also used as the tag when the gold dialog fragment is shown.
     */
    private val TAG = "NineLotteryFragment"
    //是否是自动抽奖
    private var autoLottery = false

    //是否领取金币（只要有一次就为true）
    private var goldReceived = false

    //当前界面累计获取的金币
    private var totalGold = 0

    //主动视频抽奖
    private var videoType = 0

    /**
     * Returns the value last read from KvStorage by checkAutoLottery or updateAutoLotteryIcon, not
     * a fresh read.
     */
    fun getAutoLottery(): Boolean {
        return autoLottery
    }

    fun getVideoType(): Int {
        return videoType
    }

    companion object {
        /**
         * Lives in the companion, so it survives new fragment instances for the whole process; it
         * limits popup mode 1 to one popupEvent.
         */
        private var adShownOnce = false
    }


    /**
     * Every handler below runs on the main thread through LiveData; the activity cast requires the
     * host to be a BaseReplaceFragmentActivity.
     */
    override fun createObserver() {
        super.createObserver()
        //数据初始化
        mViewModel.lotteryData.observe(this) {
            onLotteryDataLoaded(it)
        }
        //抽奖翻牌结果
        mViewModel.lotteryResultReady.observe(this) {
            handleResult(it)
        }
        //剩余抽奖次数
        mViewModel.lotteryNumData.observe(this) {
            onLotteryBeanUpdated(it)
        }
        //刷新页面
        mViewModel.refreshAdapter.observe(this) {
            onAdapterRefresh(it)
        }
        //继续自动抽奖
        mViewModel.autoLotteryEvent.observe(this) {
            if (it == true)
                checkAutoLottery()
        }
        mViewModel.withdrawResult.observe(this) { onWithdrawInfo(it) }
        mViewModel.dailyTaskResult.observe(this) { onDailyTaskResult(it) }
        (activity as BaseReplaceFragmentActivity).finishEvent.observe(this) { onGoldFinish(it) }
    }

    /**
     * Adapts onGoldDialogDismiss to the (Int, Boolean) listener type that the gold dialog expects.
     */
    private fun getRefreshHomeGoldDialogCallback(): (Int, Boolean) -> Unit {
        return { positionStyle, getGold ->
            onGoldDialogDismiss(positionStyle, getGold)
        }
    }

    private fun onGoldDialogDismiss(positionStyle: Int, getGold: Boolean) {
        // Sticky OR: once any gold dialog reports gold, later false dismissals cannot reset it.
        goldReceived = goldReceived || getGold
        Log.e("666666", "OnGoldDismiss:$getGold")
        // 抽奖流程中出现弹窗，关闭后继续抽
        checkAutoLottery()
    }

    /**
     * The txInfo argument is not read; the amount comes from selectedWithdrawData, which
     * submitWithdraw stores, and the !! throws if withdrawInfoBean is null.
     */
    private fun onWithdrawInfo(txInfo: WithdrawInfoBean) {
        val infoData = mViewModel.selectedWithdrawData
        val amount = infoData?.money.toString()
        val payType = mViewModel.withdrawInfoBean?.pay_type!!
        showWithdrawSuccessDialog(amount, payType)
    }

    private fun onDailyTaskResult(result: DailyTaskResultBean.Result?) {
        if (mActivity.isDestroyed || result == null) return
        val xjdrwtx = result.xjdrwtx
        if (xjdrwtx != null) {
            val finishNum = xjdrwtx.finish_num
            val needNum = xjdrwtx.need_num
            // The toast fires only when the task has just reached its target, e.g. finish_num 3
            // and need_num 3 with is_tx() false; 0/0 is excluded by the finishNum > 0 check.
            if (finishNum > 0 && finishNum == needNum && !xjdrwtx.is_tx()) {
                mDatabind.root.postDelayed({
                    showCongratsToast()
                }, 500)
            }
        }
    }

    private fun showCongratsToast() {
        ToastHelper.showToast("恭喜完成提现任务！\n返回每日任务列表可领取提现奖励")
    }


    private fun onLotteryDataLoaded(bean: NineLotteryBean) {
        bindLotteryInfo(bean)
        // list and lunbo must both be non-null, or the !! throws before the marquee is set up.
        setLotteryAdapter(bean.list!!)

        val horseLightTips = mutableListOf<String>()
        bean.lunbo!!.forEach {
            horseLightTips.add(it.text!!)
        }

        mDatabind.marqueeLayout.visibility = if (horseLightTips.isNotEmpty()) View.VISIBLE else View.GONE
        if (horseLightTips.isNotEmpty()) {
            mDatabind.marqueeView.startWithList(horseLightTips)
        }

        // An automatic draw starts from here only when checkShowDialog returns false.
        if (!mViewModel.checkShowDialog(requireActivity())) {
            // 弹窗没出时，直接判断自动抽奖
            checkAutoLottery()
        }
    }

    private fun bindLotteryInfo(bean: NineLotteryBean) {
        mDatabind.lotteryNumTv.text = "${bean.cxjdj_num}"
        mDatabind.limitTimeTv.text = "限时+${bean.lingqu_ad_num}"
        // The limit-time label shows only when cxjdj_num is 0 or less, which is also when the
        // start button switches to the ad or plain image.
        mDatabind.limitTimeTv.visibility = if (bean.cxjdj_num!! > 0) View.GONE else View.VISIBLE

        if (bean.cxjdj_num!! <= 0) {
            // lingqu_ad_type 1 or 2 picks the ad-style button; any other value, including 0 or 3,
            // picks the plain one.
            mDatabind.startIv.setImageResource(if (bean.lingqu_ad_type!! in 1..2) R.mipmap.circle_lottery_btn_ad else R.mipmap.circle_lottery_btn)
        } else {
            mDatabind.startIv.setImageResource(R.mipmap.icon_nine_lottery_start)
        }
    }

    private fun showGiftAnimation() {
        mDatabind.giftLottieView.cancelAnimation()
        mDatabind.giftLottieView.clearAnimation()
        mDatabind.giftLayout.visibility = View.VISIBLE
        mDatabind.giftLottieView.setImageAssetsFolder("giftlottery")
        mDatabind.giftLottieView.setAnimation("gift_lottery.json")
        // Clearing old listeners keeps repeated gifts from stacking several end callbacks, which
        // would request several videos.
        mDatabind.giftLottieView.removeAllAnimatorListeners()
        mDatabind.giftLottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                Log.e("lottery_log", "礼包动画结束----")
                // When video ads are closed, the gift layout stays visible and no video is
                // requested.
                if (!AppConstants.adSwitch.isAdClosed()) {
                    mDatabind.giftLayout.visibility = View.GONE
                    Log.e("lottery_log", "展示视频----:${videoType}")
                    // videoType was set by handleResult just before the animation started, so the
                    // request carries the gift's type.
                    mViewModel.showVideoAd(requireActivity(), 20080, videoType) {

                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        mDatabind.giftLottieView.playAnimation()
    }

    private fun checkAutoLottery() {
        // The preference is read again on every check, so a toggle takes effect on the next
        // chained draw; it defaults to true.
        autoLottery = KvStorage.getBoolean(KEY_AUTO_LOTTERY, true)
        val drawsLeft = mViewModel.lotteryData.value?.cxjdj_num
        // Missing data counts as zero draws, so nothing starts before the first load.
        if (autoLottery && (drawsLeft ?: 0) > 0) {
            startLottery(true)
        }
    }

    private fun handleResult(status: Boolean) {
        if (!status) return
        mDatabind.startIv.visibility = View.VISIBLE
        val result = mViewModel.lotteryResult.value
        val type = result?.type
        // Types other than 1 to 4, and a null result, skip every branch but still reach the reset
        // below.
        when (type) {
            1 -> addGoldAndShowDialog(result?.gold.toString(), "")
            2 -> showWithdrawDialog(result?.tixian_gui_ze?.money?.toString() ?: "null")
            3, 4 -> {
                Log.e("lottery_log", "幸运礼包-后台返回-type:$type")
                // Example: type 4 gives videoType 1 and type 3 gives videoType 3.
                videoType = if (type == 4) 1 else 3
                Log.e("lottery_log", "幸运礼包--videoType:$videoType")
                showGiftAnimation()
            }
        }
        mViewModel.resetLotteryResult()
    }

    private fun showWithdrawDialog(money: String) {
        // The result is captured before the dialog opens, so the confirm callback submits this
        // draw's tixian_gui_ze.
        val data = mViewModel.lotteryResult.value
        HomeRandomTxDialog.show(mActivity, money) { confirm ->
            if (confirm == 1) {
                submitWithdraw(data?.tixian_gui_ze, 1)
            }
        }
    }

    private fun onLotteryBeanUpdated(bean: NineLotteryBean) {
        bindLotteryInfo(bean)
    }

    private fun onAdapterRefresh(refresh: Boolean?) {
        lotteryAdapter?.notifyDataSetChanged()
    }

    private fun setLotteryAdapter(list: List<LotteryData>) {
        // A new adapter is built on each data load; later changes only trigger
        // notifyDataSetChanged through onAdapterRefresh.
        lotteryAdapter = NineLotteryAdapter(this.context, list)
        mDatabind.lotteryGridView.adapter = lotteryAdapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        with(activity) {
            if (this != null) {
                StatusBarUtils.setTransparent(this)
                StatusBarUtils.setLightMode(this)
                ViewUtils.setHeight(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(this))
            }
        }

        mViewModel.loadLotteryData("0", "1")
        showWithdrawHint()
        updateAutoLotteryIcon()
        // 九宫格列表点击事件
        mDatabind.lotteryGridView.setOnItemClickListener { parent, view, position, id ->
            Log.e("lottery_log", "点击position:$position")
            if (ClickUtils.canClick() && !mViewModel.isLotteryRunning) {
                // Position 4 is the middle cell of the 3x3 grid; it uses the automatic path, so
                // with no draws left a tap does nothing.
                if (position == 4) {// 当前中间位置
                    startLottery(true)
                }
            }
        }
        // 抽奖按钮
        mDatabind.startIv.setOnSingleClick {
            // Besides the click throttle and the running flag, the button waits for data, because
            // startLottery dereferences it with !!.
            if (ClickUtils.canClick() && !mViewModel.isLotteryRunning) {
                if (mViewModel.lotteryData.value != null)
                    startLottery(false)
            }
        }
        // 自动抽奖
        mDatabind.autoLotteryLayout.setOnClickListener {
            // Stores the inverse of the cached flag; updateAutoLotteryIcon then reads it back, so
            // autoLottery below already holds the new value.
            KvStorage.putBoolean(KEY_AUTO_LOTTERY, !autoLottery)
            updateAutoLotteryIcon()
            Log.e("666666", "isAutoLottery:$autoLottery")
            Log.e("666666", "isLotteryRunning:${mViewModel.isLotteryRunning}")
            if (autoLottery && !mViewModel.isLotteryRunning) {
                checkAutoLottery()
            }
        }
        // 关闭
        mDatabind.closeIv.setOnClickListener {
            mViewModel.stopLottery()
            activity?.finish()
        }
        //关闭
        (activity as BaseReplaceFragmentActivity).finishEvent.observe(this) {
            AppManager.getInstance().finishActivity(activity)
        }
    }

    /**
     * 弹出金币弹窗，加自己的金币显示逻辑
     * gold 金币数量
     */
    fun addGoldAndShowDialog(gold: String?, did: String) {
        // The total grows even if the click throttle blocks the dialog; a non-numeric or null gold
        // adds 0, while "120" adds 120.
        totalGold += gold?.toIntOrNull() ?: 0
        if (ClickUtils.canClick()) {
            val fragment = NineLotteryGoldDialogFragment.newInstance()
            fragment.setData(gold, RefreshHomeEvent.POSITION_NINE_LOTTERY, false, "抽现金大奖金币弹窗", did)
            fragment.setOnGoldDismissListener(getRefreshHomeGoldDialogCallback()) // 回调设置到Fragment
            // Dismissing this dialog feeds onGoldDialogDismiss, which records the gold and
            // continues auto mode.
            fragment.show(childFragmentManager, TAG)
        }
    }

    private fun updateAutoLotteryIcon() {
        autoLottery = KvStorage.getBoolean(KEY_AUTO_LOTTERY, true) // 默认true
        mDatabind.autoLotteryIv.setImageResource(if (autoLottery) R.mipmap.luck_red_icon_select else R.mipmap.luck_red_icon_unselect)
    }

    private fun showWithdrawHint() {
        if (AppConstants.adSwitch.isAdClosed()) return
        AdPresenter(requireActivity()).apply {
            setAdInfo(1, "抽现金大奖底部")
            showAd(mDatabind.adContainer, requireActivity())
        }
    }

    private fun onGoldFinish(finish: Boolean?) {
        Log.e("666666", "抽现金大奖-finish-isGetGold:$goldReceived")
        // The event carries the total collected during this screen's life, and it is posted only
        // if at least one dialog reported gold.
        if (goldReceived) {
            EventBus.getDefault().post(GoldCloseEvent("抽现金大奖金币弹窗", true, totalGold))
        }
        mViewModel.stopLottery()
        // 1：只弹一次，2：每次都弹
        val popupResultMode = mAppConfigBean.ad_cddn_list?.cddn_ad_ccxjdjymfhcdy ?: 0
        // Mode 1 sets popupEvent once per process, mode 2 sets it on every finish, and any other
        // value, including a missing config (0), sets nothing.
        if (popupResultMode == 1) {
            if (!adShownOnce) {
                adShownOnce = true
                GlobalLiveData.popupEvent.value = true
            }
        } else if (popupResultMode == 2) {
            GlobalLiveData.popupEvent.value = true
        }
    }

    /**
     * isAuto true marks the automatic path (centre cell or auto mode): with no cxjdj_num left it
     * does nothing. Only the start button (false) falls back to a video ad when lingqu_ad_type is
     * above 0, or asks the view model for a chance otherwise.
     */
    private fun startLottery(isAuto: Boolean) {
        val drawsLeft = mViewModel.lotteryData.value?.cxjdj_num
        val type = mViewModel.lotteryData.value?.lingqu_ad_type

        // Requires loaded data, since a null cxjdj_num throws here.
        if (drawsLeft!! > 0) {
            mViewModel.doLottery()
        } else {
            // 前端调用自动广告领取奖励
            if (!isAuto) {
                // A type of 1 or more plays a video with the type passed as its third argument,
                // while 0 or less calls requestLotteryChance; the !! throws if lingqu_ad_type is
                // null.
                if (type!! > 0) {
                    mViewModel.showVideoAd(requireActivity(), 20081, type) {}
                } else {
                    mViewModel.requestLotteryChance()
                }
            }

        }
    }

    private fun showWithdrawSuccessDialog(amount: String, payType: Int) {
        NewTwoWithdrawSuccessDialog.show(
            requireActivity(),
            amount,
            0,
            4,
            payType
        ) {
            // Closing the success dialog continues the automatic chain when auto mode is on and
            // draws remain.
            checkAutoLottery()
        }
    }

    private fun submitWithdraw(data: WithdrawInfoData?, payType: Int) {
        mViewModel.selectedWithdrawData = data
        // Example: money 0.5 gives true, while 0.2 or a null money (0f) gives false.
        mViewModel.setLargeAmount(mViewModel.selectedWithdrawData?.money?.toFloat() ?: 0f >= 0.3)

        // A JSON round trip converts the WithdrawInfoData into a WithdrawInfoBean; a null data
        // yields a null txInfo, which throws at the !! in the withdraw call.
        val txInfo = GsonUtil.fromJson(GsonUtil.toJson(data), WithdrawInfoBean::class.java)
        if (payType == 1 && txInfo != null) {
            // The value comes from the payType field (2), not from the payType parameter, which
            // only gates this branch.
            txInfo.setPay_type(this.payType)
        }
        // user_money is copied from the bean's own money.
        txInfo?.setUser_money(txInfo.money)
        Log.e("lottery_log", "txInfo:${GsonUtil.toJson(txInfo)}")
        Log.e("lottery_log", "提现参数:${GsonUtil.toJson(txInfo)}")
        mViewModel.withdraw(requireActivity(), txInfo!!, payType)
    }

    private val KEY_AUTO_LOTTERY = "KEY_AUTO_LOTTERY"
    override fun layoutId(): Int {
        return R.layout.fragment_nine_lottery
    }

    /**
     * stopLottery also runs on the close button and on finishEvent, so it can be called several
     * times for one screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.stopLottery()
    }

    /**
     * Read by submitWithdraw as the pay type written into the withdraw bean.
     */
    private var payType = 2

}
