/*
 * Tests the maintenance reminder list and one machine's reminder history with ScreenTestCase's
 * myPage, tapMy, row and text helpers. The list is reached from the My page, and a row click
 * passes the machine's carId to the detail screen. The detail history loads in pages of ten
 * through its SmartRefreshLayout, where load-more appends the next page and refresh reloads the
 * first.
 */
package com.fenlarix.et_iov.maintenance;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.devices.transfer.ScreenTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.main.MainActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MaintenanceTest extends ScreenTestCase {

    @Test
    public void remindersListMachinesAndOpenTheirHistory() {
        logIn();
        MainActivity main = myPage();
        // tapMy queues the reminder screen's intent on MainActivity, and the test then builds that
        // screen from it by hand.
        tapMy(main, R.id.my_maintain);
        MaintenanceReminderActivity a = Robolectric.buildActivity(MaintenanceReminderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 3);
        View first = row(list, 0);
        // Rows show the machine name followed by its number in parentheses.
        assertEquals("一号挖机(000011)", text(first, R.id.tv_id));
        assertEquals("3500小时保养", text(first, R.id.service_type));
        assertEquals("2026-12-15 09:00:00", text(first, R.id.time_create));
        assertEquals("装载机A(000012)", text(row(list, 1), R.id.tv_id));

        first.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // carId is passed as a String: "11" for the first row.
        assertEquals("11", next.getStringExtra("carId"));
        MaintenanceReminderDetailActivity detail = Robolectric.buildActivity(MaintenanceReminderDetailActivity.class, next).setup().get();
        RecyclerView history = detail.findViewById(R.id.recyclerView);
        // Machine 11 has two history entries, listed with 3500 before 3250.
        await(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("3500小时保养", text(row(history, 0), R.id.tv_id));
        assertEquals("3250小时保养", text(row(history, 1), R.id.tv_id));
    }

    @Test
    public void noRemindersShowsTheEmptyView() {
        // Clearing the table before logIn leaves the reminder list empty, so the empty image shows
        // and the list is hidden.
        backend.db.table("maintenances").clear();
        logIn();
        MaintenanceReminderActivity a = Robolectric.buildActivity(MaintenanceReminderActivity.class).setup().get();
        await(() -> a.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void historyPagesByTenAndRefreshStartsOver() {
        // Inserts twelve reminders for machine 14 with status 2, named i*250 hours and alerting in
        // month i of 2025; for example, i=12 gives 3000 hours on 2025-12-01.
        for (int i = 1; i <= 12; i++) {
            JsonObject x = new JsonObject();
            x.addProperty("carId", 14);
            x.addProperty("maintainName", (i * 250) + "小时保养");
            x.addProperty("maintainStatus", 2);
            x.addProperty("alertTime", String.format("2025-%02d-01 09:00:00", i));
            backend.db.insert("maintenances", x);
        }
        logIn();
        MaintenanceReminderDetailActivity a = Robolectric.buildActivity(MaintenanceReminderDetailActivity.class,
                new Intent().putExtra("carId", "14")).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        SmartRefreshLayout smart = a.findViewById(R.id.smart);
        await(() -> list.getAdapter().getItemCount() == 10);
        // The first page holds ten rows, starting with month 12's 3000 hours; load-more adds the
        // last two, ending with month 1's 250 hours.
        assertEquals("3000小时保养", text(row(list, 0), R.id.tv_id));
        smart.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("250小时保养", text(row(list, 11), R.id.tv_id));
        // finishLoadMore clears the loading state first, then the refresh reloads page one and the
        // list drops back to ten rows.
        smart.finishLoadMore();
        smart.autoRefresh();
        await(() -> list.getAdapter().getItemCount() == 10);
    }
}
