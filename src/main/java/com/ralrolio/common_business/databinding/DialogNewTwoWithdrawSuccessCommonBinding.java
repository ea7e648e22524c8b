/*
 * Declares the views and variables of the withdraw-success dialog's binding;
 * DialogNewTwoWithdrawSuccessCommonBindingImpl finds the views and implements the setters. Callers
 * read the public view fields directly. They pass the controller and mode in through setController
 * and setMode, or through setVariable.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog;

/**
 * Binding for dialog_new_two_withdraw_success_common: the amount, the tip, the continue button, the
 * certificate and the ad slot; the controller takes the close and continue taps, and mode is the
 * withdraw's channel.
 */
public abstract class DialogNewTwoWithdrawSuccessCommonBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final TextView continueView;

    @NonNull
    public final ImageView ivWithdrawCertificate;

    @NonNull
    public final TextView tipView;

    /**
     * Written by the Impl's setController and read by its executeBindings to attach the click
     * listeners.
     */
    @Nullable
    protected NewTwoWithdrawSuccessDialog.Controller mController;

    /**
     * Written by setMode and returned by getMode.
     */
    @Nullable
    protected Integer mMode;

    /**
     * The view arguments arrive already found by the Impl, in alphabetical order of field name,
     * and each is stored once.
     */
    protected DialogNewTwoWithdrawSuccessCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adLayout, TextView amountView, TextView continueView, ImageView ivWithdrawCertificate, TextView tipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.amountView = amountView;
        this.continueView = continueView;
        this.ivWithdrawCertificate = ivWithdrawCertificate;
        this.tipView = tipView;
    }

    public abstract void setController(@Nullable NewTwoWithdrawSuccessDialog.Controller controller);

    @Nullable
    public NewTwoWithdrawSuccessDialog.Controller getController() {
        return mController;
    }

    public abstract void setMode(@Nullable Integer mode);

    @Nullable
    public Integer getMode() {
        return mMode;
    }
}
