/*
 * Exposes the quiz page's views and its two variables, the view model and the click proxy, to page
 * code. This class only stores them; the implementing binding fills the views in its constructor
 * and supplies the setters. The static inflate builds the binding for this layout through the
 * default component, and it is the method BaseDbFragment calls by reflection.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.AnswerPicGuessIdiomFragment;
import com.garrilix.walk.home.viewmodel.AnswerPicGuessIdiomViewModel;

/**
 * Binding for fragment_answer_pic_guess_idiom: the quiz's picture, slots, candidates, counts and
 * red papers, read from its view model, and its buttons, sent to its click proxy.
 */
public abstract class FragmentAnswerPicGuessIdiomBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTranslucent;

    /**
     * The included top bar arrives as its own binding, not as a view.
     */
    @NonNull
    public final ViewRewardTopBarBinding includeRewardTopBar;

    @NonNull
    public final RecyclerView rvIdiom;

    @NonNull
    public final RecyclerView rvAnswer;

    @NonNull
    public final View redPaperBtn;

    /**
     * Read through the getters and written by the subclass setters, which also mark the binding
     * for a rebind.
     */
    @Bindable
    protected AnswerPicGuessIdiomViewModel mViewModel;

    @Bindable
    protected AnswerPicGuessIdiomFragment.ClickProxy mClick;

    protected FragmentAnswerPicGuessIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flTranslucent, ViewRewardTopBarBinding includeRewardTopBar, RecyclerView rvIdiom,
            RecyclerView rvAnswer, View redPaperBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTranslucent = flTranslucent;
        this.includeRewardTopBar = includeRewardTopBar;
        this.rvIdiom = rvIdiom;
        this.rvAnswer = rvAnswer;
        this.redPaperBtn = redPaperBtn;
    }

    @Nullable
    public AnswerPicGuessIdiomViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable AnswerPicGuessIdiomViewModel viewModel);

    @Nullable
    public AnswerPicGuessIdiomFragment.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable AnswerPicGuessIdiomFragment.ClickProxy click);

    @NonNull
    public static FragmentAnswerPicGuessIdiomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates this layout and builds its binding through the mapper; attachToRoot decides
        // whether the root is added to the parent.
        return ViewDataBinding.<FragmentAnswerPicGuessIdiomBinding>inflateInternal(inflater, R.layout.fragment_answer_pic_guess_idiom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
