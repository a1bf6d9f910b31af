/*
 * Stand-in for DateRangeCalendarView of the date-range picker library
 * (com.archit.calendardaterangepicker), which no registry here serves: a small working picker, a
 * vertical LinearLayout holding an android.widget.CalendarView and a line showing the chosen range.
 * A tap on a day goes through selectDate: the first date starts a range (onFirstDateSelected), the
 * next one on or after it ends it (onDateRangeSelected); a date before the start, or any date after
 * a finished range, starts a new range. Only the members the app calls, plus selectDate.
 */
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Calendar;

public class DateRangeCalendarView extends LinearLayout {
    private final TextView rangeView;
    private CalendarListener calendarListener;
    private Calendar startDate;
    private Calendar endDate;

    public DateRangeCalendarView(Context context) {
        this(context, null);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        CalendarView calendarView = new CalendarView(context);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(year, month, dayOfMonth);
            selectDate(date);
        });
        rangeView = new TextView(context);
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(rangeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /** Picks a day as a tap on it does (the time of day is ignored). */
    public void selectDate(Calendar date) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (startDate == null || endDate != null || day.before(startDate)) {
            startDate = day;
            endDate = null;
            showRange();
            if (calendarListener != null) {
                calendarListener.onFirstDateSelected((Calendar) startDate.clone());
            }
        } else {
            endDate = day;
            showRange();
            if (calendarListener != null) {
                calendarListener.onDateRangeSelected((Calendar) startDate.clone(), (Calendar) endDate.clone());
            }
        }
    }

    private void showRange() {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String text = format.format(startDate.getTime()) + " - ";
        rangeView.setText(endDate == null ? text : text + format.format(endDate.getTime()));
    }
}
