/*
 * Shows feedback for each tap during the red envelope rain. Each call adds a text label at the
 * given position, with a plus in front on success, and also adds an inflated click animation
 * centred on the tap point. A 500 ms countdown timer then removes both views, so results from
 * quick taps can be on screen together. Every timer is kept in a list so that detaching the view
 * cancels the timers still running.
 */
package com.ralrolio.common_business.redenveloprain.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolio.common_business.R;
import com.garrilix.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开启红包雨后的点击结果显示
 */
public class RedPacketClickResultView extends FrameLayout {

    /**
     * Holds each timer started by showClickResult so that onDetachedFromWindow can cancel it.
     */
    private List<CountDownTimer> countDownTimers = new ArrayList<>();

    public RedPacketClickResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimers != null) {
            for (CountDownTimer countDownTimer : countDownTimers) {
                // A cancelled CountDownTimer never reaches onFinish, so its text and click views
                // stay in this layout.
                countDownTimer.cancel();
            }
        }
    }

    /**
     * x and y set the text's top-left corner, while clickX and clickY are the tap point the
     * animation is centred on. The view is inflated with a null parent, so the layout's root
     * params are dropped and clickParam is used instead.
     */
    @SuppressLint("InflateParams")
    public void showClickResult(int x, int y, int clickX, int clickY, String result, boolean isSuccess) {
        //text
        final TextView textView = new TextView(getContext());
        MarginLayoutParams textParam = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT,MarginLayoutParams.WRAP_CONTENT);
        textParam.leftMargin = x;
        textParam.topMargin = y;
        if (isSuccess) {
            textView.setText("+" + result);
        } else {
            textView.setText(result);
        }
        textView.setTextColor(Color.parseColor("#FFEAD8"));
        textView.setTextSize(29f);
        addView(textView, textParam);

        final Animation tipAnim = AnimationUtils.loadAnimation(getContext(), R.anim.red_result_tip_anim);
        textView.startAnimation(tipAnim);

        //点击动画
        final View clickView = LayoutInflater.from(getContext()).inflate(R.layout.red_fall_click_anim_view, null);
        MarginLayoutParams clickParam = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        // Half of a 145 dp span is subtracted to centre the view on the tap. If dp2px returns 435,
        // the left margin is clickX - 217 after integer division.
        clickParam.leftMargin = clickX - DensityUtils.dp2px(getContext(), 145) / 2;
        clickParam.topMargin = clickY - DensityUtils.dp2px(getContext(), 145) / 2;
        addView(clickView, clickParam);

        // Only onFinish matters; the 100 ms ticks do nothing. It stops the tip animation and
        // removes the text and the click view.
        CountDownTimer timerTxt = new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                tipAnim.cancel();
                removeView(textView);
                removeView(clickView);
            }
        };
        countDownTimers.add(timerTxt);
        timerTxt.start();
    }
}
