/*
 * Finds the layout's two buttons by id and hands them to the base class; with no variables, the
 * constructor only settles tags and asks for a first pass.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.walk.R;

/**
 * Binding for dialog_red_fall_result_ad, which declares no variables.
 */
public class DialogRedFallResultAdBindingImpl extends DialogRedFallResultAdBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each id to its slot in the three-slot array that mapBindings fills, so firstButton
        // lands in bindings[1] and secondButton in bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstButton, 1);
        sViewsWithIds.put(R.id.secondButton, 2);
    }

    public DialogRedFallResultAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogRedFallResultAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            );
        // The root's layout tag is cleared once matched, and setRootTag then tags the root with
        // this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
