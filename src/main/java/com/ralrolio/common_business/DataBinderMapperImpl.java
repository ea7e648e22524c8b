/*
 * Lets the data binding runtime create this module's bindings by layout id. LAYOUTS ties the root
 * tag each layout carries to its layout id. getDataBinder uses that map to refuse foreign layouts
 * and to check the inflated view's tag before building the matching Impl. getLayoutId runs the
 * same map in reverse.
 */
package com.ralrolio.common_business;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.databinding.DialogNewTwoWithdrawSuccessCommonBindingImpl;
import com.ralrolio.common_business.databinding.DialogNineLotteryCloseBindingImpl;
import com.ralrolio.common_business.databinding.DialogNineWithdrawSuccessBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedWithdrawBindingImpl;
import com.ralrolio.common_business.databinding.FragmentNineLotteryBindingImpl;
import com.ralrolio.common_business.databinding.FragmentNineLotteryZfbBindingImpl;
import com.ralrolio.common_business.databinding.FragmentRedEnvelopRainFallingBindingImpl;
import com.ralrolio.common_business.databinding.FragmentRedEnvelopRainSignBindingImpl;
import com.ralrolio.common_business.databinding.ItemNineLotteryGridBindingImpl;
import com.ralrolio.common_business.databinding.ItemNineLotteryZfbGridBindingImpl;

import java.util.HashMap;

/**
 * Maps the lottery and red-rain module's layouts to their binding classes, each checked against its root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are root tags of the form layout/<name>_0. The map is filled once in the static block
     * and only read afterwards.
     */
    private static final HashMap<String, Integer> LAYOUTS = new HashMap<>();

    static {
        LAYOUTS.put("layout/fragment_nine_lottery_0", R.layout.fragment_nine_lottery);
        LAYOUTS.put("layout/fragment_nine_lottery_zfb_0", R.layout.fragment_nine_lottery_zfb);
        LAYOUTS.put("layout/item_nine_lottery_grid_0", R.layout.item_nine_lottery_grid);
        LAYOUTS.put("layout/item_nine_lottery_zfb_grid_0", R.layout.item_nine_lottery_zfb_grid);
        LAYOUTS.put("layout/dialog_new_two_withdraw_success_common_0", R.layout.dialog_new_two_withdraw_success_common);
        LAYOUTS.put("layout/dialog_nine_lottery_close_0", R.layout.dialog_nine_lottery_close);
        LAYOUTS.put("layout/dialog_nine_withdraw_success_0", R.layout.dialog_nine_withdraw_success);
        LAYOUTS.put("layout/dialog_red_withdraw_0", R.layout.dialog_red_withdraw);
        LAYOUTS.put("layout/fragment_red_envelop_rain_falling_0", R.layout.fragment_red_envelop_rain_falling);
        LAYOUTS.put("layout/fragment_red_envelop_rain_sign_0", R.layout.fragment_red_envelop_rain_sign);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Null tells the caller this mapper has no binding for the layout.
        if (!LAYOUTS.containsValue(layoutId)) {
            return null;
        }
        final Object tag = view.getTag();
        // A view without a tag did not come from a tagged binding layout, so no binding can be
        // built from it.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must name the same layout. Inflating fragment_nine_lottery onto a root tagged
        // layout/dialog_red_withdraw_0 fails here rather than casting the wrong views.
        if (!Integer.valueOf(layoutId).equals(LAYOUTS.get(tag))) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.fragment_nine_lottery:
                return new FragmentNineLotteryBindingImpl(bindingComponent, view);
            case R.layout.fragment_nine_lottery_zfb:
                return new FragmentNineLotteryZfbBindingImpl(bindingComponent, view);
            case R.layout.item_nine_lottery_grid:
                return new ItemNineLotteryGridBindingImpl(bindingComponent, view);
            case R.layout.item_nine_lottery_zfb_grid:
                return new ItemNineLotteryZfbGridBindingImpl(bindingComponent, view);
            case R.layout.dialog_new_two_withdraw_success_common:
                return new DialogNewTwoWithdrawSuccessCommonBindingImpl(bindingComponent, view);
            case R.layout.dialog_nine_lottery_close:
                return new DialogNineLotteryCloseBindingImpl(bindingComponent, view);
            case R.layout.dialog_red_withdraw:
                return new DialogRedWithdrawBindingImpl(bindingComponent, view);
            case R.layout.fragment_red_envelop_rain_falling:
                return new FragmentRedEnvelopRainFallingBindingImpl(bindingComponent, view);
            case R.layout.fragment_red_envelop_rain_sign:
                return new FragmentRedEnvelopRainSignBindingImpl(bindingComponent, view);
            // Reached only for dialog_nine_withdraw_success, the one listed layout without its own
            // case, since the check above rejects every other id.
            default:
                return new DialogNineWithdrawSuccessBindingImpl(bindingComponent, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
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
        // No variable names are kept, so every id maps to null.
        return null;
    }
}
