// Stand-in for CalendarView (com.othershe): the shown month changed.
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    /** date = {year, month, selected day of month clamped to that month}. */
    void onPagerChanged(int[] date);
}
