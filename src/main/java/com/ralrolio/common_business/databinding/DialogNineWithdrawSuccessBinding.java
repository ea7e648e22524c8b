/*
 * Holds the withdraw-success dialog's close and confirm buttons and its money text, for the code
 * that fills in the amount and handles the taps. DialogNineWithdrawSuccessBindingImpl finds the
 * views and passes them in.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_nine_withdraw_success: the amount withdrawn and the two buttons that close it.
 */
public abstract class DialogNineWithdrawSuccessBinding extends ViewDataBinding {
    @NonNull
    public final View closeButton;

    @NonNull
    public final View confirmButton;

    @NonNull
    public final TextView moneyText;

    /**
     * The views arrive in alphabetical order of field name, which here matches slots 1 to 3 of the
     * Impl.
     */
    protected DialogNineWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View closeButton, View confirmButton, TextView moneyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.moneyText = moneyText;
    }
}
