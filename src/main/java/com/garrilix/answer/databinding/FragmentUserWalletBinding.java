/*
 * Declares the typed view holder for the user wallet screen layout. Its public final fields expose
 * the status bar, the back button, the pull-to-refresh scroll area, the task list and the withdraw
 * controls, and two bindable variables hold a Retryable and a DataResult. Callers get instances
 * through the static inflate and bind methods, which pass the layout id to ViewDataBinding and
 * cast the result back to this type. The class is abstract; FragmentUserWalletBindingImpl stores
 * the variables in its setters and forwards them to the included default page.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.DataResult;
import com.garrilix.common.network.Retryable;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.StrokeTextView;

public abstract class FragmentUserWalletBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout statusBar;

  /**
   * Holds the included layout's own binding rather than a view, so the Impl forwards both view
   * models and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final NestedScrollView withdrawTaskScroll;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final StrokeTextView withdrawButton;

  @NonNull
  public final AppCompatTextView challengeWithdrawTitle;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView noDataText;

  @NonNull
  public final AppCompatTextView withdrawableNumText;

  @NonNull
  public final AppCompatTextView withdrawDetailText;

  /**
   * Read by the Impl's executeBindings and passed on to defaultPage; a null value is accepted and
   * passed on as null.
   */
  @Bindable
  protected Retryable mUserViewModel;

  @Bindable
  protected DataResult mTaskViewModel;

  /**
   * Arguments are matched by position to the casts in the Impl's private constructor, so adding or
   * reordering a parameter means changing both places; _localFieldCount goes to the base class,
   * which uses it for the number of observable objects this binding tracks.
   */
  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomWithdrawLayout, ConstraintLayout titleBarLayout,
      FrameLayout statusBar, LayoutDefaultPageBinding defaultPage,
      AppCompatImageView backButton, NestedScrollView withdrawTaskScroll,
      PullRefreshLayout pullRefreshLayout, RecyclerView taskList, StrokeTextView withdrawButton,
      AppCompatTextView challengeWithdrawTitle, AppCompatTextView descriptionText,
      AppCompatTextView noDataText, AppCompatTextView titleText,
      AppCompatTextView withdrawableNumText, AppCompatTextView withdrawableTitleText,
      AppCompatTextView withdrawDetailText, View backgroundBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.defaultPage = defaultPage;
    this.backButton = backButton;
    this.withdrawTaskScroll = withdrawTaskScroll;
    this.pullRefreshLayout = pullRefreshLayout;
    this.taskList = taskList;
    this.withdrawButton = withdrawButton;
    this.challengeWithdrawTitle = challengeWithdrawTitle;
    this.descriptionText = descriptionText;
    this.noDataText = noDataText;
    this.withdrawableNumText = withdrawableNumText;
    this.withdrawDetailText = withdrawDetailText;
  }

  /**
   * The Impl does not touch any view here: it stores the value, marks a dirty bit and requests a
   * rebind.
   */
  public abstract void setUserViewModel(@Nullable Retryable userViewModel);

  public abstract void setTaskViewModel(@Nullable DataResult taskViewModel);

  /**
   * Supplies the default binding component and delegates to the four-argument form; attachToRoot
   * behaves as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view tree that was already inflated from this layout, using the default component.
   */
  public static FragmentUserWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fragment_user_wallet layout and returns its binding; the type
    // argument only fixes the static return type.
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, null, false, component);
  }

  @Deprecated
  public static FragmentUserWalletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding keyed to the layout id, so this cast depends
    // on the view coming from that layout.
    return (FragmentUserWalletBinding)bind(component, view, R.layout.fragment_user_wallet);
  }
}
