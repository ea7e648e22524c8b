/*
 * Declares the cash lottery page's views for the code that drives the draw: the counters, the
 * grid, the start and auto-draw controls, the gift animation, the marquee and the ad container. A
 * subclass finds each view and passes it in through the constructor, and the fields never change
 * after that.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.widget.marqueeview.MarqueeView;

/**
 * Binding for fragment_nine_lottery: the cash lottery: the draws left, the grid, the start button, the auto toggle, the gift animation and the bottom ad.
 */
public abstract class FragmentNineLotteryBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView autoLotteryIv;

    @NonNull
    public final View autoLotteryLayout;

    @NonNull
    public final View closeIv;

    @NonNull
    public final View flStatusBar;

    @NonNull
    public final View giftLayout;

    /**
     * A Lottie view, so the gift plays a Lottie animation rather than showing a still image.
     */
    @NonNull
    public final LottieAnimationView giftLottieView;

    @NonNull
    public final TextView limitTimeTv;

    /**
     * A GridView, so its cells come from an adapter that the page sets.
     */
    @NonNull
    public final GridView lotteryGridView;

    @NonNull
    public final TextView lotteryNumTv;

    @NonNull
    public final View marqueeLayout;

    /**
     * The module's own MarqueeView widget rather than a platform view.
     */
    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final ImageView startIv;

    /**
     * Thirteen views in alphabetical order of field name. A subclass must pass them in exactly
     * that order, or each field receives the wrong view.
     */
    protected FragmentNineLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer, ImageView autoLotteryIv, View autoLotteryLayout, View closeIv, View flStatusBar, View giftLayout, LottieAnimationView giftLottieView, TextView limitTimeTv, GridView lotteryGridView, TextView lotteryNumTv, View marqueeLayout, MarqueeView marqueeView, ImageView startIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.autoLotteryIv = autoLotteryIv;
        this.autoLotteryLayout = autoLotteryLayout;
        this.closeIv = closeIv;
        this.flStatusBar = flStatusBar;
        this.giftLayout = giftLayout;
        this.giftLottieView = giftLottieView;
        this.limitTimeTv = limitTimeTv;
        this.lotteryGridView = lotteryGridView;
        this.lotteryNumTv = lotteryNumTv;
        this.marqueeLayout = marqueeLayout;
        this.marqueeView = marqueeView;
        this.startIv = startIv;
    }
}
