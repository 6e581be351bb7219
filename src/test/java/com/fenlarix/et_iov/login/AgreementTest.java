/*
 * Checks that the login screen's tip text holds two clickable spans. The first span opens
 * AgreementActivity and the second opens AgreementPrivateActivity, and each screen fills its body
 * from the server.
 */
package com.fenlarix.et_iov.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's agreement links open the user agreement and the privacy policy from the server. */
public class AgreementTest extends AppTestCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void loginLinksOpenBothTexts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView tips = login.findViewById(R.id.tv_text);
        // The links are spans inside a single TextView, so the test finds them as ClickableSpans
        // and calls onClick on them directly instead of simulating a touch.
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(tips);
        Intent first = shadowOf(login).getNextStartedActivity();
        Activity agreement = Robolectric.buildActivity(AgreementActivity.class, first).setup().get();
        // The body loads asynchronously, and waiting for a non-empty tv2 keeps the comparison from
        // running against a blank view.
        await(() -> text(agreement, R.id.tv2).length() > 0);
        assertEquals("用户协议", text(agreement, R.id.tv1));
        // The expected body is the protocolContent of the texts row whose protocalType is "3",
        // read from the backend's db.
        assertEquals(backend.db.find("texts", "protocalType", "3").get("protocolContent").getAsString(), text(agreement, R.id.tv2));

        links[1].onClick(tips);
        Intent second = shadowOf(login).getNextStartedActivity();
        Activity privacy = Robolectric.buildActivity(AgreementPrivateActivity.class, second).setup().get();
        await(() -> text(privacy, R.id.tv2).length() > 0);
        assertEquals("隐私政策", text(privacy, R.id.tv1));
    }
}
