package com.garrilix.dgcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdbjz.ui.fragment.ToolHomeFragment;
import com.garrilix.cdbjz.viewModel.ToolHomeViewModel;
import com.garrilix.dgcd.R;

/**
 * Binding for R.layout.fragment_tool_home, carrying a ToolHomeViewModel and a ChargeNavigator as
 * bindable variables.
 */
public abstract class FragmentToolHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final TextView descText;

  @Bindable
  protected ToolHomeViewModel mViewModel;

  /**
   * Written through setClickHandler, which accepts null, so code reading this field must allow for
   * null.
   */
  @Bindable
  protected ToolHomeFragment.ChargeNavigator mClickHandler;

  /**
   * Of the fourteen views passed in, only four are stored, under field names that differ from the
   * parameter names. Callers must supply views in exactly this parameter order.
   */
  protected FragmentToolHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolsBottom, ConstraintLayout clToolsCenter, ConstraintLayout clToolsItem,
      ImageView ivIcon, ImageView ivNext, AppCompatTextView tvNum, AppCompatTextView tvTitle,
      AppCompatTextView tvType, AppCompatTextView tvTools, AppCompatTextView tvTypeUnit,
      AppCompatTextView tvUnit, TextView tvUnitDes, View vDiver1, View vDiver2) {
    super(_bindingComponent, _root, _localFieldCount);
    // backIcon holds the view passed as ivIcon, titleText the one passed as tvNum, actionText the
    // one passed as tvType, and descText the one passed as tvUnitDes.
    this.backIcon = ivIcon;
    this.titleText = tvNum;
    this.actionText = tvType;
    this.descText = tvUnitDes;
  }

  @NonNull
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root view with no parent, so the caller attaches it.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentToolHomeBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true and root is not null.
    return inflateWithComponentAndParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolHomeBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_tool_home for the cast to this type to hold.
    return (FragmentToolHomeBinding)bind(component, view, R.layout.fragment_tool_home);
  }

  @Deprecated
  @NonNull
  public static FragmentToolHomeBinding inflateWithComponentAndParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolHomeBinding>inflateInternal(inflater, R.layout.fragment_tool_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolHomeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolHomeBinding>inflateInternal(inflater, R.layout.fragment_tool_home, null, false, component);
  }

  /**
   * Setting the view model is left to a concrete subclass. The argument may be null.
   */
  public abstract void setViewModel(@Nullable ToolHomeViewModel viewModel);

  /**
   * Setting the click handler is left to a concrete subclass. It accepts a null ChargeNavigator.
   */
  public abstract void setClickHandler(@Nullable ToolHomeFragment.ChargeNavigator clickHandler);
}
