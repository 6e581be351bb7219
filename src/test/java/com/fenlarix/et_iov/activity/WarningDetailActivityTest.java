/*
 * Covers the alarm list of one machine. It is reached from the alarm badge on a device row, or
 * opened directly with a car id the user may not see. The list is awaited and then laid out by
 * hand so its first row can be read.
 */
package com.fenlarix.et_iov.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A machine's alarms, opened from the alarm badge of its row. */
public class WarningDetailActivityTest extends AppTestCase {

    @Test
    public void alarmBadgeOpensTheMachinesAlarmsNewestFirst() {
        logIn();
        // Of the six machines listed, row 1 has no alarms, so its badge is invisible. Row 0's
        // badge shows its count of 2.
        DevicesActivity list = DevicesActivityTest.open(new Intent(), 6);
        assertEquals(View.INVISIBLE, DevicesActivityTest.row(list, 1).findViewById(R.id.rl_warning).getVisibility());
        View badge = DevicesActivityTest.row(list, 0).findViewById(R.id.rl_warning);
        assertEquals("2", ((TextView) badge.findViewById(R.id.img_tv)).getText().toString());
        badge.performClick();

        WarningDetailActivity a = Robolectric.buildActivity(WarningDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView rv = a.findViewById(R.id.recy_warningdetail);
        await(() -> rv.getAdapter().getItemCount() == 2);
        // Measuring and laying out the RecyclerView makes it create view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("故障码（E101）", ((TextView) first.findViewById(R.id.warncode)).getText().toString());
        assertEquals("发动机水温过高", ((TextView) first.findViewById(R.id.warndetail)).getText().toString());
    }

    @Test
    public void aMachineTheUserCannotSeeShowsTheServerMessage() {
        logIn();
        // Car id 16 goes straight into the extras, skipping the list. The server refuses it and
        // the screen shows the server's message as a toast.
        Robolectric.buildActivity(WarningDetailActivity.class, new Intent().putExtra("carid", "16")).setup();
        await(() -> "设备不存在或无权查看".equals(DevicesActivityTest.toast()));
    }
}
