/*
 * Declares the single user id text of layout_user_info; the layout has no bindable variables. bind
 * and inflate pass this layout's id to ViewDataBinding, so the mapper returns the concrete class
 * or throws when the root tag is wrong.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;

/**
 * Binding for layout_user_info, the user block of the mine page.
 */
public abstract class LayoutUserInfoBinding extends ViewDataBinding {

    /**
     * Found by its id; FragmentToolMineBinding reaches it as userInfo.userId through the included
     * block.
     */
    @NonNull
    public final TextView userId;

    protected LayoutUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView userId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userId = userId;
    }

    public static LayoutUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component explicitly; the plain bind above passes the default one.
     */
    @Deprecated
    public static LayoutUserInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutUserInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_user_info);
    }

    @NonNull
    public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutUserInfoBinding>inflateInternal(inflater, R.layout.layout_user_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
