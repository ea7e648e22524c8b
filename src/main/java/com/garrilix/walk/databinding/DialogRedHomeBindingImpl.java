/*
 * Finds the close and action views by id and passes them to the base class, then settles tags and
 * asks for a first pass.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.walk.R;

/**
 * Binding for dialog_red_home, which declares no variables.
 */
public class DialogRedHomeBindingImpl extends DialogRedHomeBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // closeButton goes to slot 1 and actionButton to slot 2 of the three-slot array, matching
        // the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.actionButton, 2);
    }

    public DialogRedHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogRedHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            );
        // The root's tag is cleared after mapping and replaced by this binding through setRootTag.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
