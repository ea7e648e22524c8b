/*
 * Declares the typed view holder for the answer home screen layout. Its public final fields expose
 * the status bar, icons, Lottie animations, a pull-to-refresh scroll area, text views, a
 * ViewFlipper and two included layout bindings besides the default page. Three bindable variables
 * hold a DataResult, a Retryable and an AnswerHomeFragment.ClickProxy. Their setters are abstract,
 * so storing values and rebinding belong to a concrete subclass. Instances come from the static
 * inflate and bind methods, which pass the frament_answer_home layout id to ViewDataBinding and
 * cast the result.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.DataResult;
import com.garrilix.common.network.Retryable;
import com.garrilix.common.widget.PullRefreshLayout;

public abstract class FramentAnswerHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout statusBar;

  /**
   * Holds the constructor's contentGroup argument; a constraint Group changes the visibility of
   * all the views it references at once.
   */
  @NonNull
  public final Group gpNoWithdraw;

  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  /**
   * includeHomeTopBar and includePassProgressBar are bindings of included layouts, not plain
   * views. Their own views are reached through them.
   */
  @NonNull
  public final ViewHomeTopBarBinding includeHomeTopBar;

  @NonNull
  public final ViewBottomProgressBarBinding includePassProgressBar;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView centerIcon;

  /**
   * The four animation fields take, in order, the rewardAnimation, coinAnimation, giftAnimation
   * and celebrationAnimation arguments.
   */
  @NonNull
  public final LottieAnimationView lavUnWithdraw;

  @NonNull
  public final LottieAnimationView lavTask;

  @NonNull
  public final LottieAnimationView lavTaskLookup;

  @NonNull
  public final LottieAnimationView lavTaskTakeAward;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * Holds the constructor's titleText argument, while tvNoticeInfo holds subtitleText, so field
   * names do not match parameter names.
   */
  @NonNull
  public final AppCompatTextView tvThousandsYuanTip;

  @NonNull
  public final AppCompatTextView tvNoticeInfo;

  @NonNull
  public final AppCompatTextView counterText;

  /**
   * Holds the noticeFlipper argument; a ViewFlipper shows one child at a time.
   */
  @NonNull
  public final ViewFlipper vfRollingInfo;

  /**
   * Protected and bindable, so it is written through setTaskViewModel, which subclasses implement.
   */
  @Bindable
  protected DataResult taskViewModel;

  @Bindable
  protected Retryable userViewModel;

  @Bindable
  protected AnswerHomeFragment.ClickProxy click;

  /**
   * Parameters are matched by position, and several are stored under other names: topBar becomes
   * includeHomeTopBar and bottomProgressBar becomes includePassProgressBar. _localFieldCount goes
   * to the base class unchanged.
   */
  protected FramentAnswerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout statusBar, Group contentGroup, LayoutDefaultPageBinding defaultPage,
      ViewHomeTopBarBinding topBar, ViewBottomProgressBarBinding bottomProgressBar,
      AppCompatImageView leftIcon, AppCompatImageView secondIcon, AppCompatImageView rightIcon,
      AppCompatImageView fourthIcon, AppCompatImageView centerIcon, AppCompatImageView sixthIcon,
      LottieAnimationView rewardAnimation, LottieAnimationView coinAnimation,
      LottieAnimationView giftAnimation, LottieAnimationView celebrationAnimation,
      PullRefreshLayout pullRefreshLayout, AppCompatImageView moreIcon,
      NestedScrollView contentScroll, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView counterText, View subtitleTextClick, View titleTextClick,
      View counterTextClick, ViewFlipper noticeFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.gpNoWithdraw = contentGroup;
    this.defaultPage = defaultPage;
    this.includeHomeTopBar = topBar;
    this.includePassProgressBar = bottomProgressBar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.centerIcon = centerIcon;
    this.lavUnWithdraw = rewardAnimation;
    this.lavTask = coinAnimation;
    this.lavTaskLookup = giftAnimation;
    this.lavTaskTakeAward = celebrationAnimation;
    this.pullRefreshLayout = pullRefreshLayout;
    this.moreIcon = moreIcon;
    this.contentScroll = contentScroll;
    this.tvThousandsYuanTip = titleText;
    this.tvNoticeInfo = subtitleText;
    this.counterText = counterText;
    this.vfRollingInfo = noticeFlipper;
  }

  public abstract void setTaskViewModel(@Nullable DataResult taskViewModel);

  public abstract void setUserViewModel(@Nullable Retryable userViewModel);

  /**
   * The annotation allows null, which clears the click handler variable.
   */
  public abstract void setClick(@Nullable AnswerHomeFragment.ClickProxy click);

  /**
   * Supplies the default binding component and delegates to the four-argument form.
   */
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * view.
   */
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view tree already inflated from frament_answer_home, using the default component.
   */
  public static FramentAnswerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the type argument.
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, null, false, component);
  }

  @Deprecated
  public static FramentAnswerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from this layout.
    return (FramentAnswerHomeBinding)bind(component, view, R.layout.frament_answer_home);
  }
}
