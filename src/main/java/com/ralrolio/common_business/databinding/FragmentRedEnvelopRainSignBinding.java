/*
 * Exposes thirteen views of the fragment_red_envelop_rain_sign layout as typed final fields, among
 * them two ConstraintLayout sections, two RoundedImageView avatars, money and unit TextViews and a
 * FrameLayout container, and gives static bind and inflate entry points. Each entry point ends in
 * the ViewDataBinding helper bind or inflateInternal with this layout id. Overloads lacking a
 * component fill it from DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.ralrolio.common_business.redenveloprain.view.NumberFlipView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.RoundedImageView;

public abstract class FragmentRedEnvelopRainSignBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final ImageView ivClose;

  /**
   * A ShapeTextView from the hjq shape library, so its shape attributes are set on the view itself
   * rather than through a drawable.
   */
  @NonNull
  public final ShapeTextView stEnsure;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final RoundedImageView rivResultAvatar;

  @NonNull
  public final ImageView ivSignBg;

  @NonNull
  public final TextView tvResultRightMoney;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ConstraintLayout constFirstSign;

  @NonNull
  public final ConstraintLayout constSecondSign;

  @NonNull
  public final TextView tvSignHint;

  @NonNull
  public final FrameLayout ttAdContainer;

  /**
   * Takes twenty-two view arguments, matched by position only. Many share a type (ImageView,
   * TextView, RoundedImageView, ConstraintLayout), so a subclass that reorders two of them
   * compiles yet puts the wrong views into these fields. The thirteen fields are assigned in an
   * order of their own, unrelated to the parameter order.
   */
  protected FragmentRedEnvelopRainSignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView rivAvatar, ImageView ivBg, ImageView ivClose,
      ShapeTextView stEnsure, ImageView flagIv, TextView tvMoney, RoundedImageView rivResultAvatar,
      ImageView ivSignBg, ImageView ivFlag, TextView tvResultMoney,
      TextView tvResultRightMoney, TextView tvResultRightUnit, ImageView resultTagIv,
      NumberFlipView resultTestMoneyNum, TextView tvUnit, TextView resultUnitTv,
      ConstraintLayout constFirstSign, ConstraintLayout constSecondSign, ImageView tagIv,
      TextView tvSignHint, FrameLayout ttAdContainer, TextView unitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rivAvatar = rivAvatar;
    this.ivClose = ivClose;
    this.stEnsure = stEnsure;
    this.tvMoney = tvMoney;
    this.rivResultAvatar = rivResultAvatar;
    this.ivSignBg = ivSignBg;
    this.ivFlag = ivFlag;
    this.tvResultRightMoney = tvResultRightMoney;
    this.tvUnit = tvUnit;
    this.constFirstSign = constFirstSign;
    this.constSecondSign = constSecondSign;
    this.tvSignHint = tvSignHint;
    this.ttAdContainer = ttAdContainer;
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentRedEnvelopRainSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedEnvelopRainSignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding for the given layout id and the cast assumes it is this type.
    // Passing a view from another layout breaks that assumption.
    return (FragmentRedEnvelopRainSignBinding)bind(component, view, R.layout.fragment_red_envelop_rain_sign);
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout attributes get no LayoutParams from a parent at
    // inflation time.
    return (FragmentRedEnvelopRainSignBinding)inflateInternal(inflater, R.layout.fragment_red_envelop_rain_sign, null, false, component);
  }

  @NonNull
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new root is added to the given parent. When it is false the
    // parent only shapes the LayoutParams.
    return (FragmentRedEnvelopRainSignBinding)inflateInternal(inflater, R.layout.fragment_red_envelop_rain_sign, root, attachToRoot, component);
  }
}
