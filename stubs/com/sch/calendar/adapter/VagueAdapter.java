// Stand-in for the calendar library's day adapter (not served): CalendarView inflates its layout
// for every day cell and hands each cell to it.
package com.sch.calendar.adapter;

import android.view.View;

import unnamed.CalendarDay;

public abstract class VagueAdapter<T> {
    private final int layoutId;
    private T data;

    public VagueAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Binds the cell of one day; month is 1 to 12. */
    public abstract void onBindDay(View view, int year, int month, int dayOfMonth);

    /** Called for the cell the user tapped, with its day. */
    public abstract void onDayClick(View view, CalendarDay day);

    /** Called for today's cell. */
    public abstract void flagToday(View todayView);
}
