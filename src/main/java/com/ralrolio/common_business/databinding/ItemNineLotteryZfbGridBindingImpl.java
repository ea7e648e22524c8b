/*
 * Binds one cell of the paid lottery grid: five views found by id are cast into the superclass's
 * fields. Unlike the page bindings, the slot numbers do not follow the superclass parameter order.
 * The constructor therefore reads the slots out of sequence.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrolio.common_business.R;

/**
 * Binding for item_nine_lottery_zfb_grid, which declares no variables.
 */
public class ItemNineLotteryZfbGridBindingImpl extends ItemNineLotteryZfbGridBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers are the indexes the constructor reads, so renumbering here means
        // reordering the bindings[] reads below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_iv, 1);
        sViewsWithIds.put(R.id.item_content_bg, 2);
        sViewsWithIds.put(R.id.common_layout, 3);
        sViewsWithIds.put(R.id.top_iv, 4);
        sViewsWithIds.put(R.id.num_tv, 5);
    }

    public ItemNineLotteryZfbGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemNineLotteryZfbGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameters, not the slots. That gives the order 1,
        // 3, 2, 5, 4, so common_layout (slot 3, a ShapeConstraintLayout) is passed before
        // item_content_bg (slot 2).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
