/*
 * Builds the reward top bar's binding by mapping the inflated tree by id into an eight-slot array,
 * then passing slots 1 to 7 to the parent in its constructor order. With nothing to observe, the
 * local field count is 0.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.walk.R;

/**
 * Binding for view_reward_top_bar, which declares no variables.
 */
public class ViewRewardTopBarBindingImpl extends ViewRewardTopBarBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry sends a view id to its slot. The slot numbers must match the casts in the
        // private constructor, or a view lands in the wrong field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.gp_exp, 3);
        sViewsWithIds.put(R.id.tv_level, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.left_icon, 6);
        sViewsWithIds.put(R.id.right_icon, 7);
    }

    public ViewRewardTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7; slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ViewRewardTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
