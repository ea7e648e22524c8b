/*
 * Finds the amount text and confirm button by id and passes them to the base class; no variables
 * are declared, so the constructor only settles tags and asks for a first pass.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.walk.R;

/**
 * Binding for dialog_red_fall_result, which declares no variables.
 */
public class DialogRedFallResultBindingImpl extends DialogRedFallResultBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots of a three-slot array, amountText to 1 and confirmButton to 2, matching
        // the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amountText, 1);
        sViewsWithIds.put(R.id.confirmButton, 2);
    }

    public DialogRedFallResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogRedFallResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (View) bindings[2]
            );
        // Clearing the root's tag after mapping lets setRootTag mark the root with this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
