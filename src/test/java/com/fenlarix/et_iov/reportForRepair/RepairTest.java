/*
 * Tests the service orders list, the machine picker, the request form and the order detail. Each
 * started activity is built by hand from the captured Intent. Result codes are passed back up the
 * chain with receiveResult: form to picker, then picker to orders. The static helpers here lay out
 * lists, read text, fill fields and open entries from the main screen's "my" page; QATest imports
 * the first two.
 */
package com.fenlarix.et_iov.reportForRepair;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.entity.CarListEntity;
import com.fenlarix.et_iov.main.MainActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My service orders, and filing a repair / maintenance request. Also holds the view helpers the other service tests share. */
public class RepairTest extends AppTestCase {

    /** Lays the list out and returns the view of row i. */
    public static View row(RecyclerView rv, int i) {
        // Measures and lays the list out at a fixed 1080 x 6000 px, so that rows inside that
        // height get view holders; without layout, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static void set(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Opens the main screen's "my" page as the app does, taps the entry and returns what it started. */
    public static Intent fromMyPage(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.fragment_3)).setChecked(true);
        // The "my" page's views are created after the tab switch, so the entry is awaited before
        // it is tapped.
        await(() -> main.findViewById(entry) != null);
        main.findViewById(entry).performClick();
        // Returns null if the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void myOrdersOpenTheirDetail() {
        logIn();
        Intent start = fromMyPage(R.id.my_service);
        OneClickRepairActivity orders = Robolectric.buildActivity(OneClickRepairActivity.class, start).setup().get();
        RecyclerView rv = orders.findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter().getItemCount() == 3);
        // The label is the nickname plus the last six characters of the serial, as openForm's
        // FLX215C2024000011 shows with "(000011)".
        assertEquals("老挖机(000014)", text(row(rv, 0), R.id.tv_id));
        row(rv, 0).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        RepairDetailActivity d = Robolectric.buildActivity(RepairDetailActivity.class, detail).setup().get();
        assertEquals("维修服务", text(d, R.id.tv_type));
        assertEquals("无法启动", text(d, R.id.tv_desc));
        // The work time arrives by a separate load, after the other fields have been set.
        await(() -> text(d, R.id.tv_work_time).equals("8920h"));
    }

    @Test
    public void newRequestFromMyOrdersIsFiledAndListed() {
        logIn();
        OneClickRepairActivity orders = Robolectric.buildActivity(OneClickRepairActivity.class).setup().get();
        orders.findViewById(R.id.tv_submit).performClick();
        // Submit on the orders list opens the machine picker for a result.
        Intent pickIntent = shadowOf(orders).getNextStartedActivityForResult().intent;
        SelectionInterfaceActivity pick = Robolectric.buildActivity(SelectionInterfaceActivity.class, pickIntent).setup().get();
        RecyclerView rv = pick.findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter().getItemCount() == 6);
        // Row 0 is machine 11, as the carId saved below shows.
        row(rv, 0).findViewById(R.id.iv_radio).performClick();
        pick.findViewById(R.id.tv_submit).performClick();
        Intent form = shadowOf(pick).getNextStartedActivityForResult().intent;

        RepairReportActivity report = Robolectric.buildActivity(RepairReportActivity.class, form).setup().get();
        // Work hours come from the machine and the mobile number from the profile, both loaded
        // asynchronously.
        await(() -> text(report, R.id.et_work_time).equals("3560.5") && text(report, R.id.et_mobile).equals("13800000001"));
        report.findViewById(R.id.rbRp).performClick();
        set(report, R.id.et_desc, "液压泵异响");
        set(report, R.id.et_contact, "张师傅");
        report.findViewById(R.id.tv_submit).performClick();
        await(report::isFinishing);
        JsonObject sent = backend.db.find("repairReports", "faultDesc", "液压泵异响");
        // rbRp is stored as type 2.
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("11", sent.get("carId").getAsString());
        assertEquals("3560.5", sent.get("workHours").getAsString());

        // The form's result code finishes the picker, and the picker's code makes the orders list
        // reload, from 3 rows to 4.
        shadowOf(pick).receiveResult(form, shadowOf(report).getResultCode(), null);
        assertTrue(pick.isFinishing());
        shadowOf(orders).receiveResult(pickIntent, shadowOf(pick).getResultCode(), null);
        await(() -> ((RecyclerView) orders.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 4);
    }

    @Test
    public void machineMustBePickedAndSearchNarrowsTheList() {
        logIn();
        SelectionInterfaceActivity pick = Robolectric.buildActivity(SelectionInterfaceActivity.class).setup().get();
        RecyclerView rv = pick.findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter().getItemCount() == 6);
        pick.findViewById(R.id.tv_submit).performClick();
        // Submit with no machine picked only shows a toast.
        assertEquals("请选择报修车辆", toast());
        EditText search = pick.findViewById(R.id.et_input);
        search.setText("装载机");
        // The filter runs on the IME search action, not while typing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rv.getAdapter().getItemCount() == 2);
    }

    /** The form for seeded machine 11, prefilled from the profile and the machine's work hours. */
    public static RepairReportActivity openForm() {
        // Builds the bean the picker would send, so the form can be opened without going through
        // the picker.
        CarListEntity.DataDTO car = new CarListEntity.DataDTO();
        car.setCarId("11");
        car.setSerialNo("FLX215C2024000011");
        car.setNickname("一号挖机");
        car.setProductLineId(1);
        Intent form = new Intent(context(), RepairReportActivity.class).putExtra("bean", car);
        RepairReportActivity report = Robolectric.buildActivity(RepairReportActivity.class, form).setup().get();
        await(() -> text(report, R.id.et_work_time).equals("3560.5") && text(report, R.id.et_mobile).length() > 0);
        return report;
    }

    /** Taps submit after the screen's two-second double-tap guard. */
    private static String submit(Activity a) throws InterruptedException {
        // Waits 2100 ms, just past the two-second guard, so each submit in a row is accepted.
        Thread.sleep(2100);
        a.findViewById(R.id.tv_submit).performClick();
        return toast();
    }

    @Test
    public void formIsCheckedBeforeAnythingIsSent() throws Exception {
        logIn();
        RepairReportActivity report = openForm();
        assertEquals("一号挖机(000011)", text(report, R.id.tv_id));
        // The checks run in order: service type, then mobile (the 10-digit number is refused),
        // then work hours (100000.5 is refused).
        assertEquals("请选择服务类型", submit(report));
        report.findViewById(R.id.rbMt).performClick();
        set(report, R.id.et_desc, "例行保养");
        set(report, R.id.et_contact, "张师傅");
        set(report, R.id.et_mobile, "1380000000");
        assertEquals("手机号错误", submit(report));
        set(report, R.id.et_mobile, "13800000001");
        set(report, R.id.et_work_time, "100000.5");
        assertEquals("工作小时格式错误", submit(report));
        // The table still holds the same 4 rows, so none of the refused submits sent anything.
        assertEquals(4, backend.db.table("repairReports").size());
        assertFalse(report.isFinishing());
    }

    @Test
    public void picturesUploadOneByOneAndADeletedOneIsNotSent() throws Exception {
        logIn();
        RepairReportActivity report = openForm();
        // Permissions are granted first, so the tap on the add cell opens the picker instead of a
        // permission request.
        shadowOf(report.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pics = report.findViewById(R.id.rv_img);
        row(pics, 0).findViewById(R.id.iv_img).performClick();
        await(() -> shadowOf(report).peekNextStartedActivityForResult() != null);
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File f = new File(context().getCacheDir(), name);
            // The files must exist on disk to be uploaded; each holds only its own name.
            Files.write(f.toPath(), name.getBytes());
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            picked.add(m);
        }
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        // putIntentResult packs the list the way the picture library returns its result.
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // A progress dialog is shown while the uploads run and is hidden when they end.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        List<JsonObject> ups = backend.db.where("uploads", u -> u.get("path").getAsString().startsWith("upload/report/"));
        assertEquals(2, ups.size());
        assertEquals("a.jpg", ups.get(0).get("fileName").getAsString());
        // The two pictures plus the add cell, which now comes last.
        assertEquals(3, pics.getAdapter().getItemCount());

        // Row 0 is now a.jpg, so after deleting it only b.jpg's path (ups index 1) is sent.
        row(pics, 0).findViewById(R.id.iv_delete).performClick();
        report.findViewById(R.id.rbRp).performClick();
        set(report, R.id.et_desc, "斗齿断裂");
        set(report, R.id.et_contact, "张师傅");
        report.findViewById(R.id.tv_submit).performClick();
        await(report::isFinishing);
        JsonObject sent = backend.db.find("repairReports", "faultDesc", "斗齿断裂");
        assertEquals(ups.get(1).get("path").getAsString(), sent.get("picUrlList").getAsString());
    }
}
