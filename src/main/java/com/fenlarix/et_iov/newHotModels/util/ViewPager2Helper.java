/*
 * Forwards every scroll, page-selection and scroll-state event from a ViewPager2 to a
 * MagicIndicator, so the indicator tracks the pager's position while it moves.
 */
package com.fenlarix.et_iov.newHotModels.util;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPager2Helper {

    /**
     * Each call registers another callback, and no handle is kept for removing it, so bind once
     * per pager.
     */
    public static void bind(final MagicIndicator magicIndicator, final ViewPager2 pager) {
        //使用ViewPager2#registerOnPageChangeCallback方法监听滚动
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The offset is passed through unchanged; for example, position 2 with offset 0.5
                // means halfway between pages 2 and 3.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

    }
}
