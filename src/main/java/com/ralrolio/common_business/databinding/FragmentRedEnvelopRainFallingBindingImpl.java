/*
 * Concrete binding for the fragment_red_envelop_rain_falling layout: it collects the inflated
 * views into an indexed array, hands them to the abstract parent, and applies a fixed set of style
 * calls. Its only state is a dirty-flag word guarded by synchronized(this). The constructor's
 * invalidateAll sets bit 0 and schedules a rebind, and executeBindings later takes and clears the
 * flags and, when bit 0 was set, calls ViewStyleHelper.setStyle on three views. No variables or
 * observed fields are tracked, so only invalidateAll marks the binding dirty.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;

import unnamed.ViewStyleHelper;

public class FragmentRedEnvelopRainFallingBindingImpl extends FragmentRedEnvelopRainFallingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 10 are views found by id. Slot 0 is the root and slots 1 to 3 are views
        // carrying binding tags, which mapBindings fills from those tags; that is why they are
        // absent here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 4);
        sViewsWithIds.put(R.id.red_falling_view, 5);
        sViewsWithIds.put(R.id.count_down_bg, 6);
        sViewsWithIds.put(R.id.left_time_tv, 7);
        sViewsWithIds.put(R.id.left_time_unit, 8);
        sViewsWithIds.put(R.id.group, 9);
        sViewsWithIds.put(R.id.red_tip_view, 10);
    }

    public FragmentRedEnvelopRainFallingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one more than the highest index used above (10, red_tip_view).
        // mapBindings walks the view tree and returns an array of that length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRedEnvelopRainFallingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. Slots feed the parent by
        // parameter position, not by index: for example, slot 2 becomes ivCountDownBg and slot 6
        // becomes ivCountDownGlow.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.ralrolio.common_business.redenveloprain.view.RedPacketFallingView) bindings[5]
            , (com.ralrolio.common_business.redenveloprain.view.RedPacketClickResultView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Removes the binding tags that mapBindings read. setRootTag then stores this binding on
        // the root, so it can be looked up from that view later.
        this.ivCountDownBg.setTag(null);
        this.tvLeftTimeHint.setTag(null);
        this.ivRedPacketIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks bit 0 and requests a rebind, so the styles are applied on the next frame or on an
        // explicit executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0 is the only flag; this also replaces the
                // all-ones starting value.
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
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing it under the lock means an invalidateAll that races with
            // this pass sets the flag again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both the all-ones start value and invalidateAll leave bit 0 set; for example,
        // 0xffffffffffffffff & 0x1 is 1, so the first pass always styles. Later passes style only
        // after another invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // The integer arguments are fixed values passed unchanged to ViewStyleHelper, one call
            // per tagged view.
            ViewStyleHelper.setStyle(this.ivCountDownBg, 0, 36, 0, 0);
            ViewStyleHelper.setStyle(this.tvLeftTimeHint, 0, 37, 0, 0);
            ViewStyleHelper.setStyle(this.ivRedPacketIcon, 0, 245, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
