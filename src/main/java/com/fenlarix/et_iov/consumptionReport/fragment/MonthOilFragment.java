/*
 * Shows one month's fuel consumption as a horizontally draggable bar chart, with the average per
 * day and per hour above it. init requests the current month, and the left and right arrows
 * request the months either side, the right arrow only while AppUtil.diffMonth allows it. Each
 * request sends type 2, the start month and ConsumptionActivity.carid through OilReportController;
 * onSuccess pads the series to 31 days, loads the bars with setData, then styles the chart in
 * working. The xAxis, yAxis and data fields are shared between the callback and the axis
 * formatter.
 */
package com.fenlarix.et_iov.consumptionReport.fragment;

import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.fenlarix.et_iov.consumptionReport.ConsumptionActivity;
import com.fenlarix.et_iov.consumptionReport.controller.OilReportController;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.timeReport.entity.YearReportEntity;
import com.fenlarix.et_iov.util.AppUtil;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MonthOilFragment extends BaseFragment {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.working)
    BarChart working;
    /**
     * Series from the latest successful response; the response lists themselves are held and
     * padded in place.
     */
    private List<String> xAxis;
    private List<String> yAxis;
    /**
     * Day labels read by the x-axis formatter by bar index; cleared and rebuilt on each success.
     */
    List<String> data = new ArrayList<>();
    @BindView(R.id.tvAH)
    TextView tvAH;
    /**
     * Callback handed to OilReportController; both paths dismiss the loading indicator shown in
     * getData.
     */
    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object entity) {
            exitLoading();
            YearReportEntity tripListEntity = (YearReportEntity) entity;

            tv3.setText(tripListEntity.getData().getAvg() + "L/" + LWZG.getInstance().getStr(R.string.day));
            String avgHour = tripListEntity.getData().getAvgHour();
            if (TextUtils.isEmpty(avgHour)) avgHour = "--";
            tvAH.setText(avgHour + "L/h");
            YearReportEntity.DataBean.ChartBean chart = tripListEntity.getData().getChart();
            xAxis = chart.getXAxis();
            yAxis = chart.getYAxis();
            //补全
            int x = xAxis.size() + 1;
            if (x < 31) {
                for (int i = x; i < 32; i++) {
                    xAxis.add("" + i);
                    yAxis.add(0 + "");
                }
            }
            // max stays 0 for an empty series, which later hides the left axis; Float.valueOf
            // throws on non-numeric text, and that exception leaves onSuccess.
            float max = 0;
            List<Float> maxdata = new ArrayList<>();
            for (int i = 0; i < yAxis.size(); i++) {
                maxdata.add(Float.valueOf(yAxis.get(i)));
            }
            if (maxdata.size() != 0)
                max = Collections.max(maxdata);
            // Each bar's x is its list index, so the formatter's data.get(index) lines up with it.
            List<BarEntry> valss = new ArrayList<BarEntry>();
            for (int i = 0; i < yAxis.size(); i++) {
                valss.add(new BarEntry(i, Float.valueOf(yAxis.get(i))));
            }

            data.clear();
            List<BarEntry> bar = new ArrayList<>();
            // A label longer than two characters keeps only the text from index 8 on, so a
            // 10-character value keeps its last two characters; padded labels such as "29" are
            // used unchanged.
            for (int m = 0; m < yAxis.size(); m++) {
                String substring = xAxis.get(m);
                if (xAxis.get(m).length() > 2) {
                    substring = xAxis.get(m).substring(8, xAxis.get(m).length());
                    data.add(substring);
                } else {
                    data.add(xAxis.get(m));
                }

                bar.add(new BarEntry(m, Float.valueOf(yAxis.get(m))));
            }
            // setData has to run first because working reads working.getData().getDataSets(); any
            // exception is printed and the chart keeps its previous state.
            try {
                setData(valss);
                working(max);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    /**
     * Styles the chart and axes after data is loaded, then animates both axes over 500 ms.
     */
    private void working(float max) {
        working.setEnabled(false);
        working.setTouchEnabled(true);// 设置是否可以触摸，如为false，则不能拖动，缩放等
        working.setDragEnabled(true);// 设置是否可以拖动
        working.setScaleEnabled(false);// 是否可以缩放
        working.setDrawBorders(false);// 是否在折线图上添加边框(背景线)
        working.getDescription().setEnabled(false);
        working.setPinchZoom(false);// if disabled, scaling can be done on x- and y-axis separately
        working.getLegend().setEnabled(false);
        // Zoom factor grows with the bar count: 31 bars give 31 / 8 = 3.875.
        float a = xAxis.size() / 8f;
        working.zoom(a, 1f, 0, 0);
        XAxis xAxis = working.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Indices past the end of data get an empty label.
                if (value < data.size()) {
                    return "" + data.get((int) value);
                } else {
                    return "";
                }

            }
        });
        xAxis.setTextSize(8);
        // One label per bar, with granularity 1 so labels fall on whole indices only.
        xAxis.setLabelCount(data.size());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        YAxis leftAxis = working.getAxisLeft();
        YAxis rightAxis = working.getAxisRight();
        rightAxis.setEnabled(false);
        // A month whose values are all 0, or empty, hides the left axis.
        if (max <= 0)
            leftAxis.setEnabled(false);
        else
            leftAxis.setEnabled(true);
        leftAxis.setTextSize(8);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(0Xfff2f2f2);//设置网格线颜色
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        //设置数值
        List<IBarDataSet> dataSets = working.getData().getDataSets();
        for (IDataSet<?> set : dataSets) {
            set.setDrawValues(true);//数值是否在柱状体上方显示
        }
        working.setFitBars(true);
        working.invalidate();//重新刷新图表


        refresh();


        working.animateXY(500, 500);


    }

    /**
     * Installs a new view matrix with an x scale of 3 and a y scale of 1 on the chart's viewport.
     */
    private void refresh() {
        Matrix matrix = new Matrix();
        matrix.postScale(3f, 1f);
        working.getViewPortHandler().refresh(matrix, working, false);

    }

    /**
     * 设置数据
     */
    private void setData(List<BarEntry> valss) {
        // A single unnamed set; values are shown with String.valueOf, so 12.5 shows "12.5" and 0
        // shows "0.0".
        BarDataSet barDataSet = new BarDataSet(valss, "");
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.valueOf(value);
            }
        });
        barDataSet.setColor(0Xff5475ff);
        barDataSet.setValueTextSize(8f);
        barDataSet.setValueTextColor(0Xffa4a4a4);
        List<IBarDataSet> datas = new ArrayList<>();
        datas.add(barDataSet);
        BarData barData = new BarData(datas);
        // Bar width is in x-axis units, so each bar fills a fifth of its slot.
        barData.setBarWidth(0.2f);//设置柱宽
        working.setData(barData);
    }

    @Override
    protected void init() {
        // The current month from AppUtil becomes the first request.
        String nowMonth = AppUtil.getNowMonth();
        working.setNoDataText("");
        lastMoth = nowMonth;
        getData(nowMonth);
    }

    String lastMoth;

    /**
     * The month string is sent as startDate and written into tv1; the arrow handlers read tv1 back
     * as their starting month.
     */
    private void getData(String nowMonth) {
        HashMap<String, String> map = new HashMap<>();
        //月报表type=2
        map.put("type", "2");
        map.put("startDate", nowMonth);
        map.put("carId", ConsumptionActivity.carid);
        loading();
        new OilReportController(uiDisplayer, map).addOilReportUrl();
        tv1.setText(nowMonth);
    }


    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Left arrow: AppUtil.getLastMonth with flag 0 on the displayed month; no limit is
                // checked.
                getData(AppUtil.getLastMonth(tv1.getText().toString(), 0));
                break;
            case R.id.iv_right:
                // Right arrow uses flag 1, and the request is only sent when diffMonth accepts the
                // result; otherwise latest_date is shown.
                String change = AppUtil.getLastMonth(tv1.getText().toString(), 1);
                boolean b = AppUtil.diffMonth(change);
                if (b)
                    getData(change);
                else
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.latest_date));
                break;
        }
    }

    @Override
    public int getlayout() {
        return R.layout.fragment_oilreport;
    }
}
