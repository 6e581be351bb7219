/*
 * A GridView that lays out at the full height of all its rows instead of scrolling them itself.
 */
package com.fenlarix.et_iov.newBase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 重写onMeasure方法：让高度展开以显示全部条目

        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        // The height spec is AT_MOST with Integer.MAX_VALUE >> 2 (536870911), the largest size
        // that fits below the two mode bits of a MeasureSpec, so GridView measures every row and
        // reports their summed height.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
