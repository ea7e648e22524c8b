/*
 * Declares the views and bindable values of the task popup layout, and leaves each setter abstract
 * for the generated subclass. That subclass marks the value dirty and requests a rebind. Each
 * getter returns whatever was last set, or null before that.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.DataResult;
import com.garrilix.common.network.Retryable;
import com.garrilix.common.widget.PullRefreshLayout;

/**
 * Binding for dialog_game_task: the two task tabs, the task list and its default page.
 */
public abstract class DialogGameTaskBinding extends ViewDataBinding {
    /**
     * Binding of the included default page; the retry handler and the load result are passed on to
     * it.
     */
    @NonNull
    public final LayoutDefaultPageBinding defaultPage;

    @NonNull
    public final PullRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Handed to the default page's setUserViewModel on rebind.
     */
    @Bindable
    protected Retryable mRetryable;

    /**
     * Selects a tab: 1 marks the first tab, 2 the second, and any other value, including null,
     * marks neither.
     */
    @Bindable
    protected Integer mType;

    @Bindable
    protected AnswerHomeViewModel mViewModel;

    /**
     * Receives the taps on both tabs. When it is null, the tabs have no click listener.
     */
    @Bindable
    protected GameTaskDialog.TabClickHandler mTabClick;

    /**
     * Handed to the default page's setTaskViewModel on rebind.
     */
    @Bindable
    protected DataResult mDataResult;

    /**
     * The three views come from the subclass's mapped binding slots 3, 4 and 5.
     */
    protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutDefaultPageBinding defaultPage, PullRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultPage = defaultPage;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public Retryable getRetryable() {
        return mRetryable;
    }

    public abstract void setRetryable(@Nullable Retryable retryable);

    @Nullable
    public Integer getType() {
        return mType;
    }

    public abstract void setType(@Nullable Integer type);

    @Nullable
    public AnswerHomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

    @Nullable
    public GameTaskDialog.TabClickHandler getTabClick() {
        return mTabClick;
    }

    public abstract void setTabClick(@Nullable GameTaskDialog.TabClickHandler tabClick);

    @Nullable
    public DataResult getDataResult() {
        return mDataResult;
    }

    public abstract void setDataResult(@Nullable DataResult dataResult);
}
