/*
 * Shows a car's fuel use for one selected year as text plus a bar chart. init loads the current
 * year, and the arrows then move the selected year back or forward, but not past the starting
 * year. Each load calls getData, which sends type, start date and car id through
 * OilReportController. The uiDisplayer callback then fills the labels and rebuilds the chart. The
 * xAxis and yAxis lists are shared between that callback and the chart's axis formatter. setData
 * must run before working(), because working() reads the chart's data back.
 */
package com.fenlarix.et_iov.consumptionReport.fragment;

import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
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
import com.fenlarix.et_iov.consumptionReport.ConsumptionActivity;
import com.fenlarix.et_iov.consumptionReport.controller.OilReportController;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.timeReport.entity.YearReportEntity;
import com.fenlarix.et_iov.util.AppUtil;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class YearOilFragment extends BaseFragment {
	@BindView(R.id.tv1)
	TextView tv1;
	@BindView(R.id.tv3)
	TextView tv3;
	@BindView(R.id.tvAH)
	TextView tvAH;
	@BindView(R.id.working)
	BarChart working;
	/**
	 * nowYear holds the starting year and is the upper bound. time and nowYea2 both track the
	 * selected year and are changed together.
	 */
	int nowYear, time,nowYea2;
	/**
	 * Both callbacks end the loading state shown by getData. onSuccess casts the result to
	 * YearReportEntity.
	 */
	UIDisplayer uiDisplayer = new UIDisplayer() {
		@Override
		public void onSuccess(Object o) {
			exitLoading();
			YearReportEntity entity = (YearReportEntity) o;
			tv3.setText(entity.getData().getAvg() + "L/"+LWZG.getInstance().getStr(R.string.day));
			String avgHour = entity.getData().getAvgHour();
			// A null or empty hourly average is shown as "--L/h".
			if (TextUtils.isEmpty(avgHour) == true) {
				avgHour = "--";
			}
			tvAH.setText(avgHour + "L/h");
			YearReportEntity.DataBean.ChartBean chart = entity.getData().getChart();
			xAxis = chart.getXAxis();
			yAxis = chart.getYAxis();
			List<String> str = new ArrayList<>();
			// Keeps the text after the first '-', so "a-07" becomes "07". A label with no '-'
			// stays whole, because indexOf returns -1.
			for (int i = 0; i < xAxis.size(); i++) {
				String s = xAxis.get(i);
				s = s.substring(s.indexOf('-') + 1, s.length());
				str.add(s);
			}
			// The same list object is cleared and refilled rather than replaced, so the formatter
			// keeps reading the current labels.
			xAxis.clear();
			// Pads the labels to 12 with "0" so the formatter can index up to 11. For example, 5
			// returned labels get 7 padding entries.
			if (str.size() < 12) {
				int i = str.size();
				for (int m = i; m < 12; m++) {
					str.add("0");
				}
			}
			xAxis.addAll(str);
			List<BarEntry> yVals1 = new ArrayList<>();
			// Each bar uses its list index as x, so bar i is labelled by xAxis.get(i).
			for (int i = 0; i < yAxis.size(); i++) {
				yVals1.add(new BarEntry(i, Float.valueOf((yAxis.get(i)))));
			}
			// A failure here is only logged, so the text labels set above still show.
			try {
				setData(yVals1);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("ssss1", String.valueOf(e.getMessage()));
			}
			float maxGra = 0;
			List<Float> vals = new ArrayList<>();
			for (int i = 0; i < yAxis.size(); i++) {
				vals.add(Float.valueOf(yAxis.get(i)));
			}
			// Collections.max throws on an empty list, so with no values maxGra stays 0.
			if (vals.size() != 0) {
				maxGra = Collections.max(vals);
			}
			try {
				working(maxGra);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("ssss", String.valueOf(e.getMessage()));
			}

		}

		@Override
		public void onFailure(String errorMsg) {
			exitLoading();
			ToastUtil.show(errorMsg);
		}
	};
	private List<String> xAxis, yAxis;

	/**
	 * Applies the display settings to the bar chart. maxGra only decides whether the left axis is
	 * shown.
	 */
	private void working(float maxGra) {
		working.setEnabled(false);// 禁用图表
		working.setTouchEnabled(false);//整体图表的触摸事件，不能触摸了
		working.setDragEnabled(false);
		working.setScaleEnabled(false);//关闭XY轴的放大以及缩小
		working.setDrawBorders(false);
		Description description = working.getDescription();// 隐藏描述
		description.setEnabled(false);
		working.setPinchZoom(false);//禁止缩放
		Legend legend = working.getLegend();
		legend.setEnabled(false);
		XAxis xAxis = working.getXAxis();
		xAxis.setDrawGridLines(false);
		xAxis.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				Log.e("dddd", value + "");
				// The x value is truncated to an int index into the field list. The local xAxis
				// variable shadows the field, hence the qualified name.
				return YearOilFragment.this.xAxis.get((int) value);
			}
		});

		xAxis.setTextSize(8);//坐标值字体大小
		// One label per entry in the label list, which is 12 after the padding done in onSuccess.
		xAxis.setLabelCount(this.xAxis.size());
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴文字显示的位置
		xAxis.setGranularity(1f);

		YAxis aDefault = working.getAxisLeft();
		YAxis aDefault2 = working.getAxisRight();
		aDefault2.setEnabled(false);
		// With no positive value, for example all zeros, the left axis is hidden.
		if (maxGra <= 0) {
			aDefault.setEnabled(false);
		} else {
			aDefault.setEnabled(true);
		}
		aDefault.setTextSize(8);//坐标值字体大小
		// The axis starts at 0 and keeps 15% headroom above the tallest bar.
		aDefault.setAxisMinimum(0f);
		aDefault.setGridColor(0xfff2f2f2);
		aDefault.setGridLineWidth(0.5f);
		aDefault.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		aDefault.setSpaceTop(15f);
		aDefault.setDrawGridLines(true);

		BarData data = working.getData();
		// Turns on value text for every data set, which setData formats as plain float strings.
		for (IDataSet set : data.getDataSets()) {
			set.setDrawValues(true);
		}
		working.setFitBars(true);
		working.invalidate();
		working.animateXY(500, 500);

	}

	/**
	 * scaleNum multiplies by this value, so scaleNum(3) gives 0.5.
	 */
	private float scalePercent = 1 / 6f;

	/**
	 * Wraps all entries in a single bar data set with an empty label and installs it on the chart.
	 */
	private void setData(List<BarEntry> yVals1) {
		BarDataSet set1 = new BarDataSet(yVals1, "");

		set1.setValueFormatter(new IValueFormatter() {
			@Override
			public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
				// Shows the raw float text, so 3 appears as "3.0".
				return String.valueOf(value);
			}
		});
		set1.setColor(0xff5475ff);
		set1.setValueTextSize(8);
		set1.setValueTextColor(0xffa4a4a4);
		ArrayList<IBarDataSet> dataSets = new ArrayList<>();
		dataSets.add(set1);
		BarData data = new BarData(dataSets);
		// Each bar spans 0.2 of one x unit.
		data.setBarWidth(0.2f);
		working.setData(data);
	}

	private float scaleNum(int i) {
		return i * scalePercent;
	}

	private void refresh() {
		Matrix matrix = new Matrix();
		// Halves the horizontal scale and leaves the vertical scale unchanged.
		matrix.postScale(0.5f, 1f);//两个参数分别是x,y轴的缩放比例
		working.getViewPortHandler().refresh(matrix, working, false);

	}

	@Override
	protected void init() {
		working.setNoDataText("");
		// All three counters start at the same year, so the right arrow is refused until the left
		// arrow has been used.
		time = nowYear = nowYea2=AppUtil.getYear(0);
		getData(time + "");
	}

	private void getData(String time) {
		HashMap<String, String> map = new HashMap<>();
		map.put("type", "1");
		map.put("startDate", time);
		map.put("carId", ConsumptionActivity.carid);
		// Shows the loading state before the request is sent. Both uiDisplayer callbacks end it.
		loading();
		new OilReportController(uiDisplayer, map).addOilReportUrl();
		// The year label changes right away, before the response arrives.
		tv1.setText(time);
	}

	@Override
	public int getlayout() {
		return R.layout.fragment_oilreport;
	}

	@OnClick({ R.id.iv_left, R.id.iv_right })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_left:
			// There is no lower bound, and each click requests the previous year.
			nowYea2 = time = nowYea2 - 1;
			getData(time + "");
			break;
		case R.id.iv_right:
			Logger.i("===time2==" + time);
			// A step forward is allowed only while time is below nowYear. For example, at
			// nowYear-1 a click loads nowYear, and the next click shows the latest-date toast.
			if (time < nowYear) {
				time = ++nowYea2;
				getData(time + "");
			} else {
				ToastUtil.show(LWZG.getInstance().getStr(R.string.latest_date));
			}
			break;
		}
	}
}
