/*
 * Walks the start-up sequence. GuidePageActivity shows no dialog at first, then shows the consent
 * dialog after two seconds of main-looper time; one button agrees and moves on, the other declines
 * and finishes. On a first run the next screen is LoadPageActivity, whose three-page ViewPager
 * leads to LoginActivity and sets isfirst. With a stored login and isfirst set, the splash goes to
 * MainActivity instead, and the test clicks its four tabs to check the pager position and the
 * resumed fragment.
 */
package com.fenlarix.et_iov.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.fragment.HomeFragment;
import com.fenlarix.et_iov.fragment.MyFragment;
import com.fenlarix.et_iov.main.MainActivity;
import com.fenlarix.et_iov.newBase.util.AppData;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.flutter.embedding.android.FlutterFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, privacy consent, the first-run pages, then the login screen or, logged in, the main screen. */
public class StartFlowTest extends AppTestCase {

    /**
     * Idles the looper for two seconds so the splash delay elapses and the consent dialog appears;
     * tvOpera2 agrees and tvOpera declines.
     */
    private GuidePageActivity splashThenConsent(boolean agree) {
        GuidePageActivity splash = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(agree ? R.id.tvOpera2 : R.id.tvOpera).performClick();
        return splash;
    }

    @Test
    public void firstRunGoesThroughConsentAndThreePagesToLogin() {
        GuidePageActivity splash = splashThenConsent(true);
        // Agreeing is recorded in AppData, and the splash then starts the intro pages and
        // finishes.
        assertTrue(AppData.getIsYsAgree());
        Intent intro = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoadPageActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LoadPageActivity pages = Robolectric.buildActivity(LoadPageActivity.class, intro).setup().get();
        ViewPager vp = pages.findViewById(R.id.vp);
        assertEquals(3, vp.getAdapter().getCount());
        // Moves to the last page and idles so the page change settles before the login button is
        // clicked.
        vp.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        pages.findViewById(R.id.login).performClick();
        Intent login = shadowOf(pages).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("500", login.getStringExtra("from"));
        // Going on to login sets isfirst to 1, the same value the main-screen test saves by hand
        // to skip the pages.
        assertEquals(1, SharedPreferencesTool.newInstance().getIntData("isfirst"));
        // Building LoginActivity from the queued intent checks that it starts with those extras.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
    }

    @Test
    public void withStoredLoginTheMainScreenShowsItsFourPages() {
        logIn();
        // An isfirst of 1 marks the first-run pages as seen, so the splash goes straight to
        // MainActivity.
        SharedPreferencesTool.newInstance().saveData("isfirst", 1);
        GuidePageActivity splash = splashThenConsent(true);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getItemCount());
        Class<?>[] pageTypes = {HomeFragment.class, FlutterFragment.class, FlutterFragment.class, MyFragment.class};
        int[] tabs = {R.id.fragment_0, R.id.fragment_1, R.id.fragment_2, R.id.fragment_3};
        // Runs from the last tab down to the first, so every click changes the page, including the
        // final one back to page 0; the idle lets ViewPager2 attach and resume the fragment.
        for (int i = 3; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            final int page = i;
            // Looks for a resumed fragment of the page's expected type. Pages 1 and 2 are both
            // FlutterFragment, so for them the type alone cannot tell the pages apart.
            assertTrue(main.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> pageTypes[page].isInstance(f) && f.isResumed()));
        }
    }

    @Test
    public void decliningConsentFinishesTheSplash() {
        GuidePageActivity splash = splashThenConsent(false);
        assertTrue(splash.isFinishing());
        // Declining starts nothing and leaves the consent flag false.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(AppData.getIsYsAgree());
    }
}
