/*
 * Binds the view_home_top_bar layout without data expressions: it locates twelve views, hands
 * eleven to the parent constructor and keeps the root. The only state is the pending-pass mask.
 * invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings reports whether it is
 * nonzero, and executeBindings clears it.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.R;

public class ViewHomeTopBarBindingImpl extends ViewHomeTopBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public ViewHomeTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Twelve slots: the root in slot 0 through its layout tag, and slots 1 to 11 from the id
        // table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    
    static {
        sIncludes = null;
        
        // Each id maps to its slot in the lookup array. Adding a view means a new entry here, a
        // larger slot count in mapBindings and a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lifeTimeTv, 1);
        sViewsWithIds.put(R.id.v_line_three, 2);
        sViewsWithIds.put(R.id.iv_energy, 3);
        sViewsWithIds.put(R.id.lifeSumTv, 4);
        sViewsWithIds.put(R.id.lav_time_acceleration, 5);
        sViewsWithIds.put(R.id.txMoneyTv, 6);
        sViewsWithIds.put(R.id.lifeAddIv, 7);
        sViewsWithIds.put(R.id.toTxIv, 8);
        sViewsWithIds.put(R.id.iv_switch_bg, 9);
        sViewsWithIds.put(R.id.iv_switch_sound, 10);
        sViewsWithIds.put(R.id.stv_rule, 11);
    }

    private ViewHomeTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, e.g. slot 9 (iv_switch_bg) becomes
        // switchBgIcon, slot 10 (iv_switch_sound) switchSoundIcon and slot 11 (stv_rule) ruleText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.garrilix.common.widget.StrokeTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.garrilix.common.widget.StrokeTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the mask.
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
        // No observable fields are tracked, so nothing here requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock keeps a concurrent invalidateAll from being lost;
            // no view update follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
