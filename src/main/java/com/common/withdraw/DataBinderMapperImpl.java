/*
 * Chooses which binding class to build for a layout of the withdraw module. getDataBinder turns
 * the layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks that the
 * root carries the tag recorded for that layout, and constructs the matching Impl. getLayoutId
 * goes the other way, from tag string to resource id, through InnerLayoutIdLookup. The two lookups
 * must stay in step: a layout in only one of them is either never bound or fails its tag check.
 */
package com.common.withdraw;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.databinding.DialogWithdrawBindPayBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawTipBindingImpl;

import java.util.HashMap;

/**
 * Maps the withdraw module's four dialog layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must mean
     * the layout is not in this module.
     */
    private static final int LAYOUT_DIALOGWITHDRAWBINDPAY = 1;

    private static final int LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE = 2;

    private static final int LAYOUT_DIALOGWITHDRAWSUCCESSNEW = 3;

    private static final int LAYOUT_DIALOGWITHDRAWTIP = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_bind_pay, LAYOUT_DIALOGWITHDRAWBINDPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_select_pay_type, LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success_new, LAYOUT_DIALOGWITHDRAWSUCCESSNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_tip, LAYOUT_DIALOGWITHDRAWTIP);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, a layout id from another module is absent, so get gives 0, the check below
        // fails and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A root with no tag cannot be matched to any layout here, so this throws rather
                // than returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_DIALOGWITHDRAWBINDPAY: {
                    // Only the exact tag recorded for this layout is accepted; any other tag on
                    // the root throws instead of binding the wrong views.
                    if ("layout/dialog_withdraw_bind_pay_0".equals(tag)) {
                        return new DialogWithdrawBindPayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_withdraw_bind_pay is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE: {
                    if ("layout/dialog_withdraw_select_pay_type_0".equals(tag)) {
                        return new DialogWithdrawSelectPayTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_withdraw_select_pay_type is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGWITHDRAWSUCCESSNEW: {
                    if ("layout/dialog_withdraw_success_new_0".equals(tag)) {
                        return new DialogWithdrawSuccessNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_withdraw_success_new is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGWITHDRAWTIP: {
                    if ("layout/dialog_withdraw_tip_0".equals(tag)) {
                        return new DialogWithdrawTipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_withdraw_tip is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout of this module is bound from an array of root views, so this form always
        // returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map lives in a nested holder class, so it is built the first time getLayoutId needs
        // it; an unknown tag gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module keeps no table of variable names, so every id maps to null.
        return null;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/dialog_withdraw_bind_pay_0", R.layout.dialog_withdraw_bind_pay);
            sKeys.put("layout/dialog_withdraw_select_pay_type_0", R.layout.dialog_withdraw_select_pay_type);
            sKeys.put("layout/dialog_withdraw_success_new_0", R.layout.dialog_withdraw_success_new);
            sKeys.put("layout/dialog_withdraw_tip_0", R.layout.dialog_withdraw_tip);
        }
    }
}
