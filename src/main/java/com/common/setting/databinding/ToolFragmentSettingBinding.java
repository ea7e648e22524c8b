/*
 * Declares the rows list of tool_fragment_setting and its bindable proxy, and leaves setProxy to
 * the generated subclass. bind and inflate pass this layout's id with the default component, so
 * the mapper checks the root tag and builds the concrete class.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.setting.R;
import com.common.setting.ui.fragment.ToolSettingFragment;

/**
 * Binding for tool_fragment_setting: the rows, and the back view bound to the proxy.
 */
public abstract class ToolFragmentSettingBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until setProxy is called; getProxy returns whatever was last set, null included.
     */
    @Bindable
    protected ToolSettingFragment.BackProxy mProxy;

    protected ToolFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setProxy(@Nullable ToolSettingFragment.BackProxy proxy);

    @Nullable
    public ToolSettingFragment.BackProxy getProxy() {
        return mProxy;
    }

    /**
     * No overload takes a component, so bind always uses the default one and throws in the mapper
     * on a missing or wrong root tag.
     */
    public static ToolFragmentSettingBinding bind(@NonNull View view) {
        return (ToolFragmentSettingBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_setting);
    }

    @NonNull
    public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ToolFragmentSettingBinding>inflateInternal(inflater, R.layout.tool_fragment_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
