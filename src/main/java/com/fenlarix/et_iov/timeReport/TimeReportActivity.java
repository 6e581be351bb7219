/*
 * Hosts week, month and year report pages in a tab layout over a pager. init reads the car id and
 * a type flag from the launching intent into static fields and picks the colour scheme from the
 * flag. It then fills fragmentList and attaches MyAdapter, whose page titles come from strings by
 * the same index. Tabs are wired last, with setupWithViewPager, so they read their titles from the
 * adapter once it is set.
 */
package com.fenlarix.et_iov.timeReport;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.customvView.NoScrollViewPager;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.timeReport.fragment.MonthReportFragment;
import com.fenlarix.et_iov.timeReport.fragment.WeekReportFragment;
import com.fenlarix.et_iov.timeReport.fragment.YearReportFragment;

import java.util.ArrayList;
import java.util.List;

public class TimeReportActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TemplateTitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Static, so each launch overwrites the value left by the previous one; init sets it from the
     * intent.
     */
    public static String carid;//车型id
    public static String type;

    /**
     * Tab titles, resolved once when the activity is constructed; their order must match
     * fragmentList, since getPageTitle and getItem share the position.
     */
    private String[] strings = new String[]{LWZG.getInstance().getStr(R.string.week), LWZG.getInstance().getStr(R.string.month), LWZG.getInstance().getStr(R.string.year)};

    @Override
    protected int getViewId() {
        return R.layout.activity_timereport;
    }


    @Override
    protected void init() {
        carid = getIntent().getStringExtra(Constants.CARID);
        type = getIntent().getStringExtra("type");
        // Only the exact string dz selects the green scheme; null or any other value takes the
        // primary colour branch.
        if ("dz".equals(type)) {
            initImmersionBar();
            titleBar.setBackgroundColor(getResources().getColor(R.color.color_0ce298));
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_0ce298));
            tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.color_0ce298)));
            // Both arguments are the same colour, so selected and unselected tab text look alike.
            tabLayout.setTabTextColors(getResources().getColor(R.color.color_0ce298), getResources().getColor(R.color.color_0ce298));
        } else {
            titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        fragmentList.add(new WeekReportFragment());
        fragmentList.add(new MonthReportFragment());
        fragmentList.add(new YearReportFragment());
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setNoScroll(true);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initImmersionBar() {
        ImmersionBar.with(this).reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_0ce298).statusBarDarkFont(true)
                .init();
    }

    public class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in init, so the same fragment object is handed back
            // whenever the pager asks for that position again.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

    }
}
