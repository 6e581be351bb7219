/*
 * Drives the sign-in screen against the signIns table in backend.db. Each test clears that table,
 * seeds rows for chosen days counted back from today, logs in and opens the screen. It then checks
 * the streak dialog, the five-day reward button or the month calendar. The private open helper
 * must run first in every test, because it sets the screen field that the assertions read.
 */
package com.fenlarix.et_iov.signIn;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.store.ScreenCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SignInActivityTest extends ScreenCase {
    private SignInActivity screen;

    /** Opens the screen for user 1 signed in on the given days before today (0 = today) only. */
    private void open(int... daysAgo) {
        // The table is cleared first so the streak comes only from the days passed in. For
        // example, open(1, 2, 3, 4) gives a four-day run that ends yesterday, so signing in today
        // makes five.
        backend.db.table("signIns").clear();
        for (int d : daysAgo) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", 1);
            row.addProperty("date", LocalDate.now().minusDays(d).toString());
            backend.db.table("signIns").add(row);
        }
        logIn();
        screen = open(SignInActivity.class, null);
        // The balance and the month summary fill in after the screen opens. Waiting for a balance
        // other than "0" and a non-empty summary keeps later checks from reading the layout's
        // initial text.
        await(() -> !"0".equals(text(screen, R.id.tv_gold_coins)) && text(screen, R.id.tv_thismonth_signed).length() > 0);
    }

    /** The sign-in dialog once it is up (the loading dialog comes before it). */
    private static Dialog signDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may still be the loading dialog, so only a dialog that holds
        // tv_sign_title1 counts. Any other dialog gives null, which keeps the callers' conditions
        // false.
        return d != null && d.findViewById(R.id.tv_sign_title1) != null ? d : null;
    }

    @Test
    public void signInShowsStreakDialogAndFiveDayRewardCanBeClaimed() {
        open(1, 2, 3, 4);
        View five = screen.findViewById(R.id.tv_receive_five);
        await(() -> !five.isEnabled()); // the layout's button starts enabled; the streak reply locks it
        assertEquals("125", text(screen, R.id.tv_gold_coins));

        click(screen, R.id.bt_signin);
        await(() -> signDialog() != null && five.isEnabled());
        Dialog dialog = signDialog();
        assertEquals("5天连续签到成功", text(dialog, R.id.tv_sign_title1));
        assertEquals("+10金币", text(dialog, R.id.tv_reward));
        assertFalse(screen.findViewById(R.id.bt_signin).isEnabled());
        assertEquals("今日已签到", text(screen, R.id.bt_signin));
        assertNotNull(backend.db.find("signIns", "date", LocalDate.now().toString()));

        dialog.findViewById(R.id.iv_close_sign).performClick();
        // The balance of 135 is the starting 125 plus the 10 coins shown in the dialog's reward
        // text. It is read only after the dialog is closed.
        await(() -> "135".equals(text(screen, R.id.tv_gold_coins)));
        click(screen, R.id.tv_receive_five);
        // Claiming the five-day reward adds 20 coins, so 135 becomes 155. Afterwards the button
        // shows its claimed text and stays disabled.
        await(() -> "155".equals(text(screen, R.id.tv_gold_coins)));
        assertEquals("已领取", text(screen, R.id.tv_receive_five));
        assertFalse(five.isEnabled());
    }

    @Test
    public void shortStreakTellsDaysLeftAndKeepsRewardLocked() {
        // Yesterday plus today is a streak of two, so the second title asks for 3 more days to
        // reach five. The five-day reward stays locked.
        open(1);
        click(screen, R.id.bt_signin);
        await(() -> signDialog() != null);
        assertEquals(View.VISIBLE, signDialog().findViewById(R.id.tv_sign_title2).getVisibility());
        assertEquals("再连续签到3天", text(signDialog(), R.id.tv_sign_title2));
        assertFalse(screen.findViewById(R.id.tv_receive_five).isEnabled());
    }

    @Test
    public void signedTodayDisablesButtonAndColoursTheDay() {
        open(0);
        int day = LocalDate.now().getDayOfMonth();
        await(() -> !screen.findViewById(R.id.bt_signin).isEnabled());
        assertEquals("今日已签到", text(screen, R.id.bt_signin));
        assertEquals("本月已签1天", text(screen, R.id.tv_thismonth_signed));
        // With only today signed, every earlier day of the month counts as missed. On the 10th,
        // for example, that is 9 days.
        assertEquals("本月漏签" + (day - 1) + "天", text(screen, R.id.tv_thismonth_nosign));
        GridView grid = screen.findViewById(R.id.grid_calendar);
        // The calendar's month days are taken to be its last lengthOfMonth cells, after some
        // leading cells. For example, 35 cells in a 30-day month give 5 leading cells, so day 10
        // is at cell 35 - 30 + 9 = 14.
        View today = grid.getChildAt(grid.getCount() - LocalDate.now().lengthOfMonth() + day - 1).findViewById(R.id.tv_day);
        assertEquals(String.valueOf(day), text(today, R.id.tv_day));
        assertEquals(R.drawable.shape_signined, shadowOf(today.getBackground()).getCreatedFromResId());
    }
}
