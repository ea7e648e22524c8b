/*
 * Concrete binding for the item_nine_lottery_grid layout: the constructor collects six view slots
 * with mapBindings, passes them to the parent, clears the root's binding tag and schedules a
 * rebind. The dirty-flag word is set and read under synchronized(this), but executeBindings only
 * clears it, because this class applies nothing to the views.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;

public class ItemNineLotteryGridBindingImpl extends ItemNineLotteryGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are views found by id. Slot 0 is the root, which mapBindings finds through
        // its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_iv, 1);
        sViewsWithIds.put(R.id.item_content_bg, 2);
        sViewsWithIds.put(R.id.common_layout, 3);
        sViewsWithIds.put(R.id.top_iv, 4);
        sViewsWithIds.put(R.id.num_tv, 5);
    }

    public ItemNineLotteryGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNineLotteryGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to parameters by position: for example, slot 3 (common_layout) becomes
        // commonLayout and slot 2 becomes the itemContentBg View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        // The root is the only tag-mapped view, so only its tag is cleared before setRootTag
        // stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag, so hasPendingBindings reports true until a pass of executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Assigning it also replaces the all-ones starting value.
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
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, a pass just resets the flags, which makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
