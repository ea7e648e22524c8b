/*
 * Holds the reward top bar's views as final fields, each found once by id while the binding is
 * built and passed up through the constructor, so callers reach them without lookups. The subclass
 * must supply them in this constructor's parameter order, slot by slot.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_reward_top_bar, the picture quiz's reward bar: the level with its experience,
 * and the money.
 */
public abstract class ViewRewardTopBarBinding extends ViewDataBinding {
    @NonNull
    public final View flStatusBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View gpExp;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final View leftIcon;

    @NonNull
    public final View rightIcon;

    protected ViewRewardTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View flStatusBar,
            ProgressBar progressBar, View gpExp, TextView tvLevel, TextView tvMoney, View leftIcon, View rightIcon) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.flStatusBar = flStatusBar;
        this.progressBar = progressBar;
        this.gpExp = gpExp;
        this.tvLevel = tvLevel;
        this.tvMoney = tvMoney;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
