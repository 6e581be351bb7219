/*
 * Tests scanning a part code from the "my" page. Before each test it grants location and camera
 * permissions, sets a last-known GPS fix and logs in. scan() runs the scanner activity the tap
 * started, types a code instead of using the camera, and passes the result back to the main
 * activity. The app then looks the code up in the backend and logs the scan with the location. It
 * shows either a detail dialog or an error dialog with a rescan button.
 */
package com.fenlarix.et_iov.fragment.scan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.devices.transfer.ScreenTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.main.MainActivity;
import com.fenlarix.et_iov.util.zxing.QRCodeScanActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ScanTest extends ScreenTestCase {
    /**
     * This is the main activity hosting the "my" page; scan() and started() both read and answer
     * its started activities.
     */
    private MainActivity main;

    @Before
    public void locatedWithPermissions() {
        // With these permissions granted, the scan tap passes the permission check and starts the
        // scanner.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.2058);
        here.setLongitude(117.2841);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // These coordinates are expected back in the lat and lon fields of the logged scan.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        logIn();
        main = myPage();
    }

    /** Scans the code with the scanner that the tap started and hands its result back to the "my" page. */
    private void scan(Intent scanner, String code) {
        assertEquals(QRCodeScanActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner must be started in PARTS mode.
        assertEquals("PARTS", scanner.getStringExtra("type"));
        QRCodeScanActivity a = Robolectric.buildActivity(QRCodeScanActivity.class, scanner).setup().get();
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        click(a.findViewById(R.id.tv_confirm));
        // The scanner's result is returned together with the intent that started it, as the system
        // would do once the scanner finishes.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, shadowOf(a).getResultIntent());
    }

    /** The scanner the tap started once the permission check let it through. */
    private Intent started() {
        // The start can happen after the tap has returned, so the test polls before taking the
        // intent from the queue.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The latest dialog once it is the showing one that holds the view. */
    private static Dialog dialogWith(int id) {
        // This polls until the latest dialog is showing and contains the view, so a dialog without
        // that view does not pass.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private List<JsonObject> scans(String code) {
        // Returns every logged scan whose param equals the code.
        return backend.db.where("scans", s -> s.get("param").getAsString().equals(code));
    }

    @Test
    public void scannedGenuinePartShowsItsRecord() {
        tapMy(main, R.id.my_scan);
        scan(started(), "FL-HF-3300");
        Dialog info = dialogWith(R.id.recy_scandetail);
        assertEquals("库中查到的设备", text(info.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView lines = info.findViewById(R.id.recy_scandetail);
        // The detail list has six rows; row 1 holds the material name and row 4 the query count.
        assertEquals(6, lines.getAdapter().getItemCount());
        assertEquals("物料名称：液压油回油滤芯", text(row(lines, 1), R.id.tv_text));
        assertEquals("查询次数：1", text(row(lines, 4), R.id.tv_text));
        JsonObject logged = scans("FL-HF-3300").get(0);
        // A tolerance of 1e-6 allows for floating-point rounding of the stored coordinates.
        assertEquals(34.2058, logged.get("lat").getAsDouble(), 1e-6);
        assertEquals(117.2841, logged.get("lon").getAsDouble(), 1e-6);

        click(info.findViewById(R.id.bt_again));
        // The again button closes the dialog and starts a new scanner intent.
        assertFalse(info.isShowing());
        assertEquals(QRCodeScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownPartOffersARescan() {
        tapMy(main, R.id.my_scan);
        scan(started(), "FAKE-0001");
        Dialog error = dialogWith(R.id.bt_scan_again);
        // An unknown code is still logged, with found set to false.
        assertFalse(scans("FAKE-0001").get(0).get("found").getAsBoolean());
        click(error.findViewById(R.id.bt_scan_again));
        assertFalse(error.isShowing());
        scan(started(), "FL-OF-2100");
        RecyclerView lines = dialogWith(R.id.recy_scandetail).findViewById(R.id.recy_scandetail);
        // The detail dialog for the second, known code shows a query count of 2.
        assertEquals("查询次数：2", text(row(lines, 4), R.id.tv_text));
    }
}
