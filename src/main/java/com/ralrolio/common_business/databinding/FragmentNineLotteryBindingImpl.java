/*
 * Puts the nine-grid lottery page's views into its binding. A static table gives each view id a
 * slot number. The view tree is walked once to fill an array of those slots, and each slot is cast
 * to the type its superclass field expects. The layout declares no variables, so the binding only
 * holds the views.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrolio.common_business.R;

/**
 * Binding for fragment_nine_lottery, which declares no variables.
 */
public class FragmentNineLotteryBindingImpl extends FragmentNineLotteryBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot that the view with that id lands in. The constructor reads slots
        // 1 to 13 back by these same numbers, so an id and its slot must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.auto_lottery_iv, 2);
        sViewsWithIds.put(R.id.auto_lottery_layout, 3);
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.fl_status_bar, 5);
        sViewsWithIds.put(R.id.gift_layout, 6);
        sViewsWithIds.put(R.id.gift_lottie_view, 7);
        sViewsWithIds.put(R.id.limit_time_tv, 8);
        sViewsWithIds.put(R.id.lottery_grid_view, 9);
        sViewsWithIds.put(R.id.lottery_num_tv, 10);
        sViewsWithIds.put(R.id.marquee_layout, 11);
        sViewsWithIds.put(R.id.marquee_view, 12);
        sViewsWithIds.put(R.id.start_iv, 13);
    }

    public FragmentNineLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: slot 0 is left for the root and slots 1 to 13 go to the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentNineLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, and there are none. The casts must match
        // the superclass constructor's parameter types in order, or construction fails.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.GridView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (View) bindings[11]
            , (com.ralrolio.common_business.widget.marqueeview.MarqueeView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the root's layout tag now that the walk has read it, stores this binding as the
        // root's tag and marks everything dirty for the first pass.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
