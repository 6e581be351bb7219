/*
 * Grid adapter for one calendar month: each cell shows a day number and, when that date appears in
 * xAxis, the value at the same index in yAxis with a background band chosen by its size. Blank
 * dateList entries are padding cells with no day shown. xAxis and yAxis are parallel lists, so a
 * value is found by matching the cell's date string against xAxis.
 */
package com.fenlarix.et_iov.timeReport.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.bean.DateInfo;
import com.fenlarix.et_iov.newBase.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GvAdapter extends BaseAdapter {
    public ArrayList<Float> datas;
    public ArrayList<DateInfo> dateInfos;
    public int dayOffset;
    private List<String> dateList;
    private List<String> xAxis;
    private List<Float> yAxis;

    public GvAdapter(ArrayList<DateInfo> dateInfos, ArrayList<Float> datas, int dayOffset) {
        this.dateInfos = dateInfos;
        this.datas = datas;
        this.dayOffset = dayOffset;
        // The same cells as the other constructor takes: padding days blank, the month's days as
        // yyyy-MM-dd, and datas holding the values of the first days in order.
        this.dateList = new ArrayList<>();
        this.xAxis = new ArrayList<>();
        for (DateInfo d : dateInfos) {
            // %02d zero-pads month and day, so year 2024, month 3, day 7 becomes 2024-03-07, the
            // form xAxis entries are compared against.
            String date = d.notCurrentmonth ? "" : String.format(Locale.US, "%d-%02d-%02d", d.year, d.month, d.day);
            dateList.add(date);
            if (!d.notCurrentmonth && xAxis.size() < datas.size()) xAxis.add(date);
        }
        this.yAxis = datas;
    }

    public GvAdapter(List<String> dateList, List<String> xAxis, List<Float> yAxis) {
        this.dateList = dateList;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
    }


    @Override
    public int getCount() {
        return dateList.size();
    }

    @Override
    public Object getItem(int position) {
        return dateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = View.inflate(parent.getContext(), R.layout.cal_item, null);
        } else {
            view = convertView;
        }
        TextView tv = view.findViewById(R.id.tv);
        TextView tv1 = view.findViewById(R.id.tv1);
        // Views are recycled through convertView, so the value cell is reset to empty text and the
        // neutral background before anything else is set.
        tv1.setText("");
        tv1.setBackgroundColor(Color.parseColor("#1b474747"));
        if (!TextUtils.isEmpty(dateList.get(position))) {
            tv.setText(""+DateUtils.getDay(dateList.get(position)));
            // Linear scan per cell; a match sets the text and band and breaks, while each
            // non-matching entry before it resets the cell.
            for (int i = 0; i < xAxis.size(); i++) {
                if (dateList.get(position).equals(xAxis.get(i))) {
                    float a = yAxis.get(i);
                    tv1.setText("" + a);
                    // Bands: zero or less shows 0 on the neutral background, below 5 and 5 to 10
                    // take two tints, above 10 a third; for example 7.5 lands in the 5 to 10 band
                    // and shows 7.5.
                    if (a <= 0) {
                        tv1.setText("0");
                        tv1.setBackgroundColor(Color.parseColor("#1b474747"));
                    } else if (a < 5) {
                        tv1.setBackgroundColor(Color.parseColor("#54FAC313"));
                    } else if (5 <= a && a <= 10) {
                        tv1.setBackgroundColor(Color.parseColor("#ABFAC313"));
                    } else {
                        tv1.setBackgroundColor(Color.parseColor("#ffFA7A13"));
                    }
                    break;
                } else {
                    tv1.setText("");
                    tv1.setBackgroundColor(Color.parseColor("#1b474747"));
                }
            }
        } else {
            tv.setText("");
        }
        return view;
    }
}
