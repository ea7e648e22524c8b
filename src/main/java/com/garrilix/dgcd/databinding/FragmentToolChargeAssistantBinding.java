/*
 * Typed view holder for the fragment_tool_charge_assistant layout that exposes a calendar view and
 * a tips list. The static inflate and bind methods go through the deprecated component-taking
 * variants. Those resolve the layout by id through ViewDataBinding, and the library then builds
 * the concrete subclass that collects the views. The inflate forms without a component use
 * DataBindingUtil's default component, so every path reaches the same construction.
 */
package com.garrilix.dgcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.dgcd.R;
import com.sch.calendar.CalendarView;

public abstract class FragmentToolChargeAssistantBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  /**
   * Holds the view that the constructor receives as rvTips.
   */
  @NonNull
  public final RecyclerView tipsList;

  /**
   * Receives four views in order: calendar, tips list, calendar heading text, title. Only the
   * calendar and the list become fields.
   */
  protected FragmentToolChargeAssistantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendarView, RecyclerView rvTips,
      AppCompatTextView tvChargeCalendar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.tipsList = rvTips;
  }

  @NonNull
  public static FragmentToolChargeAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentToolChargeAssistantBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolChargeAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflateWithComponentAndParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolChargeAssistantBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentToolChargeAssistantBinding)bind(component, view, R.layout.fragment_tool_charge_assistant);
  }

  @Deprecated
  @NonNull
  public static FragmentToolChargeAssistantBinding inflateWithComponentAndParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Forwards the parent and attach flag unchanged, together with the layout id, so the library
    // inflates this layout and builds its binding.
    return ViewDataBinding.<FragmentToolChargeAssistantBinding>inflateInternal(inflater, R.layout.fragment_tool_charge_assistant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolChargeAssistantBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolChargeAssistantBinding>inflateInternal(inflater, R.layout.fragment_tool_charge_assistant, null, false, component);
  }
}
