/*
 * Holds the views of the paid lottery page as public final fields, set once from the views its
 * subclass finds by id. There are no variables or observables; callers reach the grid, texts,
 * marquee and buttons through these fields directly. The fields are declared @NonNull, and the
 * subclass supplies them by casting the slots that its view-id table fills.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.widget.marqueeview.MarqueeView;

/**
 * Binding for fragment_nine_lottery_zfb: the paid lottery: the grid, the pay-or-draw button with its texts, the auto toggle, the winners' lines and the rules.
 */
public abstract class FragmentNineLotteryZfbBinding extends ViewDataBinding {
    /**
     * Typed only as View, so a caller can set listeners or visibility on it but nothing
     * button-specific.
     */
    @NonNull
    public final View autoLotteryBtn;

    @NonNull
    public final ImageView autoLotteryIv;

    @NonNull
    public final View backIv;

    @NonNull
    public final TextView btnTv;

    @NonNull
    public final View czLayout;

    /**
     * A MarqueeView, so setCzList or startWithList puts a list of lines into its three-second
     * rotation.
     */
    @NonNull
    public final MarqueeView czView;

    @NonNull
    public final View flStatusBar;

    @NonNull
    public final TextView guizeTv;

    @NonNull
    public final TextView jbTv;

    @NonNull
    public final GridView lotteryList;

    @NonNull
    public final ImageView startIv;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed local fields; the
     * subclass passes 0. The view arguments keep the order of the fields above.
     */
    protected FragmentNineLotteryZfbBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View autoLotteryBtn, ImageView autoLotteryIv, View backIv, TextView btnTv, View czLayout, MarqueeView czView, View flStatusBar, TextView guizeTv, TextView jbTv, GridView lotteryList, ImageView startIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoLotteryBtn = autoLotteryBtn;
        this.autoLotteryIv = autoLotteryIv;
        this.backIv = backIv;
        this.btnTv = btnTv;
        this.czLayout = czLayout;
        this.czView = czView;
        this.flStatusBar = flStatusBar;
        this.guizeTv = guizeTv;
        this.jbTv = jbTv;
        this.lotteryList = lotteryList;
        this.startIv = startIv;
    }
}
