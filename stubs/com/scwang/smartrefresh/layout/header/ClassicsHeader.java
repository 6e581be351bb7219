// Stand-in for SmartRefreshLayout 1.x: the classic header, a centred line of status text.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A plain TextView with no text; the library's ClassicsHeader instead shows an arrow, a progress
 * image and titles that follow the refresh state.
 */
public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setTextSize(14);
        setBackgroundColor(0xFFEEEEEE);
        setTextColor(0xFF666666);
    }
}
