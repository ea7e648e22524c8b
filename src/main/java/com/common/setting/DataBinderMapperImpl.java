/*
 * Turns a layout resource id or a root tag into the matching binding class for six layouts of this
 * module. getDataBinder first maps the resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one expected string
 * for that layout before it constructs the matching BindingImpl. getLayoutId goes the other way,
 * from a tag to a resource id, through the nested InnerLayoutIdLookup table. Both tables must list
 * the same six layouts for the two directions to agree.
 */
package com.common.setting;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.setting.databinding.FragmentAboutUsBindingImpl;
import com.common.setting.databinding.FragmentLogOutBindingImpl;
import com.common.setting.databinding.FragmentToolMineBindingImpl;
import com.common.setting.databinding.LayoutTitleBarBindingImpl;
import com.common.setting.databinding.LayoutUserInfoBindingImpl;
import com.common.setting.databinding.ToolFragmentSettingBindingImpl;

import java.util.HashMap;

/**
 * Maps the setting module's layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean the layout is not one of this module's.
     */
    private static final int LAYOUT_FRAGMENTABOUTUS = 1;

    private static final int LAYOUT_FRAGMENTLOGOUT = 2;

    private static final int LAYOUT_FRAGMENTTOOLMINE = 3;

    private static final int LAYOUT_LAYOUTTITLEBAR = 4;

    private static final int LAYOUT_LAYOUTUSERINFO = 5;

    private static final int LAYOUT_TOOLFRAGMENTSETTING = 6;

    /**
     * Built once in the static block and sized for its six entries; it maps each R.layout id to
     * one of the local numbers above.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_mine, LAYOUT_FRAGMENTTOOLMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_info, LAYOUT_LAYOUTUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_setting, LAYOUT_TOOLFRAGMENTSETTING);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, a layout id from another module has no entry, get returns 0, the check
        // below fails and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A missing root tag throws before any case is tried, so it is reported differently
            // from a tag that is present but wrong.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTABOUTUS: {
                    // Only the tag ending in _0 is accepted, so each layout has one recognised
                    // root tag; any other value throws with the received tag in the message.
                    if ("layout/fragment_about_us_0".equals(tag)) {
                        return new FragmentAboutUsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOGOUT: {
                    if ("layout/fragment_log_out_0".equals(tag)) {
                        return new FragmentLogOutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTOOLMINE: {
                    if ("layout/fragment_tool_mine_0".equals(tag)) {
                        return new FragmentToolMineBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tool_mine is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTTITLEBAR: {
                    if ("layout/layout_title_bar_0".equals(tag)) {
                        return new LayoutTitleBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTUSERINFO: {
                    if ("layout/layout_user_info_0".equals(tag)) {
                        return new LayoutUserInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_user_info is invalid. Received: " + tag);
                }
                case LAYOUT_TOOLFRAGMENTSETTING: {
                    if ("layout/tool_fragment_setting_0".equals(tag)) {
                        return new ToolFragmentSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_setting is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId has no local number, so layouts outside this module give null
        // rather than an exception.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Always null, so this mapper never builds a binding from an array of root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value as an unknown tag, so a caller can't tell the two
        // apart.
        if (tag == null) {
            return 0;
        }
        // The null check before unboxing is needed because HashMap.get returns null for a tag not
        // in the table.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Always null: this mapper gives no names for variable ids.
        return null;
    }

    /**
     * Kept in a nested class so the tag table is built only when getLayoutId first touches it, not
     * when the mapper class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same root tags getDataBinder checks; values are R.layout ids, the reverse
         * direction of INTERNAL_LAYOUT_ID_LOOKUP.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
            sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
            sKeys.put("layout/fragment_tool_mine_0", R.layout.fragment_tool_mine);
            sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
            sKeys.put("layout/layout_user_info_0", R.layout.layout_user_info);
            sKeys.put("layout/tool_fragment_setting_0", R.layout.tool_fragment_setting);
        }
    }
}
