// Stand-in for CalendarView (com.othershe): fills one inflated day cell.
package com.othershe.calendarview.listener;

import android.view.View;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;

public interface CalendarViewAdapter {
    /** Returns {solar day view, lunar day view}; the calendar writes the day texts into them. */
    TextView[] convertView(View view, DateBean date);
}
