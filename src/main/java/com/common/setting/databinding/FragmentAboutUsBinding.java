/*
 * Declares the views and the bindable proxy of the fragment_about_us layout and leaves setProxy to
 * the generated subclass. bind and inflate both go through ViewDataBinding with the default
 * component and this layout's id, so the mapper decides which concrete class comes back.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.setting.R;
import com.common.setting.ui.fragment.AboutUsFragment;

/**
 * Binding for fragment_about_us: the version title, the filing description, the rows, and the back
 * view bound to the proxy.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;

    @NonNull
    public final RecyclerView rclData;

    @NonNull
    public final TextView title;

    /**
     * Written only by the subclass's setProxy, which also marks it dirty; getProxy reads it back
     * and gives null before any proxy is set.
     */
    @Bindable
    protected AboutUsFragment.BackProxy mProxy;

    protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, RecyclerView rclData, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.rclData = rclData;
        this.title = title;
    }

    public abstract void setProxy(@Nullable AboutUsFragment.BackProxy proxy);

    @Nullable
    public AboutUsFragment.BackProxy getProxy() {
        return mProxy;
    }

    /**
     * The layout id is fixed, so the mapper either builds this layout's binding or throws when the
     * view's root tag is missing or different.
     */
    public static FragmentAboutUsBinding bind(@NonNull View view) {
        return (FragmentAboutUsBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_about_us);
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and binds it in one step; attachToRoot has its usual LayoutInflater
        // meaning.
        return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
