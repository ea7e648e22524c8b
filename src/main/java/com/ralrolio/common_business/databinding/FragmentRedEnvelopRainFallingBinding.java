/*
 * Exposes the views of the fragment_red_envelop_rain_falling layout as typed final fields and
 * offers static ways to get a binding, either by inflating that layout or by binding a view
 * already inflated from it. Every bind and inflate overload ends in the ViewDataBinding helper
 * bind or inflateInternal with the same layout id, so the data binding library, not this class,
 * picks the concrete binding to build. Overloads without a component argument fill it from
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.ralrolio.common_business.redenveloprain.view.RedPacketClickResultView;
import com.ralrolio.common_business.redenveloprain.view.RedPacketFallingView;

public abstract class FragmentRedEnvelopRainFallingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCountDownBg;

  @NonNull
  public final ImageView ivCountDownGlow;

  @NonNull
  public final ImageView ivRedPacketIcon;

  @NonNull
  public final RedPacketFallingView redFallingView;

  @NonNull
  public final RedPacketClickResultView redTipView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group groupLeftTime;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvLeftTimeHint;

  /**
   * Views are matched to parameters by position, and the parameter order differs from the field
   * order. Several parameters share a type, such as the three TextViews, so a subclass that swaps
   * two of them still compiles but wires the wrong view into a field.
   */
  protected FragmentRedEnvelopRainFallingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCountDownBg, ImageView ivCountDownGlow,
      FrameLayout flStatusBar, Group groupLeftTime, TextView tvLeftTimeHint, TextView tvLeftTime,
      TextView viewUnit, ImageView ivRedPacketIcon, RedPacketFallingView redFallingView,
      RedPacketClickResultView redTipView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCountDownBg = ivCountDownBg;
    this.ivCountDownGlow = ivCountDownGlow;
    this.flStatusBar = flStatusBar;
    this.groupLeftTime = groupLeftTime;
    this.tvLeftTimeHint = tvLeftTimeHint;
    this.tvLeftTime = tvLeftTime;
    this.ivRedPacketIcon = ivRedPacketIcon;
    this.redFallingView = redFallingView;
    this.redTipView = redTipView;
    this.rootLayout = rootLayout;
  }

  /**
   * Binds a view that is already inflated, using the default component. The view is expected to be
   * the root of this layout, because the lookup below goes by this layout id and not by the view.
   */
  public static FragmentRedEnvelopRainFallingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedEnvelopRainFallingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (FragmentRedEnvelopRainFallingBinding)bind(component, view, R.layout.fragment_red_envelop_rain_falling);
  }

  /**
   * Inflates a new, unattached hierarchy with the default component. The caller must add getRoot()
   * to a parent itself.
   */
  @NonNull
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot mean no parent LayoutParams are applied to the new
    // root and nothing is attached.
    return (FragmentRedEnvelopRainFallingBinding)inflateInternal(inflater, R.layout.fragment_red_envelop_rain_falling, null, false, component);
  }

  @NonNull
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies LayoutParams. With true,
    // the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the other overloads, but the caller's parent and attach choice are passed
    // through unchanged.
    return (FragmentRedEnvelopRainFallingBinding)inflateInternal(inflater, R.layout.fragment_red_envelop_rain_falling, root, attachToRoot, component);
  }
}
