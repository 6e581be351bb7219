/*
 * Shows one vehicle's yearly report for the year held in `year`: a label, average figures and a
 * bar chart of per-period values. `initView` reads the arguments and sets the starting year,
 * `initData` runs the first load, and the arrow clicks change `year` and load again. `getData`
 * passes the parameters and the `type` argument to `ReportController.getReport`. Its callback
 * drops any reply for a year no longer shown, then fills the text views, builds the x-axis labels,
 * sets up the axes in `initBarChart` and fills the bars in `setData`.
 */
package com.fenlarix.et_iov.newVehicle.fragment;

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

/**
 * 功能描述: 年度报告
 */
public class YearRFFragment extends NewBaseFragment {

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
    /**
     * carId and type come from the arguments in initView; year is both the year on screen and the
     * year each request asks for.
     */
    private String carId;
    private String type;
    private int year;


    /**
     * 获取实例
     *
     * @param carId 车辆id
     * @param type  类型
     */
    public static YearRFFragment getInstance(String carId, String type) {
        // The keys here must match the ones initView reads back; either value may be null.
        YearRFFragment fragment = new YearRFFragment();
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                // The left arrow has no lower limit, so each click moves back one year and
                // reloads.
                year -= 1;
                getData();
                break;
            case R.id.ivRight:
                // The right arrow only moves forward while year is below the value returned by
                // AppUtil.getYear(0), the same call initView uses for the starting year; at that
                // year it shows the latest-date toast.
                int cYear = AppUtil.getYear(0);
                if (year < cYear) {
                    year += 1;
                    getData();
                } else {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.latest_date));
                }
                break;
        }
    }


    @Override
    protected int getContentViewId() {
        // Uses the fragment_month_rf layout, so that layout must contain every id bound in the
        // view binding.
        return R.layout.fragment_month_rf;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // With no arguments, carId and type stay null; with a type other than "charge" or
        // "consume", llAverage keeps the visibility set in the layout.
        if (null != bundle) {
            carId = bundle.getString("carId");
            type = bundle.getString("type");
        }
        if ("charge".equals(type)) {
            llAverage.setVisibility(View.GONE);
        } else if ("consume".equals(type)) {
            llAverage.setVisibility(View.VISIBLE);
        }
        //图表设无数据
        barChart.setNoDataText("");
        year = AppUtil.getYear(0);//今年
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // The label changes before the request returns, so it shows the new year at once even
        // while the old chart is still displayed.
        tvTime.setText(year + "");
        // Takes a copy of the year for this request, so the callback can tell whether the user has
        // moved on.
        final int requestYear = year;
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("startDate", year + "");//查询某年
        params.put("carId", carId);
        new ReportController(params, new UIDisplayer() {
            @Override
            public void onSuccess(Object o) {
                // If the user clicks to another year before this reply arrives, the reply no
                // longer matches year and is ignored, so a late reply cannot overwrite the newer
                // year's data.
                if (requestYear != year) {
                    return;
                }
                YearReportEntity entity = (YearReportEntity) o;
                YearReportEntity.DataBean data = entity.getData();
                tvAC.setText(data.getAvg() + "kW·h/" + LWZG.getInstance().getStr(R.string.day));
                // A blank average per hour shows as "--kW·h/h" instead of an empty value.
                String hour = data.getAvgHour();
                if (TextUtils.isEmpty(hour)) {
                    hour = "--";
                }
                tvAHC.setText(hour + "kW·h/h");

                YearReportEntity.DataBean.ChartBean chart = data.getChart();
                List<String> xAxis = chart.getXAxis();
                List<String> yAxis = chart.getYAxis();
                List<String> yearXAxis = new ArrayList<>();
                for (int i = 0; i < xAxis.size(); i++) {
                    String date = xAxis.get(i);
                    // 只保留'-'之后的部分
                    date = date.substring(date.indexOf('-') + 1, date.length());
                    yearXAxis.add(date);
                }
                // Pads the labels to 12 with "0". For example, 9 labels from the server get three
                // "0" labels added, so the label list has 12 entries while the bars still number
                // only yAxis.size().
                if (yearXAxis.size() < 12) {
                    int start = yearXAxis.size();
                    for (int i = start; i < 12; i++) {
                        yearXAxis.add("0");
                    }
                }
                float maxY = 0;
                List<Float> yData = new ArrayList<>();
                for (int i = 0; i < yAxis.size(); i++) {
                    // Float.valueOf throws NumberFormatException if a value is not numeric, which
                    // would stop this callback before the chart is updated.
                    yData.add(Float.valueOf(yAxis.get(i)));
                }
                if (yData.size() != 0) {
                    // Collections.max throws on an empty list, so maxY stays 0 when there are no
                    // values.
                    maxY = Collections.max(yData);
                }
                // The axes are set up before setData, so the label formatter and left-axis
                // visibility are in place when the chart redraws.
                initBarChart(maxY, yearXAxis);
                setData(yAxis);
            }

            @Override
            public void onFailure(String msg) {
                // On failure only a message is shown, and the previous chart and averages stay on
                // screen.
                MToast.INSTANCE.showMsg(msg);
            }
        }).getReport(type);
    }

    //BarChart
    private void initBarChart(float maxY, List<String> yearXAxis) {
        barChart.setEnabled(false);
        // Touch stays on while dragging and zooming are off, so a tap can highlight a bar in the
        // highlight colour set in setData without moving the view.
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setDrawBorders(false);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.getLegend().setEnabled(false);
        barChart.setFitBars(true);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        // The formatter turns the x value into a list index, so every x position the axis labels
        // must be below yearXAxis.size(); bars sit at 0 to yAxis.size()-1.
        xAxis.setValueFormatter((value, axis) -> yearXAxis.get((int) value));
        xAxis.setTextSize(8f);
        xAxis.setLabelCount(yearXAxis.size());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps labels on whole-number positions, one per bar index.
        xAxis.setGranularity(1f);
        YAxis axisLeft = barChart.getAxisLeft();
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setEnabled(false);
        // When there are no values or all values are zero or less, the left axis is hidden instead
        // of showing an empty scale.
        if (maxY <= 0) {
            axisLeft.setEnabled(false);
        } else {
            axisLeft.setEnabled(true);
        }
        axisLeft.setTextSize(8f);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setGridColor(0xFFF2F2F2);
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Adds 15 percent of the range above the tallest bar, leaving room for its value label.
        axisLeft.setSpaceTop(15f);
        axisLeft.setDrawGridLines(true);
    }

    /**
     * 设置BarChart 数据
     */
    private void setData(List<String> yAxis) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < yAxis.size(); i++) {
            // Each bar's x value is its position in the list, which lines it up with the label at
            // the same index in yearXAxis.
            entries.add(new BarEntry(i, Float.valueOf(yAxis.get(i))));
        }
        BarDataSet barDataSet = new BarDataSet(entries, "");
        // Value labels show the raw float, for example 12.0 for an input of "12".
        barDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> String.valueOf(value));
        barDataSet.setColor(0xFF0CE298);
        barDataSet.setValueTextSize(8f);
        barDataSet.setValueTextColor(0xFFA4A4A4);
        barDataSet.setHighLightAlpha(255);
        barDataSet.setHighLightColor(0xFF26C059);
        barDataSet.setDrawValues(true);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        // The bar width is in x-axis units, so each bar takes a fifth of the gap between
        // neighbouring indices.
        barData.setBarWidth(0.20f);
        barChart.setData(barData);
        // The chart is redrawn with the new data, then both axes animate in over 500 ms.
        barChart.invalidate();
        barChart.animateXY(500, 500);
    }

}
