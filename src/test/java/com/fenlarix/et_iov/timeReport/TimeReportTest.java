/*
 * Checks the working-hours report for car 11. Before each test, twoWorkDays removes any record for
 * that car and adds two: one dated today with 6.5 hours and one seven days back with 8 hours. The
 * second argument of work is the day offset. The report screen is opened for the car, and its week
 * bar chart, month grid and year chart are checked. The last test builds the month pager adapter
 * on its own.
 */
package com.fenlarix.et_iov.timeReport;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.fenlarix.et_iov.devices.transfer.ScreenTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.timeReport.adapter.ViewAdapter;
import com.fenlarix.et_iov.timeReport.fragment.MonthReportFragment;
import com.fenlarix.et_iov.timeReport.fragment.WeekReportFragment;
import com.fenlarix.et_iov.timeReport.fragment.YearReportFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class TimeReportTest extends ScreenTestCase {
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Today's index in a Monday-first week, where Monday is 0 and Sunday is 6.
     */
    private static final int WEEKDAY = TODAY.getDayOfWeek().getValue() - 1;

    @Before
    public void twoWorkDays() {
        backend.db.table("workRecords").removeIf(w -> w.get("carId").getAsInt() == 11);
        backend.db.table("workRecords").add(work(11, 0, 6.5, 98, 0, 0));
        backend.db.table("workRecords").add(work(11, -7, 8, 120, 0, 0));
        logIn();
    }

    private TimeReportActivity open(String type) {
        return Robolectric.buildActivity(TimeReportActivity.class,
                new Intent().putExtra(Constants.CARID, "11").putExtra("type", type)).setup().get();
    }

    private static IBarDataSet bars(View page) {
        BarChart chart = page.findViewById(R.id.working);
        return chart.getData() == null ? null : chart.getData().getDataSetByIndex(0);
    }

    @Test
    public void weekMonthAndYearShowTheWorkingHours() {
        TimeReportActivity a = open(null);
        View week = fragment(a, WeekReportFragment.class).getView();
        await(() -> "6.5h".equals(text(week, R.id.tv2)));
        assertEquals("1天", text(week, R.id.tv1));
        assertEquals(7, bars(week).getEntryCount());
        // The week chart has one bar per day starting on Monday, so today's 6.5 hours sit at index
        // WEEKDAY.
        assertEquals(6.5f, bars(week).getEntryForIndex(WEEKDAY).getY(), 0.01f);
        assertEquals(0xFF5475FF, bars(week).getColor());

        GridView grid = fragment(a, MonthReportFragment.class).getView().findViewById(R.id.gridview);
        await(() -> grid.getAdapter() != null);
        ListAdapter days = grid.getAdapter();
        int cell = 0;
        while (!TODAY.toString().equals(days.getItem(cell))) cell++;
        assertEquals("6.5", text(days.getView(cell, null, grid), R.id.tv1));

        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The year fragment and its chart data appear only after the third tab is selected, so
        // both are awaited.
        await(() -> fragment(a, YearReportFragment.class) != null && bars(fragment(a, YearReportFragment.class).getView()) != null);
        IBarDataSet year = bars(fragment(a, YearReportFragment.class).getView());
        LocalDate weekAgo = TODAY.minusDays(7);
        // There is one bar per month up to the current one, so in June there are 6 entries.
        assertEquals(TODAY.getMonthValue(), year.getEntryCount());
        // The current month holds 6.5 + 8 = 14.5 hours when the record from a week ago falls in
        // the same month. Otherwise it holds only 6.5, for example on the 3rd.
        assertEquals(weekAgo.getMonth() == TODAY.getMonth() ? 14.5f : 6.5f, year.getEntryForIndex(TODAY.getMonthValue() - 1).getY(), 0.01f);
    }

    @Test
    public void weekArrowsStepWeeksAndStopAtThisWeek() {
        TimeReportActivity a = open(null);
        View week = fragment(a, WeekReportFragment.class).getView();
        await(() -> "6.5h".equals(text(week, R.id.tv2)));
        click(week.findViewById(R.id.iv_left));
        await(() -> "8h".equals(text(week, R.id.tv2)));
        // One step left shows the previous week, from the Monday seven days before this week's
        // Monday to the Sunday after it. The 8-hour record falls on today's weekday.
        LocalDate monday = TODAY.minusDays(WEEKDAY + 7);
        assertEquals(monday + "--" + monday.plusDays(6), text(week, R.id.tv_time));
        assertEquals(8f, bars(week).getEntryForIndex(WEEKDAY).getY(), 0.01f);
        click(week.findViewById(R.id.iv_right));
        await(() -> "6.5h".equals(text(week, R.id.tv2)));
        // Already at the current week, the right arrow does not move and shows a toast instead.
        click(week.findViewById(R.id.iv_right));
        assertEquals("已是最新日期", toast());
    }

    @Test
    public void aPagerPageShowsThisMonthWithTheValuesOfItsFirstDays() {
        // Built alone from a list of day values, the adapter inflates a grid for the current month
        // when page 0 is instantiated.
        ViewAdapter pages = new ViewAdapter(new ArrayList<>(Arrays.asList(6.5f, 0f)));
        GridView grid = ((View) pages.instantiateItem(new FrameLayout(context()), 0)).findViewById(R.id.gridview);
        ListAdapter days = grid.getAdapter();
        LocalDate first = TODAY.withDayOfMonth(1);
        // getValue() % 7 makes Sunday 0, so this grid starts on Sunday. A month that begins on a
        // Wednesday (value 3) puts the 1st in cell 3.
        int cell = first.getDayOfWeek().getValue() % 7;
        assertEquals(first.toString(), days.getItem(cell));
        // The count is the leading cells plus the month's days, with no filler cells after the
        // last day.
        assertEquals(cell + TODAY.lengthOfMonth(), days.getCount());
        assertEquals("6.5", text(days.getView(cell, null, grid), R.id.tv1));
        assertEquals("0", text(days.getView(cell + 1, null, grid), R.id.tv1));
        // The values fill days in order from the 1st, so the third day, past the list's two
        // values, shows empty text.
        assertEquals("", text(days.getView(cell + 2, null, grid), R.id.tv1));
    }
}
