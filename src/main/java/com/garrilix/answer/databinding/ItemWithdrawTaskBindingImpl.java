/*
 * Applies the rule-list variable to the withdraw-task item by writing its describe string into
 * describeText; no other view in the layout is driven by data. Pending work is a bit mask: 0x1
 * marks a new rule list and 0x2 marks a full refresh. setRuleList and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears the mask, then updates the text if
 * either bit was set.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class ItemWithdrawTaskBindingImpl extends ItemWithdrawTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public ItemWithdrawTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Looks up six views. Slot 0 is the root and slot 1 the describe text, both found through
        // their layout tags; slots 2 to 5 come from the id table below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    static {
        sIncludes = null;
        
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_red_pocket, 2);
        sViewsWithIds.put(R.id.tpb_pass_num, 3);
        sViewsWithIds.put(R.id.tv_cash, 4);
        sViewsWithIds.put(R.id.stv_status_btn, 5);
    }

    /**
     * Casts each slot to the type the parent constructor expects, e.g. slot 5 (stv_status_btn)
     * becomes statusButton and slot 1 becomes describeText.
     */
    private ItemWithdrawTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.garrilix.common.widget.StrokeTextView) bindings[5]
            , (com.garrilix.answer.widget.TextProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate the bound views are cleared once mapping has used them.
        this.mboundView0.setTag(null);
        this.describeText.setTag(null);
        setRootTag(root);
        // Forces an initial pass so describeText is filled even if setRuleList is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough because executeBindings tests both
                // bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.ruleList belongs to this layout, and any other id returns false so the caller
        // knows nothing was applied. An object of the wrong type fails the cast with
        // ClassCastException.
        if (BR.ruleList == variableId) {
            setRuleList((com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRuleList(@Nullable com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list RuleList) {
        // The field is written before the dirty bit is set under the lock, so the pass that sees
        // the bit also sees the new value.
        this.mRuleList = RuleList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for this property, then schedules executeBindings.
        notifyPropertyChanged(BR.ruleList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step keeps a bit set by a concurrent
            // setter for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ruleListDescribe = null;
        com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list ruleList = mRuleList;

        // Example: after setRuleList the mask is 0x1, and 0x1 & 0x3 = 1, so the describe string is
        // read. After construction the mask is 0x2, which is also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no rule list, ruleListDescribe stays null and the text view is given null.
                if (ruleList != null) {
                    // read ruleList.describe
                    ruleListDescribe = ruleList.getDescribe();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describeText, ruleListDescribe);
        }
    }

}
