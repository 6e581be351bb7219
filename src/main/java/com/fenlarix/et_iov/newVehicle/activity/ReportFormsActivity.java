/*
 * Shows a charge or consume report for one vehicle as three tabs: week, month and year. Each tab
 * is a fragment built from the car id and report type taken from the launching intent. init reads
 * those extras, sets the title, fills the fragment list, and hands it to a ViewPager2 adapter. It
 * then binds tab labels from titleList by the same position, so both lists must keep the same
 * order and length.
 */
package com.fenlarix.et_iov.newVehicle.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.newVehicle.fragment.MonthFRFragment;
import com.fenlarix.et_iov.newVehicle.fragment.WeekRFFragment;
import com.fenlarix.et_iov.newVehicle.fragment.YearRFFragment;

import java.util.ArrayList;
import java.util.List;

public class ReportFormsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TemplateTitleBar titleBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    /**
     * Resolved once, when the activity object is created, in the week, month, year order that
     * matches fragmentList.
     */
    private String[] titleList = {LWZG.getInstance().getStr(R.string.week), LWZG.getInstance().getStr(R.string.month),
            LWZG.getInstance().getStr(R.string.year)};
    private List<Fragment> fragmentList = new ArrayList<>();

    private String carId;
    private String type;

    @Override
    protected void init() {
        initImmersionBar();
        carId = getIntent().getStringExtra(Constants.CARID);
        type = getIntent().getStringExtra("type");
        // Any other type, including a missing extra, leaves whatever title the layout gives the
        // bar.
        if ("charge".equals(type)) {
            titleBar.setTitleText("充电报表");
        } else if ("consume".equals(type)) {
            titleBar.setTitleText("耗电报表");
        }

        // All three fragments are built up front; the adapter hands out these same instances
        // rather than creating new ones for each position.
        fragmentList.add(WeekRFFragment.getInstance(carId, type));
        fragmentList.add(MonthFRFragment.getInstance(carId, type));
        fragmentList.add(YearRFFragment.getInstance(carId, type));
        viewPager.setOffscreenPageLimit(-1);//使用默认预加载策略
        viewPager.setUserInputEnabled(false);//设置禁止滑动
        viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
        // attach must follow setAdapter, since the mediator builds its tabs from the adapter's
        // item count.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titleList[position])).attach();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_report_forms;
    }

    /**
     * 初始化沉浸式状态栏
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_0ce298) //指定通知栏颜色，参数为 资源id 或 Color 类型的数据
                .statusBarDarkFont(true)//黑色字体
                .init();
    }
}
