/*
 * Checks that FavoritesWebActivity reads a page type saved under Constants.TYPE and loads the
 * matching bundled asset page in its WebView, with the stored token and username added as query
 * parameters. A type with no page closes the activity during setup instead. Back presses step
 * through the WebView's history first and only then close the screen.
 */
package com.fenlarix.et_iov.fragment.favorites;

import android.app.Activity;
import android.webkit.WebView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoritesWebActivityTest extends AppTestCase {

    /**
     * The type must be saved before setup() because the activity picks its page while it is being
     * created, so a later save would not change what is loaded.
     */
    private static Activity open(int type) {
        SharedPreferencesTool.newInstance().saveData(Constants.TYPE, type);
        return Robolectric.buildActivity(FavoritesWebActivity.class).setup().get();
    }

    private static String loaded(Activity a) {
        // This reads the URL last passed to the WebView through its shadow, which is what the
        // activity asked to load rather than anything rendered.
        return shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl();
    }

    @Test
    public void savedTypeSelectsTheBundledPageAndPassesTheLogin() throws Exception {
        String token = logIn();
        SharedPreferencesTool.newInstance().saveData("username", "13800000001");
        SharedPreferencesTool.newInstance().saveData("password", "abc123456");
        Activity a = open(8);
        // Type 8 gives models.html with the logIn token and the saved username appended, and the
        // password saved above does not appear in the URL.
        assertEquals("file:///android_asset/vue/models.html?token=" + token + "&username=13800000001", loaded(a));
        // Opening the asset shows that the page the URL names ships with the app.
        assertNotNull(context().getAssets().open("vue/models.html"));
        assertTrue(((WebView) a.findViewById(R.id.web)).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void loggedOutOpensWithAnEmptyTokenOrClosesWithoutAPage() {
        // With no login, type 3 still loads forum.html, and the token and username parameters are
        // kept but left empty.
        assertEquals("file:///android_asset/vue/forum.html?token=&username=", loaded(open(3)));
        Activity none = open(0);
        // Type 0 has no page, so the activity finishes itself right after setup.
        assertTrue(none.isFinishing());
    }

    @Test
    public void backGoesBackInThePageBeforeClosing() {
        Activity a = open(3);
        WebView web = a.findViewById(R.id.web);
        shadowOf(web).setCanGoBack(true);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // While history is available, the first back press calls goBack exactly once and keeps the
        // screen open.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
