/*
 * Typed view holder for the fragment_analysis_detail layout that exposes the back icon and the
 * data list as public fields. Callers get an instance from the static inflate or bind entry
 * points. The short forms fetch DataBindingUtil's default component and pass it to the deprecated
 * component-taking forms, which hand the layout id to ViewDataBinding so the library can inflate
 * or wrap the view tree. A concrete subclass supplies the views found in that tree.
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

import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.dgcd.R;

public abstract class FragmentAnalysisDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ShapeRecyclerView dataList;

  /**
   * Takes four views in a fixed order from the subclass but stores only the back icon and the list
   * as fields. _localFieldCount goes up to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected FragmentAnalysisDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ShapeRecyclerView dataList, TextView titleText, ShapeView viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.dataList = dataList;
  }

  @NonNull
  public static FragmentAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static FragmentAnalysisDetailBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponentAndParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalysisDetailBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // then cast to this type.
    return (FragmentAnalysisDetailBinding)bind(component, view, R.layout.fragment_analysis_detail);
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisDetailBinding inflateWithComponentAndParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalysisDetailBinding>inflateInternal(inflater, R.layout.fragment_analysis_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisDetailBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalysisDetailBinding>inflateInternal(inflater, R.layout.fragment_analysis_detail, null, false, component);
  }
}
