/*
 * Runs one screen of a picture idiom quiz: the player fills four answer slots from a grid of
 * candidate characters, and a full, matching fill moves on to the next question. Each
 * questionResult from the view model resets the candidates and the per-question counters, and on
 * the first result of a new day it copies the server's hint and removal allowances into KvStorage.
 * KvStorage also keeps the four red packet flags across launches. Hints and removals spend a free
 * count first and otherwise request a reward video, and onTaskDoneEvent credits the outcome by
 * EventId while registered between initData and onDetach.
 */
package com.garrilix.walk.home.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.EventId
import com.garrilix.common.event.TaskDoneEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import com.garrilix.walk.databinding.FragmentAnswerPicGuessIdiomBinding
import com.garrilix.walk.dialog.PicGuessIdiomFinishDialog
import com.garrilix.walk.dialog.PicGuessIdiomNextDialog
import com.garrilix.walk.dialog.PicGuessIdiomRedDialog
import com.garrilix.walk.dialog.PicGuessIdiomTipsDialog
import com.garrilix.walk.dialog.RewardAccountDialog
import com.garrilix.walk.home.adapter.PicGuessIdiomAdapter
import com.garrilix.walk.home.adapter.PicGuessIdiomAnswerAdapter
import com.garrilix.walk.home.model.IdiomCharItem
import com.garrilix.walk.home.viewmodel.AnswerPicGuessIdiomViewModel
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.KvStorage
import unnamed.LayoutPaddingHelper
import unnamed.RewardAdCallback
import unnamed.RewardAdRequestBuilder
import unnamed.SoundPlayer
import unnamed.StatusBarUtils
import unnamed.TimeUtils
import unnamed.TrackHelper

/**
 * 答题-看图猜成语
 */
class AnswerPicGuessIdiomFragment :
    BaseDbFragment<AnswerPicGuessIdiomViewModel, FragmentAnswerPicGuessIdiomBinding>() {
    /**
     * Fetched lazily on the first reward video request and cleared in onDetach.
     */
    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null // 激励视频广告

    // 移除干扰按钮使用次数
    private var usedRemoveCount: Int = 0
    private var cvRedPaperView: View? = null // 红包按钮
    /**
     * Number of free removals one removal video adds back, taken from the latest question;
     * onTaskDoneEvent adds it to the stored free count.
     */
    private var removeInterferenceNum = 0 // 移除干扰项
    /**
     * Correct answers since the last interstitial. It is only counted in showNextQuestionDialog,
     * so the last question of a red packet range does not add to it.
     */
    private var rightAnswerCount = 0    // 答对次数

    private var exp = 0  // 经验值
    /**
     * Like removeInterferenceNum, this is the amount one tip video adds to the stored free tip
     * count.
     */
    private var tipNum = 0  // 提示次数
    private var questionId = 0 // 题目id
    /**
     * Set while a full answer is on display. It blocks candidate clicks until the delayed reset in
     * initEnterAnswerList clears it.
     */
    private var isAnswerLocked = false  // 答题锁定
    private var isFinished = false  // 全部完成

    // 猜成语适配器
    private val guessIdiomAdapter by lazy { PicGuessIdiomAdapter() }

    // 猜成语答案列表适配器
    private val idiomAnswerAdapter by lazy { PicGuessIdiomAnswerAdapter() }


    /**
     * Compared with the four slot texts joined in order; its characters also decide which
     * candidates the removal button keeps.
     */
    private var rightAnswer = "" // 正确答案
    /**
     * Holds the question id a free tip was last charged for, so opening the tip again on the same
     * question costs nothing; -1 lets the first tip charge.
     */
    private var selectedIndex: Int = -1 // 已使用提示的题目id
    /**
     * Questions left in the current red packet range, counting the current one; 1 means the red
     * packet dialog follows this answer.
     */
    private var totalQuestions = 10 // 总题数

    /**
     * Number of correct answers between interstitials, replaced by kdcAdRate from each question.
     */
    private var adTriggerCount: Int = 5  //获取何时展示插屏广告
    /**
     * Both amounts are passed to the red packet dialog when the last question of a range is
     * answered.
     */
    private var allRealGold = 1.25   // 全部现金红包
    private var xRealGold = 0.01 // 现金红包

    /**
     * Binds the view model and click handlers for the layout. It then pads the translucent header
     * and sets the reward top bar's status strip to the status bar height, so content starts below
     * the status bar.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 绑定数据和事件
        mDatabind.viewModel = mViewModel
        mDatabind.click = ClickProxy()

        //设置顶部边距为状态栏高度
        StatusBarUtils.setTransparent(mActivity)
        StatusBarUtils.setLightMode(mActivity)
        val topLayout: FrameLayout = mDatabind.flTranslucent
        LayoutPaddingHelper.setTopPadding(topLayout, StatusBarUtils.getStatusBarHeight(mActivity))

        val topBinding = mDatabind.includeRewardTopBar
        val topParams =
            topBinding.flStatusBar.layoutParams as ConstraintLayout.LayoutParams
        // The strip uses ConstraintLayout params, so only the height is changed and the params are
        // assigned back to apply it.
        topParams.height = StatusBarUtils.getStatusBarHeight(mActivity)
        topBinding.flStatusBar.layoutParams = topParams

        initRecyclerViews()
    }

    /**
     * Requests the first question and shows the stored counts before any response arrives. It
     * registers for TaskDoneEvent only if not already registered, so a repeated initData does not
     * register twice.
     */
    override fun initData() {
        // 加载数据
        mViewModel.loadData()
        // Reads what KvStorage already holds; the daily reset in the observer refreshes again
        // after it writes new counts.
        refreshRemainingCounts()

        //开始显示初始待答区（空框状态）
        initEnterAnswerList(0)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        TrackHelper.getInstance().track(AppConstants.TRACK_PAGE, "ktc_view")
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        mViewModel.run {
            // Each new question replaces the candidates, the stored allowances when the day has
            // changed, and the per-question counters. A finished result skips all of this and only
            // shows the finish dialog.
            questionResult.observe(viewLifecycleOwner) {
                // 更新题目
                isFinished = it.isFinish == 1
                if (isFinished) {
                    showFinishDialog()
                    return@observe
                }
                redNum.value = it.redNum
                allRealGold = it.allRealGold.toDouble()
                xRealGold = it.xRealGold.toDouble()
                exp = it.exp ?: 0
                adTriggerCount = it.kdcAdRate
                rightAnswer = it.qestion.rightStr
                questionId = it.qestion.id
                withdrawText.value = "￥${it.withdrawalLimit}"
                progressText.value =
                    "第${it.redPacketProgress.start}题"
                // The range is inclusive, so start 8 and end 10 gives 3 questions left.
                totalQuestions = it.redPacketProgress.end + 1 - it.redPacketProgress.start
                questionsLeftText.value = "${totalQuestions}题"
                topic.value = it.qestion.topic
                // Integer percent of the range already passed. For example, start 4 and end 10
                // gives 3 * 100 / 9 = 33, and start = end gives 100, also for a range of 1 to 1.
                progress.value = if (it.redPacketProgress.end > 1)
                    (it.redPacketProgress.start - 1) * 100 / (it.redPacketProgress.end - 1) else 100

                //设置干扰项
                val items = mutableListOf<IdiomCharItem>()
                // One candidate cell per character of mixedCharacter, in the given order.
                it.qestion.mixedCharacter.forEach { char ->
                    items.add(IdiomCharItem(char))
                }
                idiomAnswerAdapter.setList(items)
                val lastSaveTime = KvStorage.getLong("PIC_GUESS_IDIOM_SAVE_TIME")
                // The save time is written only when it is not from today. The server's counts are
                // therefore copied once per day, and later questions on that day keep the counts
                // already spent locally.
                var isToday = TimeUtils.isToday(lastSaveTime)
                if (!isToday) {
                    KvStorage.putLong("PIC_GUESS_IDIOM_SAVE_TIME", System.currentTimeMillis())
                    KvStorage.putInt("PIC_GUESS_IDIOM_TIPS_FREE", it.tipNum)
                    KvStorage.putInt("PIC_GUESS_IDIOM_TIPS_AD", it.tipNumAdd)
                    KvStorage.putInt("PIC_GUESS_IDIOM_REMOVE_FREE", it.removeInterferenceNum)
                    KvStorage.putInt("PIC_GUESS_IDIOM_REMOVE_AD", it.removeInterferenceNumAdd)
                    refreshRemainingCounts()
                    KvStorage.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_1", false)
                    KvStorage.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_2", false)
                    KvStorage.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_3", false)
                    KvStorage.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_4", false)
                }
                refreshRedPaperStates()
                tipNum = it.tipNum
                removeInterferenceNum = it.removeInterferenceNum
                usedRemoveCount = 0
            }
            // Any request result reloads the current question state.
            requestResult.observe(viewLifecycleOwner) {
                mViewModel.loadData()
            }

            // Also reloads the question and fills the level bar from the reward bean. It shows the
            // top bar while RewardAccountDialog is up, and the dialog's callback hides the bar
            // again.
            topRewardBean.observe(viewLifecycleOwner) {
                mViewModel.loadData()
                val topBinding = mDatabind.includeRewardTopBar
                topBinding.progressBar.max = it?.next_level_exp ?: 0
                topBinding.progressBar.progress = it?.current_level_exp ?: 0
                // The level text and its group show only when exp is positive.
                if ((it?.exp ?: 0) <= 0) {
                    topBinding.gpExp.gone()
                } else {
                    topBinding.gpExp.visible()
                    topBinding.tvLevel.text = "${it?.current_level}级"
                }
                // stripTrailingZeros drops trailing zeros, so a money value of 1.50 shows as ¥1.5.
                topBinding.tvMoney.text = "¥${it!!.money?.let { money ->
                    BigDecimal(
                        money
                    ).stripTrailingZeros().toPlainString()
                }}"
                topBinding.root.visible()
                RewardAccountDialog.show(
                    mActivity, it.exp,
                    BigDecimal.valueOf(it.red).stripTrailingZeros().toPlainString(),
                    topBinding.leftIcon, topBinding.rightIcon
                ) {
                    topBinding.root.gone()
                }
            }
        }
    }

    /**
     * Resets the four answer slots to empty with the first one selected. The delay keeps a
     * just-judged answer visible, for example for 1000 ms, before the slots clear and the lock
     * lifts.
     */
    private fun initEnterAnswerList(delayTime: Long) {
        //开始显示初始待答区（空框状态）
        val list = mutableListOf<IdiomCharItem>()
        for (i in 0..3) {
            //第一个是选中状态,
            list.add(
                IdiomCharItem(
                    type = if (i == 0) 1 else 0,
                )
            )
        }
        // Reset and unlock run in the same coroutine, so input stays blocked for the whole delay.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(delayTime)
            isAnswerLocked = false
            guessIdiomAdapter.setList(list)
        }
    }

    /**
     * 初始化 RecyclerView
     * 设置补位区和答案区的布局管理器及适配器
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerViews() {
        // 补位区
        mDatabind.rvIdiom.setupRecycler(
            GridLayoutManager(context, 4),
            guessIdiomAdapter, false)
        // Tapping a slot moves the single selection (type 1) to it, and the next candidate tap
        // fills that slot.
        guessIdiomAdapter.setOnItemClickListener { adapter, _, position ->
            SoundPlayer.playAnswerBtnClick()
            // 重置选中状态
            guessIdiomAdapter.data.forEach { it.type = 0 }
            // 设置选中
            guessIdiomAdapter.data[position].type = 1
            guessIdiomAdapter.notifyDataSetChanged()
        }

        // 答案区
        mDatabind.rvAnswer.setupRecycler(GridLayoutManager(context, 6), idiomAnswerAdapter, false)
        idiomAnswerAdapter.setOnItemClickListener { adapter, _, position ->
            SoundPlayer.playAnswerBtnClick()
            // The click sound plays even while the answer is locked, but the click itself is
            // ignored.
            if (isAnswerLocked) return@setOnItemClickListener
            val idiomAnswerList = idiomAnswerAdapter.data
            val guessIdiomList = guessIdiomAdapter.data
            // Candidates already placed (not clickable) or hidden by the removal button (isUsed)
            // cannot be placed.
            if (idiomAnswerList[position].isClickable && !idiomAnswerList[position].isUsed) {
                // 1. 找到选中项并填充
                for (i in guessIdiomList.indices) {
                    // Only the selected slot is filled. With no selected slot, nothing changes
                    // apart from the redraw below.
                    if (guessIdiomList[i].type == 1) {
                        val selectedWord = idiomAnswerList[position].text

                        // 若补位区已有文字则将其还原为“可点击”
                        if (!TextUtils.isEmpty(guessIdiomList[i].text)) {
                            // Give the replaced character back to the candidates. When the same
                            // text appears more than once, the first placed entry with that text
                            // is the one made clickable again.
                            for (j in idiomAnswerList.indices) {
                                if (guessIdiomList[i].text == idiomAnswerList[j].text && !idiomAnswerList[j].isClickable) {
                                    idiomAnswerList[j].isClickable = true
                                    break
                                }
                            }
                        }
                        // 填充并更新状态
                        guessIdiomList[i].text = selectedWord
                        guessIdiomList[i].type = 0
                        idiomAnswerList[position].isClickable = false

                        // 2. 检查答案是否填满
                        var answer = ""
                        var flag = true

                        // Joins the four slot texts in order; flag stays true only when every slot
                        // holds text.
                        for (k in guessIdiomList.indices) {
                            if (TextUtils.isEmpty(guessIdiomList[k].text)) {
                                flag = false
                                answer += selectedWord
                            } else {
                                answer += guessIdiomList[k].text
                            }
                        }

                        // 3. 未填满则继续选中下一个空位
                        if (!flag) {
                            // After the last slot, the search wraps to the first empty slot among
                            // 0 to 2, and one exists because flag is false. Otherwise it looks
                            // forward from the filled slot, then at slot 0, then falls back to
                            // slot 1. For example, filling slot 2 while slots 3 and 0 are full
                            // selects slot 1.
                            if (i + 1 >= 4) {
                                // 如果已经到末尾循环找空位
                                if (TextUtils.isEmpty(guessIdiomList[0].text)) {
                                    guessIdiomList[0].type = 1
                                } else if (TextUtils.isEmpty(guessIdiomList[1].text)) {
                                    guessIdiomList[1].type = 1
                                } else if (TextUtils.isEmpty(guessIdiomList[2].text)) {
                                    guessIdiomList[2].type = 1
                                }
                            } else {
                                // 尝试选下一个位置
                                if (TextUtils.isEmpty(guessIdiomList[i + 1].text)) {
                                    guessIdiomList[i + 1].type = 1
                                } else if (i + 2 < 4 && TextUtils.isEmpty(guessIdiomList[i + 2].text)) {
                                    guessIdiomList[i + 2].type = 1
                                } else if (i + 3 < 4 && TextUtils.isEmpty(guessIdiomList[i + 3].text)) {
                                    guessIdiomList[i + 3].type = 1
                                } else if (TextUtils.isEmpty(guessIdiomList[0].text)) {
                                    guessIdiomList[0].type = 1
                                } else {
                                    guessIdiomList[1].type = 1
                                }
                            }
                        }
                        // 4. 都填好了再判断对错
                        else {
                            // Locks input and schedules the slot reset one second ahead, which
                            // covers both the right and the wrong display.
                            isAnswerLocked = true
                            initEnterAnswerList(1000)
                            // The four slot characters, joined in slot order, must equal
                            // rightAnswer exactly.
                            if (rightAnswer == answer) {
                                SoundPlayer.playAnswerPicRight()
                                // 答对了全部变绿
                                for (j in guessIdiomList.indices) {
                                    guessIdiomList[j].type = 2
                                }
                                lifecycleScope.launch(Dispatchers.Main) {
                                    delay(1000)  // 延迟1000毫秒
                                    // A totalQuestions of 1 means this was the last question of
                                    // the range, so the red packet dialog appears instead of the
                                    // next question dialog. Both paths load the next question.
                                    if (totalQuestions - 1 == 0) {  //开启红包弹窗
                                        showRedPaperDialog(allRealGold, xRealGold)
                                        mViewModel.loadNextQuestion()
                                    } else {
                                        //进入下一题
                                        showNextQuestionDialog("${totalQuestions - 1}题")
                                        mViewModel.loadNextQuestion()
                                    }
                                }
                            } else {
                                SoundPlayer.playAnswerPicFail()
                                // 答错了全部变红
                                for (j in guessIdiomList.indices) {
                                    guessIdiomList[j].type = 3
                                }
                                // Every candidate can be picked again after a wrong answer, but
                                // those marked isUsed stay blocked by the check above.
                                for (j in idiomAnswerList.indices) {
                                    idiomAnswerList[j].isClickable = true
                                }
                                vibrateDevice(mActivity)
                            }
                        }
                        // Stops after the one selected slot has been handled.
                        break
                    }
                }
                idiomAnswerAdapter.notifyDataSetChanged()
                guessIdiomAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 显示提示弹窗
     */
    private fun showAnswerTipsDialog(rightAnswer: String) {
        // Shows the full answer; the dialog's callback does nothing.
        XPopup.Builder(mActivity).apply {
            asCustom(PicGuessIdiomTipsDialog(mActivity, rightAnswer) {
            }).show()
        }
    }

    /**
     * Counts the correct answer, then either dialog action checks whether an interstitial is due.
     */
    private fun showNextQuestionDialog(nextQuestionNum: String) {
        rightAnswerCount++
        val popupView = XPopup.Builder(mActivity).apply {
            dismissOnTouchOutside(false)
            shadowBgColor(Color.parseColor("#CC000000"))
        }.asCustom(PicGuessIdiomNextDialog(mActivity, nextQuestionNum, rightAnswer, {
            checkAdTrigger()
        }, {
            checkAdTrigger()
        }))
        popupView.show()
    }

    private fun showInterstitialAd(adposid: Int) {
        if (isPageInvalid()) return
        InterFullSinglePresenter.getInstance(mActivity).showAd(adposid, mActivity)
    }

    /**
     * 判断是否需要插屏广告
     */
    private fun checkAdTrigger() {
        // For example, with adTriggerCount 5 the dialog for the fifth correct answer shows the ad
        // and restarts the count.
        if (rightAnswerCount >= adTriggerCount) {
            showInterstitialAd(1107)
            rightAnswerCount = 0
        }
    }

    /**
     * 震动设备
     *
     */
    private fun vibrateDevice(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // 设置震动模式：一开始不震动，第一个时间为不震动时间，第二个为震动时间
        val pattern = longArrayOf(0, 500)
        // A repeat index of -1 plays the pattern once: no wait, then 500 ms of vibration.
        vibrator.vibrate(pattern, -1)
    }

    /**
     * Type 1 reads free tips, 2 tip videos, 3 free removals, and any other value removal videos,
     * all from KvStorage.
     */
    private fun getRemainingCount(type: Int): Int {
        return when (type) {
            1 -> KvStorage.getInt("PIC_GUESS_IDIOM_TIPS_FREE")
            2 -> KvStorage.getInt("PIC_GUESS_IDIOM_TIPS_AD")
            3 -> KvStorage.getInt("PIC_GUESS_IDIOM_REMOVE_FREE")
            else -> KvStorage.getInt("PIC_GUESS_IDIOM_REMOVE_AD")
        }
    }

    /**
     * Copies the free counts to the view model. The enabled flags take the video counts into
     * account only when the matching free count is zero.
     */
    private fun refreshRemainingCounts() = with(mViewModel) {
        tipCount.value = getRemainingCount(1)
        if (getRemainingCount(1) > 0) {
            tipsEnabled.value = false
        } else {
            tipsEnabled.value = getRemainingCount(2) > 0
        }
        removeCount.value = getRemainingCount(3)
        if (getRemainingCount(3) > 0) {
            removeEnabled.value = false
        } else {
            removeEnabled.value = getRemainingCount(4) > 0
        }
    }

    /**
     * 刷新红包状态
     */
    private fun refreshRedPaperStates() {
        // A red packet stays visible until its stored flag is set; onTaskDoneEvent sets the flags
        // and the daily reset clears them.
        with(mViewModel) {
            redPaper1Visible.value =
                !KvStorage.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_1")
            redPaper2Visible.value =
                !KvStorage.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_2")
            redPaper3Visible.value =
                !KvStorage.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_3")
            redPaper4Visible.value =
                !KvStorage.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_4")
        }
    }

    /**
     * 显示红包弹窗
     */
    private fun showRedPaperDialog(allRealGold: Double, xRealGold: Double) {
        TrackHelper.getInstance().track(AppConstants.TRACK_PAGE, "ktc_taskhbpop_view")
        val popupView = XPopup.Builder(mActivity).apply {
            shadowBgColor(Color.parseColor("#CC000000"))
            dismissOnTouchOutside(false)
        }.asCustom(
            PicGuessIdiomRedDialog(
                mActivity,
                allRealGold,
                xRealGold,
                exp,
                {
                    val param =
                        RewardVideoParam().apply {
                            position = EventId.RED_PACKET_DIALOG
                            type = 5000
                        }
                    requestRewardVideo(param)
                    // 点击领取红包按钮
                    TrackHelper.getInstance().track(AppConstants.TRACK_PAGE, "ktc_taskhb_recevie")
                },
                {
                    cvRedPaperView = mDatabind.redPaperBtn
                    mViewModel.reportRedPacket("one")
                    showInterstitialAd(1109)
                }
            )
        )
        popupView.show()
    }


    /**
     * Builds a request from the param's type, position, taskId and did. onTaskDoneEvent matches
     * event types against the same EventId values used as positions here.
     */
    private fun requestRewardVideo(param: RewardVideoParam) {
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        }
        val rewardAdRequest = RewardAdRequestBuilder(mActivity, param.type)
        rewardAdRequest.setParams(param.position, param.taskId, param.did)
        rewardAdRequest.setListener(null)
        rewardAdPresenter?.show(mActivity, rewardAdRequest.build(), RewardAdCallback(rewardAdRequest))
    }

    /**
     * 显示最终完成弹窗
     */
    private fun showFinishDialog() {
        val popupView = XPopup.Builder(mActivity).apply {
            dismissOnTouchOutside(false)
            shadowBgColor(Color.parseColor("#CC000000"))
        }.asCustom(PicGuessIdiomFinishDialog(mActivity) {
            KvStorage.putBoolean("PIC_GUESS_IDIOM_FINISH_ALL", true)
            activity?.finish()
        })
        popupView.show()
    }


    /**
     * Click targets for the layout bindings, set on mDatabind.click in initView.
     */
    inner class ClickProxy {
        /**
         * 红包领取
         */
        fun onRedPacketClick() {
            // Reward video for the red packet button; onTaskDoneEvent opens the next red packet
            // when it gets RED_PACKET_CLICK.
            val param = RewardVideoParam().apply {
                position = EventId.RED_PACKET_CLICK
                type = 5000
            }
            requestRewardVideo(param)
        }

        /**
         * 去除干扰
         */
        @SuppressLint("NotifyDataSetChanged")
        fun onRemoveInterferenceClick() {
            // Uses a free removal when one is left, at most three per question, and each use hides
            // up to four candidates whose text is not in rightAnswer. With no free removals left,
            // it requests a removal video if any remain.
            TrackHelper.getInstance().track(AppConstants.TRACK_PAGE, "ktc_qcgrxbtn_click")
            val count: Int = Integer.parseInt(mViewModel.removeCount.value.toString())
            if (count > 0) {
                if (usedRemoveCount < 3) {
                    var validNum = 0
                    val answerList: List<IdiomCharItem> = idiomAnswerAdapter.data
                    for (i in answerList.indices) {
                        // Marks at most four new candidates per use. For example, with twelve
                        // candidates and a four-character answer, the first four candidates not in
                        // the answer are marked isUsed.
                        if (validNum >= 4) break
                        var isInAnswer = false
                        // Candidates already hidden are treated as part of the answer, so they are
                        // not counted a second time.
                        if (answerList[i].isUsed) {
                            isInAnswer = true
                        } else {
                            for (j in rightAnswer.indices) {
                                if (answerList[i].text == rightAnswer[j].toString()) {
                                    isInAnswer = true
                                    break
                                }
                            }
                        }
                        if (!isInAnswer) {
                            // 不用且不在答案中
                            validNum++
                            answerList[i].isUsed = true
                        }
                    }
                    // The count goes up and a free removal is spent even when no candidate was
                    // left to hide.
                    usedRemoveCount++
                    KvStorage.putInt("PIC_GUESS_IDIOM_REMOVE_FREE", getRemainingCount(3) - 1)
                    refreshRemainingCounts()
                } else {
                    ToastHelper.show("一题最多可使用3次")
                }
                idiomAnswerAdapter.notifyDataSetChanged()
            } else {
                if (getRemainingCount(4) > 0) {
                    val param =
                        RewardVideoParam().apply {
                            position = EventId.REMOVE_VIDEO
                            type = 5000
                        }
                    requestRewardVideo(param)
                } else {
                    ToastHelper.show("去除干扰项次数已用完")
                }
            }
        }

        /**
         * Shows the answer when a free tip exists and charges it once per question id; otherwise
         * it requests a tip video if any remain.
         */
        fun onTipClick() {
            TrackHelper.getInstance().track(AppConstants.TRACK_PAGE, "ktc_tipbtn_click")
            val count: Int = Integer.parseInt(mViewModel.tipCount.value.toString())
            if (count > 0) {
                // An answer shorter than four characters shows nothing and spends nothing.
                if (rightAnswer.length < 4) return
                showAnswerTipsDialog(rightAnswer)
                if (selectedIndex != questionId) {
                    selectedIndex = questionId
                    KvStorage.putInt("PIC_GUESS_IDIOM_TIPS_FREE", getRemainingCount(1) - 1)
                    refreshRemainingCounts()
                }
            } else {
                if (getRemainingCount(2) > 0) {
                    val param =
                        RewardVideoParam().apply {
                            position = EventId.TIP_VIDEO
                            type = 5000
                        }
                    requestRewardVideo(param)
                } else {
                    ToastHelper.show("提示次数已用完")
                }
            }
        }

        fun onBackClick() {
            activity?.finish()
        }
    }

    /**
     * Drops the presenter and unregisters, which pairs with the registration in initData.
     */
    override fun onDetach() {
        super.onDetach()
        rewardAdPresenter = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Credits results by event type. Tip and removal videos add one video's worth to the free
     * count and spend one video. RED_PACKET_CLICK lowers redNum and opens the highest-numbered
     * visible packet, from 4 down to 1. RED_PACKET_DIALOG only reports.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskDoneEvent(event: TaskDoneEvent?) {
        if (isDetached) return
        event?.let {
            if (it.type == EventId.TIP_VIDEO) {
                KvStorage.putInt("PIC_GUESS_IDIOM_TIPS_FREE", getRemainingCount(1) + tipNum)
                KvStorage.putInt("PIC_GUESS_IDIOM_TIPS_AD", getRemainingCount(2) - 1)
                refreshRemainingCounts()
            } else if (it.type == EventId.REMOVE_VIDEO) {
                KvStorage.putInt(
                    "PIC_GUESS_IDIOM_REMOVE_FREE",
                    getRemainingCount(3) + removeInterferenceNum
                )
                KvStorage.putInt("PIC_GUESS_IDIOM_REMOVE_AD", getRemainingCount(4) - 1)
                refreshRemainingCounts()
            } else if (it.type == EventId.RED_PACKET_CLICK) {
                // redNum is lowered only while it is positive, so it does not drop below zero.
                val currentRedNum = mViewModel.redNum.value ?: 0
                if (currentRedNum > 0) {
                    mViewModel.redNum.value = currentRedNum - 1
                }
                when {
                    // Opens one packet per event; with none visible, only redNum and the report
                    // change.
                    mViewModel.redPaper4Visible.value == true -> {
                        mViewModel.redPaper4Visible.value = false
                        KvStorage.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_4", true)
                    }
                    mViewModel.redPaper3Visible.value == true -> {
                        mViewModel.redPaper3Visible.value = false
                        KvStorage.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_3", true)
                    }
                    mViewModel.redPaper2Visible.value == true -> {
                        mViewModel.redPaper2Visible.value = false
                        KvStorage.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_2", true)
                    }
                    mViewModel.redPaper1Visible.value == true -> {
                        mViewModel.redPaper1Visible.value = false
                        KvStorage.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_1", true)
                    }
                }
                // Null event data is reported as "0".
                mViewModel.reportTask("cai", it.data ?: "0")
            } else if (it.type == EventId.RED_PACKET_DIALOG) {
                mViewModel.reportTask("all", it.data ?: "0")
            }
        }
    }
}
