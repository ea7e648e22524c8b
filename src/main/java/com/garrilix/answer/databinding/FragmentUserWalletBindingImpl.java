/*
 * Implements the wallet binding. It maps the inflated view tree into 18 slots, casts those slots
 * into the base class fields, and records changed variables in a bit mask. Each setter stores its
 * value, sets one bit and requests a rebind. executeBindings later reads and clears the mask under
 * the object lock, forwards only the changed view models to the included default page, and then
 * runs that page's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner keep the
 * included page in step, and its clickListener changes arrive through onFieldChange.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding {

    /**
     * Slot 0, the root, holds one include, placed in slot 1, whose layout is layout_default_page
     * from the common module.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Gives each view that has an id its slot; with slots 0 and 1 this fills the 18 entries
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.cl_title_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_withdraw_detail, 6);
        sViewsWithIds.put(R.id.pull_refresh_layout, 7);
        sViewsWithIds.put(R.id.nsl_withdraw_task, 8);
        sViewsWithIds.put(R.id.v_bg, 9);
        sViewsWithIds.put(R.id.tv_withdrawAble_title, 10);
        sViewsWithIds.put(R.id.tv_withdrawAble_num, 11);
        sViewsWithIds.put(R.id.tv_btn_withdraw, 12);
        sViewsWithIds.put(R.id.cl_bottom_withdraw, 13);
        sViewsWithIds.put(R.id.tv_challenge_withdraw_title, 14);
        sViewsWithIds.put(R.id.tv_description, 15);
        sViewsWithIds.put(R.id.rv_task, 16);
        sViewsWithIds.put(R.id.tv_no_data, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an Object array indexed by the slot numbers
        // set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentUserWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; field 0 is the included page, matching
        // the single case in onFieldChange. Each cast depends on the slot holding that view type.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.garrilix.common.widget.StrokeTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        // Registers the included binding as contained in this one, so its bindings run as part of
        // this binding's.
        setContainedBinding(this.defaultPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared here and then set by setRootTag to refer to this binding, so
        // later lookups from the root view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, because it reaches defaultPage and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full rebind; executeBindings tests it together with each
                // variable's own bit.
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the included page, so its views refresh in the same pass.
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included page counts here too, since executeBindings runs it.
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two view model ids, so the caller can tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.userViewModel == variableId) {
            setUserViewModel((com.garrilix.common.network.Retryable) variable);
        }
        else if (BR.taskViewModel == variableId) {
            setTaskViewModel((com.garrilix.common.network.DataResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserViewModel(@Nullable com.garrilix.common.network.Retryable UserViewModel) {
        // The value is stored before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userViewModel);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setTaskViewModel(@Nullable com.garrilix.common.network.DataResult TaskViewModel) {
        this.mTaskViewModel = TaskViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.taskViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included page observes lifecycle-aware data under the same owner.
        this.defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included default page; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPage, int fieldId) {
        // Only the included page's clickListener property counts: it sets bit 0x1 and returns
        // true, and any other property returns false.
        if (fieldId == BR.clickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under the lock means that a setter running during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Retryable userViewModel = mUserViewModel;
        com.garrilix.common.network.DataResult taskViewModel = mTaskViewModel;
        // 0xc is taskViewModel's 0x4 plus the full-rebind bit 0x8. For example, after only
        // setTaskViewModel the mask is 0x4: 0x4 & 0xc is nonzero, so the task model is forwarded,
        // while 0x4 & 0xa is zero, so the user model is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            defaultPage.setTaskViewModel(taskViewModel);
        }
        // 0xa is userViewModel's 0x2 plus 0x8, so the first pass, with mask 0x8, forwards both
        // models.
        if ((dirtyFlags & 0xaL) != 0) {

            defaultPage.setUserViewModel(userViewModel);
        }
        // Runs the included page's pending bindings now, so its views show the values just
        // forwarded.
        executeBindingsOn(defaultPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultPage
        flag 1 (0x2L): userViewModel
        flag 2 (0x4L): taskViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
