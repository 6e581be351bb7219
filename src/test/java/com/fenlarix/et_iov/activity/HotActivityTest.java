/*
 * Exercises the hot-activity list screen under Robolectric against the in-process test backend.
 * Each test builds a fresh HotActivity and waits for the adapter count, because rows arrive from
 * an asynchronous request. Taps lead to a detail screen or a web page and bump a click counter on
 * the backend row. Other tests cover a row deleted after loading, paging with SmartRefreshLayout,
 * and the empty view.
 */
package com.fenlarix.et_iov.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.webview.MyWebActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class HotActivityTest extends AppTestCase {

    /**
     * Counts through the adapter rather than the laid-out children, so rows below the visible area
     * still count.
     */
    private static int rows(HotActivity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void tapCountsTheClickAndOpensTheDetailOrTheLink() {
        HotActivity a = Robolectric.buildActivity(HotActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // View holders exist only once the rows are bound, so clicking before the five seeded rows
        // arrive would find no holder.
        await(() -> rows(a) == 5);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The click counter is written by a separate request, so it is awaited rather than
        // asserted straight after the tap.
        await(() -> backend.db.find("hotActives", "slideId", "101").get("clicks").getAsInt() == 1);
        // Starting the detail from the captured intent gives it the same extras the list sent.
        MsgDetailActivity d = Robolectric.buildActivity(MsgDetailActivity.class, detail).setup().get();
        assertEquals("春季保养季 配件八折", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("活动期间到店保养，指定配件享八折优惠。", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());

        // Row 1 carries a link, so instead of the detail screen it opens MyWebActivity with that
        // link in the "url" extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/activity/102", web.getStringExtra("url"));
    }

    @Test
    public void tappingAnActivityTakenDownSinceTheListLoadedSaysSo() {
        HotActivity a = Robolectric.buildActivity(HotActivity.class).setup().get();
        await(() -> rows(a) == 5);
        // The row stays on screen after the delete, so the tap still reaches the server and the
        // toast comes from its reply.
        backend.db.delete("hotActives", "slideId", "101");
        ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> "活动不存在".equals(toast()));
    }

    @Test
    public void pagesUntilTheTotalThenRefreshStartsOver() {
        // The 18 inserted rows plus the 5 seeded ones make 23, so pages of 10 give 10, then 20,
        // then 23. A further autoLoadMore returns false, and a refresh goes back to the first 10.
        for (int i = 0; i < 18; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("slideId", "9" + i);
            row.addProperty("slideName", "活动" + i);
            row.addProperty("updateDate", "2025-12-" + (10 + i));
            backend.db.insert("hotActives", row);
        }
        HotActivity a = Robolectric.buildActivity(HotActivity.class).setup().get();
        SmartRefreshLayout smart = a.findViewById(R.id.smart);
        await(() -> rows(a) == 10);
        smart.autoLoadMore();
        await(() -> rows(a) == 20);
        smart.autoLoadMore();
        await(() -> rows(a) == 23);
        assertFalse(smart.autoLoadMore());
        smart.autoRefresh();
        await(() -> rows(a) == 10);
    }

    @Test
    public void noActivitiesShowTheEmptyView() {
        // With the table empty, the empty layout is shown and the refresh layout holding the list
        // is hidden.
        backend.db.table("hotActives").clear();
        HotActivity a = Robolectric.buildActivity(HotActivity.class).setup().get();
        await(() -> a.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.smart).getVisibility());
    }
}
