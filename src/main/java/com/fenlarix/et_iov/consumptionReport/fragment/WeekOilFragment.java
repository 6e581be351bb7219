/*
 * Shows one week's fuel consumption as a filled line chart, with the average per day and per hour.
 * init splits AppUtil.DateToWeek into a start and end date, keeps the end as the newest allowed
 * day and requests that week; the arrows move the pair by a week. getData sends type 3, both dates
 * and ConsumptionActivity.carid through OilReportController. onSuccess updates the averages,
 * styles the chart in initChar, then loads seven points in setData. The split array carries the
 * displayed week between taps and requests.
 */
package com.fenlarix.et_iov.consumptionReport.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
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

public class WeekOilFragment extends BaseFragment {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.working)
    LineChart chart;
    @BindView(R.id.tvAH)
    TextView tvAH;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Callback handed to OilReportController; both paths dismiss the loading indicator shown in
     * getData.
     */
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object entity) {
            exitLoading();
            YearReportEntity data = (YearReportEntity) entity;
            YearReportEntity.DataBean data1 = data.getData();
            tv3.setText(data1.getAvg() + "L/" + LWZG.getInstance().getStr(R.string.day));
            String avgHour = data1.getAvgHour();
            if (TextUtils.isEmpty(avgHour)) avgHour = "--";
            tvAH.setText(avgHour + "L/h");
            YearReportEntity.DataBean.ChartBean chart = data1.getChart();
            List<String> xAxis = chart.getXAxis();
            List<String> yAxis = chart.getYAxis();
            // max is 0 for an empty series and is passed to initChar, which hides the left axis
            // when it is not positive; Float.valueOf throws on non-numeric text.
            float max = 0;
            List<Float> maxdata = new ArrayList<>();
            for (int i = 0; i < yAxis.size(); i++) {
                maxdata.add(Float.valueOf(yAxis.get(i)));
            }
            if (maxdata.size() != 0)
                max = Collections.max(maxdata);
            initChar(max, xAxis.size());
            setData(yAxis);
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };
    /**
     * End date of the week found at init; the right arrow stops once the displayed end equals it.
     */
    String lastDay;
    /**
     * Index 0 is the displayed start date and index 1 the end date; the arrows rewrite both in
     * place before getData reads them.
     */
    String[] split;

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // End is computed from the old start (offset -1) before start is overwritten
                // (offset -7); swapping the two lines would base the end on the new start.
                split[1] = AppUtil.getDay(split[0], -1);
                split[0] = AppUtil.getDay(split[0], -7);
                getData();
                break;
            case R.id.iv_right:
                // Here start comes from the old end (offset 1) and end from the new start (offset
                // 6), so the order matters again.
                if (split[1].equals(lastDay)) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.latest_date));
                } else {
                    split[0] = AppUtil.getDay(split[1], 1);
                    split[1] = AppUtil.getDay(split[0], 6);
                    getData();
                }
                break;
        }
    }

    /**
     * 设置数据
     */
    private void setData(List<String> yAxis) {
        // Always seven points at x 0 to 6 to match the weekday labels; missing days become 0 and
        // entries past the seventh are dropped.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (i >= yAxis.size()) {
                values.add(new Entry(i, 0));
            } else {
                values.add(new Entry(i, Float.parseFloat(yAxis.get(i))));
            }
        }

        // After the first load the existing set is reused: values are replaced, then the set, the
        // LineData and the chart are notified in that order so ranges are recomputed. Styling is
        // only applied when the set is first created.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return String.valueOf(value);
                }
            });
            set1.setColor(0Xfffac109);
            set1.setCircleColor(0Xfffac109);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(0f);
            set1.setValueTextSize(8f);

            set1.setDrawFilled(true);
            // The fill runs down to the left axis minimum, which initChar fixes at 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            // A gradient drawable is used from API 18; below that, a plain black fill color.
            if (Utils.getSDKInt() >= 18) {
                set1.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.fade_yeallow));
            } else {
                set1.setFillColor(0Xff000000);
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            LineData data = new LineData(dataSets);
            // set data
            chart.setData(data);
        }
    }

    int cc = -1;

    /**
     * Restyles the chart on every successful response and starts a 1500 ms x animation.
     */
    private void initChar(float max, int ll) {
        cc = -1;
        chart.setBackgroundColor(0xffffffff);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);

        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        chart.getLegend().setEnabled(false);//全部不显示

        // The axis formatter indexes this array by x value; setData's points run from x 0 to 6,
        // matching these seven labels.
        final String[] xAxis = new String[]{
                LWZG.getInstance().getStr(R.string.monday),
                LWZG.getInstance().getStr(R.string.tuesday),
                LWZG.getInstance().getStr(R.string.wednesday),
                LWZG.getInstance().getStr(R.string.thursday),
                LWZG.getInstance().getStr(R.string.friday),
                LWZG.getInstance().getStr(R.string.saturday),
                LWZG.getInstance().getStr(R.string.sunday)
        };


        XAxis bottomXAxis = chart.getXAxis();
        bottomXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bottomXAxis.setDrawGridLines(false);
        bottomXAxis.setDrawAxisLine(false);   //x轴刻度的线
        bottomXAxis.setTextColor(0XFF6d7278);//刻度字体颜色
        bottomXAxis.setTextSize(8f);//刻度字体大小

        bottomXAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                cc++;
                return xAxis[(int) value];
            }

        });

        //y左轴
        YAxis leftAxis = chart.getAxisLeft();
        YAxis yRightAxis = chart.getAxisRight();
        yRightAxis.setEnabled(false);

        // A week whose values are all 0, or empty, hides the left axis.
        if (max <= 0)
            leftAxis.setEnabled(false);
        else
            leftAxis.setEnabled(true);
        leftAxis.setTextSize(8);

        leftAxis.setDrawAxisLine(false);   //y轴刻度的线
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(0Xfff2f2f2);//设置网格线颜色
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setSpaceTop(15f);//上间距
        leftAxis.setXOffset(10);
        // Fixing the minimum at 0 also sets the baseline used by the fill formatter.
        leftAxis.setAxisMinimum(0f); // start at zero

        chart.animateX(1500);

    }


    @Override
    protected void init() {


        chart.setNoDataText("");
        // DateToWeek's text is split on a comma into start and end; the end saved here bounds the
        // right arrow.
        split = AppUtil.DateToWeek().split(",");
        lastDay = split[1];
        getData();
    }

    private void getData() {
        // The range is shown as "start--end" before the request is sent.
        tv1.setText(split[0] + "--" + split[1]);
        HashMap<String, String> map = new HashMap<>();
        //周报表type=3
        map.put("type", "3");
        map.put("startDate", split[0]);
        map.put("endDate", split[1]);
        map.put("carId", ConsumptionActivity.carid);
        loading();
        new OilReportController(uiDisplayer, map).addOilReportUrl();
    }


    @Override
    public int getlayout() {
        return R.layout.fragment_weekoilreport;
    }
}
