/*
 * Grid view that measures to the full height of its content instead of a bounded height.
 */
package com.fenlarix.et_iov.customvView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandGridView extends GridView {

    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 重写此方法，按最小方式对齐，不然会占满屏。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // An AT_MOST height of Integer.MAX_VALUE >> 2 (536870911) lets every row be measured; the
        // shift keeps the size within the bits MeasureSpec leaves beside its mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
