/*
 * Tests the memo calendar for machine 11, identified by its serial number. It covers adding and
 * deleting a memo, red marks on days that have memos, listing a chosen day's memos, and the
 * redirect to login. Helpers open the screen, read memo rows and find day cells, laying views out
 * by hand so Robolectric creates their children.
 */
package com.fenlarix.et_iov.calendar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.activity.DevicesActivityTest;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.login.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.othershe.calendarview.weiget.CalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The memo calendar of one machine. */
public class CalendarActivityTest extends AppTestCase {
    private static final String SERIAL = "FLX215C2024000011";

    /**
     * Waits for both the memo list adapter and the calendar adapter, since tests use both as soon
     * as this returns.
     */
    private static CalendarActivity open() {
        Intent i = new Intent().putExtra(Constants.SERIALNO, SERIAL);
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class, i).setup().get();
        await(() -> notes(a) != null && ((CalendarView) a.findViewById(R.id.calendar)).getAdapter() != null);
        return a;
    }

    private static RecyclerView.Adapter<?> notes(CalendarActivity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
    }

    /**
     * The list is measured and laid out before reading, otherwise the row's view holder would not
     * exist.
     */
    private static String note(CalendarActivity a, int i) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    /** The day cell of the month page on screen. */
    private static View cell(CalendarActivity a, int day) {
        CalendarView cv = a.findViewById(R.id.calendar);
        // Exact specs give the month pages a real size. The page whose left edge equals the scroll
        // offset is taken as the one on screen, and the first cell there whose day label equals
        // day is returned.
        cv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        cv.layout(0, 0, 1080, 1200);
        for (int p = 0; p < cv.getChildCount(); p++) {
            ViewGroup page = (ViewGroup) cv.getChildAt(p);
            if (page.getLeft() != cv.getScrollX()) continue;
            for (int r = 0; r < page.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) page.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    TextView solar = row.getChildAt(c).findViewById(R.id.solar_day);
                    if (solar != null && solar.getText().toString().equals(String.valueOf(day))) return row.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no cell for day " + day);
    }

    /**
     * The JSON is written with bare keys and single quotes, which Gson's lenient parser accepts.
     * LocalDate prints as yyyy-MM-dd, and the memo text must not contain a single quote.
     */
    private void memo(LocalDate day, String text) {
        backend.db.insert("memos", JsonParser.parseString("{userId:1,carId:11,markDate:'" + day + "',markContent:'" + text + "'}").getAsJsonObject());
    }

    @Test
    public void addsAMemoToTodayAndDeletesItAfterConfirming() {
        logIn();
        // User 1's seeded memos are removed so the list starts empty.
        backend.db.delete("memos", "userId", 1);
        CalendarActivity a = open();
        assertEquals(0, notes(a).getItemCount());
        ((EditText) a.findViewById(R.id.et_input)).setText("  ");
        a.findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入备忘内容", DevicesActivityTest.toast());
        ((EditText) a.findViewById(R.id.et_input)).setText("检查履带张紧");
        a.findViewById(R.id.login).performClick();
        await(() -> notes(a).getItemCount() == 1);
        assertEquals("检查履带张紧", note(a, 0));
        JsonObject saved = backend.db.find("memos", "markContent", "检查履带张紧");
        // A new memo is filed under today's date, the day selected when the screen opens.
        assertEquals(LocalDate.now().toString(), saved.get("markDate").getAsString());

        ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a memo asks for confirmation; the positive button deletes it on the server and
        // removes the row.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "删除成功".equals(DevicesActivityTest.toast()));
        assertEquals(0, notes(a).getItemCount());
        assertNull(backend.db.find("memos", "markContent", "检查履带张紧"));
    }

    @Test
    public void monthMarksDaysWithMemosAndChoosingADayListsItsMemos() {
        logIn();
        backend.db.delete("memos", "userId", 1);
        // other is day 1, or day 2 when today is the 1st; empty is day 3, or day 4 when today is
        // the 3rd. For example, on the 15th: other = 1 and empty = 3. The three days always differ
        // and stay in this month.
        LocalDate today = LocalDate.now(), other = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        LocalDate empty = today.withDayOfMonth(today.getDayOfMonth() == 3 ? 4 : 3);
        memo(today, "今天加油");
        memo(other, "更换斗齿");
        CalendarActivity a = open();
        // On opening, only today's memo is listed, while other's day is marked in the grid and
        // empty's is not.
        assertEquals(1, notes(a).getItemCount());
        assertEquals("今天加油", note(a, 0));
        assertEquals(View.VISIBLE, cell(a, other.getDayOfMonth()).findViewById(R.id.tv_red).getVisibility());
        assertEquals(View.GONE, cell(a, empty.getDayOfMonth()).findViewById(R.id.tv_red).getVisibility());

        cell(a, other.getDayOfMonth()).performClick();
        await(() -> notes(a).getItemCount() == 1 && note(a, 0).equals("更换斗齿"));
    }

    @Test
    public void withoutLoginTheCalendarSendsTheUserToLogin() {
        // Without logIn the screen starts LoginActivity and never sets the memo adapter.
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class, new Intent().putExtra(Constants.SERIALNO, SERIAL)).setup().get();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(notes(a) == null);
    }
}
