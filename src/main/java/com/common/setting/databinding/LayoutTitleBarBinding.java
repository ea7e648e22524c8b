/*
 * Declares the single title bar view of layout_title_bar; the layout has no bindable variables.
 * The plain bind uses the default component and the deprecated overload takes one explicitly.
 * Both, like inflate, pass the layout's id, so the mapper returns the concrete class or throws on
 * a wrong root tag.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;

/**
 * Binding for layout_title_bar, the title bar the setting pages include.
 */
public abstract class LayoutTitleBarBinding extends ViewDataBinding {

    /**
     * Typed as the TitleBar library's view, and found by its id rather than by a binding tag.
     */
    @NonNull
    public final com.hjq.bar.TitleBar titleBarView;

    protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarView = titleBarView;
    }

    public static LayoutTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTitleBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutTitleBarBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_title_bar);
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
