/*
 * Drives LoginActivity's QQ, WeChat and Google paths without their apps. QQ's two callbacks are
 * passed straight to onComplete, the WeChat entry receives a response object, and Google's sign-in
 * is answered with a cancelled result. A QQ openId already linked in the backend's db logs
 * straight in. A new openId goes through MobileActity and CodeActivity, which creates the user and
 * its third-party link. LWZG's SDK setup runs before every test.
 */
package com.fenlarix.et_iov.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.wxapi.NewWXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.fenlarix.et_iov.login.LoginTest.loggedInMobile;
import static com.fenlarix.et_iov.login.LoginTest.pref;
import static com.fenlarix.et_iov.login.LoginTest.str;
import static com.fenlarix.et_iov.login.LoginTest.type;
import static com.fenlarix.et_iov.login.LoginTest.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's code around the QQ, WeChat and Google hosts (QQ's answers are handed in as its SDK would). */
public class ThirdLoginTest extends AppTestCase {

    @Before
    public void sdk() {
        LWZG.getInstance().initSDK();
    }

    private LoginActivity qqAnswers(String openId, String nickname) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_checked);
        click(login, R.id.qq);
        // The first answer carries the openid, access token and expiry. The second carries the
        // user info, whose nickname later becomes the new user's nickname.
        login.onComplete(new JSONObject().put("openid", openId).put("access_token", "at").put("expires_in", "7776000"));
        login.onComplete(new JSONObject().put("nickname", nickname));
        return login;
    }

    /**
     * Waits for a started activity, asserts its target class, and returns the intent so the next
     * screen can be built from it.
     */
    private static Intent next(Activity a, Class<?> expected) {
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void newQqUserBindsAMobileByCode() throws Exception {
        LoginActivity login = qqAnswers("qq-new", "小王");
        Intent toMobile = next(login, MobileActity.class);
        // The openId is passed on to the mobile-binding screen, so it can be linked once the
        // number is verified.
        assertEquals("qq-new", toMobile.getStringExtra("openId"));

        MobileActity mobile = Robolectric.buildActivity(MobileActity.class, toMobile).setup().get();
        type(mobile, R.id.et_input, "13900000006");
        click(mobile, R.id.login);
        Intent toCode = next(mobile, CodeActivity.class);
        // from is "100" here, against "500" for a plain code login, and the binding screen
        // finishes as it hands over.
        assertEquals("100", toCode.getStringExtra("from"));
        assertTrue(mobile.isFinishing());

        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, toCode).setup().get();
        typeCode(code, backend.db.lastCode("13900000006"));
        assertEquals("13900000006", loggedInMobile(code, backend.db));
        JsonObject user = backend.db.find("users", "mobile", "13900000006");
        assertEquals("小王", user.get("nickname").getAsString());
        // The new link row ties the QQ openId to the created user, with type "1".
        JsonObject link = backend.db.find("acctThirdLinks", "openId", "qq-new");
        assertEquals(user.get("id").getAsLong(), link.get("userId").getAsLong());
        assertEquals("1", link.get("type").getAsString());
    }

    @Test
    public void boundQqAccountLogsStraightIn() throws Exception {
        // qq-openid-0002 is already linked to 13800000002 in the db, so no binding screen appears
        // and the user lands on MainActivity.
        LoginActivity login = qqAnswers("qq-openid-0002", "李工");
        assertEquals("13800000002", loggedInMobile(login, backend.db));
        assertEquals("13800000002", pref("mobile"));
    }

    @Test
    public void deniedWeChatAuthorizationClosesTheEntry() {
        NewWXEntryActivity entry = Robolectric.buildActivity(NewWXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // A denied authorization must finish the WeChat entry and start nothing.
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void googleOnAForeignSimShowsTheTipAndAFailedSignInSaysSo() {
        TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        // 310260 is an operator code with MCC 310, a US code, so the SIM is not a Chinese one.
        // With it, the login screen shows its Google tip dialog at startup, which tvOpera
        // dismisses.
        shadowOf(tm).setSimOperator("310260");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.login_google_tips), ((TextView) tip.findViewById(R.id.tvContent)).getText().toString());
        tip.findViewById(R.id.tvOpera).performClick();

        click(login, R.id.iv_checked);
        click(login, R.id.google);
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // Google sign-in is started for a result with request code 666. Answering it with
        // RESULT_CANCELED and no data must give the login_failed toast and store no token.
        assertEquals(666, signIn.requestCode);
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertEquals(str(R.string.login_failed), toast());
        assertEquals("", pref("token"));
    }
}
