/*
 * Tests the version check on AboutActivity and the automatic check on MainActivity against the
 * backend's versions table. Row 2 offers an optional version 1.1.0. Tests set its isForce to 1, or
 * delete rows, to reach the other outcomes. checkForUpdate() taps the version row and waits until
 * the latest dialog is an UpgradeDialog. Assertions cover the dialog texts and the cancel button's
 * visibility. They also cover OK and back behaviour, the toasts for up-to-date and missing version
 * info, and the chooser a forced upgrade opens from the home page.
 */
package com.fenlarix.et_iov.fragment.about;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.UpgradeDialog;
import com.fenlarix.et_iov.fragment.setting.SettingActivity;
import com.fenlarix.et_iov.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppTestCase {

    private static AboutActivity about() {
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Taps "version" and waits for the dialog the server's answer brings. */
    private static Dialog checkForUpdate(AboutActivity a) {
        a.findViewById(R.id.edition).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsAboutShowsVersionAndOptionalUpgrade() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.about).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // This is the app's own version, separate from the 1.1.0 offered in the dialog.
        assertEquals("1.0.0", ((TextView) a.findViewById(R.id.version_c)).getText().toString());
        Dialog d = checkForUpdate(a);
        assertEquals("发现新版本", text(d, R.id.tv_title));
        assertEquals("1.1.0", text(d, R.id.tv_version));
        assertEquals("1. 新增热卖机型VR看车\n2. 修复已知问题", text(d, R.id.tv_desc));
        // An optional upgrade shows cancel, and cancelling dismisses the dialog.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_cancel).getVisibility());
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void forcedUpgradeHasNoCancel() {
        backend.db.find("versions", "id", 2).addProperty("isForce", 1);
        Dialog d = checkForUpdate(about());
        // With isForce set to 1, cancel is hidden, yet OK still closes the dialog on this screen,
        // unlike the home-page check below.
        assertEquals(View.GONE, d.findViewById(R.id.tv_cancel).getVisibility());
        d.findViewById(R.id.tv_ok).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void backKeyLeavesAForcedUpgradeOpen() {
        backend.db.find("versions", "id", 2).addProperty("isForce", 1);
        Dialog d = checkForUpdate(about());
        // Back is ignored, so a forced dialog leaves only OK as a way out.
        d.onBackPressed();
        assertTrue(d.isShowing());
    }

    @Test
    public void latestVersionOrNoInfoOnlyToasts() {
        // Without row 2 no newer version is offered and only a toast appears. Deleting every
        // osType "1" row afterwards leaves no version information at all.
        backend.db.delete("versions", "id", 2);
        AboutActivity a = about();
        a.findViewById(R.id.edition).performClick();
        await(() -> "已是最新版本".equals(toast()));

        backend.db.delete("versions", "osType", "1");
        // Idling runs queued main-thread work from the first check before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.edition).performClick();
        await(() -> "暂无版本信息".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
    }

    @Test
    public void homeAutoCheckOfForcedUpgradeOpensBrowserAndStays() {
        backend.db.find("versions", "id", 2).addProperty("isForce", 1);
        // An activity for https VIEW intents is registered with the shadow package manager so the
        // download link has something to resolve to.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(browser, web);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.findViewById(R.id.tv_cancel).getVisibility());
        d.findViewById(R.id.tv_ok).performClick();
        // OK wraps the download VIEW intent in a chooser. Unlike on the About screen, the forced
        // dialog stays showing afterwards.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/anon/download/latest/version"));
        assertTrue(d.isShowing());
    }
}
