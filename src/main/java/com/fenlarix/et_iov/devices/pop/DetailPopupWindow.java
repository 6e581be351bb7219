/*
 * Builds a wrap-content popup that inflates the detail layout and exposes its four text views, so
 * a caller fills tv1 to tv4 and then shows it; being focusable and outside-touchable, it closes on
 * a tap outside it or on back.
 */
package com.fenlarix.et_iov.devices.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlarix.et_iov.R;

/**
 * 车辆信息详情
 */
public class DetailPopupWindow extends PopupWindow {

    /**
     * Public so the caller can set their text before or after showing; they are only set once the
     * constructor has inflated the layout.
     */
    public TextView tv1, tv2, tv3, tv4;

    public DetailPopupWindow(Context context) {
        super(context);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        setOutsideTouchable(true);
        setFocusable(true);

        //实例化一个ColorDrawable颜色为这里只是点击外面的消失并不设置颜色
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);

        LayoutInflater inflater = LayoutInflater.from(context);
        View detailPop = inflater.inflate(R.layout.item_detail_pop, null, false);

        tv1 = detailPop.findViewById(R.id.tv1);
        tv2 = detailPop.findViewById(R.id.tv2);
        tv3 = detailPop.findViewById(R.id.tv3);
        tv4 = detailPop.findViewById(R.id.tv4);

        setContentView(detailPop);
    }
}
