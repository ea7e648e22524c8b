/*
 * Gives typed access to the four views of the view_bottom_progress_bar layout: a progress bar and
 * three text views. The layout carries no data variables, so callers set values directly on these
 * fields. Every inflate and bind overload reaches a ViewDataBinding helper called with
 * R.layout.view_bottom_progress_bar, and the short overloads supply DataBindingUtil's default
 * component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ViewBottomProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView passNumText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StrokeTextView progressValueText;

  @NonNull
  public final AppCompatTextView rentTimeText;

  /**
   * The subclass passes views it has already found in the inflated layout, and each is kept
   * unchanged in its matching final field.
   */
  protected ViewBottomProgressBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, AppCompatTextView passNumText,
      StrokeTextView progressValueText, AppCompatTextView rentTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.passNumText = passNumText;
    this.progressValueText = progressValueText;
    this.rentTimeText = rentTimeText;
  }

  @NonNull
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding together.
    return ViewDataBinding.<ViewBottomProgressBarBinding>inflateInternal(inflater, R.layout.view_bottom_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ViewBottomProgressBarBinding>inflateInternal(inflater, R.layout.view_bottom_progress_bar, null, false, component);
  }

  public static ViewBottomProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an existing view, so the view must come from this layout.
    return (ViewBottomProgressBarBinding)bind(component, view, R.layout.view_bottom_progress_bar);
  }
}
