/*
 * Drives DeviceAddActity against the backend seed. One test reaches the screen from the machine
 * list menu and checks that binding changes the owner and reloads the list. The other checks the
 * refusal toasts and that the owner stays unchanged.
 */
package com.fenlarix.et_iov.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Bind a machine by its VIN from the list's "+" menu. */
public class DeviceAddActityTest extends AppTestCase {

    /**
     * Types the VIN, taps confirm and runs queued main-looper work; the request may still be
     * pending, so callers await its outcome.
     */
    private static void bind(DeviceAddActity a, String vin) {
        ((EditText) a.findViewById(R.id.et_input)).setText(vin);
        a.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addMenuBindsTheVinAndTheListReloads() {
        logIn();
        DevicesActivity list = DevicesActivityTest.open(new Intent(), 6);
        list.findViewById(R.id.tv_title).findViewById(R.id.img_more2).performClick();
        ListView menu = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_dialog);
        // The first menu row starts the add screen for a result with request code 600.
        menu.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(600, started.requestCode);

        // The activity is built from the intent the list started, so it sees the same extras.
        DeviceAddActity add = Robolectric.buildActivity(DeviceAddActity.class, started.intent).setup().get();
        bind(add, "FLX300C2025000016");
        await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("绑定成功", DevicesActivityTest.toast());
        // Machine 16 now belongs to user 1, the user that logIn signs in.
        assertEquals(1, backend.db.find("machines", "id", 16).get("userId").getAsInt());

        // Passing RESULT_OK back to the list makes it reload, now with seven rows.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null);
        await(() -> DevicesActivityTest.rows(list) == 7);
    }

    @Test
    public void emptyUnknownOrTakenVinIsRefusedWithItsMessage() {
        logIn();
        DeviceAddActity add = Robolectric.buildActivity(DeviceAddActity.class).setup().get();
        bind(add, "");
        assertEquals("请输入设备编号", DevicesActivityTest.toast());
        bind(add, "NOSUCHVIN0001");
        await(() -> "设备不存在，请核对车架号".equals(DevicesActivityTest.toast()));
        // Machine 18 already belongs to user 2, so the bind is refused.
        bind(add, "FLX215C2023000018");
        await(() -> "该设备已被其他用户绑定".equals(DevicesActivityTest.toast()));
        assertFalse(add.isFinishing());
        assertEquals(2, backend.db.find("machines", "id", 18).get("userId").getAsInt());
    }
}
