/*
 * Exposes the close dialog's leave and draw buttons as plain views;
 * DialogNineLotteryCloseBindingImpl finds them and passes them in.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_nine_lottery_close: leave, or draw now.
 */
public abstract class DialogNineLotteryCloseBinding extends ViewDataBinding {
    @NonNull
    public final View cancelButton;

    @NonNull
    public final View confirmButton;

    /**
     * Takes the two views the Impl found and stores each once.
     */
    protected DialogNineLotteryCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View cancelButton, View confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
