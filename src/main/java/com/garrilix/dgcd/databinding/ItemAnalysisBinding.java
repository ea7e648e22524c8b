/*
 * Declares the binding for the item_analysis layout, exposing its title text, its more text and a
 * divider line as public fields. The static bind and inflate methods cast the result of
 * ViewDataBinding's lookup or inflation for that layout to this type. The overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated ones that take
 * it.
 */
package com.garrilix.dgcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dgcd.R;

public abstract class ItemAnalysisBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; the implementation passes 0 because
     * it observes nothing.
     */
    protected ItemAnalysisBinding(Object  _bindingComponent, View  _root, int _localFieldCount,TextView tvMore,TextView tvTitle,View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    /**
     * Binds a view that was already inflated from item_analysis rather than creating a new one.
     */
    public static ItemAnalysisBinding bind(@NonNull  View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAnalysisBinding inflate(@NonNull  LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAnalysisBinding bind(@NonNull  View view, @Nullable Object bindingComponent) {
        return (ItemAnalysisBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_analysis);
    }

    @Deprecated
    @NonNull
    public static ItemAnalysisBinding inflate(@NonNull  LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return ((ItemAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_analysis, root, attachToRoot, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static ItemAnalysisBinding inflate(@NonNull  LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view tree.
        return ((ItemAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_analysis, null, false, bindingComponent));
    }

    @NonNull
    public static ItemAnalysisBinding inflate(@NonNull  LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
