/*
 * Exposes the withdraw dialog's channel text and its cancel and confirm views;
 * DialogRedWithdrawBindingImpl finds them and passes them in.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_red_withdraw: the channel with its icon, cancel and confirm.
 */
public abstract class DialogRedWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final View cancelBtn;

    @NonNull
    public final View ensureTv;

    @NonNull
    public final TextView typeTv;

    /**
     * The views come in alphabetical order of field name, not in the order of the Impl's slots.
     */
    protected DialogRedWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View cancelBtn, View ensureTv, TextView typeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.ensureTv = ensureTv;
        this.typeTv = typeTv;
    }
}
