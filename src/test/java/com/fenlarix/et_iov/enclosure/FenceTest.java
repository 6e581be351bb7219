/*
 * Tests electronic fences around machines. It creates a fence from the device list's fence icon
 * with NewFenceActivity and checks that form's validation. On DetailEnclosureActivity for fence 51
 * of machine 11, it covers editing by panning the map, deleting, picking a centre through
 * PoiActivity's city search, and paging alarm records in EnclosureDetailActivity. Screens are
 * chained by capturing started intents through Robolectric shadows and feeding result intents back
 * with receiveResult, and outcomes are checked in the backend's fences and fenceAlarms tables.
 */
package com.fenlarix.et_iov.enclosure;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.activity.DevicesActivity;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.devices.transfer.ScreenTestCase;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FenceTest extends ScreenTestCase {

    /**
     * Logs in and opens fence 51's detail for machine 11, then waits until the radius field tv7 is
     * filled so the fence has loaded.
     */
    private DetailEnclosureActivity fence51() {
        logIn();
        DetailEnclosureActivity a = Robolectric.buildActivity(DetailEnclosureActivity.class, new Intent()
                .putExtra(Constants.CARID, "11").putExtra("serrino", "FLX215C2024000011").putExtra(Constants.FENCEID, "51")).setup().get();
        await(() -> text(a.getWindow().getDecorView(), R.id.tv7).length() > 0);
        return a;
    }

    /**
     * Takes Object because ids arrive both as the String from a result intent and as the int 51.
     */
    private JsonObject fence(Object id) {
        return backend.db.find("fences", "id", id);
    }

    /** The first view of that class under root, depth first. */
    private static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        // The loop tests instanceof on every pass, so a leaf view skips it and a non-matching leaf
        // returns null. Children are searched in index order, and the first match in any subtree
        // wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V v = first(((ViewGroup) root).getChildAt(i), type);
            if (v != null) return v;
        }
        return null;
    }

    @Test
    public void fenceIconOfAMachineWithoutFenceCreatesOne() {
        logIn();
        // The fence icon checks location permissions before starting anything, hence the grant
        // here and the wait below.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class, new Intent()).setup().get();
        RecyclerView list = devices.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 6);
        click(row(list, 1).findViewById(R.id.enclosure)); // 装载机A has no fence
        await(() -> shadowOf(devices).peekNextStartedActivity() != null); // after the permission check
        Intent create = shadowOf(devices).getNextStartedActivity();
        NewFenceActivity form = Robolectric.buildActivity(NewFenceActivity.class, create).setup().get();
        // The form arrives prefilled with machine 12's address, and its coordinates end up in the
        // stored fence.
        assertEquals("山东省临沂市兰山区解放路66号", text(form.getWindow().getDecorView(), R.id.tv_location));
        ((EditText) form.findViewById(R.id.et_name)).setText("临沂工地");
        ((EditText) form.findViewById(R.id.et_radius)).setText("200");
        click(form.findViewById(R.id.tv_submit));
        await(form::isFinishing);
        // The new fence's id comes back in the result intent and is used both to find the row and
        // to check the reopened screen.
        String id = shadowOf(form).getResultIntent().getStringExtra("id");
        JsonObject made = fence(id);
        assertEquals(12, made.get("carId").getAsInt());
        assertEquals(200, made.get("radius").getAsInt());
        assertEquals(118.3564, made.get("lng").getAsDouble(), 1e-6);

        // Delivering the form's result to the list lets the second icon click open the existing
        // fence by its id instead of the create form.
        shadowOf(devices).receiveResult(create, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        click(row(list, 1).findViewById(R.id.enclosure));
        assertEquals(id, shadowOf(devices).getNextStartedActivity().getStringExtra(Constants.FENCEID));
    }

    @Test
    public void newFenceFormChecksItsFields() {
        logIn();
        NewFenceActivity form = Robolectric.buildActivity(NewFenceActivity.class, new Intent().putExtra("location", "江苏省徐州市")
                .putExtra(Constants.CARID, "11").putExtra("latitude", 34.2).putExtra("logitude", 117.2)).setup().get();
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请填写围栏名称", toast());
        ((EditText) form.findViewById(R.id.et_name)).setText("二号工地");
        EditText radius = form.findViewById(R.id.et_radius);
        // 501 is refused and 500 passes the client check, so the limit is inclusive at 500.
        radius.setText("501");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("围栏半径不能大于500米", toast());
        radius.setText("500");
        click(form.findViewById(R.id.tv_submit));
        // Machine 11 already has fence 51, so the server rejects the otherwise valid form, which
        // then stays open.
        await(() -> "该设备已设置电子围栏".equals(toast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void fenceIsShownThenEditedByPanningTheMap() {
        DetailEnclosureActivity a = fence51();
        View root = a.getWindow().getDecorView();
        assertEquals("徐州工地", text(root, R.id.tv3));
        assertEquals("江苏省徐州市铜山区工业园路18号", text(root, R.id.tv6));
        assertTrue(((CheckBox) a.findViewById(R.id.cb3)).isChecked());

        click(a.findViewById(R.id.tv1)); // edit
        ((MapView) a.findViewById(R.id.mapview)).getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(34.25, 117.3)));
        await(() -> text(root, R.id.tv6).startsWith("34.25"));
        ((EditText) a.findViewById(R.id.tv7)).setText("450");
        // Clicking cb1 changes the stored type to 1, while the name is kept as loaded.
        click(a.findViewById(R.id.cb1));
        click(a.findViewById(R.id.alarm_record)); // submit
        await(a::isFinishing);
        assertEquals("修改成功", toast());
        JsonObject f = fence(51);
        assertEquals(450, f.get("radius").getAsInt());
        assertEquals(1, f.get("type").getAsInt());
        assertEquals(34.25, f.get("lat").getAsDouble(), 1e-6);
        assertEquals("徐州工地", f.get("name").getAsString());
    }

    @Test
    public void deleteReturnsIsDelete() {
        DetailEnclosureActivity a = fence51();
        // tv2 deletes; the screen finishes with isDelete set, and both the fence and its alarm
        // rows are gone.
        click(a.findViewById(R.id.tv2));
        await(a::isFinishing);
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isDelete", false));
        assertNull(fence(51));
        assertNull(backend.db.find("fenceAlarms", "fenceId", 51));
    }

    @Test
    public void centreIsPickedFromACitySearch() {
        DetailEnclosureActivity a = fence51();
        click(a.findViewById(R.id.tv1));
        // In edit mode, tapping tv6 starts PoiActivity, whose intent is kept so its result can be
        // routed back.
        click(a.findViewById(R.id.tv6));
        Intent ask = shadowOf(a).getNextStartedActivity();
        PoiActivity poi = Robolectric.buildActivity(PoiActivity.class, ask).setup().get();
        click(poi.findViewById(R.id.login));
        assertEquals("请选择围栏中心", toast());

        click(poi.findViewById(R.id.tv)); // city picker fed by province.json
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The province list is the first ListView in the picker dialog, and the city list is the
        // next child of its parent.
        ListView provinces = first(picker, ListView.class);
        provinces.performItemClick(null, 2, 2); // 江苏省
        ((ListView) ((ViewGroup) provinces.getParent()).getChildAt(1)).performItemClick(null, 1, 1); // 苏州市
        // The first Button found depth-first in the dialog confirms the choice, which then appears
        // in tv.
        click(first(picker, android.widget.Button.class));
        assertEquals("苏州市", text(poi.getWindow().getDecorView(), R.id.tv));

        ((EditText) poi.findViewById(R.id.et_input)).setText("工业园");
        RecyclerView found = poi.findViewById(R.id.recyclerView);
        await(() -> found.getAdapter() != null);
        assertEquals("苏州市工业园", text(row(found, 0), R.id.tv_address));
        click(row(found, 0));
        click(poi.findViewById(R.id.login));
        Intent picked = shadowOf(poi).getResultIntent();
        // Coordinates come back as String extras, not doubles.
        assertEquals("34.2058", picked.getStringExtra("latitude"));
        // Feeding the pick back puts the place name, not the full address, into tv6.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, picked);
        assertEquals("工业园", text(a.getWindow().getDecorView(), R.id.tv6));
    }

    @Test
    public void alarmRecordsArePagedEightAtATime() {
        for (int day = 1; day <= 7; day++) {
            JsonObject x = new JsonObject();
            x.addProperty("fenceId", 51);
            // Days 1 to 7 are single digits, so the fixed "0" prefix gives two-digit days; day 3
            // becomes day 03.
            x.addProperty("startTime", "2026-11-0" + day + " 08:00:00");
            x.addProperty("type", 3);
            backend.db.insert("fenceAlarms", x);
        }
        DetailEnclosureActivity detail = fence51();
        click(detail.findViewById(R.id.alarm_record));
        EnclosureDetailActivity a = Robolectric.buildActivity(EnclosureDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("FLX215C2024000011", text(a.getWindow().getDecorView(), R.id.number));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null);
        // The first page holds 8 alarms and one load-more raises the count to 10, so fence 51
        // already had three alarms besides the seven inserted.
        assertEquals(8, list.getAdapter().getItemCount());
        // Rows are newest first: row 0 is an existing alarm later than every inserted one, and row
        // 9 is the earliest inserted.
        assertEquals("2026-12-14 06:15:00", text(row(list, 0), R.id.tv1));
        assertEquals("出电子围栏", text(row(list, 0), R.id.tv3));
        ((SmartRefreshLayout) a.findViewById(R.id.smart)).autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("2026-11-01 08:00:00", text(row(list, 9), R.id.tv1));
    }
}
