/*
 * Concrete binding for fragment_tool_charge_assistant, whose root is a NestedScrollView. The
 * constructor maps four identified views into a five-slot array, passes them up in the parent's
 * order, tags the root and schedules a first pass. The layout has no variables or observed fields,
 * so the dirty flag is the only state that changes across invalidateAll and executeBindings.
 */
package com.garrilix.dgcd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dgcd.R;

public class FragmentToolChargeAssistantBindingImpl extends FragmentToolChargeAssistantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The scroll container at slot 0 is held so its tag can be cleared during construction.
     */
    @NonNull
    private final NestedScrollView mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4 because slot 0 is the root. The title is 1 and the calendar is 4.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.rvTips, 2);
        sViewsWithIds.put(R.id.tv_charge_calendar, 3);
        sViewsWithIds.put(R.id.calendar_view, 4);
    }

    public FragmentToolChargeAssistantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentToolChargeAssistantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to fit the parent constructor: calendar 4, tips list 2, heading 3, title 1.
        super(bindingComponent, root, 0
            , (com.sch.calendar.CalendarView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 only. Any nonzero value means a pass is pending until executeBindings
                // resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
