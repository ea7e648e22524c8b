/*
 * Binds the quiz page's views to its view model in whole passes. Setting a variable, or a change
 * in any observed LiveData, marks the binding dirty, and the next executeBindings rewrites every
 * bound view. Each LiveData read goes through value, which observes it under its own local id from
 * 0 to 13, so changes come back through onFieldChange.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.AnswerPicGuessIdiomFragment;
import com.garrilix.walk.home.viewmodel.AnswerPicGuessIdiomViewModel;

import unnamed.GlideImageLoader;

/**
 * Binding for fragment_answer_pic_guess_idiom. Its view model's LiveData are observed; any change
 * rebinds the page: the texts, the picture, the counts on the tip and removal buttons (a video
 * when only ad unlocks are left), and the red papers still closed.
 */
public class FragmentAnswerPicGuessIdiomBindingImpl extends FragmentAnswerPicGuessIdiomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots: 1 to 13 hold the bound views, 14 the included top bar, and 15 to 17 the
        // views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"view_reward_top_bar"},
            new int[] {14},
            new int[] {R.layout.view_reward_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_translucent, 15);
        sViewsWithIds.put(R.id.rv_idiom, 16);
        sViewsWithIds.put(R.id.rv_answer, 17);
    }

    /** Slots 1 to 13: back, progress text, withdraw text, progress, questions left, picture, tip, removal, red packet, red papers 1 to 4. */
    private final View[] mBoundViews = new View[14];

    /**
     * Starts true so that the first pass binds everything; since there is one flag, any single
     * change makes the next pass rewrite all views.
     */
    private boolean mDirty = true;

    public FragmentAnswerPicGuessIdiomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentAnswerPicGuessIdiomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourteen local fields match LiveData ids 0 to 13. redPaperBtn is bindings[9], the
        // same view as bound slot 9.
        super(bindingComponent, root, 14
            , (android.widget.FrameLayout) bindings[15]
            , (ViewRewardTopBarBinding) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (View) bindings[9]
            );
        setContainedBinding(this.includeRewardTopBar);
        // Starts at 1 so that mBoundViews indexes match bindings slots; each view's tag is cleared
        // once mapped.
        for (int i = 1; i < mBoundViews.length; i++) {
            mBoundViews[i] = (View) bindings[i];
            mBoundViews[i].setTag(null);
        }
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        // The top bar is invalidated too, because hasPendingBindings and executeBindings cover it
        // together with this page.
        includeRewardTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty || includeRewardTopBar.hasPendingBindings();
    }

    @Override
    public void setViewModel(@Nullable AnswerPicGuessIdiomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        invalidateAll();
    }

    @Override
    public void setClick(@Nullable AnswerPicGuessIdiomFragment.ClickProxy Click) {
        this.mClick = Click;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed change, whatever its id, dirties the whole page; returning true asks for a
        // rebind.
        mDirty = true;
        return true;
    }

    private <T> T value(int localFieldId, LiveData<T> field) {
        // Reading registers the LiveData under its id and replaces any earlier one, so after a
        // view model swap the next pass observes the new fields.
        updateLiveDataRegistration(localFieldId, field);
        return field.getValue();
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a change that arrives during the pass marks the binding dirty again.
        mDirty = false;
        final AnswerPicGuessIdiomFragment.ClickProxy click = mClick;
        final AnswerPicGuessIdiomViewModel vm = mViewModel;
        // Each tap calls the proxy captured in this pass.
        if (click != null) {
            mBoundViews[1].setOnClickListener(v -> click.onBackClick());
            mBoundViews[7].setOnClickListener(v -> click.onTipClick());
            mBoundViews[8].setOnClickListener(v -> click.onRemoveInterferenceClick());
            mBoundViews[9].setOnClickListener(v -> click.onRedPacketClick());
        }
        // Without a view model, no view text or visibility is set and no LiveData is observed.
        // With one, tipsEnabled true shows the video label and anything else shows the count:
        // tipCount 3 ends the text in (3), and a null count prints as null.
        if (vm != null) {
            ((TextView) mBoundViews[2]).setText(value(0, vm.getProgressText()));
            ((TextView) mBoundViews[3]).setText(value(1, vm.getWithdrawText()));
            // A null progress shows as 0.
            Integer progress = value(2, vm.getProgress());
            ((ProgressBar) mBoundViews[4]).setProgress(progress == null ? 0 : progress);
            ((TextView) mBoundViews[5]).setText(value(3, vm.getQuestionsLeftText()));
            String topic = value(4, vm.getTopic());
            // A null topic leaves the current picture in place.
            if (topic != null) {
                GlideImageLoader.INSTANCE.loadPlain(getRoot().getContext(), topic, (ImageView) mBoundViews[6]);
            }
            ((TextView) mBoundViews[7]).setText(Boolean.TRUE.equals(value(5, vm.getTipsEnabled()))
                    ? "看视频得提示" : "提示(" + value(6, vm.getTipCount()) + ")");
            ((TextView) mBoundViews[8]).setText(Boolean.TRUE.equals(value(7, vm.getRemoveEnabled()))
                    ? "看视频去干扰" : "去干扰(" + value(8, vm.getRemoveCount()) + ")");
            ((TextView) mBoundViews[9]).setText("红包×" + value(9, vm.getRedNum()));
            // The four red paper LiveData take ids 10 to 13 in order.
            LiveData<?>[] papers = {vm.getRedPaper1Visible(), vm.getRedPaper2Visible(), vm.getRedPaper3Visible(), vm.getRedPaper4Visible()};
            for (int i = 0; i < 4; i++) {
                // Only an explicit false hides a paper, and INVISIBLE keeps its space; true or
                // null shows it. For example, redPaper2Visible false hides bound view 11.
                mBoundViews[10 + i].setVisibility(Boolean.FALSE.equals(value(10 + i, papers[i])) ? View.INVISIBLE : View.VISIBLE);
            }
        }
        // The top bar binds last, in the same pass.
        executeBindingsOn(includeRewardTopBar);
    }
}
