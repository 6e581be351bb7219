/*
 * Tests DevicesActivity against the seeded backend for the logged-in user. The static helpers open
 * the list and wait for a row count, lay rows out so their views exist, and open the filter popup.
 * The tests check row text and the screens that start, the filter values kept in the activity's
 * map, search and the empty view, and paging, including a retry after going offline.
 * DeviceAddActityTest reuses open and rows.
 */
package com.fenlarix.et_iov.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.devices.DetailCarActivity;
import com.fenlarix.et_iov.devices.pop.MyPopupWindowScreen;
import com.fenlarix.et_iov.newVehicle.activity.ElectricVehicleDetailsActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The machine list with its filters, search, paging and inline rename. */
public class DevicesActivityTest extends AppTestCase {

    /** Lays the list out tall enough for every row and returns row i. */
    public static View row(DevicesActivity a, int i) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // RecyclerView creates holders only for laid-out positions. An exact 1080 by 20000 px size
        // fits every loaded row, so the holder lookup does not come back null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    public static int rows(DevicesActivity a) {
        // Counts the adapter's items, not laid-out views, so no layout pass is needed.
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    public static DevicesActivity open(Intent intent, int expectedRows) {
        DevicesActivity a = Robolectric.buildActivity(DevicesActivity.class, intent).setup().get();
        // Fails after await's ten seconds if the first load never reaches the expected count.
        await(() -> rows(a) == expectedRows);
        return a;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static MyPopupWindowScreen filters(DevicesActivity a) {
        a.findViewById(R.id.screen).performClick();
        return (MyPopupWindowScreen) shadowOf(a.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void listsMyMachinesOpensOneAndRenamesItInline() {
        logIn();
        DevicesActivity a = open(new Intent(), 6);
        View first = row(a, 0);
        // Seed machine 11 comes first, shown by its nickname and the last six digits of its serial
        // in brackets.
        assertEquals("一号挖机", text(first, R.id.userid));
        assertEquals("(000011)", text(first, R.id.userid6));
        row(a, 2).performClick();
        // Row 2 opens ElectricVehicleDetailsActivity, while row 0 opens DetailCarActivity below.
        assertEquals(ElectricVehicleDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The first tap on et_userid makes the name editable, and the second sends the new
        // nickname.
        first.findViewById(R.id.et_userid).performClick();
        ((EditText) first.findViewById(R.id.userid)).setText("主力挖机");
        first.findViewById(R.id.et_userid).performClick();
        await(() -> "修改成功".equals(toast()));
        assertEquals("主力挖机", backend.db.find("machines", "id", 11).get("nickname").getAsString());
        first.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailCarActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets three strings: the USERID value, id 11 and the full serial.
        assertEquals("W51000011", detail.getStringExtra(Constants.USERID));
        assertEquals("11", detail.getStringExtra(Constants.CARID));
        assertEquals("FLX215C2024000011", detail.getStringExtra(Constants.SERIALNO));
    }

    @Test
    public void aMachineWithoutNicknameIsNamedInline() {
        logIn();
        // With no nickname on record 11, the editable name starts empty.
        backend.db.find("machines", "id", 11).remove("nickname");
        DevicesActivity a = open(new Intent(), 6);
        View first = row(a, 0);
        first.findViewById(R.id.et_userid).performClick();
        assertEquals("", text(first, R.id.userid));
        ((EditText) first.findViewById(R.id.userid)).setText("主力挖机");
        first.findViewById(R.id.et_userid).performClick();
        await(() -> "修改成功".equals(toast()));
        assertEquals("主力挖机", backend.db.find("machines", "id", 11).get("nickname").getAsString());
    }

    @Test
    public void homeCardPresetAndPopupFlagsAreSentAndApplied() {
        logIn();
        // Type 1 presets alarmStateList to "1", and two machines match.
        DevicesActivity a = open(new Intent().putExtra("type", 1), 2);
        assertEquals("1", a.map.get("alarmStateList"));
        MyPopupWindowScreen pop = filters(a);
        assertEquals(View.VISIBLE, pop.confirmT4.getVisibility());
        // ll4 clears the preset, while ll1 and ll3 pick running states 1 and 3; confirming sends
        // "1,3" with an empty alarmStateList, and four machines match.
        pop.ll4.performClick();
        pop.ll1.performClick();
        pop.ll3.performClick();
        pop.determine.performClick();
        await(() -> rows(a) == 4);
        assertEquals("1,3", a.map.get("runningStateList"));
        assertEquals("", a.map.get("alarmStateList"));

        filters(a).ll7.performClick();
        // pop.determine still confirms after filters reopens the popup, so the list shows the same
        // popup object each time.
        pop.determine.performClick();
        await(() -> rows(a) == 1);
        // ll7 sets maintainStateList to "2", and one row matches.
        assertEquals("2", a.map.get("maintainStateList"));

        filters(a).reset.performClick();
        pop.determine.performClick();
        await(() -> rows(a) == 6);
    }

    @Test
    public void searchNarrowsTheListAndShowsTheEmptyViewWhenNothingMatches() {
        logIn();
        DevicesActivity a = open(new Intent(), 6);
        EditText input = a.findViewById(R.id.et_input);
        input.setText("装载");
        // The search is triggered through the keyboard's done action.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> rows(a) == 2);
        assertEquals("装载机A", text(row(a, 0), R.id.userid));

        input.setText("没有这台");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // With no match, the empty image shows and the refresh layout is hidden.
        await(() -> a.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.smart).getVisibility());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() {
        logIn();
        for (int i = 0; i < 6; i++) {
            JsonObject m = backend.db.find("machines", "id", 12).deepCopy();
            m.remove("id");
            // Each copy drops its id and gets a serial ending in 110 to 115, so each row's
            // bracketed suffix differs.
            m.addProperty("serialNo", "FLX856L20230001" + (10 + i));
            backend.db.insert("machines", m);
        }
        // The first page holds ten of the twelve machines.
        DevicesActivity a = open(new Intent(), 10);
        SmartRefreshLayout smart = a.findViewById(R.id.smart);
        smart.autoLoadMore();
        await(() -> rows(a) == 12);
        // The last row is the final copy, with suffix 000115.
        assertEquals("(000115)", text(row(a, 11), R.id.userid6));
        smart.autoRefresh();
        await(() -> rows(a) == 10);
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() {
        logIn();
        for (int i = 0; i < 6; i++) {
            JsonObject m = backend.db.find("machines", "id", 12).deepCopy();
            m.remove("id");
            backend.db.insert("machines", m);
        }
        DevicesActivity a = open(new Intent(), 10);
        SmartRefreshLayout smart = a.findViewById(R.id.smart);
        ConnectivityManager net = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        smart.autoLoadMore();
        // While offline, the load is refused at once with a toast and no request is sent.
        assertEquals("网络不可用", toast());
        shadowOf(net).setActiveNetworkInfo(online);
        smart.autoLoadMore();
        // Reaching twelve rows shows the failed load did not advance the page; a skipped page
        // would come back empty and leave ten.
        await(() -> rows(a) == 12);
    }
}
