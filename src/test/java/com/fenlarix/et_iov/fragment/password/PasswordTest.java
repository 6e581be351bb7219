/*
 * Tests SetPasswordActivity and ChangePasswordActivity against the fake backend. as() logs in as a
 * backend user by issuing a token and storing it along with the user's mobile. loggedInAgainWith
 * checks what a successful submit must leave behind: the activity finishing, a new token that maps
 * to the same user, and the user's key stored under the mobile. Form validation is checked case by
 * case through the toast each case produces.
 */
package com.fenlarix.et_iov.fragment.password;

import android.app.Activity;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.fenlarix.et_iov.login.LoginTest.pref;
import static com.fenlarix.et_iov.login.LoginTest.str;
import static com.fenlarix.et_iov.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Setting a first password or changing it, then the silent re-login that refreshes token and key. */
public class PasswordTest extends AppTestCase {

    /**
     * This writes the token and mobile as a login would, so the screens send this user's token
     * without going through the login screen.
     */
    private JsonObject as(long id) {
        JsonObject user = backend.db.find("users", "id", id);
        SharedPreferencesTool.newInstance().saveData("token", backend.db.issueToken(user));
        SharedPreferencesTool.newInstance().saveData("mobile", user.get("mobile").getAsString());
        return user;
    }

    private void loggedInAgainWith(Activity a, JsonObject user, String old) {
        await(a::isFinishing);
        // A different token shows that the app logged in again after the change instead of keeping
        // the old session.
        assertFalse(old.equals(pref("token")));
        assertEquals(user, backend.db.userByToken(pref("token")));
        // The preference named after the user's mobile must hold the user's key from the backend.
        assertEquals(user.get("key").getAsString(), pref(user.get("mobile").getAsString()));
    }

    @Test
    public void settingAFirstPasswordLogsInWithIt() {
        JsonObject user = as(2);
        String old = pref("token");
        SetPasswordActivity a = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        type(a, R.id.et_2, "newpass1");
        type(a, R.id.et_3, "newpass1");
        click(a, R.id.tv_commit);
        loggedInAgainWith(a, user, old);
        assertEquals("newpass1", user.get("password").getAsString());
        // The PSW flag ends up true after a first password is set; SettingTest uses this flag to
        // choose between the set and change screens.
        assertTrue(SharedPreferencesTool.newInstance().getBooleanData(Constants.PSW));
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() {
        JsonObject user = as(1);
        String old = pref("token");
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(a, R.id.et_1, "wrong1");
        type(a, R.id.et_2, "xyz98765");
        type(a, R.id.et_3, "xyz98765");
        click(a, R.id.tv_commit);
        // A wrong old password is refused with this toast, and the screen stays open.
        await(() -> "原密码错误".equals(toast()));
        assertFalse(a.isFinishing());

        // Only the old password is retyped, and the two new-password fields keep their earlier
        // text.
        type(a, R.id.et_1, "abc12345");
        click(a, R.id.tv_commit);
        loggedInAgainWith(a, user, old);
        assertEquals("xyz98765", user.get("password").getAsString());
    }

    @Test
    public void theFormChecksBeforeSending() {
        as(2);
        SetPasswordActivity a = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        // Each row holds the new password, its confirmation and the expected toast: both empty, a
        // mismatch, 5 characters and 25 characters; the 8-character passwords in the other tests
        // are accepted.
        String[][] cases = {
                {"", "", str(R.string.please_enter_password)},
                {"newpass1", "newpass2", str(R.string.two_passwords_are_inconsistent)},
                {"abc12", "abc12", str(R.string.Password_format_error)},
                {"abcdefghij0123456789abcde", "abcdefghij0123456789abcde", str(R.string.Password_format_error)},
        };
        for (String[] c : cases) {
            type(a, R.id.et_2, c[0]);
            type(a, R.id.et_3, c[1]);
            click(a, R.id.tv_commit);
            assertEquals(c[2], toast());
        }
        assertFalse(a.isFinishing());
        // User 2 starts with no password in the backend, and none of the refused submits set one.
        assertNull(backend.db.find("users", "id", 2).get("password"));
    }
}
