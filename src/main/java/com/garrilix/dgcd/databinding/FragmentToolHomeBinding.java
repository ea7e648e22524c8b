/*
 * Typed view holder for the fragment_tool_home layout. It exposes four views and carries two
 * bindable properties: a ToolHomeViewModel and a ToolHomeFragment.ChargeNavigator click handler.
 * Callers inflate or bind through the static methods, which pass DataBindingUtil's default
 * component to the deprecated component-taking forms and then to ViewDataBinding with this
 * layout's id. A subclass implements setViewModel and setClickHandler. Once an instance exists,
 * both must be called with the objects the layout expressions use.
 */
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

public abstract class FragmentToolHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView analysisIcon;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView temperatureText;

  @NonNull
  public final TextView levelText;

  @Bindable
  protected ToolHomeViewModel mViewModel;

  @Bindable
  protected ToolHomeFragment.ChargeNavigator mClickHandler;

  /**
   * Receives fourteen views in order: three section containers, two images, seven text views and
   * two divider views. Only the analysis icon, the status text, the temperature text and the level
   * text are kept as fields.
   */
  protected FragmentToolHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBatteryStatus, ConstraintLayout clBatteryTemperature,
      ConstraintLayout clBatteryVoltage, ImageView analysisIcon, ImageView ivTopBg,
      AppCompatTextView statusText, AppCompatTextView tvBatteryStatusTitle,
      AppCompatTextView temperatureText, AppCompatTextView tvBatteryTemperatureTitle,
      AppCompatTextView tvBatteryVoltageContent, AppCompatTextView tvBatteryVoltageTitle,
      TextView levelText, View vGapLineThree, View vGapLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisIcon = analysisIcon;
    this.statusText = statusText;
    this.temperatureText = temperatureText;
    this.levelText = levelText;
  }

  @NonNull
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated with the default component and does not inflate a new
   * one.
   */
  public static FragmentToolHomeBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponentAndParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolHomeBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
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
   * Implemented by the subclass. Passing null leaves layout expressions without a view model.
   */
  public abstract void setViewModel(@Nullable ToolHomeViewModel viewModel);

  /**
   * Implemented by the subclass. It supplies the navigator that the layout's click expressions
   * call.
   */
  public abstract void setClickHandler(@Nullable ToolHomeFragment.ChargeNavigator clickHandler);
}
