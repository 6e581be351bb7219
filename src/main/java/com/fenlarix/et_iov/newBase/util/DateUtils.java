/*
 * Formats, parses and shifts dates and builds the day strings for a month calendar. Parsing goes
 * through getDate(String) with the yyyy-MM-dd pattern, which getDay, addDay and getDateGrid rely
 * on. getDayListOfMonth produces strings in that same form, and getDateGrid then pads them with
 * blanks so the first day falls under its weekday column, Sunday first.
 */
package com.fenlarix.et_iov.newBase.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期的操作类
 */
public class DateUtils {

    /**
     * 获取当前年月
     *
     * @return
     */
    public static String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * @return
     * @Function 获取当前日期
     */
    public static Date getDate() {
        return new Date(System.currentTimeMillis());
    }

    /**
     * @param date
     * @param format
     * @return
     * @Function 格式化日期
     */
    public static String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * @param date
     * @return
     * @Function 日期转换
     */
    public static Date getDate(String date) {
        // A string not in yyyy-MM-dd form throws IllegalArgumentException naming it.
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return f.parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Expected yyyy-MM-dd: " + date, e);
        }
    }

    /**
     * @param calendar
     * @return
     * @Function 获取指定日历的当前月的日期集合
     */
    public static List<String> getDayListOfMonth(Calendar calendar) {
        // Only the calendar's year and month are used; its day field is ignored. Month and day are
        // zero-padded, so the seventh day of March becomes year + "-03-07", matching getDate's
        // pattern.
        List<String> list = new ArrayList<String>();
        int year = calendar.get(Calendar.YEAR);//年
        int month = calendar.get(Calendar.MONTH) + 1;//月
        String chooserMonth = "";
        if (month < 10) {
            chooserMonth = "0" + month;
        } else {
            chooserMonth = String.valueOf(month);
        }
        int day = 1;
        // 获取某月最大天数
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 逐日生成当月的日期字符串
        for (int i = day; i <= lastDay; i++) {
            String days = String.valueOf(i);
            if(i < 10){
                days = "0" + i;
            }
            list.add(year + "-" + chooserMonth + "-" + days);
        }
        return list;
    }

    /**
     * 月日历：按首日的星期在列表前补空位（周日为第一列）
     */
    public static List<String> getDateGrid(List<String> mDateList) {
        // Null or single-item lists come back unchanged; otherwise the passed list itself is
        // modified and returned.
        if (mDateList == null || mDateList.size() <= 1) {
            return mDateList;
        }

        Date date = getDate(mDateList.get(0));

        int count = 0;
        // The first day's weekday character sets the number of blanks, Sunday none and Monday 1 up
        // to Saturday 6; a month starting on 三 gets 3 empty strings in front.
        if (!getWeek(date).equals("日")) {
            if (getWeek(date).equals("一")) {
                count = 1;
            } else if (getWeek(date).equals("二")) {
                count = 2;
            } else if (getWeek(date).equals("三")) {
                count = 3;
            } else if (getWeek(date).equals("四")) {
                count = 4;
            } else if (getWeek(date).equals("五")) {
                count = 5;
            } else if (getWeek(date).equals("六")) {
                count = 6;
            }

            for (int i = 0; i < count; i++) {
                mDateList.add(0, "");
            }
        }
        return mDateList;
    }

    /**
     * 获得指定日期属于星期几
     *
     * @param date
     * @return
     */
    public static String getWeek(Date date) {
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
        // directly from 0 to 6.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    /**
     * 获得指定日期是几号
     *
     * @param mCurrentDate
     * @return
     */
    public static int getDay(String mCurrentDate) {
        Calendar now = Calendar.getInstance();
        now.setTime(getDate(mCurrentDate));
        return now.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获得指定日期i个月后的日期
     *
     * @param currentTime
     * @param i
     */
    public static Date getMonth(Date currentTime, int i) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentTime);
        // Calendar carries overflow into the year and clamps the day, so the 31st plus one month
        // lands on the 30th of a 30-day month; a negative i moves back.
        cal.add(Calendar.MONTH, i);
        return cal.getTime();
    }


    public static String addDay(String s, int n) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(getDate(s));
        // A negative n counts back; month and year boundaries are handled by Calendar, and the
        // result is formatted again as yyyy-MM-dd.
        cd.add(Calendar.DATE, n);//增加n天
        return DateUtils.formatDate(cd.getTime(), "yyyy-MM-dd");
    }
}
