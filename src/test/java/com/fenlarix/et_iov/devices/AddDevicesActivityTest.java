/*
 * Tests the machine-binding form. The scan button starts QRCodeScanActivity for a result; the
 * serial is typed into the scanner, and its result intent is fed back with receiveResult before
 * the form is submitted and the machines table is checked. Other tests cover a serial the server
 * refuses, and the client-side checks that run before any request, including scan being blocked
 * when CAMERA is not among the requested permissions.
 */
package com.fenlarix.et_iov.devices;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.activity.DevicesActivityTest;
import com.fenlarix.et_iov.util.zxing.QRCodeScanActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The identity form binding a machine whose serial number is scanned. */
public class AddDevicesActivityTest extends AppTestCase {

    /**
     * Sets an EditText's text by id; it throws ClassCastException if the view is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void scannedSerialFillsTheFormAndTheMachineIsBound() {
        logIn();
        AddDevicesActivity form = Robolectric.buildActivity(AddDevicesActivity.class).setup().get();
        click(form, R.id.rl_scan);
        // Captures the intent the form started for a result, so that the same intent can both
        // launch the scanner and route its result back.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(QRCodeScanActivity.class.getName(), started.intent.getComponent().getClassName());

        QRCodeScanActivity scan = Robolectric.buildActivity(QRCodeScanActivity.class, started.intent).setup().get();
        type(scan, R.id.et_code, "FLX862L2025000017");
        click(scan, R.id.tv_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // Passing the original request intent lets Robolectric match the pending request code,
        // delivering RESULT_OK and the scanner's data to the form.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals("FLX862L2025000017", ((EditText) form.findViewById(R.id.carNumber)).getText().toString());

        type(form, R.id.carNickName, "二号装载机");
        type(form, R.id.realName, "张三");
        type(form, R.id.idCard, "320102199001011234");
        type(form, R.id.tv_bz, "新购");
        click(form, R.id.login);
        await(form::isFinishing);
        assertEquals("添加成功", DevicesActivityTest.toast());
        JsonObject m = backend.db.find("machines", "id", 17);
        assertEquals(1, m.get("userId").getAsInt());
        assertEquals("二号装载机", m.get("nickname").getAsString());
        assertEquals("张三", m.get("ownerName").getAsString());
        assertEquals("新购", m.get("remark").getAsString());
    }

    @Test
    public void refusedSerialKeepsTheFormFilled() {
        logIn();
        AddDevicesActivity form = Robolectric.buildActivity(AddDevicesActivity.class).setup().get();
        // This serial is machine 18's, and the final assertion shows the machine remains with user
        // 2 after the refusal.
        type(form, R.id.carNumber, "FLX215C2023000018");
        type(form, R.id.realName, "张三");
        type(form, R.id.idCard, "320102199001011234");
        click(form, R.id.login);
        await(() -> "数据异常".equals(DevicesActivityTest.toast()));
        // On failure the form stays open and keeps the typed serial for another try.
        assertFalse(form.isFinishing());
        assertEquals("FLX215C2023000018", ((EditText) form.findViewById(R.id.carNumber)).getText().toString());
        assertEquals(2, backend.db.find("machines", "id", 18).get("userId").getAsInt());
    }

    @Test
    public void formChecksEachFieldAndScanNeedsTheCamera() {
        logIn();
        // Robolectric grants every permission the app requests; drop CAMERA from the request list instead
        PackageInfo app = shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName());
        // Overwrites the entry in place, so the array keeps its length and the app no longer lists
        // CAMERA among its requested permissions.
        for (int i = 0; i < app.requestedPermissions.length; i++) {
            if (Manifest.permission.CAMERA.equals(app.requestedPermissions[i])) app.requestedPermissions[i] = "none";
        }
        AddDevicesActivity form = Robolectric.buildActivity(AddDevicesActivity.class).setup().get();
        click(form, R.id.rl_scan);
        assertEquals("请开启权限", DevicesActivityTest.toast());
        // The denied scan must start nothing, not even the scanner.
        assertNull(shadowOf(form).getNextStartedActivity());

        click(form, R.id.login);
        // Checks fire one at a time in field order: an empty serial is reported first, then a
        // one-character nickname.
        assertEquals("请输入车辆编号", DevicesActivityTest.toast());
        type(form, R.id.carNumber, "FLX862L2025000017");
        type(form, R.id.carNickName, "装");
        click(form, R.id.login);
        assertEquals("车辆昵称不能少于两个字", DevicesActivityTest.toast());
        // Machine 17 still has userId 0, showing that validation stopped before any binding
        // request.
        assertEquals(0, backend.db.find("machines", "id", 17).get("userId").getAsInt());
    }
}
