/*
 * Hosts two tabs, each a HotModelsDataFragment for product type "1" or "2", in a ViewPager2 under
 * a MagicIndicator tab bar. initPager builds the pages, then a navigator whose titles come from
 * tabTitles by index, and last links indicator and pager through ViewPager2Helper so swipes and
 * tab taps stay in step. Titles and pages pair by position, so tabTitles and mFragments must keep
 * the same length and order.
 */
package com.fenlarix.et_iov.newHotModels.fragment;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.newBase.fragment.NewBaseFragment;
import com.fenlarix.et_iov.newHotModels.adapter.MyFragmentPagerAdapter;
import com.fenlarix.et_iov.newHotModels.util.ViewPager2Helper;
import com.fenlarix.et_iov.newHotModels.view.EnlargePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class NewHotModelsFragment extends NewBaseFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    MyFragmentPagerAdapter myFragmentPagerAdapter;
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Resolved when the fragment object is created; index 0 labels the type "1" page and index 1
     * the type "2" page.
     */
    String[] tabTitles = new String[]{LWZG.getInstance().getStr(R.string.excavator), LWZG.getInstance().getStr(R.string.loader)};

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_new_hot_models;
    }

    @Override
    protected void initView(View view) {
        initPager();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    void initPager() {
        mFragments.add(HotModelsDataFragment.getInstance("1"));
        mFragments.add(HotModelsDataFragment.getInstance("2"));
        myFragmentPagerAdapter = new MyFragmentPagerAdapter((FragmentActivity) activity, mFragments);
        viewPager.setAdapter(myFragmentPagerAdapter);
        // A limit equal to the page count builds both pages up front and keeps them in place while
        // the other tab is shown.
        viewPager.setOffscreenPageLimit(mFragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode makes the titles share the bar's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This count has to match the pager's page count, two here, or taps would target
                // missing pages.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title sits inside a badge container, though no badge is set on it here.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                EnlargePagerTitleView simplePagerTitleView = new EnlargePagerTitleView(context);

                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.main_gray_color));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_text_color));
                // Tapping a title moves the pager to that index; the binding made at the end of
                // initPager then moves the indicator.
                simplePagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, 10dp long and 4dp high
                // with 3dp corners, instead of matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // An accelerating start and a decelerating end make the line stretch and then
                // catch up as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);

        // Bound after the navigator is set, so the indicator follows the pager's scrolling and
        // page selection.
        ViewPager2Helper.bind(magicIndicator, viewPager);
    }
}
