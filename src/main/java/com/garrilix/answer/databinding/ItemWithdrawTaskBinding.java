/*
 * Exposes the views of the item_withdraw_task layout as public fields and holds one bindable
 * rule-list value, with the update logic left to a subclass. Every static inflate and bind
 * overload ends in a ViewDataBinding helper called with R.layout.item_withdraw_task. The short
 * overloads fill in DataBindingUtil's default component. The constructor receives views that the
 * subclass has already looked up and keeps the four it exposes.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ItemWithdrawTaskBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cashText;

  @NonNull
  public final AppCompatTextView describeText;

  @NonNull
  public final TextProgressBar passProgressBar;

  @NonNull
  public final StrokeTextView statusButton;

  @Bindable
  protected AnswerWithdrawBean.Result.Rule_list mRuleList;

  /**
   * Views arrive in the order the subclass casts them from its lookup array. _localFieldCount is
   * the number of observable fields the binding tracks and goes straight to the base class.
   */
  protected ItemWithdrawTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRedPocket, StrokeTextView statusButton,
      TextProgressBar passProgressBar, AppCompatTextView cashText,
      AppCompatTextView describeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusButton = statusButton;
    this.passProgressBar = passProgressBar;
    this.cashText = cashText;
    this.describeText = describeText;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is accepted and
   * leaves the describe text empty.
   */
  public abstract void setRuleList(@Nullable AnswerWithdrawBean.Result.Rule_list ruleList);

  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding in one step; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ItemWithdrawTaskBinding>inflateInternal(inflater, R.layout.item_withdraw_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ItemWithdrawTaskBinding>inflateInternal(inflater, R.layout.item_withdraw_task, null, false, component);
  }

  public static ItemWithdrawTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an already inflated view; the cast assumes the view came from
    // item_withdraw_task.
    return (ItemWithdrawTaskBinding)bind(component, view, R.layout.item_withdraw_task);
  }
}
