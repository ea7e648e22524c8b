/*
 * Holds the result layout's amount text and confirm button, set once by the implementing binding's
 * constructor.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_red_fall_result: the amount caught and the confirm button.
 */
public abstract class DialogRedFallResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;

    @NonNull
    public final View confirmButton;

    /**
     * The root and local field count go to ViewDataBinding; the two views are stored as passed.
     */
    protected DialogRedFallResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText, View confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.confirmButton = confirmButton;
    }
}
