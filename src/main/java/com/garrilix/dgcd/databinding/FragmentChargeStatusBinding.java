/*
 * Typed view holder for the fragment_charge_status layout that exposes the circular progress bar,
 * back icon, number text and time text. The public inflate and bind methods pass DataBindingUtil's
 * default component to the deprecated component-taking forms. Those forms delegate to
 * ViewDataBinding with this layout's id, which leads the library to construct the concrete
 * subclass. The subclass finds the nine identified views and passes them to the constructor here.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.garrilix.dgcd.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class FragmentChargeStatusBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar circularProgress;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView timeText;

  /**
   * Receives nine views in order, including the top container, the description, the number label,
   * the title and the background. Only four are stored, so the rest can be reached only through
   * the view tree.
   */
  protected FragmentChargeStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressBar circularProgress, ShapeConstraintLayout clTop,
      ImageView backIcon, TextView descText, TextView numberText, TextView numberLabelText,
      TextView timeText, TextView titleText, ShapeView viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgress = circularProgress;
    this.backIcon = backIcon;
    this.numberText = numberText;
    this.timeText = timeText;
  }

  @NonNull
  public static FragmentChargeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated instead of creating one, and uses the default component.
   */
  public static FragmentChargeStatusBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponentAndParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargeStatusBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding the library builds for the view, and the result is cast
    // to this type.
    return (FragmentChargeStatusBinding)bind(component, view, R.layout.fragment_charge_status);
  }

  @Deprecated
  @NonNull
  public static FragmentChargeStatusBinding inflateWithComponentAndParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent and attach flag go straight to inflation. With attachToRoot true, the inflated
    // view is added to root.
    return ViewDataBinding.<FragmentChargeStatusBinding>inflateInternal(inflater, R.layout.fragment_charge_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChargeStatusBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChargeStatusBinding>inflateInternal(inflater, R.layout.fragment_charge_status, null, false, component);
  }
}
