/*
 * Loads one car's report for a chosen year and shows it as three summary texts and a bar chart.
 * init() starts at the year AppUtil.getYear(0) returns and requests it. The arrow clicks step the
 * year and request again through getData(). Each response reaches uiDisplayer (passed through
 * latestOnly). On success it trims and pads the month labels, builds one bar per value, then calls
 * setData() before working(), because working() reads the data that setData() installs.
 */
package com.fenlarix.et_iov.timeReport.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseFragment;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.timeReport.TimeReportActivity;
import com.fenlarix.et_iov.timeReport.controller.YearReportController;
import com.fenlarix.et_iov.timeReport.entity.YearReportEntity;
import com.fenlarix.et_iov.util.AppUtil;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class YearReportFragment extends BaseFragment {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.working)
    BarChart working;
    /**
     * nowYea2 is the year being shown and moves with each arrow click. nowYear keeps the starting
     * year and is the ceiling for the right arrow. time is set to nowYea2 after every step.
     */
    int nowYea2, nowYear;
    /**
     * xAxis holds the labels from the latest response and is read by the axis formatter when the
     * chart draws, so onSuccess assigns it before working() runs.
     */
    private List<String> xAxis, yAxis;
    private int time;

    /**
     * Must run after setData(): it walks getData()'s data sets. maxValue <=
     * 0 hides the left axis, so an all-zero or empty year shows bars without a scale.
     */
    private void working(float maxValue) {
        working.setEnabled(false);
        working.setTouchEnabled(false);
        working.setDragEnabled(false);
        working.setScaleEnabled(false);
        working.setDrawBorders(false);

        working.getDescription().setEnabled(false);
        working.setPinchZoom(false);
        Legend mLegend = working.getLegend();
        mLegend.setEnabled(false);

        XAxis mXAxis = working.getXAxis();
        mXAxis.setDrawGridLines(false);
        mXAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is cast to an index, so the bar at x = i shows label i.
                // Granularity 1 keeps the values whole.
                return xAxis.get((int) value);
            }
        });
        mXAxis.setTextSize(8);
        // After padding there are usually twelve labels, so all months get a tick.
        mXAxis.setLabelCount(xAxis.size());
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setGranularity(1f);

        YAxis mLeftYAxis = working.getAxisLeft();
        YAxis mRightYAxis = working.getAxisRight();
        mRightYAxis.setEnabled(false);
        if (maxValue <= 0) {
            mLeftYAxis.setEnabled(false);
        } else {
            mLeftYAxis.setEnabled(true);
        }
        mLeftYAxis.setTextSize(8);
        // The axis starts at zero so bars rise from a common base. The 15 percent top space leaves
        // room for the value text above the tallest bar.
        mLeftYAxis.setAxisMinimum(0f);
        mLeftYAxis.setGridColor(0xFFF2F2F2);
        mLeftYAxis.setGridLineWidth(0.5f);
        mLeftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mLeftYAxis.setSpaceTop(15f);
        mLeftYAxis.setDrawGridLines(true);
        List<IBarDataSet> dataSets = working.getData().getDataSets();

        for (IDataSet iSet : dataSets) {
            iSet.setDrawValues(true);
        }
        working.setFitBars(true); // make the x-axis fit exactly all bars
        working.invalidate();

        working.animateXY(500, 500);
    }

    private void setData(List<BarEntry> list) {
        BarDataSet dataSet = new BarDataSet(list, "");
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The value is printed raw: 12.5 shows as "12.5" and 3 as "3.0".
                return String.valueOf(value);
            }
        });

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();

        // TimeReportActivity.type is static state shared with the activity. "dz" gives green bars
        // and any other value gives blue.
        if ("dz".equals(TimeReportActivity.type)) {
            dataSet.setColor(0xFF0CE298);
        } else {
            dataSet.setColor(0xFF5475FF);
        }
        dataSet.setValueTextSize(8);
        dataSet.setValueTextColor(0xFFA4A4A4);
        dataSets.add(dataSet);

        BarData data = new BarData(dataSets);
        // Each bar takes 0.2 of the one-unit gap between x positions.
        data.setBarWidth(0.2f);
        working.setData(data);
    }

    @Override
    protected void init() {
        working.setNoDataText("");
        time = AppUtil.getYear(0);
        nowYea2 = nowYear = time;
        getData(time + "");
    }

    private void getData(String date) {
        // The year label is set before the request, so it shows the chosen year even if the
        // request fails.
        tv_time.setText(date);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("startDate", date);
        map.put("carId", TimeReportActivity.carid);
        loading();
        // loading() is balanced by exitLoading() in both onSuccess and onFailure.
        new YearReportController(latestOnly(uiDisplayer), map).addYearReportUrl();
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // There is no lower bound, so each click moves one year back.
                time = --nowYea2;
                getData(time + "");
                break;
            case R.id.iv_right:
                Logger.i("===time2==" + time);
                // The right arrow moves forward only while the shown year is below nowYear. When
                // they are equal, a toast appears instead, so navigation never passes the starting
                // year.
                if (time < nowYear) {

                    time = ++nowYea2;
                    getData(time + "");
                } else {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.latest_date));
                }
                break;
        }
    }

    @Override
    public int getlayout() {
        return R.layout.fragment_yearreport;
    }

    UIDisplayer uiDisplayer = new UIDisplayer() {

        @Override
        public void onSuccess(Object obj) {
            exitLoading();
            YearReportEntity yearReportEntity = (YearReportEntity) obj;
            tv1.setText(yearReportEntity.getData().getCount() + LWZG.getInstance().getStr(R.string.day));
            tv2.setText(yearReportEntity.getData().getSum() + "h");
            tv3.setText(yearReportEntity.getData().getAvg() + "h");
            YearReportEntity.DataBean.ChartBean chart = yearReportEntity.getData().getChart();
            xAxis = chart.getXAxis();
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < xAxis.size(); i++) {
                String string = xAxis.get(i);
                // This keeps the text after the first '-', so "Y-05" becomes "05". A label with no
                // dash gives indexOf -1 and stays whole.
                strings.add(string.substring(string.indexOf('-') + 1, string.length()));
            }
            // The same list object is cleared and refilled, so the formatter reads the trimmed
            // labels through the xAxis field.
            xAxis.clear();
            // pad the labels to twelve months
            if (strings.size() < 12) {
                // Labels are padded with "0" up to twelve. Seven labels get five "0" entries
                // added. Only labels are padded; the bar count stays at yAxis.size().
                for (int i = strings.size(); i < 12; i++) {
                    strings.add("0");
                }
            }
            xAxis.addAll(strings);
            yAxis = chart.getYAxis();

            List<Float> sList = new ArrayList<>();
            for (int i = 0; i < yAxis.size(); i++) {
                // Float.valueOf throws NumberFormatException if a value is not numeric.
                sList.add(Float.valueOf(yAxis.get(i)));
            }
            Float max = 0f;
            // Collections.max throws on an empty list, so it is guarded here. An empty year keeps
            // max at 0, which hides the left axis.
            if (sList.size() != 0) {
                max = Collections.max(sList);
            }
            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < yAxis.size(); i++) {

                // The x position i lines up with label i in xAxis.
                barEntries.add(new BarEntry(i, Float.valueOf(yAxis.get(i))));

            }

            setData(barEntries);
            working(max);
        }

        @Override
        public void onFailure(String info) {
            exitLoading();
            ToastUtil.show(info);
        }
    };

}
