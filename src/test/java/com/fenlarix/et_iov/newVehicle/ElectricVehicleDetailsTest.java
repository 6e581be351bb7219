/*
 * Tests the live-status screen for machine 13. The screen is opened with serial and car id extras,
 * and the tests wait until it has finished loading. Some tests edit the seeded machines row before
 * opening, to drive the temperature colours and the empty-charge display. The unbind tests go
 * through the more-menu popup's list and then the confirm dialog.
 */
package com.fenlarix.et_iov.newVehicle;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.newVehicle.activity.ElectricVehicleDetailsActivity;
import com.fenlarix.et_iov.newVehicle.activity.ReportFormsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live status of an electric machine (and unbinding from its more-menu). */
public class ElectricVehicleDetailsTest extends AppTestCase {

    private static ElectricVehicleDetailsActivity open() {
        Intent i = new Intent().putExtra(Constants.SERIALNO, "FLE50E2025000013").putExtra(Constants.CARID, "13");
        ElectricVehicleDetailsActivity a = Robolectric.buildActivity(ElectricVehicleDetailsActivity.class, i).setup().get();
        // The three fields are filled as their data arrives, so the test waits for all of them
        // before any assertion reads the screen.
        await(() -> text(a, R.id.tvName).length() > 0 && text(a, R.id.tvToday).length() > 0 && text(a, R.id.tvTWT).length() > 0);
        return a;
    }

    private static String text(ElectricVehicleDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int color(ElectricVehicleDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void showsBatteryTemperaturesAndTotalsAndOpensTheChargeReport() {
        logIn();
        ElectricVehicleDetailsActivity a = open();
        assertEquals("装载机 FL50E", text(a, R.id.tvName));
        assertEquals("工作中", text(a, R.id.tvStatus));
        assertEquals("78%", text(a, R.id.tvEQ));
        assertEquals(78, ((ProgressBar) a.findViewById(R.id.pbEQ)).getProgress());
        assertEquals("35°", text(a, R.id.tvMaxTp));
        assertEquals(0xFF16C78A, color(a, R.id.tvMaxTp));
        // Totals show a thousands separator and one decimal place.
        assertEquals("5,230.5", text(a, R.id.tvTotalCharge));
        assertEquals("4,890.2", text(a, R.id.tvTotalConsume));
        // The date shows in ISO form, the same as LocalDate.toString, so it matches the test
        // machine's current date.
        assertEquals(LocalDate.now().toString(), text(a, R.id.tvToday));

        a.findViewById(R.id.tvCaR).performClick();
        // The report is started from posted work, so the looper is idled before reading the
        // started Intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent charge = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportFormsActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("charge", charge.getStringExtra("type"));
        assertEquals("13", charge.getStringExtra(Constants.CARID));
    }

    @Test
    public void temperatureBandsColourTheReadingsAndAMissingChargeShowsDashes() {
        logIn();
        JsonObject m = backend.db.find("machines", "id", 13);
        // The readings are stored as strings and set before open(), so the first load already sees
        // 61 and -10.
        m.addProperty("batteryTemperatureMax", "61");
        m.addProperty("batteryTemperatureMin", "-10");
        // An empty battery status makes the screen show dashes in place of a percentage.
        m.addProperty("batteryElectricityStatus", "");
        ElectricVehicleDetailsActivity a = open();
        assertEquals(0xFFFF6F6F, color(a, R.id.tvMaxTp));
        assertEquals(0xFF2AA1F4, color(a, R.id.tvMinTp));
        assertEquals("--", text(a, R.id.tvEQ));
    }

    @Test
    public void unbindingFromTheMenuClosesTheScreen() {
        logIn();
        ElectricVehicleDetailsActivity a = open();
        a.findViewById(R.id.img_more2).performClick();
        ListView menu = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_dialog);
        // Position 4 of the popup list is the unbind entry; no row view is needed, so null is
        // passed.
        menu.performItemClick(null, 4, 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOpera2).performClick();
        await(a::isFinishing);
        // Confirming sets the machine's userId in the backend to 0.
        assertEquals(0, backend.db.find("machines", "id", 13).get("userId").getAsInt());
    }

    @Test
    public void unbindingWithoutTheDetailNamesTheMachineBySerial() {
        logIn();
        // Giving the machine to user 2 makes the detail request fail with the refusal toast, so
        // the confirm text can only take the serial from the Intent extra.
        backend.db.find("machines", "id", 13).addProperty("userId", 2);
        Intent i = new Intent().putExtra(Constants.SERIALNO, "FLE50E2025000013").putExtra(Constants.CARID, "13");
        ElectricVehicleDetailsActivity a = Robolectric.buildActivity(ElectricVehicleDetailsActivity.class, i).setup().get();
        await(() -> "设备不存在或无权查看".equals(toast()));
        a.findViewById(R.id.img_more2).performClick();
        ListView menu = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_dialog);
        menu.performItemClick(null, 4, 4);
        String content = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString();
        assertTrue(content.contains("FLE50E2025000013"));
    }
}
