/*
 * Tests the fuel report of car 11, which has week, month and year fragments, each with a chart and
 * summary texts. Before each test, car 11's work records are replaced by two known ones, so the
 * expected values can be worked out from today's date. Each chart's first data set is read,
 * whether the page draws a line or a bar chart.
 */
package com.fenlarix.et_iov.consumptionReport;

import android.content.Intent;
import android.view.View;

import com.fenlarix.et_iov.devices.transfer.ScreenTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.consumptionReport.fragment.MonthOilFragment;
import com.fenlarix.et_iov.consumptionReport.fragment.WeekOilFragment;
import com.fenlarix.et_iov.consumptionReport.fragment.YearOilFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.YearMonth;

import static org.junit.Assert.assertEquals;

public class ConsumptionTest extends ScreenTestCase {
    /**
     * Read once when the class loads; a run that crosses midnight could disagree with the screen.
     */
    private static final LocalDate TODAY = LocalDate.now();

    @Before
    public void twoWorkDays() {
        backend.db.table("workRecords").removeIf(w -> w.get("carId").getAsInt() == 11);
        backend.db.table("workRecords").add(work(11, 0, 6.5, 98, 0, 0));
        backend.db.table("workRecords").add(work(11, -7, 8, 120, 0, 0));
        logIn();
    }

    private ConsumptionActivity open() {
        return Robolectric.buildActivity(ConsumptionActivity.class, new Intent().putExtra(Constants.CARID, "11")).setup().get();
    }

    /**
     * Returns null until the chart has data, so tests can await it.
     */
    private static IDataSet<?> set(View page) {
        View chart = page.findViewById(R.id.working);
        if (chart instanceof LineChart) return ((LineChart) chart).getData() == null ? null : ((LineChart) chart).getData().getDataSetByIndex(0);
        return ((BarChart) chart).getData() == null ? null : ((BarChart) chart).getData().getDataSetByIndex(0);
    }

    @Test
    public void weekMonthAndYearShowTheFuelUsed() {
        ConsumptionActivity a = open();
        View week = fragment(a, WeekOilFragment.class).getView();
        await(() -> "98L/天".equals(text(week, R.id.tv3)));
        assertEquals("15.08L/h", text(week, R.id.tvAH));
        assertEquals(7, set(week).getEntryCount());
        // The week runs Monday to Sunday, so today's entry sits at day-of-week value minus 1
        // (Monday is 0).
        assertEquals(98f, set(week).getEntryForIndex(TODAY.getDayOfWeek().getValue() - 1).getY(), 0.01f);

        // If the record from a week ago is in this month, the month averages (98 + 120) / 2 = 109
        // L per day and the year's bar for this month totals 218. Otherwise both show only today's
        // 98.
        boolean sameMonth = TODAY.minusDays(7).getMonth() == TODAY.getMonth();
        View month = fragment(a, MonthOilFragment.class).getView();
        await(() -> set(month) != null);
        assertEquals(YearMonth.now().toString(), text(month, R.id.tv1));
        assertEquals(sameMonth ? "109L/天" : "98L/天", text(month, R.id.tv3));
        assertEquals(98f, set(month).getEntryForIndex(TODAY.getDayOfMonth() - 1).getY(), 0.01f);

        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).select();
        await(() -> fragment(a, YearOilFragment.class) != null && set(fragment(a, YearOilFragment.class).getView()) != null);
        View year = fragment(a, YearOilFragment.class).getView();
        assertEquals(String.valueOf(TODAY.getYear()), text(year, R.id.tv1));
        assertEquals(sameMonth ? 218f : 98f, set(year).getEntryForIndex(TODAY.getMonthValue() - 1).getY(), 0.01f);
    }

    @Test
    public void monthArrowsStepMonthsAndStopAtThisMonth() {
        ConsumptionActivity a = open();
        View month = fragment(a, MonthOilFragment.class).getView();
        await(() -> set(month) != null);
        // The right arrow refuses to step past the current month and says so at once, without a
        // request.
        click(month.findViewById(R.id.iv_right));
        assertEquals("已是最新日期", toast());
        click(month.findViewById(R.id.iv_left));
        YearMonth last = YearMonth.now().minusMonths(1);
        assertEquals(last.toString(), text(month, R.id.tv1));
        // Last month shows 120 L per day only when the week-old record falls in it, otherwise 0.
        boolean weekAgoLastMonth = YearMonth.from(TODAY.minusDays(7)).equals(last);
        await(() -> (weekAgoLastMonth ? "120L/天" : "0L/天").equals(text(month, R.id.tv3)));
        click(month.findViewById(R.id.iv_right));
        assertEquals(YearMonth.now().toString(), text(month, R.id.tv1));
    }
}
