/*
 * Tests log-out, account deletion and the password entry in SettingActivity. open() stores the
 * current mobile, a key under that mobile and one saved account before building the activity, so
 * each test can check what survives. Logging out clears only the token, and deleting the account
 * on the server clears the token, the mobile and the saved accounts. A refused delete keeps
 * everything. The password entry opens the set or the change screen depending on the Constants.PSW
 * flag.
 */
package com.fenlarix.et_iov.fragment.setting;

import android.app.Dialog;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.entity.AccountSaveEntity;
import com.fenlarix.et_iov.fragment.password.ChangePasswordActivity;
import com.fenlarix.et_iov.fragment.password.SetPasswordActivity;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.fenlarix.et_iov.login.LoginTest.pref;
import static com.fenlarix.et_iov.login.LoginTest.startedMain;
import static com.fenlarix.et_iov.login.LoginTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Log out, delete the account, and the way Settings opens the password screen. */
public class SettingTest extends AppTestCase {

    /**
     * This does not log in; each test calls logIn first or stores its own token.
     */
    private SettingActivity open() {
        SharedPreferencesTool.newInstance().saveData("mobile", "13800000001");
        SharedPreferencesTool.newInstance().saveData("13800000001", "k1");
        AccountSaveEntity saved = new AccountSaveEntity();
        saved.setMobile("13800000001");
        saved.setKey("k1");
        SharedPreferencesTool.newInstance().saveAccount(saved);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void logOutDropsOnlyTheToken() {
        logIn();
        SettingActivity s = open();
        click(s, R.id.etix);
        startedMain(s);
        assertEquals("", pref("token"));
        // The saved account list and the key stay after log-out, so only the session ends.
        assertEquals(1, SharedPreferencesTool.newInstance().getAccount().size());
        assertEquals("k1", pref("13800000001"));
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServerAndClearsEverything() {
        logIn();
        SettingActivity s = open();
        click(s, R.id.llAc);
        // The confirmation dialog is the latest one, and tvOpera in it confirms the deletion.
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tvOpera).performClick();
        startedMain(s);
        assertEquals(str(R.string.logout_succeeded), toast());
        // User 1 has been removed from the backend.
        assertNull(backend.db.find("users", "id", 1));
        assertEquals("", pref("token"));
        assertEquals("", pref("mobile"));
        assertEquals(0, SharedPreferencesTool.newInstance().getAccount().size());
    }

    @Test
    public void deletingWithAnExpiredLoginKeepsEverything() {
        // The backend does not recognise this token, and no logIn is done.
        SharedPreferencesTool.newInstance().saveData("token", "expired");
        SettingActivity s = open();
        click(s, R.id.llAc);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOpera).performClick();
        await(() -> "未登录或登录已过期".equals(toast()));
        // No screen is started, so the user stays in Settings.
        assertNull(shadowOf(s).getNextStartedActivity());
        assertNotNull(backend.db.find("users", "id", 1));
        assertEquals("expired", pref("token"));
        assertEquals(1, SharedPreferencesTool.newInstance().getAccount().size());
    }

    @Test
    public void passwordEntryOpensSetOrChangeByThePasswordFlag() {
        SettingActivity s = open();
        // With PSW not yet saved, the entry opens the set-password screen.
        click(s, R.id.password_modification);
        assertEquals(SetPasswordActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // The flag is read on each click, so saving it true switches the same entry to the change
        // screen without reopening Settings.
        SharedPreferencesTool.newInstance().saveData(Constants.PSW, true);
        click(s, R.id.password_modification);
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
