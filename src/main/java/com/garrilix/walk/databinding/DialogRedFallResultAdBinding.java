/*
 * Holds the two buttons of the result-with-ad layout, set once by the implementing binding's
 * constructor.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_red_fall_result_ad: the round's result: take it as it is, or after a video.
 */
public abstract class DialogRedFallResultAdBinding extends ViewDataBinding {
    @NonNull
    public final View firstButton;

    @NonNull
    public final View secondButton;

    /**
     * The binding component, root and local field count go to ViewDataBinding; the buttons are
     * stored as passed.
     */
    protected DialogRedFallResultAdBinding(Object _bindingComponent, View _root, int _localFieldCount, View firstButton, View secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
