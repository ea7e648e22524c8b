/*
 * Uses the root view itself as the text view. Setting the item marks bit 0x1, invalidating marks
 * 0x2, and any pass rewrites the text whichever bit was set.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.bean.qcjb.AnswerRollingBean;

/**
 * Binding for item_rolling_info: the row's text is the item's text.
 */
public class ItemRollingInfoBindingImpl extends ItemRollingInfoBinding {

    private long mDirtyFlags = -1L;

    public ItemRollingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, hence a local field count of 0.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setItem(@Nullable AnswerRollingBean.Result.Broadcast Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A null item passes null text. The cast holds only while the layout's root is a TextView.
        TextViewBindingAdapter.setText((TextView) getRoot(), mItem == null ? null : mItem.getText());
    }
}
