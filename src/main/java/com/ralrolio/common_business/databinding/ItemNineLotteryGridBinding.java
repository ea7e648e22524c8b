/*
 * Exposes six views of the item_nine_lottery_grid layout as typed final fields, including two
 * ShapeConstraintLayout containers, and offers static bind and inflate entry points. Each one
 * reaches ViewDataBinding.bind or inflateInternal with this layout id, taking the component from
 * DataBindingUtil.getDefaultComponent() when none is given.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class ItemNineLotteryGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCenter;

  /**
   * Typed as a plain View, so only View methods can be used without a cast.
   */
  @NonNull
  public final View itemContentBg;

  @NonNull
  public final ShapeConstraintLayout commonLayout;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvNum;

  /**
   * Receives slot 0, the inflated root, when ItemNineLotteryGridBindingImpl builds this binding.
   */
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  /**
   * Views are matched by parameter position, and the order differs from the field order. Swapping
   * the two ShapeConstraintLayout or the two ImageView arguments still compiles but mixes up the
   * fields.
   */
  protected ItemNineLotteryGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCenter, ShapeConstraintLayout commonLayout, View itemContentBg, TextView tvNum,
      ShapeConstraintLayout rootLayout, ImageView ivTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCenter = ivCenter;
    this.itemContentBg = itemContentBg;
    this.commonLayout = commonLayout;
    this.ivTop = ivTop;
    this.tvNum = tvNum;
    this.rootLayout = rootLayout;
  }

  /**
   * Binds an already inflated view of this layout with the default component.
   */
  public static ItemNineLotteryGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNineLotteryGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the binding registered for this layout id.
    return (ItemNineLotteryGridBinding)bind(component, view, R.layout.item_nine_lottery_grid);
  }

  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds getRoot() to a parent itself.
    return (ItemNineLotteryGridBinding)inflateInternal(inflater, R.layout.item_nine_lottery_grid, null, false, component);
  }

  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemNineLotteryGridBinding)inflateInternal(inflater, R.layout.item_nine_lottery_grid, root, attachToRoot, component);
  }
}
