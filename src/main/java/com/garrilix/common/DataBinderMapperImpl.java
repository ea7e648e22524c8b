/*
 * Maps layout_default_page, and its layout tag, to its binding class. Other layouts get null or 0,
 * meaning this mapper has no binding for them.
 */
package com.garrilix.common;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutDefaultPageBindingImpl;

/**
 * This module's data-binding mapper: the default page its pages include.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.layout_default_page) {
            // The root view must carry the tag "layout/layout_default_page_0". Any other tag on
            // this layout throws an exception instead of returning null.
            if ("layout/layout_default_page_0".equals(view.getTag())) {
                return new LayoutDefaultPageBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_default_page is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/layout_default_page_0".equals(tag) ? R.layout.layout_default_page : 0;
    }
}
