// Stand-in for CalendarView (com.othershe): a ViewPager of month grids of day cells inflated from the given layout.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.CalendarViewAdapter;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarView extends ViewPager {
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private int[] start = {1900, 1}, end = {2049, 12}, initDate, singleDate;
    private int itemLayout;
    private CalendarViewAdapter cellAdapter;
    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;
    private boolean jumping;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        singleDate = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (jumping || pagerChangeListener == null) return;
                int[] month = monthOf(position);
                int day = Math.min(singleDate[2], daysIn(month[0], month[1]));
                pagerChangeListener.onPagerChanged(new int[]{month[0], month[1], day});
            }
        });
    }

    /** Dates as "year.month", e.g. "2015.7". */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        start = parse(startDate);
        end = parse(endDate);
        return this;
    }

    /** The month shown by init(), as "year.month". */
    public CalendarView setInitDate(String date) {
        initDate = parse(date);
        return this;
    }

    /** The chosen day, as "year.month.day". */
    public CalendarView setSingleDate(String date) {
        singleDate = parse(date);
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
        return this;
    }

    public CalendarView setOnCalendarViewAdapter(int layoutId, CalendarViewAdapter adapter) {
        itemLayout = layoutId;
        cellAdapter = adapter;
        return this;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        singleChooseListener = listener;
    }

    /** Redraws every page and shows the init month (else the chosen day's month) without a page-change callback. */
    public void init() {
        if (getAdapter() == null) setAdapter(new MonthAdapter());
        else getAdapter().notifyDataSetChanged();
        int[] target = initDate != null ? initDate : singleDate;
        int index = Math.max(0, Math.min(indexOf(target[0], target[1]), getAdapter().getCount() - 1));
        if (index != getCurrentItem()) {
            jumping = true;
            setCurrentItem(index, false);
            jumping = false;
        }
    }

    private int indexOf(int year, int month) {
        return (year - start[0]) * 12 + month - start[1];
    }

    private int[] monthOf(int index) {
        int months = start[0] * 12 + start[1] - 1 + index;
        return new int[]{months / 12, months % 12 + 1};
    }

    private static int daysIn(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) result[i] = Integer.parseInt(parts[i].trim());
        return result;
    }

    private static String[] lunar(int year, int month, int day) {
        ChineseCalendar chinese = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        int m = chinese.get(ChineseCalendar.MONTH), d = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        String monthName = (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + LUNAR_MONTHS[m];
        String dayName = d == 10 ? "初十" : d == 20 ? "二十" : d == 30 ? "三十" : LUNAR_TENS[d / 10] + LUNAR_UNITS[d % 10];
        return new String[]{monthName, dayName};
    }

    private View makePage(int index) {
        final int[] month = monthOf(index);
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        int lead = new GregorianCalendar(month[0], month[1] - 1, 1).get(Calendar.DAY_OF_WEEK) - 1;
        int days = daysIn(month[0], month[1]);
        LinearLayout row = null;
        for (int cell = 0; cell < 42; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            int day = cell - lead + 1;
            View view;
            if (day < 1 || day > days) {
                view = new View(getContext());
            } else {
                view = itemLayout != 0 ? LayoutInflater.from(getContext()).inflate(itemLayout, row, false) : new TextView(getContext());
                bindDay(view, month[0], month[1], day);
            }
            row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return page;
    }

    private void bindDay(View view, final int year, final int month, final int day) {
        String[] lunar = lunar(year, month, day);
        final DateBean bean = new DateBean(new int[]{year, month, day}, lunar);
        TextView[] texts = cellAdapter != null ? cellAdapter.convertView(view, bean) : new TextView[]{(TextView) view};
        if (texts != null && texts.length > 0 && texts[0] != null) texts[0].setText(String.valueOf(day));
        // Only the lunar day name is written here, or the lunar month name on the first lunar day,
        // so no holiday or solar-term text appears, unlike the library, which can show those.
        if (texts != null && texts.length > 1 && texts[1] != null) texts[1].setText(lunar[1].equals("初一") ? lunar[0] : lunar[1]);
        boolean chosen = singleDate.length > 2 && singleDate[0] == year && singleDate[1] == month && singleDate[2] == day;
        view.setSelected(chosen);
        view.setBackgroundColor(chosen ? 0x333F7FFF : 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                singleDate = new int[]{year, month, day};
                if (singleChooseListener != null) singleChooseListener.onSingleChoose(v, bean);
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return Math.max(0, indexOf(end[0], end[1]) + 1);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = makePage(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
