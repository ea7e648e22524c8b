/*
 * Binds the view_home_top_bar_answer layout with no data expressions: it finds eight views by slot
 * and tracks only whether a binding pass is pending. The mask starts with every bit set, and the
 * constructor's invalidateAll sets it to 0x1. executeBindings then clears it without touching any
 * view.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.R;

public class ViewHomeTopBarAnswerBindingImpl extends ViewHomeTopBarAnswerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a pass is owed, which is exactly what hasPendingBindings reports.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public ViewHomeTopBarAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Eight slots: the root in slot 0 through its layout tag, and slots 1 to 7 from the id
        // table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    
    static {
        sIncludes = null;
        
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lifeTimeTv, 1);
        sViewsWithIds.put(R.id.v_line_three, 2);
        sViewsWithIds.put(R.id.iv_energy, 3);
        sViewsWithIds.put(R.id.lifeSumTv, 4);
        sViewsWithIds.put(R.id.txMoneyTv, 5);
        sViewsWithIds.put(R.id.lifeAddIv, 6);
        sViewsWithIds.put(R.id.toTxIv, 7);
    }

    private ViewHomeTopBarAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor, e.g. slot 3 (iv_energy) is
        // energyIcon and slot 2 (v_line_three) is lineThree.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.garrilix.common.widget.StrokeTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's lookup tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests one initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only bit this binding uses.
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
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under one lock so that a concurrent invalidateAll is
            // not lost; no view depends on the copied bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
