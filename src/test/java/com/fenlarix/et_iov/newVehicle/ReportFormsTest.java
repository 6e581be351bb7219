/*
 * Tests the charge and consumption reports for machine 13, which have week, month and year tabs.
 * Before each test the machine gets exactly two work records, one today and one seven days back.
 * Every expected value is worked out from those two records. SAME_MONTH decides whether the older
 * record falls in the current month.
 */
package com.fenlarix.et_iov.newVehicle;

import android.content.Intent;
import android.view.View;

import com.fenlarix.et_iov.devices.transfer.ScreenTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.newVehicle.activity.ReportFormsActivity;
import com.fenlarix.et_iov.newVehicle.fragment.MonthFRFragment;
import com.fenlarix.et_iov.newVehicle.fragment.WeekRFFragment;
import com.fenlarix.et_iov.newVehicle.fragment.YearRFFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

public class ReportFormsTest extends ScreenTestCase {
    /**
     * Both constants are fixed once, when the class loads.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * When SAME_MONTH is true, the month average is (50 + 80) / 2 = 65 and the year bar is 50 + 80
     * = 130; otherwise only today's 50 counts.
     */
    private static final boolean SAME_MONTH = TODAY.minusDays(7).getMonth() == TODAY.getMonth();

    @Before
    public void twoWorkDays() {
        // Clears the seeded records of car 13, so only the two added below count.
        backend.db.table("workRecords").removeIf(w -> w.get("carId").getAsInt() == 13);
        // From the assertions, the third argument is hours and the fifth and sixth are charge and
        // consumption: 50 / 5 gives the 10kW·h/h hourly average.
        backend.db.table("workRecords").add(work(13, 0, 5, 0, 60, 50));
        backend.db.table("workRecords").add(work(13, -7, 8, 0, 90, 80));
        logIn();
    }

    private ReportFormsActivity open(String carId, String type) {
        ReportFormsActivity a = Robolectric.buildActivity(ReportFormsActivity.class,
                new Intent().putExtra(Constants.CARID, carId).putExtra("type", type)).setup().get();
        // The pager adds its pages after setup, so the week fragment is awaited.
        await(() -> fragment(a, WeekRFFragment.class) != null);
        return a;
    }

    private static float point(View page, int i) {
        LineChart chart = page.findViewById(R.id.lineChart);
        return chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY();
    }

    private static float bar(View page, int i) {
        BarChart chart = page.findViewById(R.id.barChart);
        return chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY();
    }

    private static View page(ReportFormsActivity a, int tab, Class<? extends androidx.fragment.app.Fragment> type) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Selecting a tab creates its page, and the chart data is set only once that page's
        // request returns.
        await(() -> fragment(a, type) != null && ((BarChart) fragment(a, type).getView().findViewById(R.id.barChart)).getData() != null);
        return fragment(a, type).getView();
    }

    @Test
    public void consumptionReportShowsWeekMonthAndYear() {
        ReportFormsActivity a = open("13", "consume");
        View week = fragment(a, WeekRFFragment.class).getView();
        await(() -> "50kW·h/天".equals(text(week, R.id.tvAC)));
        assertEquals("10kW·h/h", text(week, R.id.tvAHC));
        assertEquals(View.VISIBLE, week.findViewById(R.id.llAverage).getVisibility());
        // The week chart has one entry per weekday with Monday at index 0, so today's ISO day
        // value minus 1 is today's point.
        assertEquals(50f, point(week, TODAY.getDayOfWeek().getValue() - 1), 0.01f);

        View month = page(a, 1, MonthFRFragment.class);
        assertEquals(SAME_MONTH ? "65kW·h/天" : "50kW·h/天", text(month, R.id.tvAC));
        assertEquals(50f, bar(month, TODAY.getDayOfMonth() - 1), 0.01f);

        View year = page(a, 2, YearRFFragment.class);
        assertEquals(String.valueOf(TODAY.getYear()), text(year, R.id.tvTime));
        // Year bars are indexed by month, January at 0.
        assertEquals(SAME_MONTH ? 130f : 50f, bar(year, TODAY.getMonthValue() - 1), 0.01f);
    }

    @Test
    public void chargeReportShowsChargesWithoutAverages() {
        ReportFormsActivity a = open("13", "charge");
        View week = fragment(a, WeekRFFragment.class).getView();
        await(() -> "60kW·h/天".equals(text(week, R.id.tvAC)));
        // Charge reports hide the average row.
        assertEquals(View.GONE, week.findViewById(R.id.llAverage).getVisibility());
        assertEquals(60f, point(week, TODAY.getDayOfWeek().getValue() - 1), 0.01f);
        // ivLeft steps back one week, where the record from seven days ago gives 90; ivRight comes
        // back to the current week.
        click(week.findViewById(R.id.ivLeft));
        await(() -> "90kW·h/天".equals(text(week, R.id.tvAC)));
        click(week.findViewById(R.id.ivRight));
        await(() -> "60kW·h/天".equals(text(week, R.id.tvAC)));
        // A further step forward from the current week is refused with a toast.
        click(week.findViewById(R.id.ivRight));
        assertEquals("已是最新日期", toast());
    }

    @Test
    public void anotherUsersMachineIsRefused() {
        // Machine 17 is not owned by the logged-in user.
        open("17", "consume");
        await(() -> "设备不存在或无权查看".equals(toast()));
    }
}
