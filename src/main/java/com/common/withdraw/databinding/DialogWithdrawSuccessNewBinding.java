/*
 * Typed view handle for the withdraw-success dialog: the amount, the channel, a detail line, a
 * subtitle, and close and detail buttons. Its Impl subclass supplies the six TextViews through the
 * constructor. The static methods bind an inflated view or inflate the layout with the default
 * binding component.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/**
 * Binding for dialog_withdraw_success_new: the amount, the channel, the detail and subtitle, and the two buttons.
 */
public abstract class DialogWithdrawSuccessNewBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnDetail;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Stores the six views in the order the Impl passes them. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, TextView btnDetail, TextView tvDetail, TextView tvMoney, TextView tvPayType, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnDetail = btnDetail;
        this.tvDetail = tvDetail;
        this.tvMoney = tvMoney;
        this.tvPayType = tvPayType;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * Binds an inflated view with the default component through the two-argument form.
     */
    public static DialogWithdrawSuccessNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawSuccessNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must come from dialog_withdraw_success_new.
        return (DialogWithdrawSuccessNewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_withdraw_success_new);
    }

    @NonNull
    public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout under root, attaching it only when attachToRoot is true, and returns
        // its binding.
        return ViewDataBinding.<DialogWithdrawSuccessNewBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
