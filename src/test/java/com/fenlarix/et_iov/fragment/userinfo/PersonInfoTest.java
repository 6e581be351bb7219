/*
 * Robolectric tests of the personal-info screen against the in-memory backend store. Each test
 * sets up the login state, builds PersonInfoActivity through open() and waits for the profile to
 * load. It then checks the shown fields, the editor screens the rows start and the avatar upload.
 * Login is either logIn() or a token for another user written into the "default" shared
 * preferences, so the screen's first load already sees it.
 */
package com.fenlarix.et_iov.fragment.userinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.activity.ModifyNickNameActivity;
import com.fenlarix.et_iov.activity.ModifyPhoneActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PersonInfoTest extends AppTestCase {

    /**
     * Builds and sets up the activity, then waits until the nickname view is non-empty, which
     * marks the profile response as arrived; the backend and login must be prepared before
     * calling.
     */
    private static PersonInfoActivity open() {
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        await(() -> text(a, R.id.nickName).length() > 0);
        return a;
    }

    /**
     * Reads a TextView's text as a String; the cast fails if the id names any other kind of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProfileOpensEditorsAndUploadsPickedAvatar() throws IOException {
        logIn();
        // Granting the three permissions up front lets the avatar tap go past the permission check
        // straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonInfoActivity a = open();
        assertEquals("张师傅", text(a, R.id.nickName));
        assertEquals("手机号", text(a, R.id.tvEOrP));
        // The label and the masked number mark this as a phone account; the email test below
        // covers the other branch.
        assertEquals("138****0001", text(a, R.id.phone));

        click(a, R.id.nickNameLayout);
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ModifyNickNameActivity.class.getName(), next.intent.getComponent().getClassName());
        // Request code 100 routes the nickname editor's result back to this screen; the phone
        // editor's request code is not checked.
        assertEquals(100, next.requestCode);
        click(a, R.id.phoneLayout);
        next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ModifyPhoneActivity.class.getName(), next.intent.getComponent().getClassName());

        click(a, R.id.headLayout);
        // The picker is started asynchronously, so the test waits for it instead of reading the
        // intent at once.
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null); // after AndPermission's check
        next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(188, next.requestCode);
        // These bytes are written to a cache file that the picker result points at, and are
        // compared later with what the backend stored.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File picked = new File(context().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(image);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // Answers the picker as if that one file were chosen; putIntentResult packs the media list
        // into the result intent.
        shadowOf(a).receiveResult(next.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        await(() -> "上传成功".equals(toast()));
        String avatar = backend.db.find("users", "id", 1).get("avatar").getAsString();
        // The stored avatar path must have changed, and the avatars table must hold the file's
        // bytes as Base64 under the new path.
        assertNotEquals("avatar/1.png", avatar);
        assertEquals(Base64.getEncoder().encodeToString(image), backend.db.find("avatars", "path", avatar).get("data").getAsString());
    }

    @Test
    public void verifiedMemberShowsMaskedIdAsCompleted() {
        // Logs in as user 2 by issuing a token for that user and writing it to preferences;
        // commit() writes synchronously, so open() already reads it.
        String token = backend.db.issueToken(backend.db.find("users", "id", 2));
        context().getSharedPreferences("default", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        PersonInfoActivity a = open();
        assertEquals("李建国", text(a, R.id.realName));
        assertEquals("3701021980****1234", text(a, R.id.idCard));
        assertEquals("已完善", text(a, R.id.isCreateInfo));
        // INVISIBLE hides the real-name arrow but keeps its space in the layout.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.realNameEnter).getVisibility());
    }

    @Test
    public void emailAccountShowsAddressAndOffersNoPhoneEditor() {
        // An email address in the mobile field switches both the label and the value to the email
        // form.
        backend.db.find("users", "id", 1).addProperty("mobile", "zhang@example.com");
        logIn();
        PersonInfoActivity a = open();
        assertEquals("邮箱", text(a, R.id.tvEOrP));
        assertEquals("zhang@example.com", text(a, R.id.phone));
        assertEquals("", text(a, R.id.idCard));
        click(a, R.id.phoneLayout);
        // For an email account, tapping the phone row starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
