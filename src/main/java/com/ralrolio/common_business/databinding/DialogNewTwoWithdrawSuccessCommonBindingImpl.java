/*
 * Builds the dialog's binding from its inflated views and keeps the click listeners in step with
 * the controller. Setting the controller marks a dirty bit and requests a rebind. executeBindings
 * later reads and clears the bits and re-attaches the listeners. Bit 0x1 marks a new controller
 * and 0x4 marks a full invalidation.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrolio.common_business.BR;
import com.ralrolio.common_business.R;
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog;

/**
 * Binding for dialog_new_two_withdraw_success_common: the close view (binding_1) calls
 * controller.close() and the continue view (binding_2) controller.confirm().
 */
public class DialogNewTwoWithdrawSuccessCommonBindingImpl extends DialogNewTwoWithdrawSuccessCommonBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 hold views found by id. Slots 1 and 2 come from binding tags in the layout,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_withdraw_certificate, 3);
        sViewsWithIds.put(R.id.amount_view, 4);
        sViewsWithIds.put(R.id.tip_view, 5);
        sViewsWithIds.put(R.id.ad_layout, 6);
    }

    @NonNull
    private final View mboundView1;

    private long mDirtyFlags = -1L;

    public DialogNewTwoWithdrawSuccessCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, two tagged views and four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogNewTwoWithdrawSuccessCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView1 = (View) bindings[1];
        // Binding tags are cleared once the views are mapped; setRootTag then lets the root lead
        // back to this binding.
        this.mboundView1.setTag(null);
        this.continueView.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidation bit. The first bind therefore runs the listener step
            // even before a controller exists, and both views start without listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.controller == variableId) {
            setController((NewTwoWithdrawSuccessDialog.Controller) variable);
        } else if (BR.mode == variableId) {
            setMode((Integer) variable);
        } else {
            // Unknown ids return false and change nothing.
            return false;
        }
        return true;
    }

    @Override
    public void setController(@Nullable NewTwoWithdrawSuccessDialog.Controller Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setMode(@Nullable Integer Mode) {
        this.mMode = Mode;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter that runs during the bind
            // marks a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewTwoWithdrawSuccessDialog.Controller controller = mController;
        // 0x5 covers a new controller or a full invalidation; a null controller removes both
        // listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView1.setOnClickListener(controller == null ? null : v -> controller.close());
            continueView.setOnClickListener(controller == null ? null : v -> controller.confirm());
        }
    }
}
