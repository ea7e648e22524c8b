/*
 * Shows a draggable reward bubble in its own window over the current activity and drives the
 * reward flow behind it. initViews inflates the bubble and must run first; addWindowView attaches
 * it, showView moves it to a new activity, and hideView, removeView and release take it off
 * screen. The progress bar calls onTaskReady when full, which sets isTaskDone and starts looping
 * animations, and a click then passes through the around-advice runtime to handleClick, which asks
 * the listener to claim. onFetchSuccess and onFetchFail set isTaskDone and isTodayDone, which gate
 * showing, clicking and the progress maximum, while a release after a drag snaps the window
 * sideways from a worker thread.
 */
package com.garrilix.walk.home.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.RewardVideoPresenter;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.event.EventId;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.DensityUtils;
import com.garrilix.common.utils.SwitchConfig;
import com.garrilix.common.utils.UserUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.DpRewardDialogFragment;
import com.garrilix.walk.home.presenter.HomePresenter;
import com.garrilix.walk.widget.CustomCircleProgressBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AppLogger;
import unnamed.AdviceRuntime;
import unnamed.DialogClickListener;
import unnamed.DpRewardCallback;
import unnamed.KvStorage;
import unnamed.RedPacketConfig;
import unnamed.RewardAdListener;
import unnamed.RewardAdRequestBuilder;
import unnamed.RewardListener;
import unnamed.StatisticsManager;

public class DpRewardView implements DpRewardCallback, View.OnClickListener {
    /**
     * Replaced by the activity in showView, so the window type and the ad calls depend on whether
     * a view was shown since construction.
     */
    private Context context;
    private RewardListener listener;
    private HomePresenter presenter;
    private FragmentActivity activity;

    public DpRewardView(Context context, HomePresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    private View rootView;

    /**
     * Does nothing once the day is done. A different activity first takes the window off the old
     * one, so addWindowView, which skips while windowManager is set, attaches the same inflated
     * view to the new activity's window.
     */
    public void showView(FragmentActivity activity) {
        Log.d("DpRewardView", "showView isTodayDone = " + isTodayDone + " activity = " + activity + " mPreActivity = " + this.activity);
        if (this.isTodayDone) {
            return;
        }
        try {
            if (!activity.equals(this.activity)) {
                hideView();
                this.activity = activity;
                this.context = activity;
            }
            addWindowView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike hideView, this also drops rootView, so the bubble cannot be attached again until
     * initViews inflates a new one.
     */
    public void removeView() {
        isSnapping = false;
        if (windowManager != null && rootView != null) {
            windowManager.removeViewImmediate(rootView);
            rootView = null;
            windowManager = null;
        }
    }

    /**
     * Keeps rootView so a later addWindowView can attach the same view again; clearing
     * windowManager is what lets that call proceed.
     */
    public void hideView() {
        try {
            Log.e("DpRewardView", "hideView  mWindowManager = " + windowManager + " mRootView = " + rootView);
            isSnapping = false;
            if (windowManager != null && rootView != null) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "hideView Exception = " + e.getMessage());
        }
    }

    /**
     * Non-null means the view was added, or a re-add is allowed during drag and snap;
     * addWindowView uses null as its "not attached" test.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    private int screenWidth;
    /**
     * Last position reached by a snap, restored as the start position when the window is added
     * again.
     */
    private int lastX;
    private int lastY;
    private float moveRawX, moveRawY;
    private float downRawX, downRawY;
    /**
     * Shared between the main thread, which clears it on touch down or hide, and the snap thread,
     * which loops while it is true.
     */
    private volatile boolean isSnapping;
    /**
     * Pixels moved per snap step: -80 toward the left edge or 80 toward the right.
     */
    private int snapStep;
    private Runnable snapRunnable;

    /**
     * Needs rootView from initViews, since it measures the view before adding it. An activity
     * context gives an app window type; other contexts get an overlay type chosen by SDK level.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addWindowView() {
        if (windowManager != null) {
            return;
        }
        screenWidth = DensityUtils.screenWidth(context);

        windowParams = new WindowManager.LayoutParams();
        if (context instanceof Activity) {
            windowManager = ((Activity) context).getWindowManager();
            windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        windowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                    } else {
                        windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                }
            }
        }
        windowParams.format = PixelFormat.RGBA_8888;
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // 把 gravity 设置为左边对齐和上边对齐，这样lp中的x和y坐标就相对屏幕左上角
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Example: with no saved position on a 1920 px tall screen, the bubble starts at x 0 and y
        // 1280, two thirds down.
        windowParams.x = Math.max(lastX, 0);
        windowParams.y = lastY > 0 ? lastY : (DensityUtils.screenHeight(context) * 2 / 3);
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //手动调用测量函数
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measured size is read by the touch handler to centre the window on the finger.
        rootView.measure(widthSpec, heightSpec);
        try {
            Log.e("DpRewardView", "initView addView mRootLay mContext = " + context);
            // A failed add is logged and lets the next addWindowView try again.
            windowManager.addView(rootView, windowParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "initView addView Exception  e = " + e.getMessage());
            windowManager = null;
        }
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                final float curRawX = motionEvent.getRawX();
                final float curRawY = motionEvent.getRawY();
                // Every event, including down, recomputes the target so the window centre sits
                // under the finger, 25 px higher. Example: rawX 500 with width 100 gives x 450.
                // The new values are applied only on a move past the threshold or by a snap.
                windowParams.x = (int) (motionEvent.getRawX()) - rootView.getMeasuredWidth() / 2;
                windowParams.y = (int) (motionEvent.getRawY()) - rootView.getMeasuredHeight() / 2 - 25;

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new touch ends a running snap, so the drag is not moved by it.
                        isSnapping = false;
                        moveRawX = curRawX;
                        moveRawY = curRawY;
                        downRawX = curRawX;
                        downRawY = curRawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveRawX = curRawX;
                        moveRawY = curRawY;

                        // Moves count as a drag only after passing 20 px on either axis from the
                        // down point, so small jitter does not move the window.
                        if (Math.abs(moveRawX - downRawX) > 20 || Math.abs(moveRawY - downRawY) > 20) {
                            if (!isRootViewAttached()) {
                                windowManager.addView(rootView, windowParams);
                            }
                            windowManager.updateViewLayout(rootView, windowParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Uses the last move position, not the up point. Example: a 20 px move on
                        // one axis neither moves the window nor counts as a tap, so release still
                        // snaps.
                        if(Math.abs(moveRawX - downRawX) < 20 && Math.abs(moveRawY - downRawY) < 20) {
                            return false;
                        }
                        // Returning false in every case leaves the event to the view itself, which
                        // is how the click listener still gets taps.
                        snapToEdge((int) curRawX);
                        break;
                }

                return false;
            }
        });
        rootView.setOnClickListener(this);
        if (isTaskDone) {
            playRewardAnimation();
            showGuideAnimation();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isRootViewAttached() {
        if(rootView == null){
            return false;
        }
        return rootView.isAttachedToWindow();
    }

    /**
     * Picks the nearer side from the release point. Example: on a 1080 px screen a release at 400
     * sets step -80; a window at x 300 goes 220, 140, 60, then clamps to 0 and stops after four
     * steps, about 40 ms.
     */
    private void snapToEdge(int curRawX) {
        if (curRawX < screenWidth / 2) {
            snapStep = -80;
        } else {
            snapStep = 80;
        }
        isSnapping = true;
        if (snapRunnable == null) {
            snapRunnable = new Runnable() {
                @Override
                public synchronized void run() {
                    // Runs on a worker thread, one at a time. It stops at either bound, when
                    // isSnapping is cleared, or when the view or window manager is gone.
                    while (isSnapping) {
                        windowParams.x = windowParams.x + snapStep;
                        if (windowParams.x <= 0) {
                            windowParams.x = 0;
                            isSnapping = false;
                        } else if (windowParams.x >= screenWidth) {
                            windowParams.x = screenWidth;
                            isSnapping = false;
                        }

                        // Ends the loop, but not the flag, when hideView or removeView has already
                        // cleared the window.
                        if (rootView == null || windowManager == null) {
                            break;
                        }
                        // A re-add and the layout update are posted to the main thread instead of
                        // being made from this worker thread; one that runs after the view was
                        // hidden or removed is dropped.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (windowManager == null || rootView == null) {
                                    return;
                                }
                                if (!isRootViewAttached()) {
                                    windowManager.addView(rootView, windowParams);
                                }
                                windowManager.updateViewLayout(rootView, windowParams);
                            }
                        });
                        // Saved on each step so a hidden and re-shown bubble reappears where the
                        // snap left it.
                        lastX = windowParams.x;
                        lastY = windowParams.y;
                        try {
                            Thread.sleep(10L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
        }
        // The runnable is built once and reused. Each release starts a new thread that shares the
        // isSnapping flag and waits for an earlier one to end.
        new Thread(snapRunnable).start();
    }

    private String gold, redAmount;
    private boolean isTaskDone = false;
    private boolean isTodayDone;

    /**
     * Called by the progress bar once registered in initViews. After this, a click reaches the
     * claim path in handleClick.
     */
    @Override
    public void onTaskReady() {
        AppLogger.d("DpRewardView", " isTaskDone = " + isTaskDone);
        isTaskDone = true;
        showGuideAnimation();
        playRewardAnimation();
    }

    private LottieAnimationView animationView, guideAnimationView;
    private ImageView redPacketImg;
    private int padding;
    private RelativeLayout goldLayout;

    /**
     * Skips when initViews has not run. Padding on three sides, with a 4 dp value from initViews,
     * makes room around the gold area while the guide loops.
     */
    private void showGuideAnimation() {

        if (guideAnimationView == null) {
            return;
        }
        goldLayout.setPadding(padding, padding, padding, 0);
        guideAnimationView.setVisibility(View.VISIBLE);
        guideAnimationView.loop(true);
        guideAnimationView.setImageAssetsFolder("rewardguide");
        guideAnimationView.setAnimation("reward_guide.json");
        guideAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        guideAnimationView.playAnimation();
    }

    /**
     * The listener hides the red packet image while the reward loop plays and, on end, shows it
     * again, hides the animation and zeroes the progress bar.
     */
    private void playRewardAnimation() {
        if (animationView == null) {
            return;
        }
        animationView.setVisibility(View.VISIBLE);
        animationView.loop(true);
        animationView.setImageAssetsFolder("dpreward");
        animationView.setAnimation("dp_reward.json");
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (redPacketImg != null) {
                    redPacketImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (redPacketImg != null) {
                    redPacketImg.setVisibility(View.VISIBLE);
                }

                if (animationView != null) {
                    animationView.setVisibility(View.GONE);
                }

                if (progressBar != null) {
                    progressBar.setProgress(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animationView.playAnimation();
    }

    /**
     * Returns without showing when the activity is gone or ClickUtils.isClickAllowed is false. One
     * dialog instance is reused and shown only when not already showing.
     */
    public void showRewardDialog(String money) {
        if (isActivityGone()) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (rewardDialog == null) {
            rewardDialog = DpRewardDialogFragment.newInstance();
            rewardDialog.show(activity.getSupportFragmentManager(), "RewardDialog", money);
        } else {
            if (!rewardDialog.isShowing()) {
                rewardDialog.show(activity.getSupportFragmentManager(), "RewardDialog", money);
            }
        }
        // Set again on each call so the callbacks below always belong to this instance.
        rewardDialog.setClickListener(new DialogClickListener() {
            @Override
            public void onNormalReward() {
                rewardClickCount = 0;
                showRewardVideoAd();
                StatisticsManager.getInstance().onEvent(AppConstants.PAGE_ID, "spzqjl_normal_click");
            }

            @Override
            public void onDoubleReward() {
                rewardClickCount = 0;
                showDoubleRewardAd();
                StatisticsManager.getInstance().onEvent(AppConstants.PAGE_ID, "spzqjl_double_click");
            }

            // Closing the dialog returns the bubble to its idle state, may show an interstitial
            // when the switch is on, and recomputes the maximum, which also clears isTaskDone,
            // before telling the listener the round is complete.
            @Override
            public void onDismiss() {
                resetRewardViews();
                rewardClickCount++;
                if (SwitchConfig.instance.isEnabled("sspgbhbcp")) {
                    showInterstitialAd();
                }
                updateProgressMax();
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    /**
     * Undoes onTaskReady: clears isTaskDone, stops both looping animations and hides them, shows
     * the red packet and empties the progress bar.
     */
    public void resetRewardViews() {
        isTaskDone = false;
        if (redPacketImg != null) {
            redPacketImg.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        if (animationView != null) {
            animationView.setVisibility(View.GONE);
            animationView.loop(false);
            animationView.cancelAnimation();
        }
        if (guideAnimationView != null) {
            goldLayout.setPadding(0, 0, 0, 0);
            guideAnimationView.setVisibility(View.GONE);
            guideAnimationView.loop(false);
            guideAnimationView.cancelAnimation();
        }
    }

    private DpRewardDialogFragment rewardDialog;
    private CustomCircleProgressBar progressBar;

    /**
     * Must run before showView, since every window method relies on rootView. With a null context
     * nothing is built.
     */
    public void initViews(Bundle savedInstanceState) {
        if (context == null) {
            return;
        }
        // Inflated without a parent because it lives in its own window, not in the activity
        // layout.
        rootView = LayoutInflater.from(context).inflate(R.layout.game_add_gold_view, null);
        redPacketImg = rootView.findViewById(R.id.red_packet_img);
        animationView = rootView.findViewById(R.id.animation_view);
        guideAnimationView = rootView.findViewById(R.id.animation_guide);
        goldLayout = rootView.findViewById(R.id.games_add_gold_view);
        progressBar = rootView.findViewById(R.id.progressbar);
        padding = DensityUtils.dp2px(context, 4);
        updateProgressMax();
        progressBar.setRewardListener(this);
        isTaskDone = false;
        // Attaches at once and starts orientation tracking, which lasts until release.
        addWindowView();
        contourEdge();


    }

    /**
     * 监听设备方向变化，按方向旋转悬浮视图
     */
    private void contourEdge() {
        // Buckets the reported angle into 0, 90, 180 or 270. Example: 100 gives 90, 10 gives 0,
        // and exactly 45, 135, 225 or 315 also fall to 0. An unknown angle counts as 0. When the
        // sensor cannot report, the listener stays disabled and the view never rotates.
        if ((orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int i) {
                if (i == ORIENTATION_UNKNOWN) {
                    i = 0;
                }
                int rotation = 0;
                if ((i <= 315) && (i >= 45)) {
                    if ((i > 45) && (i < 135)) {
                        rotation = 90;
                    } else if ((i > 135) && (i < 225)) {
                        rotation = 180;
                    } else if ((i > 225) && (i < 315)) {
                        rotation = 270;
                    }
                }
                rotateView(rotation);
            }
        }).canDetectOrientation()) {
            AppLogger.i("DpRewardView", "canDetectOrientation");
            orientationListener.enable();
        } else {
            AppLogger.i("DpRewardView", "Cannot detect orientation");
            orientationListener.disable();
        }
    }

    private OrientationEventListener orientationListener;

    private int currentRotation;

    private ObjectAnimator rotateAnimator;

    /**
     * Acts only when the bucket changes, and currentRotation starts at 0, so the first upright
     * reading does nothing. Each target counter-rotates the view: 90 becomes -90 degrees, 180
     * stays 180, and 270 becomes 90, animated over 300 ms from the current angle.
     */
    private void rotateView(int rotation) {
        if (rootView == null) {
            return;
        }
        if (currentRotation != rotation) {
            currentRotation = rotation;
            if (rotation == 90) {
                rotateAnimator = ObjectAnimator.ofFloat(
                        rootView,
                        "rotation",
                        -90f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else if (rotation == 180) {
                rotateAnimator = ObjectAnimator.ofFloat(
                        rootView,
                        "rotation",
                        180f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else if (rotation == 270) {
                rotateAnimator = ObjectAnimator.ofFloat(
                        rootView,
                        "rotation",
                        90);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else {
                rotateAnimator = ObjectAnimator.ofFloat(
                        rootView,
                        "rotation",
                        0f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            }
        }
    }

    /**
     * Stops sensor updates and a running rotation before removing the view, so neither can touch a
     * detached view; failures in removal are only logged.
     */
    public void release() {
        if (orientationListener != null){
            orientationListener.disable();
            orientationListener = null;
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        try {
            removeView();
            AppLogger.d("DpRewardView", "onDestroy removeView mRootLay ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also clears isTaskDone, so a new round must fill the bar again before a click can claim.
     */
    private void updateProgressMax() {
        if (progressBar == null) {
            return;
        }
        // Example: a need count of 5 gives a maximum of 30; a count of 0 or less falls back to 6.
        int max = RedPacketConfig.INSTANCE.getRed_need_news_num() * 6;
        AppLogger.d("DpRewardView", "maxProgress = " + max);
        if (max <= 0) {
            max = 6;
        }
        isTaskDone = false;
        progressBar.setMaxProgress(max);
    }

    public void onTaskResult(DailyTaskResultBean.Result result) {
        if (result == null) {
            return;
        }
        DailyTaskResultBean.Result.Task zqrwtx = result.getZqrwtx();
        if (zqrwtx != null) {
            int finish_num = zqrwtx.getFinish_num();
            // Example: finish 3, need 3 and not yet withdrawn shows the toast; finish 0 never
            // does.
            if (finish_num > 0 && (finish_num == zqrwtx.getNeed_num() && !zqrwtx.is_tx())) {
                ToastHelper.showToast("恭喜完成提现任务！\n返回每日任务可领取提现奖励", false, true);
            }
        }
    }

    /**
     * True when no activity was ever shown or it is finishing or destroyed; dialogs and ads skip
     * in that case.
     */
    private boolean isActivityGone() {
        Activity activity = this.activity;
        return activity == null || activity.isFinishing() || this.activity.isDestroyed();
    }

    private void showInterstitialAd() {
        if (isActivityGone()) {
            return;
        }
        // Runs only when the context is an activity, which holds after showView.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            InterFullSinglePresenter.Companion.getInstance(activity).show(1069, activity);
        }
    }

    private void showRewardVideoAd() {
        if (isActivityGone()) {
            return;
        }
        // Shows a reward video for a fixed placement; nothing here waits for its result.
        if (context instanceof Activity) {
            RewardVideoPresenter rewardVideoPresenter = RewardVideoPresenter.getInstance((Activity) context);
            rewardVideoPresenter.show((Activity) context, 1050);
        }
    }

    private void showDoubleRewardAd() {
        if (isActivityGone()) {
            return;
        }
        // Loads a double reward ad through a request built with a fixed id and the double reward
        // event.
        if (context instanceof Activity) {
            BestInterFullRewardAdPresenter rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance((Activity) context);
            RewardAdRequestBuilder builder = new RewardAdRequestBuilder((Activity) context, 16000);
            builder.setParams(EventId.DOUBLE_REWARD_AD, "", "");
            builder.setListener(null);
            rewardAdPresenter.load((Activity) context, builder.build(), new RewardAdListener(builder));
        }
    }

    private int rewardClickCount = 0;

    /**
     * The click body lives in handleClick; the advice decides whether it runs by proceeding with
     * the closure built here.
     */
    @Override
    public void onClick(View view) {
        // 点击经切面处理后再执行 handleClick
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_JOIN_POINT, this, this, view);
        // The closure carries this view, the clicked view and the join point in that order, which
        // handleClick receives.
        AdviceRuntime aspect = AdviceRuntime.getInstance();
        Object[] args = {this, view, joinPoint};
        aspect.aroundClick(new DpRewardViewClickAdvice(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * "done" marks the day finished locally by hiding the view and storing the user id.
     */
    public void onFetchFail(String msg) {
        if (isActivityGone()) {
            return;
        }
        // Any other message is only logged. A bubble hidden here stays in its window as GONE, and
        // isTodayDone makes later showView calls return early.
        if ("done".equals(msg)) {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            isTodayDone = true;
            KvStorage.putString("KEY_DP_REWARD", UserUtils.getUserId());
            ToastHelper.show("今天的奖励任务已完成！");
        }
        Log.e("DpRewardView", "onFetchFail " + msg);
    }

    /**
     * Ignored after the activity is gone or with no data.
     */
    public void onFetchSuccess(DpRewardData data, String msg) {
        if (isActivityGone()) {
            return;
        }
        if (data == null) {
            return;
        }
        presenter.refreshReward();
        this.gold = data.getGold();
        this.redAmount = data.getRedAmount();
        isTaskDone = false;
        // Stores the new need count first so updateProgressMax below scales the bar from it.
        KvStorage.putBoolean("KEY_VIDEO_RED_JIANG_LI_FINISH", true);
        int redNeedNewsNum = data.getRedNeedNewsNum();
        RedPacketConfig.INSTANCE.setRed_need_news_num(redNeedNewsNum);
        updateProgressMax();
        // A finished day sets both flags and removes the bubble; otherwise isTodayDone is cleared
        // so showView may attach it again.
        if (data.isFinish()) {
            isTaskDone = true;
            isTodayDone = true;
            ToastHelper.show("今天的奖励任务已完成！");
            removeView();
        } else {
            isTodayDone = false;
        }
        Log.e("DpRewardView", "onFetchSuccess money = " + redAmount + " msg = " + this.gold + " isTodayDone = " + isTodayDone + " data.getRedNeedNewsNum() = " + redNeedNewsNum);
    }

    /**
     * Static description of onClick that each click's join point is built from.
     */
    private static final JoinPoint.StaticPart ON_CLICK_JOIN_POINT;

    static {
        Factory factory = new Factory("DpRewardView.java", DpRewardView.class);
        ON_CLICK_JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.DpRewardView", "android.view.View", "v", "", "void"), 618);
    }

    /**
     * Called through the advice closure rather than directly. A finished day only shows a toast;
     * before the bar fills the click is ignored; otherwise the listener claims and the click is
     * counted.
     */
    static final void handleClick(DpRewardView rewardView, View view, JoinPoint joinpoint) {
        AppLogger.d("DpRewardView", "isTaskDone = " + rewardView.isTaskDone + " isTodayDone = " + rewardView.isTodayDone);
        if (rewardView.isTodayDone) {
            ToastHelper.show("今天的奖励任务已完成！");
            return;
        }
        if (!rewardView.isTaskDone) {
            return;
        }
        if (rewardView.listener != null) {
            rewardView.listener.onClaim();
        }
        StatisticsManager.getInstance().onEvent(AppConstants.PAGE_ID, "vediopg_circle_click");
    }
}
