/*
 * Opens CodeActivity directly with mobile and from extras, types codes into its code boxes, and
 * checks the toasts, dialogs and stored preferences, along with which codes the backend's db
 * recorded. The countdown test advances the main looper's clock by 61 seconds to get past the
 * 60-second wait before resending.
 */
package com.fenlarix.et_iov.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.fenlarix.et_iov.login.LoginTest.pref;
import static com.fenlarix.et_iov.login.LoginTest.str;
import static com.fenlarix.et_iov.login.LoginTest.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The code screen of the code and third-party logins: wrong and short codes, and the resend after the 60 s countdown. */
public class CodeTest extends AppTestCase {

    private CodeActivity open(String mobile) {
        // from is "500", the value the login screen passes along for a code login.
        return Robolectric.buildActivity(CodeActivity.class, new Intent().putExtra("mobile", mobile).putExtra("from", "500")).setup().get();
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStays() {
        // Issues a real code for the number, then types a different six digits: if the issued code
        // is 000000 the test types 111111, so the typed code can never match.
        String right = backend.db.issueCode("13900000003");
        CodeActivity code = open("13900000003");
        typeCode(code, right.equals("000000") ? "111111" : "000000");
        await(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(code).getNextStartedActivity());
        // An empty token preference shows that no login was stored.
        assertEquals("", pref("token"));
    }

    @Test
    public void loginButtonRefusesAShortCodeWithoutAsking() {
        CodeActivity code = open("13900000003");
        typeCode(code, "12345");
        click(code, R.id.login);
        assertEquals(str(R.string.enter_verification_code_error), toast());
        // A null latest dialog is the evidence that no request was started for the five-digit
        // code.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void resendWaitsForTheCountdownAndGoesToThisScreensNumber() {
        // Saves a different mobile in preferences, so the test can tell that the resend goes to
        // 13900000004, the number the screen was opened with, and not to the saved 13800000001.
        SharedPreferencesTool.newInstance().saveData("mobile", "13800000001");
        CodeActivity code = open("13900000004");
        TextView tv3 = code.findViewById(R.id.tv3);
        assertEquals("60" + str(R.string.reacquire_in_seconds), tv3.getText().toString());
        click(code, R.id.tv3);
        // A click during the countdown must not issue a code.
        assertNull(backend.db.lastCode("13900000004"));

        // Idling for 61 s runs the 60 s countdown out, so the label switches to the reacquire
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(str(R.string.reacquire), tv3.getText().toString());
        click(code, R.id.tv3);
        await(() -> str(R.string.resend_succeeded).equals(toast()));
        assertNotNull(backend.db.lastCode("13900000004"));
        assertNull(backend.db.lastCode("13800000001"));
        // After a resend the countdown starts again at 60.
        assertEquals("60" + str(R.string.reacquire_in_seconds), tv3.getText().toString());
    }
}
