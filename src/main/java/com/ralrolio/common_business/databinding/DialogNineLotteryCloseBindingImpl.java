/*
 * Finds the close dialog's two buttons by id and hands them to the base binding. The layout
 * declares no variables and no local fields to observe.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrolio.common_business.R;

/**
 * Binding for dialog_nine_lottery_close, which declares no variables.
 */
public class DialogNineLotteryCloseBindingImpl extends DialogNineLotteryCloseBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.confirmButton, 2);
    }

    public DialogNineLotteryCloseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0 and the two buttons in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogNineLotteryCloseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            );
        // Clearing the root tag and calling setRootTag lets the root lead back to this binding;
        // invalidateAll then asks for the first bind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
