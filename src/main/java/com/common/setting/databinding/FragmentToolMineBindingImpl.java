/*
 * Maps the four views of fragment_tool_mine into one array and hands them to the base class. The
 * constructor also links the included user block's binding and records this binding on the root.
 */
package com.common.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;

/**
 * Binding for fragment_tool_mine, which declares no variables, so a rebind only clears the flag; the
 * user block is an included layout with its own binding.
 */
public class FragmentToolMineBindingImpl extends FragmentToolMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Four slots: 0 the root, 1 the included user block, and 2 and 3 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_user_info"},
            new int[] {1},
            new int[] {R.layout.layout_user_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.daysCount, 2);
        sViewsWithIds.put(R.id.rclData, 3);
    }

    public FragmentToolMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentToolMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (LayoutUserInfoBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the included user block's binding as contained in this one, so it runs as part of
        // this binding's passes.
        setContainedBinding(this.userInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, even one this layout never declares, and stores nothing.
        return true;
    }
}
