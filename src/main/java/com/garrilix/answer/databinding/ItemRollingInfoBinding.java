/*
 * Declares the one bindable item of a rolling news row, with an inflate helper that builds the row
 * from its layout.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerRollingBean;

/**
 * Binding for item_rolling_info, one line of the challenge home's rolling news.
 */
public abstract class ItemRollingInfoBinding extends ViewDataBinding {

    /**
     * The broadcast shown in the row; its text becomes the row's text.
     */
    @Bindable
    protected AnswerRollingBean.Result.Broadcast mItem;

    protected ItemRollingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public AnswerRollingBean.Result.Broadcast getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable AnswerRollingBean.Result.Broadcast item);

    @NonNull
    public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the returned root wherever it needs it.
        return ViewDataBinding.<ItemRollingInfoBinding>inflateInternal(inflater, R.layout.item_rolling_info, null, false, DataBindingUtil.getDefaultComponent());
    }
}
