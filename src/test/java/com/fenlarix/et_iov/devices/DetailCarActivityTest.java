/*
 * Opens DetailCarActivity for seeded machines and checks the values it renders from the backend,
 * the screens its buttons and more-menu start, and the unbind confirmation. open builds the
 * activity from the car id, device number and serial extras, then waits for the header, grid and
 * date to fill. menu clicks the more icon and picks an entry from the resulting popup list.
 */
package com.fenlarix.et_iov.devices;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.activity.DevicesActivity;
import com.fenlarix.et_iov.activity.DevicesActivityTest;
import com.fenlarix.et_iov.calendar.CalendarActivity;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.fragment.feedback.FeedbackActivity;
import com.fenlarix.et_iov.timeReport.TimeReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live status of a fuel machine, and unbinding it from the more-menu. */
public class DetailCarActivityTest extends AppTestCase {

    /**
     * The device number goes into the USERID extra; all three extras are strings.
     */
    private static DetailCarActivity open(String carId, String deviceNo, String serial) {
        Intent i = new Intent().putExtra(Constants.USERID, deviceNo).putExtra(Constants.CARID, carId).putExtra(Constants.SERIALNO, serial);
        DetailCarActivity a = Robolectric.buildActivity(DetailCarActivity.class, i).setup().get();
        // Assertions wait for the title, the grid adapter and the date together, since each is
        // filled after setup returns.
        await(() -> text(a, R.id.userid).length() > 0 && ((GridView) a.findViewById(R.id.gridview)).getAdapter() != null
                && text(a, R.id.time1).length() > 0);
        return a;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the title's more-menu and picks entry i. */
    static void menu(android.app.Activity a, int i) {
        a.findViewById(R.id.img_more2).performClick();
        // The menu is a popup window, so it is found through the application's shadow rather than
        // through the activity's view tree.
        ListView list = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_dialog);
        list.performItemClick(null, i, i);
    }

    @Test
    public void showsGaugesModeTotalsAndTodayOfAWorkingExcavator() {
        logIn();
        DetailCarActivity a = open("11", "W51000011", "FLX215C2024000011");
        assertEquals("挖掘机 FL215", text(a, R.id.userid));
        assertEquals("工作中", text(a, R.id.tv_car_status));
        assertEquals("1850", text(a, R.id.engineSpeed));
        assertEquals("86℃", text(a, R.id.waterTemp));
        assertEquals("模式 : ECO", text(a, R.id.tvStatus));
        // Totals are formatted with a thousands separator, with one decimal in time_z and none in
        // oil_z.
        assertEquals("3,560.5", text(a, R.id.time_z));
        assertEquals("51,230", text(a, R.id.oil_z));
        assertEquals("14.39", text(a, R.id.tvAfc));
        assertEquals(LocalDate.now().toString(), text(a, R.id.time1));
        assertEquals(24, ((GridView) a.findViewById(R.id.gridview)).getAdapter().getCount());

        a.findViewById(R.id.working).performClick();
        // Idles the main looper so the click's work has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(TimeReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("11", report.getStringExtra(Constants.CARID));
        // Entries 1 and 2 lead to the calendar and feedback screens; entry 4 is the unbind used in
        // the last test.
        menu(a, 1);
        Intent calendar = shadowOf(a).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
        assertEquals("FLX215C2024000011", calendar.getStringExtra(Constants.SERIALNO));
        menu(a, 2);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineMachineOfAnOldTerminalShowsZeroGaugesWithoutModeOrReports() {
        logIn();
        // The machine's device number is changed in the backend so that it matches the number
        // passed to the screen.
        backend.db.find("machines", "id", 14).addProperty("deviceNo", "W30000014");
        DetailCarActivity a = open("14", "W30000014", "FLX360C2022000014");
        assertEquals("离线", text(a, R.id.tv_car_status));
        assertEquals("0", text(a, R.id.engineSpeed));
        assertEquals("0℃", text(a, R.id.waterTemp));
        // For this machine the mode row and the working-report button are hidden rather than
        // showing empty values.
        assertEquals(View.GONE, a.findViewById(R.id.llStatus).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.working).getVisibility());
    }

    @Test
    public void unbindingAfterConfirmClosesTheScreenAndReloadsTheList() {
        logIn();
        // The device list is opened first with six rows, so the reload after unbinding can be seen
        // dropping it to five.
        DevicesActivity list = DevicesActivityTest.open(new Intent(), 6);
        DetailCarActivity a = open("12", "W52000012", "FLX856L2023000012");
        menu(a, 4);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("确定解绑装载机 FL856车辆?", ((TextView) tip.findViewById(R.id.tvContent)).getText().toString());
        // tvOpera leaves the machine bound and the screen open, as the next two assertions show;
        // tvOpera2 is the button that unbinds.
        tip.findViewById(R.id.tvOpera).performClick();
        assertEquals(1, backend.db.find("machines", "id", 12).get("userId").getAsInt());
        assertTrue(!a.isFinishing());

        menu(a, 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOpera2).performClick();
        await(a::isFinishing);
        assertEquals(0, backend.db.find("machines", "id", 12).get("userId").getAsInt());
        await(() -> DevicesActivityTest.rows(list) == 5);
    }
}
