/*
 * Keeps one dirty bit per bindable value and reapplies only the views whose bits are set. Setters
 * OR in a bit and request a rebind; executeBindings takes and clears the bits, updates the tab
 * views and the default page, then runs the included page's own pending bindings. Bit 0x10 stands
 * for a full invalidate, so every mask also includes it.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.network.DataResult;
import com.garrilix.common.network.Retryable;

/**
 * Binding for dialog_game_task: the tab of [type] is selected and each tab's tap goes to the tab
 * handler; the result and the retry go to the default page.
 */
public class DialogGameTaskBindingImpl extends DialogGameTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 and 2 are the tab views, 3 is the included default page, and
        // 4 and 5 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_default_page"},
            new int[] {3},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public DialogGameTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogGameTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[3]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Registers the included page as a child of this binding.
        setContainedBinding(this.defaultPage);
        this.mboundView1 = (View) bindings[1];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs in, because 0x10 already covers every value.
            mDirtyFlags = 0x10L;
        }
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when either this binding or the included page still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return defaultPage.hasPendingBindings();
    }

    private void dirty(long flag) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    public void setRetryable(@Nullable Retryable Retryable) {
        this.mRetryable = Retryable;
        dirty(0x1L);
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        dirty(0x2L);
    }

    @Override
    public void setViewModel(@Nullable AnswerHomeViewModel ViewModel) {
        // Only stored: executeBindings reads no view model, so no bit is set and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setTabClick(@Nullable GameTaskDialog.TabClickHandler TabClick) {
        this.mTabClick = TabClick;
        dirty(0x4L);
    }

    @Override
    public void setDataResult(@Nullable DataResult DataResult) {
        this.mDataResult = DataResult;
        dirty(0x8L);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter called during binding
            // marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final GameTaskDialog.TabClickHandler tabClick = mTabClick;
        // Bits are 0x1 retryable, 0x2 type, 0x4 tab click, 0x8 data result, and 0x10 all. For
        // example, setType(2) leaves only 0x2 set: this block selects the second tab, and the
        // other blocks are skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            defaultPage.setUserViewModel(mRetryable);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            mboundView1.setSelected(Integer.valueOf(1).equals(mType));
            mboundView2.setSelected(Integer.valueOf(2).equals(mType));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The handler is read once into a local, so both listeners call the handler that was
            // set when this pass ran.
            mboundView1.setOnClickListener(tabClick == null ? null : v -> tabClick.onFirstTabClick());
            mboundView2.setOnClickListener(tabClick == null ? null : v -> tabClick.onSecondTabClick());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            defaultPage.setTaskViewModel(mDataResult);
        }
        // Runs after the values are handed over, so the included page binds with them in the same
        // pass.
        executeBindingsOn(defaultPage);
    }
}
