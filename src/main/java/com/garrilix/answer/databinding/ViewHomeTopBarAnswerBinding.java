/*
 * Provides inflate and bind entry points for the view_home_top_bar_answer layout. The class
 * declares no view fields, and its constructor forwards only the component, root view and field
 * count to the base class. All overloads end in ViewDataBinding helpers called with
 * R.layout.view_home_top_bar_answer.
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

import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ViewHomeTopBarAnswerBinding extends ViewDataBinding {
  protected ViewHomeTopBarAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView energyIcon, AppCompatImageView lifeAddIcon, StrokeTextView lifeSumText,
      AppCompatTextView lifeTimeText, AppCompatImageView toTxIcon,
      AppCompatTextView txMoneyText, View lineThree) {
    // The base class records the binding component, the root view and the number of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one call.
    return ViewDataBinding.<ViewHomeTopBarAnswerBinding>inflateInternal(inflater, R.layout.view_home_top_bar_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view stays detached until the caller adds it.
    return ViewDataBinding.<ViewHomeTopBarAnswerBinding>inflateInternal(inflater, R.layout.view_home_top_bar_answer, null, false, component);
  }

  public static ViewHomeTopBarAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTopBarAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout and casts it.
    return (ViewHomeTopBarAnswerBinding)bind(component, view, R.layout.view_home_top_bar_answer);
  }
}
