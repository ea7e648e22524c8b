/*
 * Exposes five views of the item_nine_lottery_zfb_grid layout as typed final fields and provides
 * static bind and inflate entry points. Each one ends in ViewDataBinding.bind or inflateInternal
 * with that layout id, using DataBindingUtil.getDefaultComponent() when no component is passed.
 * Unlike the item_nine_lottery_grid binding, it has no root field, so callers reach the root
 * through getRoot().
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

public abstract class ItemNineLotteryZfbGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final View itemContentBg;

  @NonNull
  public final ShapeConstraintLayout commonLayout;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvNum;

  /**
   * Views are matched by parameter position. The two ImageView parameters are separated by others,
   * and passing them the other way round still compiles but swaps ivCenter and ivTop.
   */
  protected ItemNineLotteryZfbGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCenter, ShapeConstraintLayout commonLayout, View itemContentBg, TextView tvNum,
      ImageView ivTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCenter = ivCenter;
    this.itemContentBg = itemContentBg;
    this.commonLayout = commonLayout;
    this.ivTop = ivTop;
    this.tvNum = tvNum;
  }

  /**
   * Binds an already inflated view of this layout with the default component.
   */
  public static ItemNineLotteryZfbGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNineLotteryZfbGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the binding registered for item_nine_lottery_zfb_grid.
    return (ItemNineLotteryZfbGridBinding)bind(component, view, R.layout.item_nine_lottery_zfb_grid);
  }

  @NonNull
  public static ItemNineLotteryZfbGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNineLotteryZfbGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add getRoot() to a parent itself.
    return (ItemNineLotteryZfbGridBinding)inflateInternal(inflater, R.layout.item_nine_lottery_zfb_grid, null, false, component);
  }

  @NonNull
  public static ItemNineLotteryZfbGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNineLotteryZfbGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to the parent. When it is false, the
    // parent only supplies LayoutParams.
    return (ItemNineLotteryZfbGridBinding)inflateInternal(inflater, R.layout.item_nine_lottery_zfb_grid, root, attachToRoot, component);
  }
}
