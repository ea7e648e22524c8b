/*
 * Declares the views of fragment_tool_mine: the days count text, the rows list and the included
 * user block's own binding. No bindable variables are declared. The static bind and inflate
 * methods pass this layout's id to ViewDataBinding, so the mapper builds the concrete class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.common.setting.R;

/**
 * Binding for fragment_tool_mine: the included user block, the protection days and the rows.
 */
public abstract class FragmentToolMineBinding extends ViewDataBinding {

    @NonNull
    public final TextView daysCount;

    @NonNull
    public final RecyclerView rclData;

    /**
     * A separate binding for the included layout_user_info, so its userId view is reached as
     * userInfo.userId.
     */
    @NonNull
    public final LayoutUserInfoBinding userInfo;

    protected FragmentToolMineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView daysCount, RecyclerView rclData, LayoutUserInfoBinding userInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.daysCount = daysCount;
        this.rclData = rclData;
        this.userInfo = userInfo;
    }

    /**
     * Delegates to the deprecated overload with the default component; both end in the mapper's
     * tag check.
     */
    public static FragmentToolMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentToolMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentToolMineBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_tool_mine);
    }

    @NonNull
    public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentToolMineBinding>inflateInternal(inflater, R.layout.fragment_tool_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
