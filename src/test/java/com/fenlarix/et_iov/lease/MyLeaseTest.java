/*
 * Robolectric tests of the rental market's personal screens, reached through the user popup.
 * MyLeaseActivity lists the user's own offers and requests with edit and delete, and
 * MyCollectionActivity lists favourites. fromUserPopup opens a screen the way the app does. Each
 * test waits on adapter counts after every load, delete or reload before reading rows, since all
 * of these arrive asynchronously from the backend store.
 */
package com.fenlarix.et_iov.lease;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.lease.activity.LeaseActivity;
import com.fenlarix.et_iov.lease.activity.LeaseReleaseEditActivity;
import com.fenlarix.et_iov.lease.activity.MyCollectionActivity;
import com.fenlarix.et_iov.lease.activity.MyLeaseActivity;
import com.fenlarix.et_iov.lease.bean.RentListBean;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

public class MyLeaseTest extends MarketTestCase {

    /** Opens an entry of the rental market's user popup. */
    private static <T extends Activity> T fromUserPopup(Class<T> screen, int item) {
        // Builds the market list, opens its user popup, taps the entry and builds the screen from
        // the intent that tap started.
        LeaseActivity list = buildActivity(LeaseActivity.class).setup().get();
        click(list, R.id.iv_lease_user);
        click(inPopup(item));
        return buildActivity(screen, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void myListingsEditPendingRefusePublishedAndDelete() throws Exception {
        logIn();
        MyLeaseActivity a = fromUserPopup(MyLeaseActivity.class, R.id.ll_tv_myrelease);
        RecyclerView out = a.findViewById(R.id.recy_mylease_out);
        // Row 1 is published and refuses editing with a toast, while row 0 can still be edited.
        await(() -> out.getAdapter().getItemCount() == 2);
        click(row(out, 1).findViewById(R.id.tv_edit));
        assertEquals("已发布产品不可编辑", toast());
        click(row(out, 0).findViewById(R.id.tv_edit));
        Intent edit = shadowOf(a).getNextStartedActivity();
        LeaseReleaseEditActivity e = buildActivity(LeaseReleaseEditActivity.class, edit).setup().get();
        // The edit form is filled from the stored listing, its region included.
        assertEquals("江苏省徐州市铜山区", text(e, R.id.tv_select_position));
        type(e, R.id.et_input_price, "650");
        send(e);
        await(e::isFinishing);
        JsonObject saved = backend.db.find("rentListings", "id", 202);
        assertEquals("650", saved.get("price").getAsString());
        // Saving only the price keeps the other fields, such as the model name.
        assertEquals("FL856装载机", saved.get("modelName").getAsString());
        // Returning the edit result makes the list reload; the wait checks the new price so it
        // cannot pass on the old rows.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, null);
        await(() -> out.getAdapter().getItemCount() == 2 && "650".equals(text(row(out, 0), R.id.tv_rmb_number)));

        click(row(out, 1).findViewById(R.id.tv_delete));
        // Delete asks for confirmation in a dialog whose right button confirms; listing 201 then
        // leaves the store.
        click(inDialog(R.id.tv_right));
        await(() -> out.getAdapter().getItemCount() == 1);
        assertNull(backend.db.find("rentListings", "id", 201));
        // The rent-in tab lists two requests, and row 1 is delisted and refuses editing too.
        click(a, R.id.rl_myrent);
        RecyclerView in = a.findViewById(R.id.recy_mylease_in);
        await(() -> in.getAdapter().getItemCount() == 2);
        click(row(in, 1).findViewById(R.id.tv_edit));
        assertEquals("已下架产品不可编辑", toast());
    }

    @Test
    public void loadingMoreAfterADeleteKeepsTheListShown() {
        logIn();
        MyLeaseActivity a = fromUserPopup(MyLeaseActivity.class, R.id.ll_tv_myrelease);
        RecyclerView out = a.findViewById(R.id.recy_mylease_out);
        await(() -> out.getAdapter().getItemCount() == 2);
        click(row(out, 1).findViewById(R.id.tv_delete));
        click(inDialog(R.id.tv_right));
        await(() -> out.getAdapter().getItemCount() == 1);
        SmartRefreshLayout smart = a.findViewById(R.id.smart);
        // Loading more after a delete must keep the list visible and the empty view hidden.
        smart.autoLoadMore();
        await(smart::autoLoadMore); // taken only once the page asked for has come back
        assertEquals(View.VISIBLE, out.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_entry).getVisibility());
    }

    @Test
    public void favouritesDialOnlyPublicPhonesAndOpenTheDetail() {
        logIn();
        // Adds a favourite of listing 204 for user 1, so the rent-out tab shows two favourites.
        JsonObject like = new JsonObject();
        like.addProperty("userId", 1);
        like.addProperty("type", 1);
        like.addProperty("targetId", "204");
        like.addProperty("createTime", "2026-12-15 08:00:00");
        backend.db.insert("marketLikes", like);
        MyCollectionActivity a = fromUserPopup(MyCollectionActivity.class, R.id.ll_my_collection);
        RecyclerView out = a.findViewById(R.id.recy_mycollection_out);
        await(() -> out.getAdapter().getItemCount() == 2);
        // As in the market list, a public number dials and a hidden one only toasts.
        click(row(out, 0).findViewById(R.id.tv_call));
        assertEquals("13800000002", dialed(shadowOf(a).getNextStartedActivity()));
        click(row(out, 1).findViewById(R.id.tv_call));
        assertEquals("当前车主未公开手机号，请留言联系。", toast());
        click(row(out, 1));
        // Row 1 is listing 203, passed to the detail as the "item" extra.
        assertEquals("203", ((RentListBean.RowsDTO) shadowOf(a).getNextStartedActivity().getSerializableExtra("item")).getId());
        click(a, R.id.rl_myrent);
        RecyclerView in = a.findViewById(R.id.recy_mycollection_in);
        // The rent-in tab holds one favourite request.
        await(() -> in.getAdapter().getItemCount() == 1);
        assertEquals("土方开挖", text(row(in, 0), R.id.tv_car_name));
    }
}
