/*
 * Tests the map-app chooser opened from a DevicesActivity row's location, registering Gaode and
 * Baidu with Robolectric's package manager. The choose helper clicks a row's location, taps an app
 * in the latest dialog, and checks that the dialog closed. The tests then read the intent sent to
 * the chosen app, or the toast shown when the app or the location is missing.
 */
package com.fenlarix.et_iov.newBase.navigator;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.activity.DevicesActivity;
import com.fenlarix.et_iov.activity.DevicesActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A row's location opens the map-app chooser; Gaode gets GCJ-02, Baidu the BD-09 point as stored. */
public class NavigatorBottomDialogTest extends AppTestCase {

    /**
     * Registers a bare PackageInfo so the app's installed-package check finds the map app.
     */
    private static void install(String pkg) {
        PackageInfo app = new PackageInfo();
        app.packageName = pkg;
        shadowOf(context().getPackageManager()).installPackage(app);
    }

    private static void choose(DevicesActivity list, int row, int app) {
        DevicesActivityTest.row(list, row).findViewById(R.id.ll).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(app).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser must close after any choice, including one that only shows a toast.
        assertTrue(!chooser.isShowing());
    }

    @Test
    public void gaodeGetsConvertedCoordinatesAndBaiduTheStoredOnes() {
        install(NavigatorUtil.PN_GAODE_MAP);
        install(NavigatorUtil.PN_BAIDU_MAP);
        logIn();
        DevicesActivity list = DevicesActivityTest.open(new Intent(), 6);
        choose(list, 0, R.id.tvGd);
        Intent gd = shadowOf(list).getNextStartedActivity();
        assertEquals(NavigatorUtil.PN_GAODE_MAP, gd.getPackage());
        Uri uri = gd.getData();
        assertEquals("amapuri", uri.getScheme());
        // The stored point is the BD-09 pair 34.2058, 117.2841, as Baidu receives it below.
        // Gaode's dlat and dlon must match its GCJ-02 conversion, 34.1999364, 117.2775604, to
        // within 1e-6.
        assertEquals(34.1999364, Double.parseDouble(uri.getQueryParameter("dlat")), 1e-6);
        assertEquals(117.2775604, Double.parseDouble(uri.getQueryParameter("dlon")), 1e-6);
        assertEquals("江苏省徐州市铜山区工业园路18号", uri.getQueryParameter("dname"));

        choose(list, 0, R.id.tvBd);
        Intent bd = shadowOf(list).getNextStartedActivity();
        assertEquals(NavigatorUtil.PN_BAIDU_MAP, bd.getPackage());
        // Baidu's URI carries the stored point unchanged, with the address as the name.
        assertTrue(bd.getDataString().contains("destination=latlng:34.2058,117.2841|name:江苏省徐州市铜山区工业园路18号"));
    }

    @Test
    public void aMissingMapAppOrLocationOnlyTellsTheUser() {
        logIn();
        // Sets machine 12's latitude to 0; after that, the location click on row 1 reports a
        // failed location.
        backend.db.find("machines", "id", 12).addProperty("lastLocationLat", 0);
        DevicesActivity list = DevicesActivityTest.open(new Intent(), 6);
        // Tencent Maps is not registered in this test, so choosing it only shows a toast and
        // starts nothing.
        choose(list, 0, R.id.tvTx);
        assertEquals("未安装腾讯地图", DevicesActivityTest.toast());
        assertNull(shadowOf(list).getNextStartedActivity());

        Dialog before = ShadowDialog.getLatestDialog();
        DevicesActivityTest.row(list, 1).findViewById(R.id.ll).performClick();
        assertEquals("获取位置失败", DevicesActivityTest.toast());
        // The same dialog object is still the latest one, which shows that no new chooser opened
        // for the row without a location.
        assertTrue(before == ShadowDialog.getLatestDialog());
    }
}
