/*
 * Holds the red-rain entry layout's close and action views, set once by the implementing binding's
 * constructor.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_red_home: the red-rain entry: close, and the way in.
 */
public abstract class DialogRedHomeBinding extends ViewDataBinding {
    @NonNull
    public final View closeButton;

    @NonNull
    public final View actionButton;

    /**
     * The views are stored as passed; the root and local field count go to ViewDataBinding.
     */
    protected DialogRedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, View closeButton, View actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.actionButton = actionButton;
    }
}
