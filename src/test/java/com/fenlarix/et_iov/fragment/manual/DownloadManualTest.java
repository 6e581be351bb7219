/*
 * Follows the manual entry in SettingActivity to DownloadManualActivity, building that screen from
 * the exact intent Settings started. It checks that the list has no rows, that the empty-state
 * view is shown, and that the back button closes the screen.
 */
package com.fenlarix.et_iov.fragment.manual;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.fragment.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** No manual service is known, so the screen the settings open lists nothing. */
public class DownloadManualTest extends AppTestCase {

    @Test
    public void settingsManualOpensEmptyManualListThatGoesBack() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.manual).performClick();
        // getNextStartedActivity removes the intent from the queue, so it is read once here and
        // reused to build the next screen.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(DownloadManualActivity.class.getName(), next.getComponent().getClassName());

        DownloadManualActivity manual = Robolectric.buildActivity(DownloadManualActivity.class, next).setup().get();
        // An adapter with zero items, together with a visible ll_empty, is the empty state this
        // screen shows.
        assertEquals(0, ((RecyclerView) manual.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, manual.findViewById(R.id.ll_empty).getVisibility());
        manual.findViewById(R.id.tv_back).performClick();
        assertTrue(manual.isFinishing());
    }
}
