/*
 * Tells the data binding runtime which binding class to build for each of this module's six
 * layouts. A layout resource ID is first mapped to a small local number, that number picks a case
 * in getDataBinder, and the view's tag must then equal the expected "layout/<name>_0" string
 * before the binding is created. getLayoutId and convertBrIdToString answer the reverse lookups,
 * from tag to layout ID and from binding-property ID to name. collectDependencies returns the
 * mappers of the library modules, whose layouts are resolved by those mappers and not here.
 */
package com.garrilix.dgcd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dgcd.databinding.FragmentAnalysisDetailBindingImpl;
import com.garrilix.dgcd.databinding.FragmentChargeAnalysisBindingImpl;
import com.garrilix.dgcd.databinding.FragmentChargeStatusBindingImpl;
import com.garrilix.dgcd.databinding.FragmentToolChargeAssistantBindingImpl;
import com.garrilix.dgcd.databinding.FragmentToolHomeBindingImpl;
import com.garrilix.dgcd.databinding.ItemAnalysisBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers must be distinct and above zero, because a miss in the SparseIntArray returns
     * 0, which is read as an unknown layout; the order of declaration does not matter.
     */
    private static final int LAYOUT_FRAGMENTANALYSISDETAIL = 1;

    private static final int LAYOUT_FRAGMENTCHARGEASSISTANT = 4;

    private static final int LAYOUT_FRAGMENTCHARGEANALYSIS = 2;

    private static final int LAYOUT_FRAGMENTCHARGESTATUS = 3;

    private static final int LAYOUT_FRAGMENTTOOLHOME = 5;

    private static final int LAYOUT_ITEMANALYSIS = 6;

    /**
     * Sized for the six layouts; the keys are R.layout IDs and the values are the local numbers
     * above.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analysis_detail, LAYOUT_FRAGMENTANALYSISDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charge_analysis, LAYOUT_FRAGMENTCHARGEANALYSIS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charge_status, LAYOUT_FRAGMENTCHARGESTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_charge_assistant, LAYOUT_FRAGMENTCHARGEASSISTANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_home, LAYOUT_FRAGMENTTOOLHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_analysis, LAYOUT_ITEMANALYSIS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout ID gives 0, skips the switch and returns null. For example, a view
        // inflated from fragment_tool_home resolves to 5 and must carry the tag
        // "layout/fragment_tool_home_0".
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be checked, so it fails with an
            // exception and does not return null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTANALYSISDETAIL: {
                    // equals is called on the constant, so a tag that is not this string fails the
                    // match and reaches the exception below.
                    if ("layout/fragment_analysis_detail_0".equals(tag)) {
                        return new FragmentAnalysisDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_analysis_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHARGEANALYSIS: {
                    if ("layout/fragment_charge_analysis_0".equals(tag)) {
                        return new FragmentChargeAnalysisBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_charge_analysis is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCHARGESTATUS: {
                    if ("layout/fragment_charge_status_0".equals(tag)) {
                        return new FragmentChargeStatusBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_charge_status is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCHARGEASSISTANT: {
                    if ("layout/fragment_tool_charge_assistant_0".equals(tag)) {
                        return new FragmentToolChargeAssistantBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tool_charge_assistant is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTOOLHOME: {
                    if ("layout/fragment_tool_home_0".equals(tag)) {
                        return new FragmentToolHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tool_home is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMANALYSIS: {
                    if ("layout/item_analysis_0".equals(tag)) {
                        return new ItemAnalysisBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_analysis is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse of the tag check: the tag string gives the layout resource ID, and a
        // null or unknown tag gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any ID outside 0 to 6.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Five dependency mappers follow, one per library module, and the list capacity matches
        // that count.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.example.library_mvvm.DataBinderMapperImpl());
        result.add(new com.garrilix.common.DataBinderMapperImpl());
        result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            // Each index is a binding-property ID and its value is the property name; the names
            // after "_all" at 0 are in alphabetical order.
            sKeys.put(0, "_all");
            sKeys.put(1, "callback");
            sKeys.put(2, "controller");
            sKeys.put(3, "errorDescription");
            sKeys.put(4, "resource");
            sKeys.put(5, "type");
            sKeys.put(6, "vm");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            // The keys must be the same tag strings that getDataBinder compares against, or
            // getLayoutId and getDataBinder would disagree about a layout.
            sKeys.put("layout/fragment_analysis_detail_0", R.layout.fragment_analysis_detail);
            sKeys.put("layout/fragment_charge_analysis_0", R.layout.fragment_charge_analysis);
            sKeys.put("layout/fragment_charge_status_0", R.layout.fragment_charge_status);
            sKeys.put("layout/fragment_tool_charge_assistant_0", R.layout.fragment_tool_charge_assistant);
            sKeys.put("layout/fragment_tool_home_0", R.layout.fragment_tool_home);
            sKeys.put("layout/item_analysis_0", R.layout.item_analysis);
        }
    }
}
