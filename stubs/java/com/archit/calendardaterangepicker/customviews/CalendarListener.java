/*
 * Stand-in for CalendarListener of the date-range picker library
 * (com.archit.calendardaterangepicker), which no registry here serves: told the first date of a
 * range when it is picked, then the whole range when its end is picked.
 */
package com.archit.calendardaterangepicker.customviews;

import java.util.Calendar;

public interface CalendarListener {

    void onFirstDateSelected(Calendar startDate);

    void onDateRangeSelected(Calendar startDate, Calendar endDate);
}
