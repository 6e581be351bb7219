/*
 * Checks that the inbox of the logged-in user lists three notices, and that tapping unread rows
 * sets is_read in the pushMessages table. The title text colour is used as the on-screen sign of a
 * read notice. The final check shows that two taps leave user 1 with no unread notices at all.
 */
package com.fenlarix.et_iov.newMine.pushMsg;

import android.view.View;
import android.widget.TextView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.newMine.pushMsg.activity.MsgNotificationActivity;
import com.fenlarix.et_iov.store.ScreenCase;

import org.junit.Test;

import static org.junit.Assert.*;

public class MsgNotificationTest extends ScreenCase {

    /**
     * Returns the is_read field of the pushMessages row with this id, where 1 means read.
     */
    private int read(int id) {
        return backend.db.find("pushMessages", "id", id).get("is_read").getAsInt();
    }

    @Test
    public void tappingUnreadNoticesMarksThemRead() {
        logIn();
        MsgNotificationActivity inbox = open(MsgNotificationActivity.class, null);
        await(() -> count(inbox, R.id.recyclerView) == 3);
        View list = inbox.findViewById(R.id.recyclerView);
        assertEquals("授权通知", text(row(list, 0), R.id.tvTitle));
        // Stores the unread title colour, so that a later change proves the row was drawn again as
        // read.
        int unread = ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getCurrentTextColor();

        row(list, 0).performClick();
        // the list reloads after each mark: wait for it before tapping the next row
        await(() -> read(3) == 1 && ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getCurrentTextColor() != unread);
        row(list, 1).performClick();
        await(() -> read(2) == 1);
        assertTrue(backend.db.where("pushMessages", m -> m.get("userId").getAsInt() == 1 && m.get("is_read").getAsInt() == 0).isEmpty());
    }
}
