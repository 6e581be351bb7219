/*
 * A GridView that measures itself tall enough to show every row at once instead of scrolling.
 */
package com.fenlarix.et_iov.signIn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可以不滚动的自定义GridView
 */
public class LabelGridView extends GridView {

	public LabelGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LabelGridView(Context context) {
		super(context);
	}

	/**
	 * 重写该方法，使GridView的高度按内容全部展开
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST bound of Integer.MAX_VALUE >> 2 fits in the measure spec's size bits and lets
		// the grid report its full content height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
