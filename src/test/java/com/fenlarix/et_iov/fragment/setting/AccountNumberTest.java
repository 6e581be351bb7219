/*
 * Tests AccountNumberActivity, which lists the accounts saved on the phone and lets the user
 * switch to one or add another. open() logs in as user 1 and saves two accounts with their keys in
 * preferences. It also gives user 2 the matching key in the backend before building the activity,
 * so a switch can succeed. accounts() waits for both rows and lays the list out so its child views
 * exist. The tests check that a switch result reaches SettingActivity, and that choosing the
 * current account changes nothing.
 */
package com.fenlarix.et_iov.fragment.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.entity.AccountSaveEntity;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static com.fenlarix.et_iov.login.LoginTest.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switching to or adding a saved account from Settings. */
public class AccountNumberTest extends AppTestCase {

    /**
     * This is the token from logIn, kept to show that tapping the current account leaves it
     * unchanged.
     */
    private String token;

    /**
     * The key is stored twice: as a preference named after the mobile, and in the saved-accounts
     * list.
     */
    private static void save(String mobile, String key) {
        SharedPreferencesTool.newInstance().saveData(mobile, key);
        AccountSaveEntity a = new AccountSaveEntity();
        a.setMobile(mobile);
        a.setKey(key);
        SharedPreferencesTool.newInstance().saveAccount(a);
    }

    /** User 1 is logged in; user 2 logged in on this phone before (its one-click key is saved). */
    private RecyclerView accounts(AccountNumberActivity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The test waits until both saved accounts are listed.
        await(() -> rv.getAdapter().getItemCount() == 2);
        // Without a measure and layout the RecyclerView has no child views, so getChildAt would
        // return null; the list gets an exact width of 1080 and a height of up to 1920.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private AccountNumberActivity open(Intent intent) {
        token = logIn();
        SharedPreferencesTool.newInstance().saveData("mobile", "13800000001");
        save("13800000001", "k1");
        save("13800000002", "k2");
        // User 2 gets the same key the phone saved for it, so the backend accepts the switch.
        backend.db.find("users", "id", 2).addProperty("key", "k2");
        return Robolectric.buildActivity(AccountNumberActivity.class, intent).setup().get();
    }

    @Test
    public void pickingAnotherAccountLogsItInAndTellsSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.switch_accounts);
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(AccountNumberActivity.class.getName(), started.intent.getComponent().getClassName());

        AccountNumberActivity a = open(started.intent);
        RecyclerView rv = accounts(a);
        assertEquals("李工", ((TextView) rv.getChildAt(1).findViewById(R.id.tv1)).getText().toString());
        // The check mark shows only on row 0, which is the logged-in account.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.confirm_t).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.confirm_t).getVisibility());
        rv.getChildAt(1).performClick();
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("13800000002", pref("mobile"));
        // The new token belongs to user 2.
        assertEquals(2L, backend.db.userByToken(pref("token")).get("id").getAsLong());
        assertEquals(backend.db.find("users", "id", 2).get("key").getAsString(), pref("13800000002"));

        // When the account screen returns OK, Settings closes and passes RESULT_OK on as well.
        shadowOf(settings).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void addOpensLoginAndTheCurrentAccountOnlyCloses() {
        AccountNumberActivity a = open(new Intent());
        // ll_add opens LoginActivity for a result, with from set to accountAdd and request code
        // 100.
        click(a, R.id.ll_add);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("accountAdd", started.intent.getStringExtra("from"));
        assertEquals(100, started.requestCode);

        // Tapping row 0, the current account, closes the screen with RESULT_CANCELED and leaves
        // the token as it was.
        accounts(a).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertEquals(token, pref("token"));
    }
}
