/*
 * Exposes ten views of the view_home_top_bar layout as final fields: image icons, life and money
 * texts, a rule label and a Lottie animation. The subclass looks the views up and passes them to
 * the constructor, which stores each one in its field. The static inflate and bind overloads all
 * end in ViewDataBinding helpers called with R.layout.view_home_top_bar, and the short overloads
 * add DataBindingUtil's default component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ViewHomeTopBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEnergyIcon;

  @NonNull
  public final AppCompatImageView lifeAddIcon;

  @NonNull
  public final StrokeTextView lifeSumText;

  @NonNull
  public final AppCompatTextView lifeTimeText;

  @NonNull
  public final StrokeTextView ruleText;

  /**
   * Lottie animation view in the bar; no bound expression in this binding drives it.
   */
  @NonNull
  public final LottieAnimationView timeAccelerationAnim;

  @NonNull
  public final AppCompatImageView toTxIcon;

  @NonNull
  public final AppCompatImageView switchBgIcon;

  @NonNull
  public final AppCompatImageView ivSwitchSoundIcon;

  @NonNull
  public final AppCompatTextView txMoneyText;

  /**
   * Parameter order follows the subclass's casts, not the field order. switchSoundIcon is stored
   * as ivSwitchSoundIcon and energyIcon as ivEnergyIcon.
   */
  protected ViewHomeTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView energyIcon, AppCompatImageView switchBgIcon,
      AppCompatImageView switchSoundIcon, LottieAnimationView timeAccelerationAnim,
      AppCompatImageView lifeAddIcon, StrokeTextView lifeSumText,
      AppCompatTextView lifeTimeText, StrokeTextView ruleText, AppCompatImageView toTxIcon,
      AppCompatTextView txMoneyText, View lineThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnergyIcon = energyIcon;
    this.switchBgIcon = switchBgIcon;
    this.ivSwitchSoundIcon = switchSoundIcon;
    this.timeAccelerationAnim = timeAccelerationAnim;
    this.lifeAddIcon = lifeAddIcon;
    this.lifeSumText = lifeSumText;
    this.lifeTimeText = lifeTimeText;
    this.ruleText = ruleText;
    this.toTxIcon = toTxIcon;
    this.txMoneyText = txMoneyText;
  }

  @NonNull
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding together.
    return ViewDataBinding.<ViewHomeTopBarBinding>inflateInternal(inflater, R.layout.view_home_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ViewHomeTopBarBinding>inflateInternal(inflater, R.layout.view_home_top_bar, null, false, component);
  }

  public static ViewHomeTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for an existing view, which must have been inflated from
    // view_home_top_bar.
    return (ViewHomeTopBarBinding)bind(component, view, R.layout.view_home_top_bar);
  }
}
