/*
 * Follows the same dirty-bit scheme as the other bindings, but for the answer home page, with
 * three included layouts. Three setters mark bits 0x1, 0x2 and 0x4, and 0x8 stands for a full
 * invalidate. executeBindings passes the load result and the retry handler to the default page and
 * the click proxy to rightIcon, then runs every included binding's pending work.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.common.network.DataResult;
import com.garrilix.common.network.Retryable;

/**
 * Binding for frament_answer_home: hands the load result and the page to the default page, and
 * the rank entry's tap to the click proxy.
 */
public class FramentAnswerHomeBindingImpl extends FramentAnswerHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slot 1 the scrolled content; 2 to 4 are included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
            new String[] {"layout_default_page"},
            new int[] {2},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sIncludes.setIncludes(1,
            new String[] {"view_home_top_bar", "view_bottom_progress_bar"},
            new int[] {3, 4},
            new int[] {R.layout.view_home_top_bar, R.layout.view_bottom_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 5);
        sViewsWithIds.put(R.id.gp_no_withdraw, 6);
        sViewsWithIds.put(R.id.iv_left, 7);
        sViewsWithIds.put(R.id.iv_rank, 8);
        sViewsWithIds.put(R.id.iv_start_up, 9);
        sViewsWithIds.put(R.id.lav_un_withdraw, 10);
        sViewsWithIds.put(R.id.lav_task, 11);
        sViewsWithIds.put(R.id.lav_task_lookup, 12);
        sViewsWithIds.put(R.id.lav_task_take_award, 13);
        sViewsWithIds.put(R.id.pull_refresh_layout, 14);
        sViewsWithIds.put(R.id.iv_more, 15);
        sViewsWithIds.put(R.id.content_scroll, 16);
        sViewsWithIds.put(R.id.tv_thousands_yuan_tip, 17);
        sViewsWithIds.put(R.id.tv_notice_info, 18);
        sViewsWithIds.put(R.id.vf_rolling_info, 19);
    }

    private long mDirtyFlags = -1L;

    public FramentAnswerHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FramentAnswerHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views come from the mapped slots. The null arguments leave those base fields null
        // for this layout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[2]
            , (ViewHomeTopBarBinding) bindings[3]
            , (ViewBottomProgressBarBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , null
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , null, null, null, null
            , (android.widget.ViewFlipper) bindings[19]
            );
        // All three included layouts are registered as children of this binding.
        setContainedBinding(this.defaultPage);
        setContainedBinding(this.includeHomeTopBar);
        setContainedBinding(this.includePassProgressBar);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x8 instead of ORing it in, since that bit covers every value. Each included
            // binding is invalidated as well.
            mDirtyFlags = 0x8L;
        }
        defaultPage.invalidateAll();
        includeHomeTopBar.invalidateAll();
        includePassProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any of the three included ones still has work.
        return defaultPage.hasPendingBindings() || includeHomeTopBar.hasPendingBindings()
            || includePassProgressBar.hasPendingBindings();
    }

    @Override
    public void setTaskViewModel(@Nullable DataResult TaskViewModel) {
        this.taskViewModel = TaskViewModel;
        synchronized(this) {
            // Bit 0x1 is read by the 0x9 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setUserViewModel(@Nullable Retryable UserViewModel) {
        this.userViewModel = UserViewModel;
        synchronized(this) {
            // Bit 0x2 is read by the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable AnswerHomeFragment.ClickProxy Click) {
        this.click = Click;
        synchronized(this) {
            // Bit 0x4 is read by the 0xc mask. For example, setClick alone rebuilds only the
            // rightIcon listener and leaves the default page's values untouched.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared together under the lock, so a setter called during this pass
        // schedules the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AnswerHomeFragment.ClickProxy click = this.click;
        // 0x8 is a full invalidate: every part is rebound.
        if ((dirtyFlags & 0x9L) != 0) {
            defaultPage.setTaskViewModel(taskViewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            defaultPage.setUserViewModel(userViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null proxy removes the listener; otherwise a tap calls onRankClick on the proxy
            // that was set when this pass ran.
            rightIcon.setOnClickListener(click == null ? null : v -> click.onRankClick());
        }
        // The included layouts bind after they receive this pass's values.
        executeBindingsOn(defaultPage);
        executeBindingsOn(includeHomeTopBar);
        executeBindingsOn(includePassProgressBar);
    }
}
