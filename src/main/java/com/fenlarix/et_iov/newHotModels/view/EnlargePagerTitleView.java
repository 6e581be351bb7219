/*
 * A tab title that keeps the inherited color blending and adds a style change: it switches to bold
 * 14 sp text when its page is entered and back to normal 12 sp text when the page is left.
 */
package com.fenlarix.et_iov.newHotModels.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class EnlargePagerTitleView extends ColorTransitionPagerTitleView {
    public EnlargePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        //系统正常展示模式
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // This is applied in full on every call, whatever leavePercent is, so the size changes in
        // one step instead of following the scroll.
        setTextSize(12);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        //系统粗体模式
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setTextSize(14);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
    }
}
