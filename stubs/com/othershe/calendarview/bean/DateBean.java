// Stand-in for CalendarView (com.othershe): one day cell's date, solar and lunar.
package com.othershe.calendarview.bean;

public class DateBean {
    private final int[] solar;
    private final String[] lunar;

    public DateBean(int[] solar, String[] lunar) {
        this.solar = solar;
        this.lunar = lunar;
    }

    /** {year, month, day}, month and day 1-based. */
    public int[] getSolar() {
        return solar;
    }

    /** {lunar month name, lunar day name}, e.g. {"正月", "初一"}. */
    public String[] getLunar() {
        return lunar;
    }
}
