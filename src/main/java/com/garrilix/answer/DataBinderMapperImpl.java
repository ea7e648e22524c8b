/*
 * Chooses the binding class for a layout of the answer module from one table of tag strings to
 * layout ids. getDataBinder accepts only ids in the table, and only roots whose tag maps back to
 * the same id. getLayoutId reads the same table. A new layout therefore needs one table entry and
 * one switch case.
 */
package com.garrilix.answer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.databinding.DialogGameTaskBindingImpl;
import com.garrilix.answer.databinding.FragmentUserWalletBindingImpl;
import com.garrilix.answer.databinding.FramentAnswerHomeBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoBindingImpl;
import com.garrilix.answer.databinding.ItemWithdrawTaskBindingImpl;
import com.garrilix.answer.databinding.ViewBottomProgressBarBindingImpl;
import com.garrilix.answer.databinding.ViewHomeTopBarBindingImpl;

import java.util.HashMap;

/**
 * Maps the challenge module's layouts to their binding classes, each checked against its root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final HashMap<String, Integer> LAYOUTS = new HashMap<>();

    static {
        LAYOUTS.put("layout/dialog_game_task_0", R.layout.dialog_game_task);
        LAYOUTS.put("layout/frament_answer_home_0", R.layout.frament_answer_home);
        LAYOUTS.put("layout/fragment_user_wallet_0", R.layout.fragment_user_wallet);
        LAYOUTS.put("layout/item_rolling_info_0", R.layout.item_rolling_info);
        LAYOUTS.put("layout/item_withdraw_task_0", R.layout.item_withdraw_task);
        LAYOUTS.put("layout/view_bottom_progress_bar_0", R.layout.view_bottom_progress_bar);
        LAYOUTS.put("layout/view_home_top_bar_0", R.layout.view_home_top_bar);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // containsValue scans the whole table, so an id from another module returns null before
        // the tag is read.
        if (!LAYOUTS.containsValue(layoutId)) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For example, binding view_home_top_bar with a root tagged layout/item_rolling_info_0
        // looks up item_rolling_info's id. That id differs from layoutId, so this throws; an
        // unknown tag gives null, which also fails the check.
        if (!Integer.valueOf(layoutId).equals(LAYOUTS.get(tag))) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.dialog_game_task:
                return new DialogGameTaskBindingImpl(bindingComponent, view);
            case R.layout.frament_answer_home:
                return new FramentAnswerHomeBindingImpl(bindingComponent, view);
            case R.layout.fragment_user_wallet:
                return new FragmentUserWalletBindingImpl(bindingComponent, view);
            case R.layout.item_rolling_info:
                return new ItemRollingInfoBindingImpl(bindingComponent, view);
            case R.layout.item_withdraw_task:
                return new ItemWithdrawTaskBindingImpl(bindingComponent, view);
            case R.layout.view_bottom_progress_bar:
                return new ViewBottomProgressBarBindingImpl(bindingComponent, view);
            // Only view_home_top_bar reaches this case. The checks above limit layoutId to ids in
            // the table, and every other id has its own case.
            default:
                return new ViewHomeTopBarBindingImpl(bindingComponent, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here is bound from an array of root views, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        Integer layoutId = tag == null ? null : LAYOUTS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module keeps no table of variable names, so every id maps to null.
        return null;
    }
}
