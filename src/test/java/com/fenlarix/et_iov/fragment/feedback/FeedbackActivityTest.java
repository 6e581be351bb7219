/*
 * Drives FeedbackActivity through a whole report: it is opened with a machine serial number, two
 * photos are picked, problem types are tapped, a description is typed and the report is submitted
 * to the fake backend. pickPhoto answers the picker the activity starts with a one-item
 * PictureSelector result. The activity uploads that file and stores the returned path in data1 or
 * data2, and the tests poll those fields. Each sent report is then looked up in backend.db to
 * check its fields. Further tests cover the required problem type, removing a photo and picking
 * while offline.
 */
package com.fenlarix.et_iov.fragment.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.activity.DevicesActivityTest;
import com.fenlarix.et_iov.constant.Constants;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Report a machine problem with a nameplate and a display photo. */
public class FeedbackActivityTest extends AppTestCase {
    /**
     * This is sent as the serial extra and is expected back unchanged in the saved report's
     * serialNo.
     */
    private static final String SERIAL = "FLX215C2024000011";

    private static FeedbackActivity open() {
        // Granting camera and storage access in advance lets a photo tap go straight to the
        // picker, with no permission prompt in between.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(FeedbackActivity.class, new Intent().putExtra(Constants.SERIALNO, SERIAL)).setup().get();
    }

    /** Taps the photo, then answers the picker with one image the way PictureSelector does. */
    private static void pickPhoto(FeedbackActivity a, int id, boolean compressed) throws Exception {
        // the picker ignores an open within 800 ms of the last one, by a static clock reading that outlives the test
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zero makes the time since the last open far more than 800 ms, so the second pickPhoto in
        // a test is not ignored.
        last.set(null, 0L);
        click(a, id);
        // The picker may start after the tap has returned, so the test waits until an intent is
        // queued before taking it.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent picker = shadowOf(a).getNextStartedActivity();
        File png = File.createTempFile("photo", ".png");
        // The temporary file is removed when the JVM exits, not after each test.
        png.deleteOnExit();
        // These fixed bytes become the picked image's content, so the upload has a real file to
        // read.
        Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNwa9oCAAKOAX3Ic40cAAAAAElFTkSuQmCC"));
        LocalMedia m = new LocalMedia();
        m.setPath(png.getPath());
        // When compressed is false the compress path stays unset, so only the original path is
        // available for that pick.
        if (compressed) m.setCompressPath(png.getPath());
        // putIntentResult packs the list in the picker's own format, and receiveResult answers the
        // original picker intent, so the activity's request code matches.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
    }

    @Test
    public void uploadsBothPhotosThenSendsTheReport() throws Exception {
        logIn();
        FeedbackActivity a = open();
        pickPhoto(a, R.id.iv1, true);
        // data1 is filled only after the upload returns, so the test waits for a path that is not
        // empty.
        await(() -> a.data1 != null && !a.data1.isEmpty());
        pickPhoto(a, R.id.iv2, false);
        await(() -> a.data2 != null && !a.data2.isEmpty());
        // The stored path must match a row that the backend recorded in its uploads table.
        assertNotNull(backend.db.find("uploads", "path", a.data1));

        click(a, R.id.tv1);
        // Tapping tv1 and then tv3 selects two problem types, which are expected in the report as
        // "1,3".
        click(a, R.id.tv3);
        ((EditText) a.findViewById(R.id.et_input)).setText("仪表不亮");
        click(a, R.id.login);
        // Finishing the activity is how the test knows the report request succeeded.
        await(a::isFinishing);
        assertEquals("反馈成功", DevicesActivityTest.toast());
        JsonObject sent = backend.db.find("feedbacks", "questionDescribe", "仪表不亮");
        assertEquals(SERIAL, sent.get("serialNo").getAsString());
        assertEquals("1,3", sent.get("questionType").getAsString());
        assertEquals(a.data1, sent.get("nameplateFile").getAsString());
        assertEquals(a.data2, sent.get("displayScreenFile").getAsString());
    }

    @Test
    public void aProblemTypeIsRequiredAndARemovedPhotoIsNotSent() throws Exception {
        logIn();
        FeedbackActivity a = open();
        pickPhoto(a, R.id.iv1, true);
        await(() -> a.data1 != null && !a.data1.isEmpty());
        // Deleting the photo hides its delete button, and the final check shows that the nameplate
        // field is sent empty.
        click(a, R.id.iv_delete1);
        assertEquals(View.GONE, a.findViewById(R.id.iv_delete1).getVisibility());
        click(a, R.id.login);
        // Submitting with no problem type selected is refused with this toast, and the screen
        // stays open.
        assertEquals("请选择问题类型", DevicesActivityTest.toast());
        click(a, R.id.tv4);
        ((EditText) a.findViewById(R.id.et_input)).setText("删了照片");
        click(a, R.id.login);
        await(a::isFinishing);
        // The nameplate field is present in the sent report but holds an empty string.
        assertEquals("", backend.db.find("feedbacks", "questionDescribe", "删了照片").get("nameplateFile").getAsString());
    }

    @Test
    public void aPhotoPickedOfflineSaysSoAndStopsLoading() throws Exception {
        logIn();
        FeedbackActivity a = open();
        // A null active network makes the app see no connection when the pick arrives.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pickPhoto(a, R.id.iv1, true);
        assertEquals("网络不可用", DevicesActivityTest.toast());
        // The loading dialog must be dismissed again once the offline toast has been shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
