/*
 * Shows one car's report for a single month as a bar chart with one bar per day, plus two average
 * text lines. initView reads the car id and report type from the arguments, picks the current
 * month and sets whether the averages row is visible; initData then calls getData. The arrow
 * buttons change the month field and call getData again. getData sends a request through
 * ReportController and, on success, fills the averages, pads the series to 31 days, configures the
 * chart in initBarChart and then loads the bars in setData. The month field is shared state that
 * the buttons write and the response callback reads.
 */
package com.fenlarix.et_iov.newVehicle.fragment;

import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.fragment.NewBaseFragment;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newVehicle.controller.ReportController;
import com.fenlarix.et_iov.timeReport.entity.YearReportEntity;
import com.fenlarix.et_iov.util.AppUtil;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MonthFRFragment extends NewBaseFragment {
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llAverage)
    LinearLayout llAverage;
    @BindView(R.id.tvAC)
    TextView tvAC;
    @BindView(R.id.tvAHC)
    TextView tvAHC;
    @BindView(R.id.barChart)
    BarChart barChart;
    private String carId;
    private String type;
    /**
     * Month currently shown, produced by AppUtil.getNowMonth or getLastMonth; initView must set it
     * before getData runs, because getData sends it as startDate and shows it in tvTime.
     */
    private String month;

    /**
     * Packs the car id and report type into the fragment's argument bundle, which Android keeps
     * across fragment recreation, so initView reads them back from there.
     */
    public static MonthFRFragment getInstance(String carId,String type) {
        MonthFRFragment fragment = new MonthFRFragment();
        Bundle bundle = new Bundle();
        bundle.putString("carId",carId);
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.ivLeft:
                // The left arrow always steps via getLastMonth with flag 0 and reloads; there is
                // no lower limit.
                month = AppUtil.getLastMonth(month,0);
                getData();
                break;
            case R.id.ivRight:
                // The right arrow first computes the candidate month and commits it only when
                // AppUtil.diffMonth accepts it; otherwise month is left unchanged and a
                // latest-date toast is shown.
                String nextMonth = AppUtil.getLastMonth(month,1);
                if (AppUtil.diffMonth(nextMonth)){
                    month = nextMonth;
                    getData();
                }else {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.latest_date));
                }
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_month_rf;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null){
            carId = arguments.getString("carId");
            type = arguments.getString("type");
        }
        // The averages row is hidden for "charge" and shown for "consume"; any other type leaves
        // the visibility set in the layout.
        if ("charge".equals(type)){
            llAverage.setVisibility(View.GONE);
        }else if ("consume".equals(type)){
            llAverage.setVisibility(View.VISIBLE);
        }
        // An empty no-data text keeps the chart blank instead of showing a message while the first
        // request is pending.
        barChart.setNoDataText("");
        month = AppUtil.getNowMonth();
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        tvTime.setText(month);
        // Snapshot of the month this request is for; the callback compares it with the field, so a
        // late reply for a month the user has already left is dropped instead of overwriting the
        // newer view.
        final String requestMonth = month;
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("type","2");
        hashMap.put("startDate",month);
        hashMap.put("carId",carId);
        new ReportController(hashMap, new UIDisplayer() {
            @Override
            public void onSuccess(Object o) {
                if (!requestMonth.equals(month)) {
                    return;
                }
                YearReportEntity.DataBean data = ((YearReportEntity) o).getData();
                tvAC.setText(data.getAvg() + "kW·h/" + LWZG.getInstance().getStr(R.string.day));
                String avgHour = data.getAvgHour();
                // TextUtils.isEmpty covers both null and "", so a missing hourly average shows as
                // "--".
                if (TextUtils.isEmpty(avgHour)){
                    avgHour = "--";
                }
                tvAHC.setText(avgHour + "kW·h/h");
                YearReportEntity.DataBean.ChartBean chart = data.getChart();
                List<String> xAxis = chart.getXAxis();
                List<String> yAxis = chart.getYAxis();
                // Pads both axis lists to 31 entries, labelling each added day by its 1-based
                // index with value "0"; a 28-day reply gets labels "29", "30" and "31" appended.
                // Lists that already hold 31 or more entries are untouched, and the lists from the
                // reply are modified in place.
                for (int i = xAxis.size(); i < 31; i++) {
                    xAxis.add(i+1+"");
                    yAxis.add("0");
                }
                List<Float> floats = new ArrayList<>();
                // Float.valueOf throws NumberFormatException on a non-numeric y string, which ends
                // this callback before the chart is drawn.
                for (int i = 0; i < yAxis.size(); i++) {
                    floats.add(Float.valueOf(yAxis.get(i)));
                }
                float maxY = 0;
                // Collections.max throws on an empty list, hence the size check; with no values
                // maxY stays 0 and initBarChart hides the left axis.
                if (floats.size() != 0) {
                    maxY = Collections.max(floats);
                }
                List<String> dateStr = new ArrayList<>();
                // Labels longer than two characters keep only the text from index 8 onward, so a
                // ten-character label keeps its last two characters; one- or two-character labels,
                // including the padded ones, are used as they are. The loop runs to yAxis.size(),
                // so xAxis must be at least that long.
                for (int i = 0; i < yAxis.size(); i++) {
                    if (xAxis.get(i).length() > 2) {
                        dateStr.add(xAxis.get(i).substring(8, xAxis.get(i).length()));
                    } else {
                        dateStr.add(xAxis.get(i));
                    }
                }
                // Axis setup runs before setData, so the label formatter already holds this
                // month's labels when the bars are drawn.
                initBarChart(maxY,dateStr);
                setData(yAxis);
            }

            @Override
            public void onFailure(String str) {
                MToast.INSTANCE.showMsg(str);
            }
        }).getReport(type);
    }

    /**
     * Configures the bar chart for one month; it runs on every successful reply, so each setting
     * is reapplied each time.
     */
    private void initBarChart(float maxY,List<String> dateStr) {
        barChart.setEnabled(false);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.setDrawBorders(false);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);// 触摸是否可以缩放
        barChart.getLegend().setEnabled(false);// 不显示图例
        barChart.setFitBars(true);
        // With the usual 31 labels the zoom is 31 / 8 = 3.875, so about eight bars fit across the
        // view and the rest are reached by dragging.
        float zoom = dateStr.size() / 8F;
        barChart.zoom(zoom, 1f, 0f, 0f);//显示一屏显示个数缩放
        XAxis xAxis = barChart.getXAxis();//底部坐标轴
        xAxis.setDrawGridLines(false);//设置X轴网格线为false(默认true)
        // The formatter captures this call's dateStr; an x value at or past its size renders as
        // empty text.
        xAxis.setValueFormatter((value, axis) -> {
            if (value < dateStr.size()) {
                return dateStr.get((int) value) + "";
            } else {
                return "";
            }
        });
        xAxis.setTextSize(8f);//设置底部文字大小
        xAxis.setLabelCount(dateStr.size());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的位置(默认在上方)
        xAxis.setGranularity(1f);// 刻度最小间隔为1
        YAxis leftYAxis = barChart.getAxisLeft();
        YAxis rightYAxis = barChart.getAxisRight();
        rightYAxis.setEnabled(false);//不显示右边的坐标轴
        // A zero or negative maximum, for example an all-zero month, hides the left axis.
        if (maxY <= 0) {
            leftYAxis.setEnabled(false);
        } else {
            leftYAxis.setEnabled(true);
        }
        leftYAxis.setTextSize(8f);
        leftYAxis.setAxisMinimum(0f);  // start at zero
        leftYAxis.setDrawGridLines(true);//设置Y轴网格线
        leftYAxis.setGridColor(0xfff2f2f2);//Y轴网格线颜色为灰色
        leftYAxis.setGridLineWidth(0.5f);
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setSpaceTop(15f);//y轴顶部留出15%的空间
    }

    /**
     * Turns each y string into a bar at its list index, so bar i lines up with label i of dateStr.
     */
    private void setData(List<String> list) {
        List<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            yVals.add(new BarEntry(i,Float.valueOf(list.get(i))));
        }
        BarDataSet barDataSet = new BarDataSet(yVals, "");
        // Bar values use Float's plain string form, so 12.5 shows as "12.5" and 0 as "0.0".
        barDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> value+"");
        barDataSet.setColor(0xff0ce298);
        barDataSet.setValueTextSize(8f);//Y轴上面文字大小
        barDataSet.setValueTextColor(0xffa4a4a4);//Y轴上面文字颜色
        barDataSet.setHighLightAlpha(255);
        barDataSet.setHighLightColor(0xff26c059);//点击柱状图后颜色
        barDataSet.setDrawValues(true);
        List<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(barDataSet);
        BarData barData = new BarData(iBarDataSets);
        barData.setBarWidth(0.2f);//设置柱状图的宽度(占柱状图的比例)
        barChart.setData(barData);
        barChart.invalidate();
        // 数据增多时水平拉伸
        Matrix matrix = new Matrix();
        // Stretches the viewport three times horizontally so that only part of the bars is visible
        // at once; refresh is passed false, and the animation below redraws the chart.
        matrix.postScale(3, 1);
        barChart.getViewPortHandler().refresh(matrix, barChart, false);
        barChart.animateXY(500, 500);
    }

}
