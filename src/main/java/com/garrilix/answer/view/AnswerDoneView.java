/*
 * Drives the answer-result overlay by inflating its layout, binding its views and sending every
 * click to onClick, which reports back through AnswerCallback and AnswerListener. The host calls
 * onCreateView first, then setQuestionData, whose QuestionIdiomBean is the shared state that later
 * calls read and update (lives, remaining red packets, withdrawal limit). onAnswerResult then
 * fills in the level, buttons and tips and loads an ad, while setRedList and onRedPackage run the
 * red-packet grid and the money animation. A CountDownTimer shows the time until the next life,
 * and both its end and the end of the money animation call callback.onFinished.
 */
package com.garrilix.answer.view;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.ResultInterAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.UserProfileBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerRedBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.event.EventId;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.MoneyFormatter;
import com.garrilix.common.utils.TimeFormatUtils;
import com.garrilix.common.utils.UserUtils;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonAdapter;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import java.util.List;

import unnamed.AnswerCallback;
import unnamed.AnswerListener;
import unnamed.AppLogger;
import unnamed.KvStorage;
import unnamed.RewardAdListener;
import unnamed.RewardAdRequestBuilder;
import unnamed.SoundPlayer;

/**
 * 答题结果弹窗视图.
 */
public class AnswerDoneView implements View.OnClickListener {

    /**
     * Host screen, used to inflate views, show ads, open the wallet and finish the screen; most
     * entry points return early once it is finishing or destroyed.
     */
    private Activity activity;
    private AnswerCallback callback;
    private AnswerListener listener;

    //根布局
    private FrameLayout doneLayout;
    private TextView lifeTimeTv;
    private TextView lifeSumTv;
    private TextView txMoneyTv;
    private FrameLayout topRedPackageLay;
    private TextView topRedPackageTipsTv;
    private TextView levelTv;
    private ImageView toHomeIv;
    private ImageView toNextIv;
    private ImageView toExplainIv;
    private TextView moneyTipsTv;
    private View questionAnalyzeLay;
    private FrameLayout adContainer;
    private LottieAnimationView clickRightLav;
    private View openRedLay;
    private GridView openRedGv;
    private FrameLayout moneyAnimLay;
    private LottieAnimationView addMoneyAnim;
    private TextView addMoneyTv;
    /**
     * Packet picked by the last grid tap; it is kept across taps, so a position outside the list
     * leaves the earlier choice in place.
     */
    private AnswerRedBean selectedRed;

    /**
     * The list handed to setRedList and shown by the adapter; packet status is changed in place
     * when a packet is opened.
     */
    private List<AnswerRedBean> redList;
    private CommonAdapter<AnswerRedBean> redAdapter;
    /**
     * Null until setQuestionData runs, so onAnswerResult and updateFromPage do nothing before
     * that.
     */
    private QuestionIdiomBean questionIdiomBean;
    /**
     * Last answer result; the next button does nothing until it is set, and it is only set once
     * questionIdiomBean is non-null.
     */
    private AnswerResultBean answerResult;
    private CountDownTimer countDownTimer;
    private BestInterFullRewardAdPresenter rewardAdPresenter;
    /**
     * Seconds left on the life timer, decremented on each tick; refreshLife compares it with each
     * new server value to decide whether to restart the timer.
     */
    private int liveCountdown;
    /**
     * True while a timer runs, so that startCountDown ignores a second start; cancelCountDown
     * resets it.
     */
    private boolean countingDown;

    public AnswerDoneView(Activity activity, AnswerCallback callback, AnswerListener listener) {
        this.activity = activity;
        this.callback = callback;
        this.listener = listener;
    }

    /**
     * Must run before the other methods, because every view field is bound here; the root is
     * inflated without a parent, and the caller attaches it through getDoneView.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        doneLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_answer_done, null);
        bindViews(doneLayout);
        releaseResources();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Stops the life timer so that it does not keep ticking after the host is gone.
     */
    public void onDestroy() {
        cancelCountDown();
    }

    // ============================================================
    // 公共方法
    // ============================================================

    public View getDoneView() {
        // Null until onCreateView has inflated the layout.
        return doneLayout;
    }

    public void setDoneVisible(boolean visible) {
        if (doneLayout == null) {
            return;
        }
        if (visible) {
            doneLayout.setVisibility(View.VISIBLE);
        } else {
            doneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A bean without questions is ignored and any earlier data is kept.
     */
    public void setQuestionData(QuestionIdiomBean questionData) {
        if (isActivityGone()) {
            return;
        }
        if (questionData == null || questionData.getQuestions() == null) {
            return;
        }
        questionIdiomBean = questionData;
        refreshLife();
    }

    /**
     * When the result carries user_live, it replaces the stored lives before the result is drawn,
     * so the counter and timer show the value after this answer.
     */
    public void onAnswerResult(AnswerResultBean result) {
        if (isActivityGone()) {
            return;
        }
        if (questionIdiomBean == null) {
            return;
        }
        answerResult = result;

        if (result.getUser_live() != null) {
            questionIdiomBean.setLive(result.getUser_live());
            refreshLife();
        }

        showResult(result, questionIdiomBean.getQuestions(), questionIdiomBean.getUser_profile());
        loadAd();
    }

    /**
     * A null or empty list is ignored and the grid stays hidden. The first call creates the
     * adapter, and later calls swap its contents.
     */
    public void setRedList(List<AnswerRedBean> redList) {
        if (isActivityGone()) {
            return;
        }
        if (redList == null || redList.isEmpty()) {
            return;
        }
        if (openRedLay == null) {
            return;
        }
        this.redList = redList;
        openRedLay.setVisibility(View.VISIBLE);

        if (redAdapter == null) {
            redAdapter = new CommonAdapter<AnswerRedBean>(activity, R.layout.item_answer_red, this.redList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, AnswerRedBean item, int position) {
                    ImageView redIv = (ImageView) helper.getView(R.id.redIv);
                    // Only status 1 leaves the packet icon enabled; any other status greys it out.
                    redIv.setEnabled(item.getStatus() == 1);
                }
            };
            openRedGv.setAdapter(redAdapter);
        } else {
            redAdapter.replaceAll(this.redList);
        }

        // The click listener is set again on every call, and it reads redList when tapped, so it
        // always uses the latest list.
        openRedGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picks the item at the tapped position; for a position inside the list this is
                // the same as redList.get(position).
                int redCount = AnswerDoneView.this.redList.size();
                for (int i = 0; i < redCount; i++) {
                    if (position == i) {
                        selectedRed = AnswerDoneView.this.redList.get(i);
                        break;
                    }
                }
                if (selectedRed == null) {
                    return;
                }
                // A packet already at status 0 is ignored. Setting it to 0 before redrawing stops
                // a second tap from opening it again, and the listener gets its index as a string.
                if (selectedRed.getStatus() == 0) {
                    return;
                }
                selectedRed.setStatus(0);
                redAdapter.notifyDataSetChanged();
                if (listener != null && selectedRed != null) {
                    listener.onRedSelected("" + selectedRed.getIndex());
                }
            }
        });
    }

    /**
     * Formats the packet amount and plays the money animation; when the animation ends,
     * notifyFinished runs.
     */
    public void onRedPackage(RedPackageBean bean) {
        if (isActivityGone()) {
            return;
        }
        showAddMoney(MoneyFormatter.formatAmount(bean.getRed()));
    }

    /**
     * Copies the remaining red count and the withdrawal limit, replaces lives only when the page
     * sends them, and then redraws the header.
     */
    public void updateFromPage(AnswerPageBean pageBean) {
        if (isActivityGone()) {
            return;
        }
        if (pageBean == null || questionIdiomBean == null) {
            return;
        }
        questionIdiomBean.setRemove_red_num(pageBean.getRemove_red_num());
        questionIdiomBean.setWithdrawal_limit(pageBean.getWithdrawalLimit());

        if (pageBean.getLive() != null) {
            questionIdiomBean.setLive(pageBean.getLive());
        }

        refreshLife();
    }

    /**
     * The toast shows even when liveBean is null. When UserUtils.isLimitReached(7) returns true,
     * the listener is not told and the user id is not written to storage.
     */
    public void onLiveAdded(LiveBean liveBean) {
        if (isActivityGone()) {
            return;
        }
        ToastHelper.show("增加体力成功！");
        if (questionIdiomBean != null && liveBean != null) {
            questionIdiomBean.setLive(liveBean);
            refreshLife();
        }
        if (UserUtils.isLimitReached(7)) {
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onAdLifeAdded();
        KvStorage.putString("KEY_CP_AD_LIFE", UserUtils.getUserId());
    }

    // ============================================================
    // OnClickListener
    // ============================================================

    @Override
    public void onClick(View v) {
        // ClickUtils.isClickable gates every click handled here, so fast repeat taps are dropped.
        if (!ClickUtils.isClickable()) {
            return;
        }
        int vid = v.getId();
        if (vid == R.id.openRedLay) {
            // 开红包浮层整体点击，隐藏浮层
            if (openRedLay.getVisibility() == View.VISIBLE) {
                openRedLay.setVisibility(View.GONE);
            }
        } else if (vid == R.id.topRedPackageIv) {
            // With no data or no packets left, only a toast shows. If the open-packet layer is
            // already up, the tap closes it instead of asking for a new one.
            if (questionIdiomBean == null || questionIdiomBean.getRemove_red_num() <= 0) {
                ToastHelper.show("今日红包已拆完，请明日再来");
                return;
            }
            if (openRedLay.getVisibility() == View.VISIBLE) {
                openRedLay.setVisibility(View.GONE);
                return;
            }
            if (callback != null) {
                callback.showRedPacket();
            }
        } else if (vid == R.id.toTxIv) {
            BaseReplaceFragmentActivity.startFragment(new UserWalletFragment(), activity);
        } else if (vid == R.id.lifeAddIv) {
            if (questionIdiomBean == null || listener == null) {
                return;
            }
            // Passes the stored life URL to the listener, which decides how to open it.
            listener.openLifeUrl(questionIdiomBean.getTi_li_url());
        } else if (vid == R.id.toHomeIv) {
            // The analysis panel is hidden before the screen is finished.
            hideAnalyze();
            if (activity != null) {
                activity.finish();
            }
        } else if (vid == R.id.toNextIv) {
            // Checks run in order: a result must exist, then a profile and a callback; with zero
            // or fewer lives the listener gets onLifeEmpty and the game does not move on.
            SoundPlayer.playAnswerBtnClick();
            hideAnalyze();
            if (answerResult == null) {
                return;
            }
            if (questionIdiomBean.getUser_profile() == null) {
                return;
            }
            if (callback == null) {
                return;
            }
            if (questionIdiomBean.getLive() != null && questionIdiomBean.getLive().getLives() <= 0) {
                if (listener != null) {
                    listener.onLifeEmpty(questionIdiomBean.getLive());
                }
                return;
            }
            // After a right answer with close_red_num 1, the game moves on at once through
            // proceedNext and refresh(false); at 2 or more, a reward-style ad under NEXT_AD shows
            // instead. A wrong answer shows a single interstitial under REVIVE_AD. The ad paths do
            // not call proceedNext here.
            if (answerResult.isRight()) {
                if (questionIdiomBean.getUser_profile().getClose_red_num() < 2) {
                    callback.proceedNext();
                    callback.refresh(false);
                } else {
                    showInterAd(false, EventId.NEXT_AD);
                }
            } else {
                showInterAd(true, EventId.REVIVE_AD);
            }
        } else if (vid == R.id.dialogLay) {
            hideAnalyze();
        } else if (vid == R.id.toExplainIv) {
            toggleAnalyze();
        }
    }

    // ============================================================
    // 内部方法
    // ============================================================

    private void bindViews(FrameLayout root) {
        // lifeAddIv, toTxIv, topRedPackageIv and dialogLay are kept only as locals, since they
        // only need a click listener, and every clickable view sends its clicks to this class.
        lifeTimeTv = root.findViewById(R.id.lifeTimeTv);
        lifeSumTv = root.findViewById(R.id.lifeSumTv);
        ImageView lifeAddIv = root.findViewById(R.id.lifeAddIv);
        txMoneyTv = root.findViewById(R.id.txMoneyTv);
        ImageView toTxIv = root.findViewById(R.id.toTxIv);
        topRedPackageLay = root.findViewById(R.id.topRedPackageLay);
        ImageView topRedPackageIv = root.findViewById(R.id.topRedPackageIv);
        topRedPackageTipsTv = root.findViewById(R.id.topRedPackageTipsTv);
        levelTv = root.findViewById(R.id.levelTv);
        toHomeIv = root.findViewById(R.id.toHomeIv);
        toNextIv = root.findViewById(R.id.toNextIv);
        toExplainIv = root.findViewById(R.id.toExplainIv);
        moneyTipsTv = root.findViewById(R.id.getMoneyTipsTv);
        adContainer = root.findViewById(R.id.tt_express_container);
        questionAnalyzeLay = root.findViewById(R.id.questionAnalyzeLay);
        View dialogLay = root.findViewById(R.id.dialogLay);
        clickRightLav = root.findViewById(R.id.clickRightLav);

        dialogLay.setOnClickListener(this);
        toHomeIv.setOnClickListener(this);
        toNextIv.setOnClickListener(this);
        toExplainIv.setOnClickListener(this);

        openRedLay = root.findViewById(R.id.openRedLay);
        openRedGv = root.findViewById(R.id.openRedGv);
        moneyAnimLay = root.findViewById(R.id.moneyAnimLay);
        addMoneyAnim = root.findViewById(R.id.addMoneyLav);
        addMoneyTv = root.findViewById(R.id.addMoneyTv);

        openRedLay.setOnClickListener(this);
        lifeAddIv.setOnClickListener(this);
        toTxIv.setOnClickListener(this);
        topRedPackageIv.setOnClickListener(this);

        // Runs last because it needs addMoneyAnim, which is bound just above.
        initDoneAnimation();
    }

    private void releaseResources() {
    }

    /**
     * Sets the level text, for example 5 gives 第5关. A right answer shows the next image and the
     * explanation button; a wrong one swaps in the revive image and hides the explanation.
     */
    private void showResult(AnswerResultBean result, QuestionsBean questions, UserProfileBean profile) {
        levelTv.setText("第" + questions.getQuestion_num() + "关");
        if (result.isRight()) {
            toNextIv.setImageResource(R.mipmap.dialog_answer_next);
            toExplainIv.setVisibility(View.VISIBLE);
        } else {
            toNextIv.setImageResource(R.mipmap.dialog_answer_revive);
            toExplainIv.setVisibility(View.GONE);
        }
        // The withdrawal message is shown as HTML, and an empty message hides the tip.
        if (TextUtils.isEmpty(result.getWithdraw_rule_msg())) {
            moneyTipsTv.setVisibility(View.GONE);
        } else {
            moneyTipsTv.setVisibility(View.VISIBLE);
            moneyTipsTv.setText(Html.fromHtml(result.getWithdraw_rule_msg(), Html.FROM_HTML_MODE_COMPACT));
        }
        setClickHintVisible(result.isRight());
    }

    /**
     * Plays the looping hint only after a right answer; otherwise the hint is stopped before it is
     * hidden.
     */
    private void setClickHintVisible(boolean visible) {
        if (clickRightLav == null) {
            return;
        }
        if (visible) {
            clickRightLav.setVisibility(View.VISIBLE);
            clickRightLav.playAnimation();
        } else {
            clickRightLav.cancelAnimation();
            clickRightLav.setVisibility(View.GONE);
        }
    }

    /**
     * A positive next_live_time starts the timer. For example, if the timer has ticked down to 115
     * and the server sends 120, the timer is cancelled and restarted at 120; if the server sends
     * the same value, startCountDown returns early because the timer is still running. Zero shows
     * 00:00, and a negative value shows 已满.
     */
    private void refreshLife() {
        if (questionIdiomBean == null || questionIdiomBean.getLive() == null) {
            return;
        }
        LiveBean live = questionIdiomBean.getLive();
        lifeSumTv.setText("" + live.getLives());
        int nextLiveTime = live.getNext_live_time();
        if (nextLiveTime > 0) {
            if (liveCountdown != nextLiveTime) {
                cancelCountDown();
            }
            startCountDown(nextLiveTime);
        } else if (nextLiveTime == 0) {
            cancelCountDown();
            lifeTimeTv.setText("00:00");
        } else {
            cancelCountDown();
            lifeTimeTv.setText("已满");
        }

        // 剩余可拆红包数量
        if (questionIdiomBean.getRemove_red_num() < 0) {
            topRedPackageLay.setVisibility(View.GONE);
        } else {
            int removeRedNum = questionIdiomBean.getRemove_red_num();
            topRedPackageLay.setVisibility(View.VISIBLE);
            topRedPackageTipsTv.setVisibility(removeRedNum == 0 ? View.INVISIBLE : View.VISIBLE);
            topRedPackageTipsTv.setText("" + removeRedNum);
        }

        // 提现额度
        txMoneyTv.setText(MoneyFormatter.formatMoney(questionIdiomBean.getWithdrawal_limit()));
    }

    /**
     * The total length is seconds × 1000 ms with a 1 s interval, but the text comes from
     * liveCountdown, which each tick formats and then decrements, stopping at 0, rather than from
     * millisUntilFinished.
     */
    private void startCountDown(int seconds) {
        if (countingDown) {
            return;
        }
        liveCountdown = seconds;
        // cancelCountDown clears countingDown, so the flag must be set again after it, not before.
        cancelCountDown();
        countingDown = true;
        countDownTimer = new CountDownTimer(liveCountdown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isActivityGone()) {
                    return;
                }
                if (lifeTimeTv == null) {
                    return;
                }
                lifeTimeTv.setText(TimeFormatUtils.formatTime(liveCountdown));
                if (liveCountdown > 0) {
                    liveCountdown--;
                }
            }

            @Override
            public void onFinish() {
                if (isActivityGone()) {
                    return;
                }
                cancelCountDown();
                lifeTimeTv.setText("00:00");
                notifyFinished();
            }
        };
        countDownTimer.start();
    }

    /**
     * Works when no timer exists, and it clears the flag so that the next startCountDown is not
     * ignored.
     */
    private void cancelCountDown() {
        countingDown = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Opens the analysis panel if it is hidden, and closes it if it is shown.
     */
    private void toggleAnalyze() {
        if (questionAnalyzeLay == null) {
            return;
        }
        if (questionAnalyzeLay.getVisibility() == View.VISIBLE) {
            questionAnalyzeLay.setVisibility(View.GONE);
        } else {
            questionAnalyzeLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used by the home, next and backdrop clicks, so the panel is never left open behind them.
     */
    private void hideAnalyze() {
        if (questionAnalyzeLay != null && questionAnalyzeLay.getVisibility() == View.VISIBLE) {
            questionAnalyzeLay.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the global ad switch is closed; otherwise it shows the container and lets
     * the shared presenter fill it, labelled with the result-page name.
     */
    private void loadAd() {
        if (AppConstants.adSwitch.isAdClosed()) {
            return;
        }
        if (adContainer == null) {
            return;
        }
        adContainer.setVisibility(View.VISIBLE);
        ResultInterAdPresenter presenter = ResultInterAdPresenter.getInstance(activity);
        presenter.setConfig(false, "答题结果页", "");
        presenter.show(activity, adContainer);
    }

    /**
     * Sets up a one-shot animation (repeat count 0) from the reward_tips assets. The listener is
     * added once here, because bindViews is the only caller.
     */
    private void initDoneAnimation() {
        if (addMoneyAnim == null) {
            return;
        }
        addMoneyAnim.setRenderMode(RenderMode.AUTOMATIC);
        addMoneyAnim.setImageAssetsFolder("reward_tips");
        addMoneyAnim.setAnimation("reward_tips.json");
        addMoneyAnim.setRepeatCount(0);
        addMoneyAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the animation ends, the overlay is hidden and the callback is told, so the
                // host can move on after the reward.
                if (isActivityGone()) {
                    return;
                }
                if (addMoneyAnim == null || moneyAnimLay == null) {
                    return;
                }
                addMoneyAnim.cancelAnimation();
                moneyAnimLay.setVisibility(View.GONE);
                AppLogger.log("AnswerPresenter", "---onAnimationEnd---getUserInfo--");
                notifyFinished();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Any unbound view skips the animation. The amount gets a plus sign, so 0.30 is shown as
     * +0.30.
     */
    private void showAddMoney(String money) {
        if (moneyAnimLay == null) {
            return;
        }
        if (addMoneyAnim == null) {
            return;
        }
        if (addMoneyTv == null) {
            return;
        }
        addMoneyTv.setText("+" + money);
        moneyAnimLay.setVisibility(View.VISIBLE);
        addMoneyAnim.playAnimation();
    }

    /**
     * If singleAd is false, a reward-style presenter is fetched once, cached in a field, and
     * loaded with a request tagged by event. If true, a single full-screen interstitial is shown
     * for event.
     */
    private void showInterAd(boolean singleAd, int event) {
        if (!singleAd) {
            if (rewardAdPresenter == null) {
                rewardAdPresenter = BestInterFullRewardAdPresenter.instance.get(activity);
            }
            RewardAdRequestBuilder builder = new RewardAdRequestBuilder(activity, 5000);
            builder.setParams(event, "", "");
            builder.setListener(null);
            rewardAdPresenter.load(activity, builder.build(), new RewardAdListener(builder));
        } else {
            InterFullSinglePresenter.instance.get(activity).show(event, activity);
        }
    }

    /**
     * Shared end signal for both the life countdown and the money animation.
     */
    private void notifyFinished() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * True when there is no activity or when it is finishing or destroyed; the public entry points
     * and the async callbacks check it before touching views.
     */
    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
