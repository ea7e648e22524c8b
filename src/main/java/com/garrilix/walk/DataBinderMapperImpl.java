/*
 * Builds the walk module's bindings from a layout id and its inflated root view. LAYOUTS maps each
 * expected root tag to its layout id. getDataBinder checks that the view's tag leads back to the
 * requested id before building, and getLayoutId looks up the id from a tag.
 */
package com.garrilix.walk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.DialogRedFallResultAdBindingImpl;
import com.garrilix.walk.databinding.DialogRedFallResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedHomeBindingImpl;
import com.garrilix.walk.databinding.FragmentAnswerPicGuessIdiomBindingImpl;
import com.garrilix.walk.databinding.FragmentWallpaperDetailBindingImpl;
import com.garrilix.walk.databinding.ViewRewardTopBarBindingImpl;

import java.util.HashMap;

/**
 * Maps the walk module's layouts to their binding classes, each checked against its root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are the tags that root views are expected to carry, in the form layout/<name>_0.
     */
    private static final HashMap<String, Integer> LAYOUTS = new HashMap<>();

    static {
        LAYOUTS.put("layout/fragment_answer_pic_guess_idiom_0", R.layout.fragment_answer_pic_guess_idiom);
        LAYOUTS.put("layout/fragment_wallpaper_detail_0", R.layout.fragment_wallpaper_detail);
        LAYOUTS.put("layout/view_reward_top_bar_0", R.layout.view_reward_top_bar);
        LAYOUTS.put("layout/dialog_red_fall_result_ad_0", R.layout.dialog_red_fall_result_ad);
        LAYOUTS.put("layout/dialog_red_fall_result_0", R.layout.dialog_red_fall_result);
        LAYOUTS.put("layout/dialog_red_home_0", R.layout.dialog_red_home);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // containsValue scans the six entries; an id not listed here gets null.
        if (!LAYOUTS.containsValue(layoutId)) {
            return null;
        }
        final Object tag = view.getTag();
        // A listed layout's root must carry a tag.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must map back to the same id. A view tagged layout/dialog_red_home_0 but passed
        // with the id of fragment_wallpaper_detail throws here, and so does an unknown tag.
        if (!Integer.valueOf(layoutId).equals(LAYOUTS.get(tag))) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.fragment_answer_pic_guess_idiom:
                return new FragmentAnswerPicGuessIdiomBindingImpl(bindingComponent, view);
            case R.layout.fragment_wallpaper_detail:
                return new FragmentWallpaperDetailBindingImpl(bindingComponent, view);
            case R.layout.dialog_red_fall_result_ad:
                return new DialogRedFallResultAdBindingImpl(bindingComponent, view);
            case R.layout.dialog_red_fall_result:
                return new DialogRedFallResultBindingImpl(bindingComponent, view);
            case R.layout.dialog_red_home:
                return new DialogRedHomeBindingImpl(bindingComponent, view);
            default:
                // Only view_reward_top_bar reaches default, because every unlisted id has already
                // returned above.
                return new ViewRewardTopBarBindingImpl(bindingComponent, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Views with several roots are not mapped; every request gets null.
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
        // No names are given for variable ids; every id gives null.
        return null;
    }
}
