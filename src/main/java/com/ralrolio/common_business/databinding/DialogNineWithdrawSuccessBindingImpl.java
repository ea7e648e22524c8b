/*
 * Finds the withdraw-success dialog's views by id and passes them to the base binding. The layout
 * declares no variables, so nothing here changes after construction.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrolio.common_business.R;

/**
 * Binding for dialog_nine_withdraw_success, which declares no variables.
 */
public class DialogNineWithdrawSuccessBindingImpl extends DialogNineWithdrawSuccessBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.confirmButton, 2);
        sViewsWithIds.put(R.id.moneyText, 3);
    }

    public DialogNineWithdrawSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root, and slots 1 to 3 hold the close button, the confirm
        // button and the money text, as sViewsWithIds numbers them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogNineWithdrawSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root loses its layout tag and takes this binding as its root tag, then the first
        // bind is requested.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
