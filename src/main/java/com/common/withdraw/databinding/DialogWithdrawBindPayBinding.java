/*
 * Typed view handle for the bind-pay dialog's layout. The constructor stores the five views its
 * Impl subclass mapped. The static methods either bind a view already inflated from that layout or
 * inflate it, both with the default binding component.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/**
 * Binding for dialog_withdraw_bind_pay: the channel icon, its texts and the two buttons.
 */
public abstract class DialogWithdrawBindPayBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnBind;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount passes straight to ViewDataBinding, and the Impl gives 0 because nothing in
     * this layout is observed.
     */
    protected DialogWithdrawBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBind, TextView btnConfirm, ImageView ivIcon, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBind = btnBind;
        this.btnConfirm = btnConfirm;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Binds an inflated view with the default component by delegating to the two-argument form.
     */
    public static DialogWithdrawBindPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawBindPayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must come from dialog_withdraw_bind_pay.
        return (DialogWithdrawBindPayBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_withdraw_bind_pay);
    }

    @NonNull
    public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout under root, attaching it only when attachToRoot is true, and returns
        // its binding.
        return ViewDataBinding.<DialogWithdrawBindPayBinding>inflateInternal(inflater, R.layout.dialog_withdraw_bind_pay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
