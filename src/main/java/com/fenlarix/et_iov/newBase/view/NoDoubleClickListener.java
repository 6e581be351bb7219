/*
 * Base click listener that forwards a click to onNoDoubleClick only when more than two seconds
 * have passed since the last forwarded click.
 */
package com.fenlarix.et_iov.newBase.view;

import android.view.View;

import java.util.Calendar;

/**
 * 防止短时间重复点击的点击事件
 *
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 2000; //最小重复点击时间
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Dropped clicks do not move lastClickTime, and the test is strict: after a click accepted
        // at t, clicks at t+1500 and t+2000 are ignored and one at t+2001 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);

}
