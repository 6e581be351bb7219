/*
 * Pager adapter whose every page holds a calendar grid for the current month. instantiateItem
 * builds the day cells with requestData, which also sets firstDayOffset, then hands both and the
 * shared datas list to a new GvAdapter. Each page is recorded in viewMap by position.
 */
package com.fenlarix.et_iov.timeReport.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.bean.DateInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class ViewAdapter extends PagerAdapter {
    ArrayList<Float> datas;
    HashMap<Integer, View> viewMap = new HashMap<>();
    private int firstDayOffset;

    public ViewAdapter(ArrayList<Float> datas) {
        this.datas = datas;
    }


    @Override
    public int getCount() {
        // Reports an effectively unbounded page count; the position only tags the page, as each
        // page is built from today's month.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(container.getContext(), R.layout.item_vp, null);
        GridView gridView = view.findViewById(R.id.gridview);
        Calendar instance = Calendar.getInstance();
        ArrayList<DateInfo> data1 = requestData(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1);
        GvAdapter gridViewAdapter = new GvAdapter(data1, datas, firstDayOffset);
        gridView.setAdapter(gridViewAdapter);
        view.setTag(position);
        viewMap.put(position, view);
        container.addView(view);
        return view;
    }

    public View getView1(int pos) {
        return viewMap.get(pos);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public ArrayList<DateInfo> requestData(int year, int month) {
        ArrayList<DateInfo> dates = new ArrayList<>();
        Calendar calendar1 = Calendar.getInstance();
        // Day 0 of a month resolves, under the lenient default Calendar, to the last day of the
        // previous month, whose DAY_OF_WEEK (1 Sunday to 7 Saturday) becomes the padding count.
        calendar1.set(year, month - 1, 0);
        firstDayOffset = calendar1.get(Calendar.DAY_OF_WEEK);
        //补充额外天数
        if (firstDayOffset < 7) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, calendar1.get(Calendar.MONTH) - 1);
            int prevDays = getMonthLastDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 2);
            for (int i = 0; i < firstDayOffset; i++) {
                // Padding cells count up to prevDays: with prevDays 30 and an offset of 4 they
                // hold 27, 28, 29 and 30.
                dates.add(new DateInfo(true, prevDays - firstDayOffset + i + 1));
            }
        }
        int monthLastDay = getMonthLastDay(year, month);
        for (int i = 0; i < monthLastDay; i++) {
            dates.add(new DateInfo(year, month, i + 1));
        }
        return dates;
    }

    private int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // roll wraps within the month without changing it, so stepping back from day 1 yields the
        // last day, for example 29 for February 2024.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
