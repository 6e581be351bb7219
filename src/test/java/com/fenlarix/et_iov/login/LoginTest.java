/*
 * Holds the login helpers shared by the other login tests, plus the tests of LoginActivity's code,
 * one-click and password modes. The helpers type into fields, fill CodeActivity's code boxes, and
 * read strings through LWZG and preferences through SharedPreferencesTool. They also check that a
 * screen moved on to MainActivity and which user holds the stored token. Most tests open
 * LoginActivity with from "500" and tick the agreement, some after saving a mobile so that
 * one-click mode has a number. The agreement test builds the screen without ticking.
 */
package com.fenlarix.et_iov.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.main.MainActivity;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with a mobile number by SMS code, one-click with the saved account, or password. */
public class LoginTest extends AppTestCase {

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Puts the full digit string into every EditText child of the code view, rather than splitting
     * it one digit per box.
     */
    public static void typeCode(CodeActivity code, String digits) {
        ViewGroup box = code.findViewById(R.id.codeview);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) ((EditText) box.getChildAt(i)).setText(digits);
        }
    }

    /**
     * Resolves strings through LWZG, so the expected text comes from the same lookup the app uses.
     */
    public static String str(int id) {
        return LWZG.getInstance().getStr(id);
    }

    public static String pref(String key) {
        return SharedPreferencesTool.newInstance().getStringData(key);
    }

    /** Asserts the screen went on to MainActivity in a new, cleared task. */
    public static void startedMain(Activity a) {
        // Waits for the asynchronous login to queue an intent before taking it, because
        // getNextStartedActivity returns null if it is read too early.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK | CLEAR_TASK, so any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    /** Who is logged in once the screen went on to MainActivity. */
    public static String loggedInMobile(Activity a, Db db) {
        startedMain(a);
        // Maps the stored token back to a user row in the db and returns that user's mobile, so
        // the assertion checks the session and not only the navigation.
        return db.userByToken(pref("token")).get("mobile").getAsString();
    }

    private LoginActivity open(String data) {
        // A non-null data is saved as the mobile preference before the screen starts, which gives
        // one-click mode a number; null leaves none saved.
        if (data != null) SharedPreferencesTool.newInstance().saveData("mobile", data);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("from", "500")).setup().get();
        // Ticks the agreement checkbox; as the agreement test shows, the login buttons only toast
        // until it is ticked.
        click(login, R.id.iv_checked);
        return login;
    }

    @Test
    public void codeLoginGoesThroughTheCodeScreenToMain() {
        LoginActivity login = open(null);
        type(login, R.id.et_input, "13900000002");
        click(login, R.id.login);
        // The code screen is started for a result, so the test polls the for-result queue.
        await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent toCode = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(CodeActivity.class.getName(), toCode.getComponent().getClassName());
        assertEquals("13900000002", toCode.getStringExtra("mobile"));
        assertEquals("500", toCode.getStringExtra("from"));
        shadowOf(login).clearNextStartedActivities(); // the code screen's intent stands in both queues

        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, toCode).setup().get();
        // Types the latest code the db issued to this number, which the login click above
        // requested.
        typeCode(code, backend.db.lastCode("13900000002"));
        assertEquals("13900000002", loggedInMobile(code, backend.db));
        assertEquals("13900000002", pref("mobile"));
        // After a code login, the preferences hold the mobile plus a key stored under the mobile
        // itself that equals the user's key in the db, and the account list has exactly one entry.
        assertEquals(backend.db.find("users", "mobile", "13900000002").get("key").getAsString(), pref("13900000002"));
        assertEquals(1, SharedPreferencesTool.newInstance().getAccount().size());
    }

    @Test
    public void oneClickLogsTheSavedAccountInAndKeepsItsNewKey() {
        // Seeds the same key k1 on both the db user and the preference stored under the mobile, so
        // one-click can authenticate user 1.
        backend.db.find("users", "id", 1).addProperty("key", "k1");
        SharedPreferencesTool.newInstance().saveData("13800000001", "k1");
        LoginActivity login = open("13800000001");
        // The saved number is shown masked, keeping the first three and the last four digits.
        assertEquals("138****0001", ((TextView) login.findViewById(R.id.mobile_number)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.oneclick).getVisibility());
        click(login, R.id.login);
        assertEquals("13800000001", loggedInMobile(login, backend.db));
        String newKey = backend.db.find("users", "id", 1).get("key").getAsString();
        // A successful one-click replaces the user's key, and the new key is stored under the
        // mobile.
        assertFalse("k1".equals(newKey));
        assertEquals(newKey, pref("13800000001"));
    }

    @Test
    public void passwordLoginStoresTheAccountAndItsPasswordFlag() {
        LoginActivity login = open(null);
        // Switches to password mode before typing the account and password.
        click(login, R.id.account);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.login);
        assertEquals("13800000001", loggedInMobile(login, backend.db));
        assertEquals("13800000001", pref("mobile"));
        assertTrue(SharedPreferencesTool.newInstance().getBooleanData(Constants.PSW));
    }

    @Test
    public void nothingIsSentBeforeTheAgreementIsTicked() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_input, "13900000002");
        // Every login button, the three third-party ones included, must be refused with the
        // check_ap toast. ShadowToast is reset before each click so that a toast left over from
        // the previous click cannot pass.
        for (int id : new int[]{R.id.login, R.id.qq, R.id.wechat, R.id.google}) {
            ShadowToast.reset();
            click(login, id);
            assertEquals(str(R.string.check_ap), toast());
        }
        assertNull(backend.db.lastCode("13900000002"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void codeModeWantsElevenDigitsAndOneClickASavedNumber() {
        LoginActivity login = open(null);
        // Ten digits, one short of the eleven this mode requires.
        type(login, R.id.et_input, "1390000000");
        click(login, R.id.login);
        assertEquals(str(R.string.mobile_enough), toast());
        assertNull(backend.db.lastCode("1390000000"));
        assertEquals(View.GONE, login.findViewById(R.id.oneclick).getVisibility());
        // With no saved number the one-click view is gone, and iv_back reports
        // one_click_error_tips.
        click(login, R.id.iv_back);
        assertEquals(str(R.string.one_click_error_tips), toast());
    }
}
