/*
 * Shows the fuel report of one machine as three swipeable tabs, week, month and year. init reads
 * the machine's carId from the Intent into the static carid, which the fragments read. It then
 * attaches a pager adapter that serves the three fragments in order and links the TabLayout, whose
 * tabs take their labels from titles.
 */
package com.fenlarix.et_iov.consumptionReport;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.consumptionReport.fragment.MonthOilFragment;
import com.fenlarix.et_iov.consumptionReport.fragment.WeekOilFragment;
import com.fenlarix.et_iov.consumptionReport.fragment.YearOilFragment;

/** Fuel-consumption report of one machine (extra CARID) in week, month and year tabs. */
public class ConsumptionActivity extends BaseActivity {

    /** Read by the oil fragments as the report's carId. */
    public static String carid;

    /**
     * The fragments are created once for each activity instance and returned by getItem each time.
     * Their order must match titles, because a tab's index selects both its fragment and its
     * label.
     */
    private final Fragment[] fragments = {new WeekOilFragment(), new MonthOilFragment(), new YearOilFragment()};
    /**
     * Reads strings through LWZG.getInstance(). This needs the Application's onCreate to have set
     * the instance, which has happened by the time an activity is built.
     */
    private final String[] titles = {LWZG.getInstance().getStr(R.string.week), LWZG.getInstance().getStr(R.string.month), LWZG.getInstance().getStr(R.string.year)};

    @Override
    protected int getViewId() {
        return R.layout.activity_consumption;
    }

    @Override
    protected void init() {
        // This is a static field, so it holds the carId of the last ConsumptionActivity opened. It
        // is set before the pager adapter is attached, which creates the fragments.
        carid = getIntent().getStringExtra(Constants.CARID);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With this behavior only the visible tab's fragment reaches RESUMED, and the other tabs
        // stay at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The position indexes titles directly, so titles must have at least as many
                // entries as fragments.
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
