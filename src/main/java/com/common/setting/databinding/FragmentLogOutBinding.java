/*
 * Declares the views of fragment_log_out and its two bindable variables, a LogOutViewModel and a
 * ToolLogOutFragment.ProxyClick, and leaves their setters to the generated subclass. titleBar is
 * the included title bar's own binding, so its views are reached through it. bind and inflate pass
 * this layout's id with the default component, so the mapper picks the concrete class.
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

import com.common.setting.R;
import com.common.setting.ui.fragment.ToolLogOutFragment;
import com.common.setting.ui.viewmodel.LogOutViewModel;
import com.garrilix.common.webview.CommonWebView;

/**
 * Binding for fragment_log_out: the included title bar, the deletion page, and the agreement and
 * confirm views bound to a LogOutViewModel and a ProxyClick.
 */
public abstract class FragmentLogOutBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final CommonWebView webView;

    /**
     * Read by executeBindings for the agreement and page-loaded values; while it is null both read
     * as false.
     */
    @Bindable
    protected LogOutViewModel mViewModel;

    /**
     * Read only when one of the bound views is clicked; while it is null, clicks do nothing.
     */
    @Bindable
    protected ToolLogOutFragment.ProxyClick mProxy;

    protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutTitleBarBinding titleBar, CommonWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable LogOutViewModel viewModel);

    @Nullable
    public LogOutViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setProxy(@Nullable ToolLogOutFragment.ProxyClick proxy);

    @Nullable
    public ToolLogOutFragment.ProxyClick getProxy() {
        return mProxy;
    }

    /**
     * Throws in the mapper if the view's root tag is missing or is not this layout's tag.
     */
    public static FragmentLogOutBinding bind(@NonNull View view) {
        return (FragmentLogOutBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_log_out);
    }

    @NonNull
    public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
