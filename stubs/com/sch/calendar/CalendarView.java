// Stand-in for the calendar library (not served): one month at a time, a header with the month
// and its last/next buttons, a row of weekday names, and six weeks of day cells inflated from the
// vague adapter's layout; the adapter's data is a map per day. Swiping sideways pages months while dragging is on.
package com.sch.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sch.calendar.adapter.VagueAdapter;

import java.util.Calendar;
import java.util.Map;

import unnamed.CalendarDate;
import unnamed.CalendarDay;

public class CalendarView extends LinearLayout {
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView lastButton;
    private final TextView nextButton;
    private final TextView title;
    private final LinearLayout weeks;
    private final GestureDetector gestureDetector;
    private final Calendar shown = Calendar.getInstance();
    private VagueAdapter<Map<String, Object>> vagueAdapter;
    private OnMonthChangedListener onMonthChangedListener;
    private boolean canDrag = true;
    private boolean scaleEnable;
    private boolean showOverflowDate = true;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout header = new LinearLayout(context);
        lastButton = headerText(header, "<", 1);
        title = headerText(header, "", 5);
        nextButton = headerText(header, ">", 1);
        lastButton.setOnClickListener(v -> changeMonth(-1));
        nextButton.setOnClickListener(v -> changeMonth(1));
        addView(header);
        LinearLayout weekdays = new LinearLayout(context);
        for (String name : WEEKDAYS) {
            headerText(weekdays, name, 1);
        }
        addView(weekdays);
        weeks = new LinearLayout(context);
        weeks.setOrientation(VERTICAL);
        addView(weeks);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return canDrag;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!canDrag || e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                changeMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        showMonth();
    }

    private TextView headerText(LinearLayout row, String text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 12);
        row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canDrag && gestureDetector.onTouchEvent(ev) && ev.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void changeMonth(int offset) {
        shown.add(Calendar.MONTH, offset);
        showMonth();
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(
                    new CalendarDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1));
        }
    }

    /** Lays out the shown month: the weeks it spans, each day's cell bound by the adapter. */
    private void showMonth() {
        title.setText(shown.get(Calendar.YEAR) + "年" + (shown.get(Calendar.MONTH) + 1) + "月");
        weeks.removeAllViews();
        if (vagueAdapter == null) {
            return;
        }
        Calendar today = Calendar.getInstance();
        Calendar day = (Calendar) shown.clone();
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int weekday = 0; weekday < 7; weekday++) {
                View cell = inflater.inflate(vagueAdapter.getLayoutId(), row, false);
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                boolean inMonth = day.get(Calendar.MONTH) == shown.get(Calendar.MONTH);
                final int y = day.get(Calendar.YEAR);
                final int m = day.get(Calendar.MONTH) + 1;
                final int d = day.get(Calendar.DAY_OF_MONTH);
                if (inMonth || showOverflowDate) {
                    vagueAdapter.onBindDay(cell, y, m, d);
                    cell.setOnClickListener(v -> vagueAdapter.onDayClick(v, new CalendarDay(y, m, d)));
                    if (y == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                        vagueAdapter.flagToday(cell);
                    }
                } else {
                    cell.setVisibility(INVISIBLE);
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeks.addView(row);
        }
    }

    public VagueAdapter<Map<String, Object>> getVagueAdapter() {
        return vagueAdapter;
    }

    public void setVagueAdapter(VagueAdapter<Map<String, Object>> vagueAdapter) {
        this.vagueAdapter = vagueAdapter;
        showMonth();
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.onMonthChangedListener = listener;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    /** Kept for the caller; this stand-in always shows whole weeks. */
    public void setScaleEnable(boolean scaleEnable) {
        this.scaleEnable = scaleEnable;
    }

    public void setShowOverflowDate(boolean showOverflowDate) {
        this.showOverflowDate = showOverflowDate;
        showMonth();
    }

    public void setLastMonthButtonVisibility(int visibility) {
        lastButton.setVisibility(visibility);
    }

    public void setNextMonthButtonVisibility(int visibility) {
        nextButton.setVisibility(visibility);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(CalendarDate date);
    }
}
