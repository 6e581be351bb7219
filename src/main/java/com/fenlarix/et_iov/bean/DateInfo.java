/*
 * Mutable holder for one calendar cell. One constructor marks a padding cell from another month
 * and leaves year, month and day at 0. The other sets a real date and leaves both padding fields
 * at their defaults. state and today are set afterwards through the setters.
 */
package com.fenlarix.et_iov.bean;

public class DateInfo
{
    public boolean notCurrentmonth = false;
    public boolean today = false;
    public int state;
    public int notCurrentmonthDay;
    public float time;
    public int day,month,year;

    public DateInfo(boolean notCurrentmonth, int notCurrentmonthDay) {
        this.notCurrentmonth = notCurrentmonth;
        this.notCurrentmonthDay = notCurrentmonthDay;
    }

    public DateInfo(int year,int month,int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
