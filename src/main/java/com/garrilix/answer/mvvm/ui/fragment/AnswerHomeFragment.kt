/*
 * Drives the idiom challenge home screen. It asks AnswerHomeViewModel for the home page, observes
 * that result, nine other view model results and the app-wide login state, and redraws the top
 * bar, the progress panel, the notice text and the rolling broadcast from the cached homeResult.
 * The bmCgStatus value in that result (1 to 4) picks the layout and which status popup opens.
 * Three CountDownTimers call refreshData when their time runs out, and that call loops back
 * through onGetHomePage. onResume and setUserVisibleHint share csIsFirst so that the first display
 * is handled once. The pendingSignInRequest and needRefresh flags hold back a sign-in request or a
 * reload until a popup closes or the fragment resumes.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.answer.R
import com.garrilix.answer.anim.AnimManager
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.common.webview.WebViewActivity as WebActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.DataResult
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DensityUtils
import com.garrilix.common.utils.TimeFormatUtils
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.android.synthetic.main.frament_answer_home.iv_start_up
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.HandlerUtils
import unnamed.KvStorage
import unnamed.PostTask
import unnamed.SoundPlayer
import unnamed.ViewUtils
import unnamed.StatusBarUtils
import unnamed.setOnSingleClick

/**
 * 成语闯关首页
 */
class AnswerHomeFragment : BaseVmDbFragment<AnswerHomeViewModel, FramentAnswerHomeBinding>(), Retryable {

    /**
     * csLivesTimer counts down to the next life refill and reloads the page when it ends.
     * csAdoptTimer waits out the cgadopt seconds and only acts when it finishes. csCgTimer counts
     * the remaining challenge time into rentTimeText and sets isHome when it finishes.
     */
    private var csLivesTimer: CountDownTimer? = null
    private var csAdoptTimer: CountDownTimer? = null
    private var csCgTimer: CountDownTimer? = null

    /**
     * Inflated once in initTipAnim with tvThousandsYuanTip as its target. When the tip is hidden,
     * showTipAnim pauses it rather than cancelling it, so it can be resumed later.
     */
    private var tipAnim: Animator? = null

    /**
     * Built on the first startStartUpAnim call. It flies an image from the given view to
     * lifeAddIcon. onDestroyView clears it, so the next call builds it again against the current
     * binding.
     */
    private var mRedAnimManager: AnimManager? = null
    /**
     * Built on the first startAnimImgPlay call. Its end callback decides whether the challenge,
     * the normal answer page, the energy popup or a toast comes next.
     */
    private var mStartUpAnimManager: AnimManager? = null
    /**
     * Built on the first startBottomAnim call. It flies from the given view to ivEnergyIcon after
     * a lives reward.
     */
    private var mBottomAnimManager: AnimManager? = null

    /**
     * Popup references are kept so that observers can dismiss them and so that the lazily built
     * ones can be reshown without being rebuilt.
     */
    private var rankDialog: BasePopupView? = null
    private var withdrawDialog: BasePopupView? = null
    private var signInDialog: BasePopupView? = null
    private var gameTaskDialog: BasePopupView? = null
    private var energyDialog: BasePopupView? = null
    private var limitedActivityDialog: BasePopupView? = null
    private var answerResultDialog: BasePopupView? = null
    private var securityDialog: BasePopupView? = null
    /**
     * Set after the first successful home load, so the status popup or sign-in request step runs
     * once per fragment instance. onCreateView does not reset it.
     */
    private var csHasInit: Boolean = false
    /**
     * Set before leaving for another screen. onResume reloads once and clears it.
     */
    private var needRefresh: Boolean = false
    /**
     * True until the first onResume ends. Until then, setUserVisibleHint treats every call as
     * hidden, so the first time the fragment becomes visible it is handled in onResume.
     */
    private var csIsFirst: Boolean = true
    /**
     * Set when the first load opened a status popup instead of asking for sign-in info. The
     * limited-activity popup's onDismiss or the result popup's dismiss callback then sends the
     * request and clears the flag.
     */
    private var pendingSignInRequest = false
    /**
     * Set only by csCgTimer finishing. The next successful load runs the expiry check only while
     * this is true, and clears it.
     */
    private var isHome = false
    /**
     * Seconds taken from cgingInfo.sjjsb_time when status is 2. Each lives-timer tick lowers it by
     * one while the timer was started with isCg, and it stops at zero; for example 3 becomes 0
     * after three ticks.
     */
    private var sjjsbTime = 0
    /**
     * The last loaded home data. onGetHomePage keeps the previous value when a result has no data,
     * and some handlers write into it locally (bind_phone, bmCgStatus) ahead of the next reload.
     */
    private var homeResult: AnswerHomeBean.Result? = null

    /**
     * Milliseconds left on the lives timer, updated on every tick.
     */
    private var csTimeLeftToAnswer: Long = 0
    /**
     * Lets onGetStatusInfo start the background music only once per view. onCreateView resets it.
     */
    private var isloadStr = true

    /**
     * Binds the click proxy and this fragment into the layout variables. Setting the lifecycle
     * owner lets bound LiveData update the views.
     */
    override fun initData() {
        mDatabind.setClick(ClickProxy())
        mDatabind.setUserViewModel(this)
        mDatabind.lifecycleOwner = this
    }

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.defaultPage.root.setBackgroundColor(Color.WHITE)
        // Called with the default isRun true, so the statusBar spacer is sized here once; later
        // visibility changes only reapply the bar settings.
        initStatusBar()
        //初始化声音
        mDatabind.includeHomeTopBar.ivSwitchSoundIcon.setImageResource(if (KvStorage.getBoolean(
                "KEY_OPEN_ANSWER_MUSIC", true
            )
        ) {
            R.mipmap.icon_open_vioce
        } else {
            R.mipmap.icon_close_vioce
        })
        // Wires the top bar, start button, pull refresh and task listeners. The tip animator is
        // then loaded so showTipAnim has something to drive.
        initTopBar()
        initTipAnim()
    }

    /**
     * Null or false logins do nothing. A login marks the sign-up as done through the view model
     * and reloads the home page.
     */
    private fun onLoginState(isLogin: Boolean?) {
        if (isLogin == true) {
            mViewModel.answerBmDone()
            refreshData()
        }
    }

    /**
     * Runs for every result, including failures. The pull-refresh spinner always stops, and the
     * whole DataResult goes to the binding before the status logic reads the cached data.
     */
    private fun onGetHomePage(result: DataResult<AnswerHomeBean.Result>?) {
        mDatabind.pullRefreshLayout.setRefreshing(false)
        mDatabind.setTaskViewModel(result)
        homeResult = result?.data ?: homeResult
        onGetStatusInfo(result)
    }

    /**
     * The popup is skipped when signed_finish is true or the first entry marked is_today has
     * is_signed equal to 1. With no today entry, or with daily_gold null, it is shown; for
     * example, today's entry with is_signed 0 opens it.
     */
    private fun onSignInListener(signInBean: AnswerSignInBean.Result?) {
        if (isActivityFinished()) return
        signInBean ?: return
        if (signInBean.signed_finish == true) return
        var signItem: MutableList<AnswerSignInBean.Result.Daily_gold>? = null
        signInBean.daily_gold?.let {
            signItem = mutableListOf()
            it.forEach { item ->
                if (item.is_today == true) signItem?.add(item)
            }
        }
        // Only the first matching today entry is checked; any further matches are ignored.
        if (signItem.isNullOrEmpty().not() && signItem!![0].is_signed == 1) return
        showSignInDialog(signInBean.daily_gold)
    }

    private fun onTakeLivesReward(result: TakeLivesBean.Result?) {
        // The energy popup closes even when the reward result is null.
        energyDialog?.dismiss()
        if (result != null) {
            // The new lives count is shown right away instead of waiting for the reload, and the
            // fly-in animation then starts from moreIcon.
            mDatabind.includeHomeTopBar.lifeSumText.text = result.lives.toString()
            refreshData()
            startBottomAnim(mDatabind.moreIcon)
            ToastHelper.showToast("免费领能量成功")
        }
    }

    private fun onAlipayAuthInfoBack(alipayAuthBean: AlipayAuthBean.Result?) {
        if (isActivityFinished()) return
        alipayAuthBean ?: return
        val host = activity ?: return
        // auth_str becomes an empty string when null. On success the returned auth code goes to
        // aliAuthDone. Failure only records an analytics event.
        AliAuthHelper.authenticate(host,
            alipayAuthBean.auth_str.orEmpty(),
            { authCode ->
                Analytics.getInstance().onEvent(AppConstants.EVENT_PAGE_ANSWER, "qytx_pass")
                mViewModel.aliAuthDone(authCode)
            }, {
                Analytics.getInstance().onEvent(AppConstants.EVENT_PAGE_ANSWER, "qytx_fail")
            })
    }

    private fun onQyResultInfo(result: AnswerQYResultBean.Result?) {
        if (isActivityFinished()) return
        result ?: return
        // Status 2 opens the result popup in mode 0 and status 5 in mode 1. Any other status is
        // ignored.
        when (result.bm_cg_status) {
            2 -> showChallengeResult(0)
            5 -> showChallengeResult(1)

        }
    }

    private fun onWithdrawPhoneListener(bound: Boolean) {
        // A false value is ignored. When true, bind_phone is marked on the cached data so a later
        // claim in showChallengeResult goes straight to the withdraw-way popup.
        if (bound) {
            homeResult?.bind_phone = true
            securityDialog?.dismiss()
            showSelectWithdrawWay()
        }

    }

    private fun onWithdrawListener(success: Boolean) {
        if (isActivityFinished()) return
        // The popup closes whether or not the withdrawal succeeded. Only success shows the toast
        // and hides the gpNoWithdraw group.
        withdrawDialog?.dismiss()//隐藏提现弹窗
        if (success) {
            ToastHelper.showToast(getString(R.string.apply_withdraw_success))
            mDatabind.gpNoWithdraw.gone()
        }
    }

    /**
     * 初始化动画
     */
    private fun initTipAnim() {

        // The animator resource repeats forever, so it only stops through pause in showTipAnim.
        tipAnim =
            AnimatorInflater.loadAnimator(context, R.animator.repeat_infinite_rotate_y_10_dp)
        tipAnim?.setTarget(mDatabind.tvThousandsYuanTip)
    }

    private fun showTipAnim(show: Boolean) {
        if (show) {
            mDatabind.tvThousandsYuanTip.visible()
            // Starts only when not running, resumes when paused, and pauses only when running;
            // before initTipAnim these calls do nothing.
            if (tipAnim?.isPaused == true) {
                tipAnim?.resume()
            } else if (tipAnim?.isRunning == false) {
                tipAnim?.start()
            }
        } else {
            mDatabind.tvThousandsYuanTip.gone()
            if (tipAnim?.isRunning == true) {
                tipAnim?.pause()
            }
        }
    }

    /**
     * timeLeft is in milliseconds. Any previous lives timer is cancelled first, so only one runs
     * at a time.
     */
    private fun startLivesRefreshTimer(timeLeft: Long, isCg: Boolean) {
        cancelLivesRefreshTimer()
        this.csTimeLeftToAnswer = timeLeft
        //活力倒计时
        csLivesTimer = object : CountDownTimer(timeLeft, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                csTimeLeftToAnswer = millisUntilFinished
                // The display shows whole seconds, truncated; for example 89500 ms left shows as
                // 89 seconds.
                mDatabind.includeHomeTopBar.lifeTimeText.text =
                    TimeFormatUtils.formatDuration(millisUntilFinished / 1000)
                if (isCg && sjjsbTime > 0) {
                    sjjsbTime -= 1
                }
            }

            // The reload brings a fresh next_live_time, and onGetStatusInfo restarts or cancels
            // this timer from that value.
            override fun onFinish() {
                cancelLivesRefreshTimer()
                refreshData()
            }
        }
        csLivesTimer?.start()
    }

    /**
     * Ticks do nothing here; only the finish matters, and it reloads so the cgadopt state is read
     * again.
     */
    private fun startAdoptRefreshTimer(timeLeft: Long) {
        cancelAdoptRefreshTimer()
        csAdoptTimer = object : CountDownTimer(timeLeft, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                cancelAdoptRefreshTimer()
                refreshData()
            }
        }
        csAdoptTimer?.start()
    }

    private fun startCgRefreshTimer(timeLeft: Long) {
        cancelCgRefreshTimer()
        //闯关剩余时间倒计时
        csCgTimer = object : CountDownTimer(timeLeft, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Same HTML countdown format as the status-2 branch of onGetStatusInfo, so each
                // tick just replaces that text.
                mDatabind.includePassProgressBar.rentTimeText.text = Html.fromHtml(
                    "剩余时间:<font color='#F0393A'>" + TimeFormatUtils.formatCountdown(
                        millisUntilFinished / 1000
                    ) + "</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            }

            override fun onFinish() {
                // isHome must be set before the reload so that the next successful load runs the
                // expiry check on remainingTime.
                isHome = true
                cancelCgRefreshTimer()
                refreshData()
            }
        }
        csCgTimer?.start()
    }

    /**
     * The three cancel helpers keep the timer reference, and each start method calls its cancel
     * before making a new timer.
     */
    private fun cancelLivesRefreshTimer() {
        csLivesTimer?.cancel()
    }

    private fun cancelAdoptRefreshTimer() {
        csAdoptTimer?.cancel()
    }

    private fun cancelCgRefreshTimer() {
        csCgTimer?.cancel()
    }

    /**
     * 初始化状态栏
     */
    private fun initStatusBar(isRun: Boolean = true) {
        if (isRun) {
            // The statusBar spacer view takes the system status bar height so the content starts
            // below it.
            val statusH = StatusBarUtils.getStatusBarHeight(activity)
            ViewUtils.setHeight(mDatabind.statusBar, statusH)
        }
        // The bar settings below are applied to the bar built for this fragment on every call,
        // including each return to visibility.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.Ὢ()
        immersionBar.Ὶ(false)
        immersionBar.ᥫ(false)
        immersionBar.ရ(true)
        immersionBar.ᯢ("#ffffff")
        immersionBar.ᐘ("#ffffff")
        immersionBar.ၿ()

    }

    /**
     * 获取状态信息成功
     */
    private fun onGetStatusInfo(result: DataResult<AnswerHomeBean.Result>?) {
        // A failed or empty load keeps the last loaded homeResult (null before the first one) and
        // changes nothing. Background music starts once per view through isloadStr.
        if (!isActivityFinished() && homeResult != null) {
            if (isloadStr) {
                SoundPlayer.playBgMusic()
                isloadStr = false
            }
            // Only a SUCCESS status updates the screen. Other statuses still reach the music start
            // above if data from an earlier load is cached.
            if (result?.status == Status.SUCCESS) {
                val status = homeResult?.bmCgStatus ?: 0
                // Any status other than 3 clears the status-3 flag, so a later status 3 can run
                // its answerBmDone step in showStatusDialog again.
                if (status != 3) {
                    KvStorage.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
                }
                // On the first success, sign-in info is requested right away only when
                // showStatusDialog handled nothing. Otherwise the request waits in
                // pendingSignInRequest for the status popup to close.
                if (!csHasInit) {
                    if (!showStatusDialog()) {
                        mViewModel.requestSignInInfo()
                    } else {
                        pendingSignInRequest = true

                    }
                    csHasInit = true
                }

                //显示引导文字
                updateTaskGuide()
                //滚动通知
                val flipper = mDatabind.vfRollingInfo
                // The rolling broadcast is hidden for statuses 3 and 4. Every other status
                // requests fresh broadcast data on each successful load, and showRollingInfo
                // rebuilds the flipper from it.
                when (homeResult?.bmCgStatus) {
                    3 -> flipper.gone()
                    4 -> flipper.gone()
                    else -> {
                        mViewModel.onGetHomeRollingResult()
                        flipper.visible()
                    }
                }


                // A missing remainingTime counts as 0, so an expired challenge is caught once
                // csCgTimer has set isHome.
                if ((homeResult?.cgingInfo?.remainingTime ?: 0) <= 0 && isHome) {//判断过期

                    isHome = false
                    val status = homeResult?.bmCgStatus ?: 0
                    // For status 3 the flag is set to true before answerBmDone, so
                    // showStatusDialog will not repeat that step.
                    if (status == 3) {
                        KvStorage.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                        mViewModel.answerBmDone()
                    } else {
                        showStatusDialog()
                    }
                }

                val currMaxLives = homeResult?.live?.lives
                val currLiveRefreshTime = homeResult?.live?.next_live_time
                val adoptCountDownTime = homeResult?.cgingInfo?.sjjsb_time


                mDatabind.includeHomeTopBar.also {
                    it.lifeSumText.text = currMaxLives.toString()
                    it.txMoneyText.text = "¥${homeResult?.withdrawalLimit}"
                    // A next_live_time of -1 shows the 已满 text. Any other value, including null,
                    // is formatted as a duration.
                    it.lifeTimeText.text =
                        if (currLiveRefreshTime != null && currLiveRefreshTime == -1) {
                            "已满"
                        } else {
                            TimeFormatUtils.formatDuration(currLiveRefreshTime?.toLong())
                        }
                    // The acceleration animation and sjjsbTime are only updated for status 2. For
                    // other statuses they keep their earlier values.
                    if (homeResult?.bmCgStatus == 2) {
                        it.timeAccelerationAnim.isVisible = (adoptCountDownTime ?: 0) > 0
                        sjjsbTime = adoptCountDownTime ?: 0
                    }
                }

                // The timer only starts for a positive next_live_time; for example 120 runs for
                // 120000 ms. A value of -1, 0 or null cancels any running lives timer.
                if ((currLiveRefreshTime == null || currLiveRefreshTime != -1) && currLiveRefreshTime ?: 0 > 0) {
                    //有刷新时间则计时
                    startLivesRefreshTimer(
                        currLiveRefreshTime?.times(1000L) ?: 0L,
                        adoptCountDownTime ?: 0 > 0
                    )
                } else {
                    cancelLivesRefreshTimer()
                }
                // cgadopt is in seconds. A positive value shows the gpNoWithdraw group and starts
                // the adopt timer for that many seconds times 1000.
                val cgAdopt = homeResult?.cgadopt ?: 0

                mDatabind.gpNoWithdraw.visibility = if (cgAdopt > 0) View.VISIBLE else View.GONE
                if (cgAdopt > 0) {
                    startAdoptRefreshTimer(cgAdopt.times(1000L))
                }

                // Statuses 1, 3 and 4 share the idle layout: the start button gets a 36 dp top
                // margin, the progress panel is hidden and the notice text is shown.
                val isOverByStatus =
                    homeResult?.bmCgStatus == 3 || homeResult?.bmCgStatus == 4 || homeResult?.bmCgStatus == 1
                if (isOverByStatus) {
                    val ivStartUp = iv_start_up
                    val layoutParams = ivStartUp.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = DensityUtils.dpToPx(36)
                    ivStartUp.layoutParams = layoutParams
                    mDatabind.also {
                        it.centerIcon.setImageResource(R.mipmap.btn_start_up)
                        it.includePassProgressBar.root.gone()
                        it.tvNoticeInfo.visible()
                    }
                }

                when (homeResult?.bmCgStatus) {
                    1 -> {
                        showTipAnim(true)
                        mDatabind.tvNoticeInfo.text = Html.fromHtml(
                            "报名闯关，最高可得<font color='#F0393A'>1000元</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                    2 -> {
                        // Status 2 sets a 25 dp bottom margin on the start button instead, and
                        // shows the progress panel in place of the notice text.
                        val ivStartUp = iv_start_up
                        val layoutParams =
                            ivStartUp.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.bottomMargin = DensityUtils.dpToPx(25)
                        ivStartUp.layoutParams = layoutParams

                        showTipAnim(true)
                        mDatabind.also {
                            it.centerIcon.setImageResource(R.mipmap.btn_continue_pass)
                            it.includePassProgressBar.root.visible()
                            it.tvNoticeInfo.gone()
                            val data = homeResult?.cgingInfo
                            // cgNum feeds both the bar and the text; for example 250 shows as
                            // "250/1000" and as 250 levels passed.
                            it.includePassProgressBar.progressBar.progress =
                                data?.cgNum ?: 0
                            it.includePassProgressBar.rentTimeText.text = Html.fromHtml(
                                "剩余时间:<font color='#F0393A'>" + TimeFormatUtils.formatCountdown(
                                    data?.remainingTime?.toLong()
                                ) + "</font>",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                            it.includePassProgressBar.progressValueText.text =
                                "${data?.cgNum}/1000"
                            // The countdown only starts when remainingTime is positive. It runs in
                            // milliseconds from those seconds, and csCgTimer's ticks then
                            // overwrite the text set above.
                            if ((data?.remainingTime ?: 0) > 0) {
                                startCgRefreshTimer((data?.remainingTime ?: 0) * 1000L)
                            }
                            it.includePassProgressBar.passNumText.text = Html.fromHtml(
                                "已闯:<font color='#F0393A'>${data?.cgNum}关</font>",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        }
                    }
                    3 -> {
                        showTipAnim(false)
                        // drawRule.money, or "0" when missing, is parsed as a float. For example
                        // "0.5" shows the levels-left and withdraw-amount text, while "0" shows
                        // the routine_money text.
                        mDatabind.tvNoticeInfo.text =
                            if ((homeResult?.drawRule?.money ?: "0").toFloat() > 0.0f) {
                                Html.fromHtml(
                                    "再闯<font color='#F0393A'>${homeResult?.drawRule?.num}关，</font>即可提现<font color='#F0393A'>${homeResult?.drawRule?.money}元</font>",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            } else {
                                Html.fromHtml(
                                    "再赚<font color='#F0393A'>${homeResult?.drawRule?.routine_money}</font>元，即可提现",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            }

                    }
                    4 -> {
                        showTipAnim(false)
                        mDatabind.tvNoticeInfo.text = Html.fromHtml(
                            "再赚<font color='#F0393A'>${homeResult?.drawRule?.routine_money}</font>元，即可提现",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                }
            }
        }
    }

    // 签到结果
    private fun onRefreshEnergySuccess(bean: SignInResultBean.Result?) {
        // A non-null result closes the sign-in popup, reloads, scrolls to the top and plays the
        // fly-in from moreIcon. A null result or a finished activity shows the failure toast.
        if (!isActivityFinished() && bean != null) {
            signInDialog?.dismiss()
            refreshData()
            mDatabind.contentScroll.smoothScrollTo(0, 0)
            startStartUpAnim(mDatabind.moreIcon)
        } else {
            ToastHelper.showToast("签到失败！")
        }
    }

    /**
     * Lets onVisibleByUser request the first home load only once per view. onCreateView resets it.
     */
    private var isDataSrl = false

    /**
     * A new popup is built on every call. Confirm re-checks the challenge result, the rule link
     * opens in WebActivity, and dismiss sends any deferred sign-in request.
     */
    private fun showLimitedActivity() {
        if (activity == null) {
            return
        }
        val builder = xpopupBuilder()
        builder.maxWidth(DensityUtils.screenWidth(context))
        val dialog = LimitedActivityDialog(activity!!,
            object : LimitedActivityDialog.Callback {
                override fun onConfirm() {
                    Analytics.getInstance()
                        .onEvent(AppConstants.EVENT_PAGE_ANSWER, "cgpg_qycgpopup_click")

                    mViewModel.answerQYResultCheckRequest()
                }

                override fun onRuleClick() {
                    // An empty or missing ctivity_rules_link shows a no-link toast instead of
                    // opening the page.
                    if (!TextUtils.isEmpty(homeResult?.ctivity_rules_link)) {
                        val bundle = Bundle()
                        bundle.putString(
                            WebActivity.KEY_URL,
                            homeResult?.ctivity_rules_link
                        )
                        bundle.putBoolean(
                            "web_titlebar_bg_is_alpha",
                            true
                        )
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtras(bundle)
                        activity?.startActivity(intent)
                    } else {
                        ToastHelper.showToast("暂无链接")
                    }
                }

                override fun onDismiss() {
                    if (pendingSignInRequest) {
                        mViewModel.requestSignInInfo()
                        pendingSignInRequest = false
                    }
                }

            })
        builder.asCustom(dialog)
        limitedActivityDialog = dialog
        limitedActivityDialog?.show()
    }

    /**
     * 展示提现方式弹窗
     */
    private fun showSelectWithdrawWay() {
        if (activity == null) {
            return
        }
        if (withdrawDialog == null) {
            val builder = xpopupBuilder()
            builder.maxWidth(DensityUtils.screenWidth(context) - DensityUtils.dpToPx(40))
            val dialog = SelectWithdrawWayDialog(activity!!, mViewModel)
            builder.asCustom(dialog)
            withdrawDialog = dialog
        }
        withdrawDialog?.show()
    }

    /**
     * Used by the pull-refresh listener's 4000 ms delayed task, so the spinner stops even if no
     * home result arrives.
     */
    private fun stopRefreshIconAnim() {
        if (isActivityFinished()) return
        mDatabind.pullRefreshLayout.setRefreshing(false)
    }

    /**
     * Bound into the layout in initData. The rank popup opens only when the fast-click check
     * passes.
     */
    inner class ClickProxy {
        fun onRankClick() {
            if (ClickUtils.isNotFastClickRetry()) {
                Analytics.getInstance().onEvent(AppConstants.EVENT_PAGE_ANSWER, "45_cdyb_mdsj")
                showRankDialog()
            }
        }
    }

    /**
     * Each view model result is routed to one handler. Login state comes from the app-wide view
     * model through observeInFragment.
     */
    override fun createObserver() {
        mViewModel.homePageResult.observe(this) {
            onGetHomePage(it)
        }
        mViewModel.cgStatusResult.observe(this) {
            cgStatusUpDate(it)
        }
        mViewModel.signInInfo.observe(this) {
            onSignInListener(it)
        }
        mViewModel.signInResult.observe(this) {
            onRefreshEnergySuccess(it)
        }
        mViewModel.rollingResult.observe(this) {
            onGetRollingInfo(it)
        }
        mViewModel.qyResult.observe(this) {
            onQyResultInfo(it)
        }
        mViewModel.alipayAuthResult.observe(this) {
            onAlipayAuthInfoBack(it)
        }
        mViewModel.takeLivesResult.observe(this) {
            onTakeLivesReward(it)
        }
        mViewModel.withdrawResult.observe(this) {
            onWithdrawListener(it)
        }
        mViewModel.bindPhoneResult.observe(this) {
            onWithdrawPhoneListener(it)
        }
        appViewModel().also {
            it.loginState.observeInFragment(this, Observer<Boolean> { isLogin ->
                onLoginState(isLogin)
            })
        }

    }

    override fun layoutId(): Int {
        return R.layout.frament_answer_home
    }


    /**
     * Resets the per-view flags so a recreated view plays music, loads data and handles its first
     * display again. csHasInit and homeResult are kept.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isDataSrl = false
        csIsFirst = true
        isloadStr = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Nothing happens before the first load: the page-end statistic and the music pause are
        // tied to having data.
        if (homeResult != null) {
            //自定义埋点，需要调用
            Analytics.getInstance().onPageEnd(null, "cghomepage_view")
            SoundPlayer.pauseBgMusic()

        }
    }


    //数据刷新
    private fun refreshData() {
        mViewModel.answerHomePage()
    }

    //需要展示的状态弹窗
    private fun showStatusDialog(): Boolean {
        val status = homeResult?.bmCgStatus ?: 0

        homeResult?.let { bean ->
            when (status) {
                1 -> {
                    when {
                        (bean.bm_count ?: 0) > 0 -> mViewModel.answerBmDone()
                        else -> {
                            Analytics.getInstance().also {
                                it.onEvent(
                                    AppConstants.EVENT_PAGE_ANSWER,
                                    "cgpg_qycgpopup_show"
                                )
                            }
                            showLimitedActivity()
                        }
                    }
                    return true
                }
                3 -> {
                    // For status 3, a false flag runs answerBmDone and sets the flag, returning
                    // true. A second call then falls through and returns false.
                    if (!KvStorage.getBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)) {
                        mViewModel.answerBmDone()
                        KvStorage.putBoolean(
                            "KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG",
                            true
                        )
                        return true
                    }
                }
            }
        }
        return false
    }

    //状态刷新
    private fun cgStatusUpDate(cg_second: String?) {
        if (isActivityFinished()) return
        if (cg_second == "1") {
            limitedActivityDialog?.dismiss()
            homeResult?.bmCgStatus = 2
            refreshData()
            startAnimImgPlay(mDatabind.includeHomeTopBar.ivEnergyIcon)
        }

    }

    /**
     * 获取滚动信息成功
     */
    private fun onGetRollingInfo(response: AnswerRollingBean.Result?) {
        if (isActivityFinished()) return
        if (response == null) return
        showRollingInfo(response)
    }

    /**
     * 展示滚动信息
     */
    private fun showRollingInfo(bean: AnswerRollingBean.Result) {
        // Existing pages are cleared and flipping stopped first, so repeated loads do not stack
        // views.
        mDatabind.vfRollingInfo.removeAllViews()
        if (mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.stopFlipping()
        }
        // An empty list leaves the flipper empty and stopped. A null list gives a count of 0, so
        // no rows are built and flipping starts with no children.
        if (bean.broadcastList?.isEmpty() == true) return
        val count = bean.broadcastList?.size ?: 0
        //行数
        val rowCount = if (count % 2 == 1) count / 2 + 1 else count / 2
        for (i in 0 until rowCount) {
            val linear = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            //设置间距
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The same params object, with its 8 dp top margin, is reused for both items on a
            // page.
            params.topMargin = DensityUtils.dpToPx(8)

            //每一行的内容
            if (2 * i < count) {
                val itemBinding =
                    ItemRollingInfoBinding.inflate(layoutInflater)
                itemBinding.item = bean.broadcastList?.get(2 * i)
                linear.addView(itemBinding.root, params)
            }
            if (2 * i + 1 < count) {
                val itemBinding =
                    ItemRollingInfoBinding.inflate(layoutInflater)
                itemBinding.item = bean.broadcastList?.get(2 * i + 1)
                linear.addView(itemBinding.root, params)
            }

            mDatabind.vfRollingInfo.addView(linear)

        }
        mDatabind.vfRollingInfo.startFlipping()
    }

    private fun startAnimImgPlay(ivEnergyIcon: View?) {
        // A fast repeat call returns without animating. The manager is built once, and its
        // listener reads homeResult when the animation ends, not when it was built.
        if (!ClickUtils.isNotFastClick()) {
            return
        }
        ivEnergyIcon ?: return
        if (activity == null) return
        if (null == mStartUpAnimManager) {
            val builder = AnimManager.Builder()
            builder.setActivity(activity!!)
            builder.setDuration(600L)
            builder.setAnimModule(AnimManager.AnimModule.SMALL)
            builder.setStartView(ivEnergyIcon)
            builder.setEndView(mDatabind.leftIcon)
            builder.setAnimListener(object : AnimManager.AnimListener {
                override fun onAnimEnd(manager: AnimManager?) {
                    mStartUpAnimManager?.stopAnim()
                    // Status 2 or at least one life goes on to play and sets needRefresh for the
                    // return. With no lives, a positive video_day_num opens the energy popup;
                    // otherwise a toast says the free energy is used up.
                    if (homeResult?.bmCgStatus == 2 || homeResult?.live?.lives ?: 0 > 0) {
                        needRefresh = true
                        if (homeResult?.bmCgStatus == 2) Analytics.getInstance().onEvent(
                            AppConstants.EVENT_PAGE_ANSWER,
                            "cgpg_qycganswer_ready"
                        )
                        if (homeResult?.bmCgStatus != 2) {
                            BaseReplaceFragmentActivity.startFragment(
                                AnswerIdiomNewFragment(), getActivity()
                            )
                        } else {
                            startActivity(
                                Intent(
                                    this@AnswerHomeFragment.activity,
                                    AnswerQYActivity::class.java
                                )
                            )
                        }
                    } else if (homeResult?.live?.video_day_num ?: 0 > 0) {
                        showEnergyOverDialog()
                    } else {
                        ToastHelper.showToast("可领取的体力值已领取完毕！")
                    }
                }

                override fun onAnimStart(manager: AnimManager?) {
                }
            })
            builder.setImageUrl("animImgUrl")
            mStartUpAnimManager = builder.build()
        }
        mStartUpAnimManager?.startAnim()
    }

    /**
     * Any showing result popup is closed and a new one is built with the given mode and the
     * current qyResult value.
     */
    private fun showChallengeResult(mode: Int) {
        if (activity == null) return
        if (answerResultDialog?.isShow() == true) {
            answerResultDialog?.dismiss()
        }

        val builder = xpopupBuilder()
        val dialog = AnswerResultDialog(activity!!, mode, mViewModel.qyResult.value, {
            // Choice 0 re-checks the result. Choice 1 claims: only an explicit false bind_phone
            // leads to the security popup, and null or true goes to the withdraw-way popup.
            if (it == 0) {
                mViewModel.answerQYResultCheckRequest()
            } else if (it == 1) {//闯关成功领取
                Analytics.getInstance().onEvent(AppConstants.EVENT_PAGE_ANSWER, "qytxpopup_click")
                if (homeResult?.bind_phone == false) {
                    showSecurityDialog()
                } else {
                    showSelectWithdrawWay()
                }
            }
        }) {
            // The dismiss callback sends the sign-in request held back by the first load, once.
            if (pendingSignInRequest) {
                mViewModel.requestSignInInfo()
                pendingSignInRequest = false
            }
        }
        builder.asCustom(dialog)
        answerResultDialog = dialog
        dialog.show()
    }


    /**
     * Built once as a full-width bottom sheet and reused. The four callbacks start the challenge,
     * open the wallet, react to a task reward and request sign-in info.
     */
    private fun showGameTask() {
        if (activity == null) {
            return
        }
        if (gameTaskDialog == null) {
            val builder = XPopup.Builder(context)
            builder.popupAnimation(PopupAnimation.TranslateFromBottom)
            builder.ᔑ(false)
            builder.អ(true)
            builder.maxWidth(DensityUtils.screenWidth(context))
            val dialog = GameTaskDialog(activity!!, mViewModel,
                {
                    Analytics.getInstance()
                        .onEvent(AppConstants.EVENT_PAGE_ANSWER, "cgtasklist_cgbutton_click")
                    // The status-3 flag is set before startAnswerFlow, so showStatusDialog skips
                    // its status-3 step and the start animation can play.
                    KvStorage.putBoolean(
                        "KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG",
                        true
                    )
                    startAnswerFlow()
                },
                {
                    // needRefresh makes onResume reload after returning from the wallet.
                    needRefresh = true
                    BaseReplaceFragmentActivity.startFragment(
                        UserWalletFragment(), getActivity()
                    )
                },
                {
                    refreshData()
                    // The reload always runs. The fly-in plays only when the callback passes true.
                    if (it) {
                        startStartUpAnim(mDatabind.moreIcon)
                    }
                },
                {
                    mViewModel.requestSignInInfo()
                })
            builder.asCustom(dialog)
            gameTaskDialog = dialog
        }
        gameTaskDialog?.show()
    }

    /**
     * 开始闯关
     */
    fun startAnswerFlow() {
        if (!showStatusDialog()) {
            //挑战动画
            startAnimImgPlay(mDatabind.includeHomeTopBar.ivEnergyIcon)
        }
    }

    /**
     * 点击闯关
     */
    private fun onAnswerClick(v: View?) {
        // The double fast-click check guards the start. Setting the status-3 flag first means a
        // status-3 user goes straight to the animation.
        if (!ClickUtils.isNotFastClickDouble()) return
        KvStorage.putBoolean(
            "KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG",
            true
        )
        Analytics.getInstance().onEvent(AppConstants.EVENT_PAGE_ANSWER, "46_cdyb_mdsj")
        startAnswerFlow()
    }

    override fun onResume() {
        super.onResume()

        // Later resumes restart music and the flipper only when data is loaded and the fragment is
        // marked visible.
        if (!csIsFirst && userVisibleHint && homeResult != null) {

            SoundPlayer.playBgMusic()
            if (!mDatabind.vfRollingInfo.isFlipping) {
                mDatabind.vfRollingInfo.startFlipping()
            }
        }

        // On the first resume, onVisibleByUser starts the first load only when the fragment is
        // marked visible. setUserVisibleHint handles visibility after that.
        if (userVisibleHint && csIsFirst) {
            onVisibleByUser()
        }

        if (csIsFirst) {
            csIsFirst = false
        }
        // Reloads once after returning from a screen opened with needRefresh set.
        if (needRefresh) {
            refreshData()
            needRefresh = false
        }
    }

    /**
     * 切换音乐图标
     */
    private fun switchMusicIcon(opened: Boolean) {
        if (opened) {
            SoundPlayer.playBgMusic()
            mDatabind.includeHomeTopBar.ivSwitchSoundIcon.setImageResource(R.mipmap.icon_open_vioce)
        } else {
            SoundPlayer.pauseBgMusic()
            mDatabind.includeHomeTopBar.ivSwitchSoundIcon.setImageResource(R.mipmap.icon_close_vioce)
        }
    }

    private fun initTopBar() {

        mDatabind.includeHomeTopBar.switchBgIcon.setOnSingleClick {
            // The stored preference defaults to true, so the first press turns music off.
            val opened = !KvStorage.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            KvStorage.putBoolean("KEY_OPEN_ANSWER_MUSIC", opened)
            switchMusicIcon(opened)
        }

        mDatabind.includeHomeTopBar.ruleText.setOnSingleClick {
            if (!TextUtils.isEmpty(homeResult?.ctivity_rules_link)) {
                val bundle = Bundle()
                bundle.putString(
                    WebActivity.KEY_URL,
                    homeResult?.ctivity_rules_link
                )
                bundle.putBoolean("web_titlebar_bg_is_alpha", true)
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }

        mDatabind.centerIcon.setOnClickListener {
            onAnswerClick(it)
        }
        // The spinner stops either when onGetHomePage runs or 4000 ms later, whichever comes
        // first.
        mDatabind.pullRefreshLayout.setOnRefreshListener {
            mDatabind.root.postDelayed({
                stopRefreshIconAnim()
            }, 4000)
            refreshData()
        }
        mDatabind.includeHomeTopBar.toTxIcon.setOnSingleClick {
            // needRefresh makes the return from the wallet reload the page.
            needRefresh = true
            Analytics.getInstance().onEvent(
                AppConstants.EVENT_PAGE_ANSWER,
                "43_cdyb_mdsj"
            )
            BaseReplaceFragmentActivity.startFragment(
                UserWalletFragment(), getActivity()
            )
        }

        mDatabind.lavUnWithdraw.setOnSingleClick {
            Analytics.getInstance().onEvent(AppConstants.EVENT_PAGE_ANSWER, "qytxpopup_show")
            // With no result loaded yet (a new start), the loaded result opens the popup.
            if (mViewModel.qyResult.value == null) mViewModel.answerBmDone() else showChallengeResult(0)
        }
        mDatabind.lavTask.setOnSingleClick {
            // The first press records that the task guide was seen and hides the lookup hint for
            // good, since updateTaskGuide checks the same key.
            val showAnswerTaskGuide = KvStorage.getBoolean("KEY_ANSWER_TASK_GUIDE", false)
            if (showAnswerTaskGuide == false) {
                KvStorage.putBoolean("KEY_ANSWER_TASK_GUIDE", true)
                mDatabind.lavTaskLookup.gone()
            }
            Analytics.getInstance().onEvent(
                AppConstants.EVENT_PAGE_ANSWER,
                "44_cdyb_mdsj"
            )
            showGameTask()
        }

    }

    /**
     * The lookup hint shows until the guide key is stored. is_task_tip true overrides it: the
     * take-award hint shows and the lookup hint hides.
     */
    private fun updateTaskGuide() {
        if (isActivityFinished()) return
        if (!KvStorage.getBoolean("KEY_ANSWER_TASK_GUIDE", false)) {
            mDatabind.lavTaskLookup.visible()
        }
        if (homeResult?.is_task_tip == true) {
            mDatabind.lavTaskTakeAward.visible()
            mDatabind.lavTaskLookup.gone()
        } else {
            mDatabind.lavTaskTakeAward.gone()
        }
    }

    /**
     * Built once at the screen width minus 40 dp and reused.
     */
    private fun showRankDialog() {
        if (activity == null) {
            return
        }
        if (rankDialog == null) {
            val builder = xpopupBuilder()
            builder.maxWidth(DensityUtils.screenWidth(context) - DensityUtils.dpToPx(40))
            val dialog = RankDialog(activity!!, mViewModel)
            builder.asCustom(dialog)
            rankDialog = dialog
        }
        rankDialog?.show()
    }

    /**
     * The analytics event fires on every call. The data is passed only when the popup is first
     * built; later calls reshow that same instance.
     */
    private fun showSignInDialog(data: List<AnswerSignInBean.Result.Daily_gold>?) {
        if (activity == null) {
            return
        }
        Analytics.getInstance().onEvent(AppConstants.EVENT_PAGE_ANSWER, "cgpg_signmoneypopup_show")
        if (signInDialog == null) {
            val builder = xpopupBuilder()
            builder.maxWidth(DensityUtils.screenWidth(context) - DensityUtils.dpToPx(40))
            val dialog = AnswerHomeSignInDialog(activity!!, mViewModel, data)
            builder.asCustom(dialog)
            signInDialog = dialog
        }
        signInDialog?.show()
    }

    /**
     * Rebuilt on every call after closing any open one. Its confirm calls takeLives, whose result
     * reaches onTakeLivesReward.
     */
    private fun showEnergyOverDialog() {
        if (activity == null) {
            return
        }
        if (energyDialog?.isShow() == true) {
            energyDialog?.dismiss()
        }
        // enableAD is true when free_power_num is 0 or less, or when free_power_num_admin is not
        // "1". For example, 2 with "1" gives false, and 2 with "0" gives true.
        val enableAD =
            (homeResult?.live?.free_power_num ?: 0) <= 0 || !TextUtils.equals(
                homeResult?.live?.free_power_num_admin,
                "1"
            )
        val builder = xpopupBuilder()
        builder.maxWidth(DensityUtils.screenWidth(context) - DensityUtils.dpToPx(40))

        val dialog = EnergyOverDialog(
            activity!!, enableAD,
            homeResult?.live?.video_num,
            { mViewModel.takeLives() }
        )
        builder.asCustom(dialog)
        energyDialog = dialog
        dialog.show()
    }

    /**
     * Built once and reused. After a phone is bound, onWithdrawPhoneListener dismisses it.
     */
    private fun showSecurityDialog() {
        if (activity == null) {
            return
        }
        if (securityDialog == null) {
            val builder = xpopupBuilder()
            builder.ᗦ(true)
            builder.ስ(true)
            val dialog = SecurityVerificationDialog(activity!!, mViewModel)
            builder.asCustom(dialog)
            securityDialog = dialog
        }
        securityDialog?.show()
    }

    /**
     * Both end tasks call the same stopAnim, which stops all three managers, not just the one that
     * finished.
     */
    private class StartUpAnimEndTask(private val fragment: AnswerHomeFragment) : PostTask {
        override fun run() {
            fragment.stopAnim()
        }

    }

    private class BottomAnimEndTask(private val fragment: AnswerHomeFragment) : PostTask {
        override fun run() {
            fragment.stopAnim()
        }
    }

    /**
     * Plays the fly-in five times, at 0, 100, 200, 300 and 400 ms. Each end posts stopAnim 2000 ms
     * later.
     */
    private fun startStartUpAnim(startUpAnim: View?) {
        if (isActivityFinished()) return
        if (startUpAnim == null) {
            return
        }
        if (activity == null) {
            return
        }
        if (null == mRedAnimManager) {
            val builder = AnimManager.Builder()
            builder.setActivity(activity!!)
            builder.setAnimModule(AnimManager.AnimModule.SMALL)
            builder.setStartView(startUpAnim)
            builder.setEndView(mDatabind.includeHomeTopBar.lifeAddIcon)
            builder.setAnimListener(object : AnimManager.AnimListener {
                override fun onAnimEnd(manager: AnimManager?) {
                    HandlerUtils.postDelayed(StartUpAnimEndTask(this@AnswerHomeFragment), 2000L)
                }

                override fun onAnimStart(manager: AnimManager?) {}
            })
            builder.setImageUrl("red")
            builder.setDuration(1000L)
            mRedAnimManager = builder.build()
        }
        playRedAnim()
        postPlayRedAnim(100L)
        postPlayRedAnim(200L)
        postPlayRedAnim(300L)
        postPlayRedAnim(400L)
    }

    /**
     * Each delayed launch checks again that the activity is still running.
     */
    private fun playRedAnim() {
        if (!isActivityFinished()) {
            mRedAnimManager?.startAnim()
        }
    }

    private fun postPlayRedAnim(delayTime: Long) {
        HandlerUtils.postDelayed(object : PostTask {
            override fun run() {
                playRedAnim()
            }
        }, delayTime)
    }

    /**
     * Same five-launch pattern as startStartUpAnim, with ivEnergyIcon as the target.
     */
    private fun startBottomAnim(bottomAnim: View?) {
        if (isActivityFinished()) return
        if (bottomAnim == null) {
            return
        }
        if (activity == null) {
            return
        }
        if (null == mBottomAnimManager) {
            val builder = AnimManager.Builder()
            builder.setActivity(activity!!)
            builder.setAnimModule(AnimManager.AnimModule.SMALL)
            builder.setStartView(bottomAnim)
            builder.setEndView(mDatabind.includeHomeTopBar.ivEnergyIcon)
            builder.setAnimListener(object : AnimManager.AnimListener {
                override fun onAnimEnd(manager: AnimManager?) {
                    HandlerUtils.postDelayed(BottomAnimEndTask(this@AnswerHomeFragment), 2000L)
                }

                override fun onAnimStart(manager: AnimManager?) {}
            })
            builder.setImageUrl("")
            builder.setDuration(1000L)
            mBottomAnimManager = builder.build()
        }
        playBottomAnim()
        postPlayBottomAnim(100L)
        postPlayBottomAnim(200L)
        postPlayBottomAnim(300L)
        postPlayBottomAnim(400L)
    }

    private fun playBottomAnim() {
        if (!isActivityFinished()) {
            mBottomAnimManager?.startAnim()
        }
    }

    private fun postPlayBottomAnim(delayTime: Long) {
        HandlerUtils.postDelayed(object : PostTask {
            override fun run() {
                playBottomAnim()
            }
        }, delayTime)
    }

    /**
     * Stops all three managers. Each may be null before it is first built or after onDestroyView.
     */
    private fun stopAnim() {
        mRedAnimManager?.stopAnim()
        mStartUpAnimManager?.stopAnim()
        mBottomAnimManager?.stopAnim()
    }

    /**
     * After the first resume, becoming visible reapplies the bar without resizing, syncs the music
     * icon when data is loaded, and calls onVisibleByUser. Any other call pauses music, closes the
     * limited-activity and sign-in popups, and ends the page statistic.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!csIsFirst && isVisibleToUser) {
            //第一次不会调用
            initStatusBar(false)
            homeResult?.let {
                val musicOpen = KvStorage.getBoolean(
                    "KEY_OPEN_ANSWER_MUSIC", true
                )
                switchMusicIcon(musicOpen)
            }
            onVisibleByUser()
        } else {
            SoundPlayer.pauseBgMusic()
            limitedActivityDialog?.dismiss()
            signInDialog?.dismiss()
            //自定义埋点，需要调用
            Analytics.getInstance().onPageEnd(null, "cghomepage_view")
        }

    }

    /**
     * Records page start and readiness on every call. The first call per view requests data.
     */
    private fun onVisibleByUser() {
        Analytics.getInstance().onPageStart(null, "cghomepage_view")
        Analytics.getInstance().onEvent(
            AppConstants.EVENT_PAGE_ANSWER,
            "cgpg_ready"
        )
        if (!isDataSrl) {
            refreshData()
            isDataSrl = true
        }
        // Before the first load this returns; onGetStatusInfo later starts music and opens the
        // first status popup.
        if (homeResult == null) {
            return
        }
        //轮播需要重新播放
        if (!mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.startFlipping()
        }
        // Each return to a loaded page re-runs showStatusDialog, so a status-1 user sees the
        // limited-activity step again.
        showStatusDialog()
        SoundPlayer.playBgMusic()
    }

    /**
     * Called through Retryable. It reloads only when the fast-click check passes.
     */
    override fun retry() {
        if (!ClickUtils.isNotFastClickRetry()) return
        refreshData()
    }

    /**
     * Timer ticks write to mDatabind, so all three timers are cancelled before the view goes away,
     * and the animation managers that hold its views are let go.
     */
    override fun onDestroyView() {
        cancelCgRefreshTimer()
        cancelLivesRefreshTimer()
        cancelAdoptRefreshTimer()
        // The managers built their animation against the old view's icons, so clearing them makes
        // the next start rebuild them against the new binding.
        mRedAnimManager = null
        mStartUpAnimManager = null
        mBottomAnimManager = null
        super.onDestroyView()
    }

}
