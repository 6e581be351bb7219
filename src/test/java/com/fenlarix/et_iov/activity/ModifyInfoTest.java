/*
 * Tests the two profile editors: the nickname form and the mobile-change form with its SMS code.
 * Toasts asserted straight after a click come from checks made on the device. Toasts and states
 * reached through await depend on a server reply. Results are confirmed in the backend's users
 * table and, for the mobile, in SharedPreferences.
 */
package com.fenlarix.et_iov.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The profile editors opened from PersonInfoActivity: the nickname, and a new mobile confirmed by an SMS code. */
public class ModifyInfoTest extends AppTestCase {

    /**
     * Reads a TextView's current text by id; EditText fields work as well, since EditText extends
     * TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fills a field by setting its text directly, without simulating key events.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    @Test
    public void newNicknameIsSavedAndReportedOk() {
        logIn();
        ModifyNickNameActivity a = Robolectric.buildActivity(ModifyNickNameActivity.class).setup().get();
        type(a, R.id.et_name, "老张");
        click(a, R.id.tv_commit);
        // On success the screen finishes with RESULT_OK, which the caller uses to refresh the
        // profile.
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("老张", backend.db.find("users", "id", 1).get("nickname").getAsString());
    }

    @Test
    public void emptyNicknameOrNoLoginKeepsTheScreen() {
        // No logIn here. The empty-name check fails at once, but the second submit goes to the
        // server, whose not-logged-in reply leaves the screen open and user 1's nickname
        // unchanged.
        ModifyNickNameActivity a = Robolectric.buildActivity(ModifyNickNameActivity.class).setup().get();
        click(a, R.id.tv_commit);
        assertEquals("请输入新昵称", toast());
        type(a, R.id.et_name, "老张");
        click(a, R.id.tv_commit);
        await(() -> "未登录或登录已过期".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals("张师傅", backend.db.find("users", "id", 1).get("nickname").getAsString());
    }

    @Test
    public void newMobileIsConfirmedWithTheCodeSentToIt() throws InterruptedException {
        logIn();
        // The stored mobile is what the screen shows as the current number.
        SharedPreferencesTool.newInstance().saveData("mobile", "13800000001");
        ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        assertEquals("当前手机号：13800000001", text(a, R.id.tv_now_phone));
        type(a, R.id.et_phone, "13900000009");
        click(a, R.id.tv_get);
        // The countdown only moves when the main looper's clock advances, so each poll pushes it
        // on by 100 ms until the label reads 59 seconds.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the countdown's clock
            return "59秒后重新获取".equals(text(a, R.id.tv_get));
        });
        click(a, R.id.tv_resend); // ignored while counting down (a second request would be refused)
        // The pause lets any reply to the ignored tap come back, and idle then runs its callbacks.
        // A null toast shows nothing was reported, not even a refusal.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toast());

        // The code typed is the last one the backend recorded for the new number, so it matches
        // the code that was sent.
        type(a, R.id.et_code, backend.db.lastCode("13900000009"));
        click(a, R.id.tv_commit);
        await(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("13900000009", backend.db.find("users", "id", 1).get("mobile").getAsString());
        // A successful change also overwrites the locally stored mobile, not only the server
        // record.
        assertEquals("13900000009", SharedPreferencesTool.newInstance().getStringData("mobile"));
    }

    @Test
    public void mobileAndCodeAreCheckedBeforeAnyRequest() {
        // Each check fires in turn: empty mobile, a 7-digit mobile, the separate check on the
        // get-code button, a missing code, then a code the screen rejects. Every toast is read at
        // once without waiting, and no code was issued for the short number.
        logIn();
        ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        click(a, R.id.tv_commit);
        assertEquals("请输入新手机号", toast());
        type(a, R.id.et_phone, "1390000");
        click(a, R.id.tv_commit);
        assertEquals("新手机号格式错误", toast());
        click(a, R.id.tv_get);
        assertEquals("请输入正确的手机号", toast());
        type(a, R.id.et_phone, "13900000009");
        click(a, R.id.tv_commit);
        assertEquals("请输入验证码", toast());
        type(a, R.id.et_code, "123");
        click(a, R.id.tv_commit);
        assertEquals("验证码错误", toast());
        assertNull(backend.db.lastCode("1390000"));
        assertEquals("13800000001", backend.db.find("users", "id", 1).get("mobile").getAsString());
    }

    @Test
    public void takenMobileGetsNoCodeAndNoCountdown() {
        logIn();
        ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        type(a, R.id.et_phone, "13800000002");
        click(a, R.id.tv_get);
        await(() -> "该手机号已被注册".equals(toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("获取验证码", text(a, R.id.tv_get));
        assertNull(backend.db.lastCode("13800000002"));
    }
}
