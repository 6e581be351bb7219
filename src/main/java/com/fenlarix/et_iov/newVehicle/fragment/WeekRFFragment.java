/*
 * Shows one car's report for a seven-day window as a line chart labelled Monday to Sunday, plus
 * two average text lines. initView reads the car id and type from the arguments, takes the current
 * window's start and end from AppUtil.DateToWeek, and remembers that end as the latest allowed;
 * initData then calls getData. The arrows shift the shared date array by whole weeks and call
 * getData again. A successful reply fills the averages, sets up the chart in initChar and plots
 * seven points in setData, which reuses the chart's data set after the first load.
 */
package com.fenlarix.et_iov.newVehicle.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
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

public class WeekRFFragment extends NewBaseFragment {

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llAverage)
    LinearLayout llAverage;
    @BindView(R.id.tvAC)
    TextView tvAC;
    @BindView(R.id.tvAHC)
    TextView tvAHC;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    private String carId;
    private String type;
    /**
     * Two-element window: index 0 is the start day and index 1 the end day, as strings from
     * AppUtil; both buttons and getData read it.
     */
    private String[] date;
    /**
     * End day of the window shown at start-up; the right arrow stops once the window ends on it.
     */
    private String lastDay;
    int cc = -1;

    /**
     * Stores the car id and type in the argument bundle, which Android keeps across fragment
     * recreation, for initView to read.
     */
    public static WeekRFFragment getInstance(String carId,String type) {
        WeekRFFragment fragment = new WeekRFFragment();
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
                // The order matters: the new end is taken from the old start before the start is
                // overwritten. With the old start at day 8 of a month, the new end is day 7 and
                // the new start day 1, giving the seven days just before.
                date[1] = AppUtil.getDay(date[0],-1);
                date[0] = AppUtil.getDay(date[0],-7);
                getData();
                break;
            case R.id.ivRight:
                // At the start-up week the right arrow only shows a toast; otherwise the start
                // becomes the day after the old end and the end six days after the new start,
                // again reading the new start only after writing it.
                if (date[1].equals(lastDay)){
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.latest_date));
                }else {
                    date[0] = AppUtil.getDay(date[1],1);
                    date[1] = AppUtil.getDay(date[0],6);
                    getData();
                }
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_week_rf;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null){
            carId = arguments.getString("carId");
            type = arguments.getString("type");
        }
        if ("charge".equals(type)){
            llAverage.setVisibility(View.GONE);
        }else if ("consume".equals(type)){
            llAverage.setVisibility(View.VISIBLE);
        }
        lineChart.setNoDataText("");
        // The DateToWeek string is split on the comma into start and end; lastDay copies that end
        // for later comparison.
        date = AppUtil.DateToWeek().split(",");
        lastDay = date[1];
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        tvTime.setText(date[0] + "--" + date[1]);
        // Snapshot of the start day; the callback drops a reply whose start no longer matches, so
        // a slow reply for a week the user has left cannot overwrite the current one.
        final String requestStart = date[0];
        HashMap<String, String> hashMap = new HashMap<>();
        // Week requests send type "3" with both a start and an end day.
        hashMap.put("type", "3");
        hashMap.put("startDate", date[0]);
        hashMap.put("endDate", date[1]);
        hashMap.put("carId",carId);
        new ReportController(hashMap, new UIDisplayer() {
            @Override
            public void onSuccess(Object o) {
                if (!requestStart.equals(date[0])) {
                    return;
                }
                YearReportEntity.DataBean data = ((YearReportEntity) o).getData();
                tvAC.setText(data.getAvg() + "kW·h/" + LWZG.getInstance().getStr(R.string.day));
                String avgHour = data.getAvgHour();
                // Empty or null hourly average is shown as "--".
                if (TextUtils.isEmpty(avgHour)){
                    avgHour = "--";
                }
                tvAHC.setText(avgHour + "kW·h/h");
                YearReportEntity.DataBean.ChartBean chart = data.getChart();
                List<String> xAxis = chart.getXAxis();
                List<String> yAxis = chart.getYAxis();
                List<Float> floats = new ArrayList<>();
                for (int i = 0; i < yAxis.size(); i++) {
                    floats.add(Float.valueOf(yAxis.get(i)));
                }
                float maxY = 0;
                // Collections.max throws on an empty list, so maxY stays 0 when there are no
                // values and the left axis is hidden.
                if (floats.size() != 0) {
                    maxY = Collections.max(floats);
                }
                // initChar runs before setData so the axis visibility follows this reply's
                // maximum.
                initChar(maxY);
                setData(yAxis);
            }

            @Override
            public void onFailure(String str) {
                MToast.INSTANCE.showMsg(str);
            }
        }).getReport(type);
    }

    /**
     * Reconfigures the line chart on every successful reply.
     */
    private void initChar(float maxY) {
        cc = -1;
        lineChart.setBackgroundColor(0xffffffff);//背景颜色
        lineChart.getDescription().setEnabled(false);//不显示描述文字
        lineChart.setTouchEnabled(true);//可以触摸
        lineChart.setDrawGridBackground(false);//不绘制网格背景
        lineChart.setDragEnabled(true);//可以拖动
        lineChart.setScaleEnabled(false);//不可缩放
        lineChart.setPinchZoom(false);//X轴与Y轴的缩放是否一起自动调整.设置为false后，x轴和y轴可以分别自动调整。如果没有设置setScaleEnabled(false)，x轴和y轴的缩放还是一起自动调整的。
        lineChart.getLegend().setEnabled(false);//不显示图例
        String[] weeks = {LWZG.getInstance().getStr(R.string.monday), LWZG.getInstance().getStr(R.string.tuesday), LWZG.getInstance().getStr(R.string.wednesday), LWZG.getInstance().getStr(R.string.thursday), LWZG.getInstance().getStr(R.string.friday), LWZG.getInstance().getStr(R.string.saturday), LWZG.getInstance().getStr(R.string.sunday)};
        XAxis xAxis = lineChart.getXAxis();//底部坐标轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//相对于图表的X轴位置
        xAxis.setDrawGridLines(false);//设置X轴网格线为false(默认true)
        xAxis.setDrawAxisLine(false);//X轴这条线是否显示
        xAxis.setTextColor(0xff6d7278);//字体颜色
        xAxis.setTextSize(8f);//设置底部文字大小
        // Each x value is cast to int and used as an index into weeks, so x 0 is labelled Monday
        // and x 6 Sunday; setData only ever produces x values 0 to 6.
        xAxis.setValueFormatter((value, axis) -> {
            cc++;
            return weeks[(int) value];
        });

        YAxis leftYxis = lineChart.getAxisLeft();//左边Y轴
        YAxis rightYxis = lineChart.getAxisRight();//右边的Y轴
        rightYxis.setEnabled(false);//设置为true，才可以绘制.默认true
        // A zero or negative maximum, such as an all-zero week, hides the left axis.
        if (maxY <= 0) {
            leftYxis.setEnabled(false);
        } else {
            leftYxis.setEnabled(true);
        }
        leftYxis.setTextSize(8f);//字体大小
        leftYxis.setDrawAxisLine(false);//Y轴线是否显示
        leftYxis.setDrawGridLines(true);//是否绘制网格线
        leftYxis.setGridColor(0xfff2f2f2);//Y轴网格线颜色为灰色
        leftYxis.setGridLineWidth(0.5f);//网格线宽
        leftYxis.setSpaceTop(15f);//y轴顶部留出15%的空间
        leftYxis.setXOffset(10f);//在图表左侧的y轴文字控制距左侧距离
        // The axis starts at 0, and the fill formatter in setData returns this minimum, so the
        // shading reaches down to zero.
        leftYxis.setAxisMinimum(0f);//设置刻度的最小值
    }

    /**
     * Always builds exactly seven points at x 0 to 6, using the reply's value where present and 0
     * where the list is shorter; a three-value reply gets 0 at x 3 to 6, and values past the
     * seventh are ignored. Float.parseFloat throws on a non-numeric string.
     */
    private void setData(List<String> list) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (i >= list.size()) {
                values.add(new Entry(i, 0));
                continue;
            }
            values.add(new Entry(i, Float.parseFloat(list.get(i))));
        }
        LineDataSet set1;
        // After the first load the chart already holds a data set, so only its values are replaced
        // and the chart recomputes its bounds; the styling set in the else branch stays. The cast
        // holds because this fragment only ever adds one LineDataSet.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values, "");//折线图数据;以集合进行传值
            set1.setDrawIcons(false);//不绘制图标
            set1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> value+"");
            set1.setColor(0xff0ce298);//作设置颜色，也作为图例颜色,默认ColorTemplat.getHoloBlue()
            set1.setCircleColor(0xff0ce298);//圆形圆点的颜色
            set1.setCircleColorHole(0xff0ce298);//圆形中间镂空的颜色
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER); //设置圆弧,如果是折线则是LINEAR
            set1.setLineWidth(1f);//折线的线宽.dp为单位
            set1.setCircleRadius(3f);//圆形小圆点的半径
            set1.setDrawCircleHole(false); //设置圆圈中间空心.默认true
            set1.setHighLightColor(0xff0ce298);//高亮的线的颜色.十字高亮线Highlight
            set1.setFormLineWidth(0f);//图例区域画的线的宽度
            set1.setValueTextSize(8f);//在圆点上文字的大小
            set1.setDrawFilled(true);//是否填充曲线下面的区域.允许填充.默认false
            // The fill area under the curve ends at the left axis minimum, which initChar fixes at
            // 0.
            set1.setFillFormatter((dataSet, dataProvider) -> lineChart.getAxisLeft().getAxisMinimum());
            // Uses a gradient drawable on API 18 and above and a solid fill colour below that.
            if (Utils.getSDKInt() >= 18)//API 18及以上使用渐变背景填充
            {
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_dz);//使用背景色
                set1.setFillDrawable(drawable);//填充曲线下面区域的渐变背景
            } else {
                set1.setFillColor(0xff0ce298);//填充颜色
            }
            ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
            lineDataSets.add(set1);//准备完数据后添加进入
            LineData data = new LineData(lineDataSets);
            lineChart.setData(data);
        }
        // The animation also redraws the chart with the new values.
        lineChart.animateX(1500);//显示动画效果.1500
    }

}
