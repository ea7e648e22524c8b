/*
 * Typed view holder for the fragment_charge_analysis layout that exposes the back icon and the
 * number text. The static inflate and bind methods form two layers. The public short forms look up
 * DataBindingUtil's default component and call the deprecated forms that take a component, and
 * those delegate to ViewDataBinding with this layout's id. The concrete subclass pulls the views
 * out of the inflated tree and passes them to the constructor.
 */
package com.garrilix.dgcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.dgcd.R;

public abstract class FragmentChargeAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView tvNumber;

  /**
   * Receives four views in this order: back icon, animation view, number text, title text. Only
   * the back icon and the number text are kept as fields.
   */
  protected FragmentChargeAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, LottieAnimationView lottieAnalysis,
      TextView tvNumber, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static FragmentChargeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChargeAnalysisBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only provides layout parameters for the inflated view. When
   * it is true, the new view is also added to root.
   */
  @NonNull
  public static FragmentChargeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponentAndParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargeAnalysisBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChargeAnalysisBinding)bind(component, view, R.layout.fragment_charge_analysis);
  }

  @Deprecated
  @NonNull
  public static FragmentChargeAnalysisBinding inflateWithComponentAndParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChargeAnalysisBinding>inflateInternal(inflater, R.layout.fragment_charge_analysis, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the root view gets no layout parameters from a
   * parent.
   */
  @Deprecated
  @NonNull
  public static FragmentChargeAnalysisBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChargeAnalysisBinding>inflateInternal(inflater, R.layout.fragment_charge_analysis, null, false, component);
  }
}
