/*
 * Supplies a calendar grid from a list of integers, one cell per entry. An entry of 0 is drawn as
 * a blank, transparent padding cell, and any other value is shown as that day number. Cells are
 * reused through a holder stored as the view's tag.
 */
package com.fenlarix.et_iov.signIn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlarix.et_iov.R;

import java.util.List;

public class CalendarGridViewAdapter extends BaseAdapter {
	private Context context;
	private List<Integer> allData;

	public CalendarGridViewAdapter(Context context, List<Integer> allData) {
		this.context = context;
		this.allData = allData;
	}

	@Override
	public int getCount() {
		return allData.size();
	}

	@Override
	public Object getItem(int i) {
		return allData.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}


	@Override
	public View getView(int i, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_gridview_calendar, null);
			holder.tv_day = (TextView) view.findViewById(R.id.tv_day);
			// The layout's original background is saved once per inflated view, so a recycled cell
			// that was blanked can get its normal look back.
			holder.dayBackground = holder.tv_day.getBackground();
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		Integer nowCalendarBean = allData.get(i);
		// Entries are unboxed here, so the list must not contain null.
		if (nowCalendarBean == 0){
			holder.tv_day.setText("");
			holder.tv_day.setBackground(context.getDrawable(R.color.transparent));
		}else {
			// For example, an entry of 7 is shown as the text "7" over the saved background.
			holder.tv_day.setText(nowCalendarBean+"");
			holder.tv_day.setBackground(holder.dayBackground);
		}
		return view;
	}

	/**
	 * 具体显示的日期数据
	 */
	class ViewHolder {
		TextView tv_day;
		Drawable dayBackground;
	}
}
