/*
 * Fills FragmentNineLotteryZfbBinding's fields from the paid lottery layout. A static table maps
 * 11 view ids to slots 1 to 11, and the view tree is walked once into a 12-slot array. Each slot
 * is cast to the type of the matching constructor parameter. With no variables, the binding does
 * nothing after construction beyond holding the views.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrolio.common_business.R;

/**
 * Binding for fragment_nine_lottery_zfb, which declares no variables.
 */
public class FragmentNineLotteryZfbBindingImpl extends FragmentNineLotteryZfbBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the constructor's parameter order here, so slot 1 is autoLotteryBtn
        // and slot 11 is startIv. An added view needs a new slot and a larger array size below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auto_lottery_btn, 1);
        sViewsWithIds.put(R.id.auto_lottery_iv, 2);
        sViewsWithIds.put(R.id.back_iv, 3);
        sViewsWithIds.put(R.id.btn_tv, 4);
        sViewsWithIds.put(R.id.cz_layout, 5);
        sViewsWithIds.put(R.id.cz_view, 6);
        sViewsWithIds.put(R.id.fl_status_bar, 7);
        sViewsWithIds.put(R.id.guize_tv, 8);
        sViewsWithIds.put(R.id.jb_tv, 9);
        sViewsWithIds.put(R.id.lottery_list, 10);
        sViewsWithIds.put(R.id.start_iv, 11);
    }

    public FragmentNineLotteryZfbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = 11 ids plus slot 0, which is kept for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentNineLotteryZfbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 must really be a MarqueeView in the layout, or this cast throws a
        // ClassCastException while the page inflates.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (View) bindings[5]
            , (com.ralrolio.common_business.widget.marqueeview.MarqueeView) bindings[6]
            , (View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.GridView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        // The layout tag is dropped after the walk, and the binding becomes the root's tag so it
        // can be found from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
