/*
 * Declares the binding base for the default page: the statusText view and two bound variables, a
 * DataResult whose status picks what shows and a Retryable that a tap calls. The abstract setters
 * are filled in by LayoutDefaultPageBindingImpl, which does the binding.
 */
package com.garrilix.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.network.DataResult;
import com.garrilix.common.network.Retryable;

/**
 * Binding for layout_default_page, the page shown over a page's content while its load is under
 * way, empty or failed; a tap on it retries.
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
    @NonNull
    public final TextView statusText;

    @Bindable
    protected DataResult mTaskViewModel;

    @Bindable
    protected Retryable mUserViewModel;

    /**
     * _localFieldCount is how many observable fields the binding watches;
     * LayoutDefaultPageBindingImpl passes 0, so nothing here is observed for changes.
     */
    protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
    }

    public abstract void setTaskViewModel(@Nullable DataResult taskViewModel);

    public abstract void setUserViewModel(@Nullable Retryable userViewModel);
}
