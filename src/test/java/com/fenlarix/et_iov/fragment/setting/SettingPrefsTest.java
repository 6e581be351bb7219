/*
 * Checks two SettingActivity features that need no backend: the push switch and cache clearing.
 * Each tap on the push switch flips its icon and the "push" preference, and the new state carries
 * over to a fresh activity. Cache clearing asks for confirmation, deletes files under the cache
 * directory and resets the size label. icon() reports which resource the ImageView's drawable was
 * loaded from.
 */
package com.fenlarix.et_iov.fragment.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push switch (a local preference only) and clearing the cache. */
public class SettingPrefsTest extends AppTestCase {

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static int icon(SettingActivity a) {
        // Comparing resource ids tells which icon is shown without comparing bitmaps.
        return shadowOf(((ImageView) a.findViewById(R.id.ispush)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pushToggleFlipsIconAndPreference() {
        SettingActivity a = settings();
        assertEquals(R.mipmap.push_on, icon(a));
        click(a, R.id.llPush);
        assertEquals(R.mipmap.push_off, icon(a));
        // The stored value is true while the off icon shows, so true here records push as switched
        // off.
        assertTrue(SharedPreferencesTool.newInstance().getBooleanData("push"));

        SettingActivity again = settings();
        // A fresh activity reads the saved preference and therefore opens with the off icon.
        assertEquals(R.mipmap.push_off, icon(again));
        click(again, R.id.llPush);
        assertEquals(R.mipmap.push_on, icon(again));
        assertFalse(SharedPreferencesTool.newInstance().getBooleanData("push"));
    }

    @Test
    public void clearCacheAfterConfirmEmptiesTheCache() throws IOException {
        // The 4096-byte file sits one folder below the cache directory, so the size label is
        // non-zero and clearing has to reach subfolders.
        File junk = new File(context().getCacheDir(), "junk/pic.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SettingActivity a = settings();
        TextView size = a.findViewById(R.id.size);
        // The size label is computed when the activity opens, so it already counts the file
        // written above.
        assertNotEquals("0B", size.getText().toString());

        click(a, R.id.clean_up_cache);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定清除缓存吗？", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Running the main looper's pending work gives any deletion the chance to finish before
        // the check, so the file still existing proves the neutral button cleared nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(junk.exists());

        click(a, R.id.clean_up_cache);
        // The positive button confirms the clear.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(junk.exists());
        assertEquals("0B", size.getText().toString());
    }
}
