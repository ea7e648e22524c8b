/*
 * Typed view handle for the pay-type selection dialog: two channel rows, each with a check image,
 * a minimum-amount text, and cancel and confirm buttons. Its Impl subclass supplies the seven
 * views through the constructor. The static methods bind an inflated view or inflate the layout,
 * both with the default binding component.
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
 * Binding for dialog_withdraw_select_pay_type: the two channel rows with their checks, the minimum and the buttons.
 */
public abstract class DialogWithdrawSelectPayTypeBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView ivAlipayCheck;

    @NonNull
    public final ImageView ivWxCheck;

    @NonNull
    public final View layoutAlipay;

    @NonNull
    public final View layoutWx;

    @NonNull
    public final TextView tvMinMoney;

    /**
     * Stores the views in the order the Impl passes them. layoutWx and layoutAlipay are plain View
     * fields, so only View methods are available on the rows without a cast.
     */
    protected DialogWithdrawSelectPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, ImageView ivAlipayCheck, ImageView ivWxCheck, View layoutAlipay, View layoutWx, TextView tvMinMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivAlipayCheck = ivAlipayCheck;
        this.ivWxCheck = ivWxCheck;
        this.layoutAlipay = layoutAlipay;
        this.layoutWx = layoutWx;
        this.tvMinMoney = tvMinMoney;
    }

    /**
     * Binds an inflated view with the default component by delegating to the two-argument form.
     */
    public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must be inflated from
        // dialog_withdraw_select_pay_type.
        return (DialogWithdrawSelectPayTypeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_withdraw_select_pay_type);
    }

    @NonNull
    public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout under root, attaching it only when attachToRoot is true, and returns
        // its binding.
        return ViewDataBinding.<DialogWithdrawSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
