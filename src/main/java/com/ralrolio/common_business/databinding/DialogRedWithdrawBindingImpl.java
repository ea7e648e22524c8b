/*
 * Finds the withdraw dialog's three views by id and hands them to the base binding; there are no
 * variables to bind.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrolio.common_business.R;

/**
 * Binding for dialog_red_withdraw, which declares no variables.
 */
public class DialogRedWithdrawBindingImpl extends DialogRedWithdrawBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start with type_tv, while the base constructor takes its views
        // alphabetically. So slot 3 goes to cancelBtn, slot 2 to ensureTv and slot 1 to typeTv.
        sViewsWithIds.put(R.id.type_tv, 1);
        sViewsWithIds.put(R.id.ensure_tv, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
    }

    public DialogRedWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogRedWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the root tag and calling setRootTag links the root to this binding before the
        // first bind is requested.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
