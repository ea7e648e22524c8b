/*
 * Binds a DataResult's status to the page's visibility and text, and a Retryable to a tap on the
 * root. mDirtyFlags records what changed: 0x1 the DataResult, 0x2 the Retryable, 0x4 everything.
 * Each setter sets its bit and asks for a rebind, and executeBindings reads and clears the flags
 * under the lock, then redoes only the parts whose bits are set.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.DataResult;
import com.garrilix.common.network.Retryable;
import com.garrilix.common.network.Status;

/**
 * Binding for layout_default_page: hidden before the first result and on success, otherwise it
 * says why there is nothing to show and retries on a tap.
 */
public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts tv_status in slot 1 of the bindings array, which the constructor casts to
        // statusText.
        sViewsWithIds.put(R.id.tv_status, 1);
    }

    private long mDirtyFlags = -1L;

    public LayoutDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass fills both parts before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setTaskViewModel(@Nullable DataResult TaskViewModel) {
        this.mTaskViewModel = TaskViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setUserViewModel(@Nullable Retryable UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final DataResult taskViewModel = mTaskViewModel;
        final Retryable userViewModel = mUserViewModel;
        // 0x5 is the DataResult bit or the all bit. A null DataResult counts as SUCCESS, so the
        // page stays hidden until one is set. LOADING shows it with the loading text, EMPTY with
        // the empty text, and any other status with the error text.
        if ((dirtyFlags & 0x5L) != 0) {
            Status status = taskViewModel == null ? Status.SUCCESS : taskViewModel.getStatus();
            getRoot().setVisibility(status == Status.SUCCESS ? View.GONE : View.VISIBLE);
            statusText.setText(status == Status.LOADING ? R.string.default_page_loading
                    : status == Status.EMPTY ? R.string.default_page_empty : R.string.default_page_error);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is the Retryable bit or the all bit. A null Retryable clears the listener, and
            // the lambda keeps the Retryable read in this pass.
            getRoot().setOnClickListener(userViewModel == null ? null : v -> userViewModel.retry());
        }
    }
}
