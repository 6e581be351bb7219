package com.fenlarix.et_iov.run;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.login.GuidePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the app's start, which RunApp drives through JUnit because Robolectric (the host) only
 * sets up its sandbox inside its runner. Starts the backend stand-in, launches GuidePageActivity,
 * waits out the splash, agrees to the privacy dialog, goes through the intro pages to the login
 * screen (or, with -Det_iov.start=user, a stored login, to MainActivity), prints the screen it
 * reached and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        BackendServer backend = BackendServer.start(BackendServer.DEFAULT_PORT);
        Context app = RuntimeEnvironment.getApplication();
        if ("user".equals(System.getProperty("et_iov.start"))) {
            String token = backend.db.issueToken(backend.db.find("users", "id", 1));
            app.getSharedPreferences("default", Context.MODE_PRIVATE).edit()
                    .putString("token", token).putInt("isfirst", 1).commit();
        }
        Activity screen = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.tvOpera2).performClick(); // "agree"
        }
        screen = follow(screen);
        if (screen.findViewById(R.id.vp) != null && screen.findViewById(R.id.tv) != null) {
            screen.findViewById(R.id.tv).performClick(); // the intro's "skip" to the login screen
            screen = follow(screen);
        }
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Reached " + screen.getClass().getName() + " in " + screen.getApplication().getClass().getName());
        dump(root, "");
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    /** Builds the activity that the given one started, as the system would. */
    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return from;
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
