/*
 * Typed view handle for the withdraw tip dialog. Its Impl subclass supplies the title, the text,
 * and close and confirm buttons through the constructor. The static methods bind an inflated view
 * or inflate the layout with the default binding component.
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
 * Binding for dialog_withdraw_tip: the title, the text and the two buttons.
 */
public abstract class DialogWithdrawTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the four TextViews in the order the Impl passes them. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected DialogWithdrawTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, TextView btnConfirm, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Binds an inflated view with the default component through the two-argument form.
     */
    public static DialogWithdrawTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawTipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must come from dialog_withdraw_tip.
        return (DialogWithdrawTipBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_withdraw_tip);
    }

    @NonNull
    public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout under root, attaching it only when attachToRoot is true, and returns
        // its binding.
        return ViewDataBinding.<DialogWithdrawTipBinding>inflateInternal(inflater, R.layout.dialog_withdraw_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
