/*
 * Shows one week of working hours for the car in TimeReportActivity.carid as summary texts and a
 * bar chart. split holds the shown week's start and end strings parsed from AppUtil.DateToWeek();
 * the arrow clicks move both ends, and getData sends type "3" with both dates to
 * YearReportController. On success, the x axis is padded to seven days, bar entries are built with
 * zero for days lacking hours, and setData then working(max) load and style the chart. lastDay,
 * the initial week end, stops forward navigation.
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
import com.fenlarix.et_iov.newBase.util.DateUtils;
import com.fenlarix.et_iov.timeReport.TimeReportActivity;
import com.fenlarix.et_iov.timeReport.controller.YearReportController;
import com.fenlarix.et_iov.timeReport.entity.YearReportEntity;
import com.fenlarix.et_iov.util.AppUtil;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WeekReportFragment extends BaseFragment {

    /**
     * Week bounds: index 0 is the start and index 1 the end; each must have at least ten
     * characters, since the first ten are sent as the date.
     */
    String[] split;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.working)
    BarChart working;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * End of the first week shown; the right arrow cannot go past it.
     */
    String lastDay;
    /**
     * Day labels for the x axis, rebuilt on each reply and read by the axis formatter by bar
     * index.
     */
    List<String> data = new ArrayList<>();
    List<String> ydata = Arrays.asList("0h", "5h", "10h", "15h", "20h", "25h");
    @Override
    protected void init() {
        // An empty no-data text keeps the chart blank until the first reply arrives.
        working.setNoDataText("");
        split = AppUtil.DateToWeek().split(",");
        lastDay = split[1];
        getData();
    }


    private void getData() {
        // The label shows the full bound strings, while the request uses only their first ten
        // characters.
        tv_time.setText(split[0] + "--" + split[1]);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("startDate", split[0].substring(0, 10));
        map.put("endDate", split[1].substring(0, 10));
        map.put("carId", TimeReportActivity.carid);
        loading();
        YearReportController controller = new YearReportController(latestOnly(uiDisplayer), map);
        controller.addYearReportUrl();
    }

    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            exitLoading();
            YearReportEntity m = (YearReportEntity) obj;
            tv1.setText(m.getData().getCount() + LWZG.getInstance().getStr(R.string.day) );
            tv2.setText((m.getData().getSum()) + "h");
            tv3.setText(m.getData().getAvg() + "h");

            YearReportEntity.DataBean.ChartBean chart = m.getData().getChart();
            List<String> xAxis = chart.getXAxis();
            List<String> yAxis = chart.getYAxis();

            // Pads a short week to seven dates: with three dates returned, four days are appended
            // after the last one; with none, the week start is added and six days follow it.
            // Longer lists are left as they are. The entity's own list is changed.
            if (xAxis.size() < 7) {
                String date;
                if (xAxis.size() == 0) {
                    date = split[0].substring(0, 10);
                    xAxis.add(date);
                } else {
                    date = xAxis.get(xAxis.size() - 1);
                }

                int i=7-xAxis.size();
                for (int j = 0; j <i ; j++) {
                    date = DateUtils.addDay(date, 1);
                    xAxis.add(date);
                }
            }




            List<Float> f = new ArrayList<>();
            for (int i = 0; i < yAxis.size(); i++) {
                f.add(Float.valueOf(yAxis.get(i)));
            }
            // max stays 0 when no hours are returned; it is used only to hide the left axis.
            float max = 0;
            if (f.size() != 0) {
                max = Collections.max(f);
            }
            data.clear();
            List<BarEntry> data2 = new ArrayList<>();
            for (int i = 0; i < xAxis.size(); i++) {
                // The label is the text from index 8 on, the day part of a yyyy-MM-dd date.
                data.add(xAxis.get(i).substring(8));
                // Days padded in above have no y value and get a zero-height bar, so there is one
                // bar per label.
                if (i < yAxis.size()) {
                    data2.add(new BarEntry(i, Float.valueOf(yAxis.get(i))));
                }else {
                    data2.add(new BarEntry(i,(float) 0));
                }
            }
            // setData must come first, because working() reads the chart's data to turn on value
            // labels.
            setData(data2);
            working(max);
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };


    /**
     * Styles the chart as static and non-interactive, then draws it with a 500 ms animation on
     * each axis.
     */
    private void working(float max) {
        working.setEnabled(false);//设置能否用手势与图表交互
        working.setTouchEnabled(false);//设置是否可以触摸
        working.setDragEnabled(false);//设置是否可对图形操作（拖动切换）
        working.setScaleEnabled(false);//设置图形是否可以缩放
        working.setDrawBorders(false);//设置是否在图表上添加边框
        working.getDescription().setEnabled(false);//隐藏图表描述，默认在右下角
        working.setPinchZoom(false);//只可能是Y轴进行缩放还是都可以，如果为false，x与y轴将独立缩放。默认值：false
        Legend mLegend = working.getLegend();
        mLegend.setEnabled(false);
        XAxis xAxis = working.getXAxis();
        xAxis.setDrawGridLines(false);//设置X轴是否有网格线
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Refers to the data field, not the BarData local declared later in this method;
                // the value is a bar index, kept whole by granularity 1.
                return data.get((int) value);
            }
        });
        xAxis.setTextSize(8f);
        xAxis.setLabelCount(data.size());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴所显示的位置
        xAxis.setGranularity(1f);


        YAxis axisLeft = working.getAxisLeft();
        YAxis axisRight = working.getAxisRight();
        axisRight.setEnabled(false);//隐藏右侧Y轴
        // The left axis is hidden when every returned hour is zero or less, or when none are
        // returned.
        if (max <= 0) {
            axisLeft.setEnabled(false);
        } else {
            axisLeft.setEnabled(true);
        }
        axisLeft.setTextSize(8f);
        axisLeft.setAxisMinimum(0f);//最小值为0
        axisLeft.setGridColor(0xFFF2F2F2);
        axisLeft.setGridLineWidth(0.5f);//网格线宽度
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//设置左边的Y轴下标显示的位置
        axisLeft.setSpaceTop(15);//设置Y轴上方空间，也就是顶部空间
        axisLeft.setDrawGridLines(true);
        BarData data = working.getData();
        Iterator iterator = data.getDataSets().iterator();

        while(iterator.hasNext()) {
            IDataSet set = (IDataSet)iterator.next();
            set.setDrawValues(true);
        }

        working.setFitBars(true);
        working.invalidate();
        working.animateXY(500, 500);
    }

    /**
     * 设置图表数据
     *
     * @param list
     */
    private void setData(List list) {
        BarDataSet dataSet = new BarDataSet(list, LWZG.getInstance().getStr(R.string.working_hours));
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Prints the raw float, so a value of 3 shows as "3.0".
                return String.valueOf(value);
            }
        });
        if ("dz".equals(TimeReportActivity.type)) {
            dataSet.setColor(0xFF0CE298);
        } else {
            dataSet.setColor(0xFF5475FF);
        }
        dataSet.setValueTextSize(8f);
        dataSet.setValueTextColor(0xFFA4A4A4);
        List<IBarDataSet> sets = new ArrayList<>();
        sets.add(dataSet);
        BarData barData = new BarData(sets);//将数据集合添加到barData中
        barData.setBarWidth(0.2f);//每个Bar的占比
        working.setData(barData);//添加到chart中
    }


    @Override
    public int getlayout() {
        return R.layout.fragment_weekreport;
    }


    /**
     * Left moves back a week: the new end is the day before the old start, and the new start is
     * the old start minus 7, so a week starting on day D becomes D-7 to D-1.
     */
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // The end is computed first, while split[0] still holds the old start.
                split[1] = AppUtil.getDay(split[0], -1);
                split[0] = AppUtil.getDay(split[0], -7);

                getData();
                break;
            case R.id.iv_right:
                // String equality with the first week's end blocks moving past the starting week.
                if (split[1].equals(lastDay)) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.latest_date));
                } else {
                    // The start moves first, then the end is set six days after the new start.
                    split[0] = AppUtil.getDay(split[1], 1);
                    split[1] = AppUtil.getDay(split[0], 6);
                    getData();
                }
                break;
        }
    }
}
