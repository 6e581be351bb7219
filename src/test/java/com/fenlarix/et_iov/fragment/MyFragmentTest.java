/*
 * Tests MyFragment, reached through MainActivity's bottom radio bar. myPage() builds MainActivity,
 * checks the fragment_3 button and waits until the fragment manager holds a MyFragment with a
 * view. The controller is kept so a test can pause and resume the activity later. my() scans the
 * attached fragments on each call and returns null until a MyFragment is present. Logged-in tests
 * check profile text and the unread dot loaded from the backend, and the logged-out test expects
 * LoginActivity from every entry.
 */
package com.fenlarix.et_iov.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.flutter.FlutterAppActivity;
import com.fenlarix.et_iov.fragment.userinfo.PersonInfoActivity;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends AppTestCase {
    /**
     * Kept so a test can drive pause and resume on the same activity after the page loads.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Opens MainActivity as the app does and switches to page 3 with the bottom radio bar. */
    private View myPage() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((RadioButton) main.findViewById(R.id.fragment_3)).setChecked(true);
        await(() -> my() != null && my().getView() != null);
        return my().getView();
    }

    private Fragment my() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return f;
        }
        return null;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private String next() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when nothing was started, so a missing start fails the equality check
        // instead of throwing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsProfileCoinsAndUnreadDotAndOpensItsPages() {
        logIn();
        View page = myPage();
        // Name, coin text and the unread dot are awaited together, so the assertions below never
        // read values from before loading finished.
        await(() -> "张师傅".equals(text(page, R.id.name)) && text(page, R.id.level).length() > 0
                && page.findViewById(R.id.tvUnRead).getVisibility() == View.VISIBLE);
        assertEquals("13800000001", text(page, R.id.uesrid));
        assertEquals("125金币", text(page, R.id.level));

        click(page.findViewById(R.id.rl_head));
        assertEquals(PersonInfoActivity.class.getName(), next());
        click(page.findViewById(R.id.my_car)); // "my suggestion": the Flutter co-create page
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FlutterAppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("co_create", next.getStringExtra(FlutterAppActivity.INIT_PARAMS));
    }

    @Test
    public void resumeRefreshesNameAndHidesDotOnceAllAreRead() {
        logIn();
        View page = myPage();
        await(() -> page.findViewById(R.id.tvUnRead).getVisibility() == View.VISIBLE && "张师傅".equals(text(page, R.id.name)));
        // Every push message is marked read and the nickname is blanked on the server. After pause
        // and resume, the hidden dot and "--" for the empty name show that resuming reloads the
        // page.
        for (JsonObject m : backend.db.table("pushMessages")) m.addProperty("is_read", 1);
        backend.db.find("users", "id", 1).addProperty("nickname", "");
        controller.pause().resume();
        await(() -> page.findViewById(R.id.tvUnRead).getVisibility() == View.GONE && "--".equals(text(page, R.id.name)));
    }

    @Test
    public void loggedOutEntriesOpenLogin() {
        View page = myPage();
        int[] entries = {R.id.rl_head, R.id.my_car, R.id.llMsg, R.id.my_icon2, R.id.my_maintain, R.id.sign_in};
        // next() consumes each recorded start, so every one of the six taps must produce its own
        // LoginActivity start.
        for (int id : entries) {
            click(page.findViewById(id));
            assertEquals(LoginActivity.class.getName(), next());
        }
        // The toast uses a custom view, so its text is read from the R.id.tv child.
        Toast t = ShadowToast.getLatestToast();
        assertEquals("请登录", ((TextView) t.getView().findViewById(R.id.tv)).getText().toString());
    }
}
