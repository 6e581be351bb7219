/*
 * Builds a full-window filter popup and exposes its eight rows, eight check images and the reset
 * and determine buttons for a caller to wire up and show. The constructor sizes the window,
 * inflates the content, looks up every view, and attaches a dismiss handler to the ll_total
 * container. Only then does it set the content view.
 */
package com.fenlarix.et_iov.devices.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlarix.et_iov.R;

/**
 * 对车辆搜索的筛选
 */
public class MyPopupWindowScreen extends PopupWindow  {
    /**
     * No listeners are set on these rows or images here; click handling and which images show are
     * left to whoever holds the popup.
     */
    public LinearLayout ll1, ll2, ll3, ll4,ll5,ll6,ll7,ll8;
    public TextView reset, determine;
    public ImageView confirmT1, confirmT2, confirmT3, confirmT4,confirmT5,confirmT6,confirmT7,confirmT8;

    @SuppressLint("InflateParams")
    public MyPopupWindowScreen(Context mContext) {
        super(mContext);

        // MATCH_PARENT on both sides makes the popup cover its window, so little or no area is
        // left outside it to tap.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setOutsideTouchable(true);
        setFocusable(true);  //设置焦点

        //实例化一个ColorDrawable颜色为这里只是点击外面的消失并不设置颜色
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with a null root drops the layout root's own layout_ parameters, so the sizes
        // set above decide the window size.
        View mScreenPop = inflater.inflate(R.layout.item_pop_screen, null, false);

        View view = mScreenPop.findViewById(R.id.ll_total);

        ll1 = mScreenPop.findViewById(R.id.ll1);
        ll2 = mScreenPop.findViewById(R.id.ll2);
        ll3 = mScreenPop.findViewById(R.id.ll3);
        ll4 = mScreenPop.findViewById(R.id.ll4);
        ll5 = mScreenPop.findViewById(R.id.ll5);
        ll6 = mScreenPop.findViewById(R.id.ll6);
        ll7 = mScreenPop.findViewById(R.id.ll7);
        ll8 = mScreenPop.findViewById(R.id.ll8);

        confirmT1 = mScreenPop.findViewById(R.id.confirm_t1);
        confirmT2 = mScreenPop.findViewById(R.id.confirm_t2);
        confirmT3 = mScreenPop.findViewById(R.id.confirm_t3);
        confirmT4 = mScreenPop.findViewById(R.id.confirm_t4);
        confirmT5 = mScreenPop.findViewById(R.id.confirm_t5);
        confirmT6 = mScreenPop.findViewById(R.id.confirm_t6);
        confirmT7 = mScreenPop.findViewById(R.id.confirm_t7);
        confirmT8 = mScreenPop.findViewById(R.id.confirm_t8);

        reset = mScreenPop.findViewById(R.id.reset);
        determine = mScreenPop.findViewById(R.id.determine);

        // With the window this large, a tap on ll_total is what closes it; clicks taken by child
        // views that have their own listeners do not reach this one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPopupWindowScreen.this.dismiss();
            }
        });

        setContentView(mScreenPop);
    }
}
