/*
 * Robolectric tests of the rental market against the backend store. They cover LeaseActivity's
 * rent-out and rent-in lists, their sort, model and region filters, and the rent-out and rent-in
 * detail screens. Every check after a network load goes through await. A detail is opened by
 * tapping a list row and building the detail activity from the intent that tap started, so it gets
 * the same extras as in the app.
 */
package com.fenlarix.et_iov.lease;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.lease.activity.LeaseActivity;
import com.fenlarix.et_iov.lease.activity.RentInDetailActivity;
import com.fenlarix.et_iov.lease.activity.RentOutDetailActivity;
import com.fenlarix.et_iov.lease.bean.RentListBean;
import com.fenlarix.et_iov.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

/** The rental market: rent-out and rent-in lists with their filters, and the listing details. */
public class LeaseMarketTest extends MarketTestCase {

    @Test
    public void browseDialSortOpenAndSwitchToRentIn() {
        logIn();
        LeaseActivity a = buildActivity(LeaseActivity.class).setup().get();
        RecyclerView out = a.findViewById(R.id.rent_out_list);
        // The unfiltered rent-out list holds three offers; waiting on the count also waits for the
        // first load.
        await(() -> out.getAdapter().getItemCount() == 3);
        // Row 2 hides its call button, row 0 dials the owner and row 1 keeps the button but only
        // toasts that the number is not public.
        assertEquals(View.GONE, row(out, 2).findViewById(R.id.tv_call).getVisibility());
        click(row(out, 0).findViewById(R.id.tv_call));
        assertEquals("13800000002", dialed(shadowOf(a).getNextStartedActivity()));
        click(row(out, 1).findViewById(R.id.tv_call));
        assertEquals("当前车主未公开手机号，请留言联系。", toast());
        // The toast case must not also start the dialer.
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a, R.id.ll_filter_order);
        pick(inPopup(R.id.recy_order), "价格从低到高");
        // Sorting by price reloads the list; the wait checks the first price as well as the count
        // so it cannot pass on the old rows.
        await(() -> out.getAdapter().getItemCount() == 3 && "800".equals(text(row(out, 0), R.id.tv_rmb_number)));
        click(row(out, 1));
        // The detail intent carries the whole row as the Serializable "item" extra; after sorting,
        // row 1 is listing 203.
        assertEquals("203", ((RentListBean.RowsDTO) shadowOf(a).getNextStartedActivity().getSerializableExtra("item")).getId());
        // The rent-in tab loads its own list, which holds two requests.
        click(a, R.id.tv_rent);
        RecyclerView in = a.findViewById(R.id.rent_in_list);
        await(() -> in.getAdapter().getItemCount() == 2);
        assertEquals("装车", text(row(in, 0), R.id.tv_car_name));
    }

    @Test
    public void modelAndRegionFiltersNarrowTheList() {
        // Runs logged out; the filters work without an account.
        LeaseActivity a = buildActivity(LeaseActivity.class).setup().get();
        RecyclerView out = a.findViewById(R.id.rent_out_list);
        await(() -> out.getAdapter().getItemCount() == 3);
        click(a, R.id.ll_filter_type);
        // The model filter is a three-level popup of brand, product line and model, and each pick
        // waits until its level has loaded.
        pick(inPopup(R.id.recy_province), "雷沃");
        pick(inPopup(R.id.recy_city), "挖掘机");
        pick(inPopup(R.id.recy_country), "FL360挖掘机");
        await(() -> out.getAdapter().getItemCount() == 1);
        // The chosen model becomes the filter label and leaves a single offer.
        assertEquals("FL360挖掘机", text(a, R.id.tv_filter_type));
        click(a, R.id.ll_filter_loction);
        pick(inPopup(R.id.recy_province), "江苏省");
        // Picking the catch-all city after a province filters by the whole province, which has no
        // offers, and the label shows the province alone.
        pick(inPopup(R.id.recy_city), "不限");
        await(() -> out.getAdapter().getItemCount() == 0);
        assertEquals("江苏省", text(a, R.id.tv_filter_loction));
    }

    @Test
    public void loggedOutVisitorSeesNoCallAndIsSentToLogin() {
        LeaseActivity a = buildActivity(LeaseActivity.class).setup().get();
        RecyclerView out = a.findViewById(R.id.rent_out_list);
        await(() -> out.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) assertEquals(View.GONE, row(out, i).findViewById(R.id.tv_call).getVisibility());
        click(a, R.id.iv_release);
        // Publishing sends a logged-out visitor to login, as does the collection entry of the user
        // popup.
        assertEquals(LoginActivity.class.getName(), started(a));
        click(a, R.id.iv_lease_user);
        click(inPopup(R.id.ll_my_collection));
        assertEquals(LoginActivity.class.getName(), started(a));
    }

    /** Opens the detail of a row of the rental market the way the list does. */
    private static <T extends Activity> T open(Class<T> detail, boolean rentIn, int pos) {
        LeaseActivity list = buildActivity(LeaseActivity.class).setup().get();
        // The rent-in list loads only after its tab is tapped.
        if (rentIn) click(list, R.id.tv_rent);
        RecyclerView rv = list.findViewById(rentIn ? R.id.rent_in_list : R.id.rent_out_list);
        // row() returns null until that position is laid out, so this waits for at least pos + 1
        // rows.
        await(() -> row(rv, pos) != null);
        click(row(rv, pos));
        // Building the detail from the started intent gives it the same extras the app passes.
        return buildActivity(detail, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void commentFavouriteCallAndReportAnotherUsersOffer() {
        logIn();
        // Row 0 of the unsorted rent-out list is listing 204, owned by another user.
        RentOutDetailActivity a = open(RentOutDetailActivity.class, false, 0);
        // Waiting for the count first makes the later count of 1 reflect only the new comment.
        await(() -> "全部留言 0".equals(text(a, R.id.tv_total_msg)));
        click(a, R.id.ll_message);
        say(a, "什么时候能进场？");
        await(() -> "全部留言 1".equals(text(a, R.id.tv_total_msg)));
        assertEquals("204", backend.db.find("marketComments", "message", "什么时候能进场？").get("targetId").getAsString());
        click(a, R.id.ll_save);
        await(() -> "取消收藏".equals(text(a, R.id.tv_is_save)));
        // Favouriting toggles: the label flips and a type-1 like for listing 204 appears, and the
        // second tap removes it again.
        assertTrue(liked(1, "204"));
        click(a, R.id.ll_save);
        await(() -> "收藏".equals(text(a, R.id.tv_is_save)));
        assertFalse(liked(1, "204"));
        click(a, R.id.ll_call);
        assertEquals("13800000002", dialed(shadowOf(a).getNextStartedActivity()));
        // report() taps the clickable span in the warning text and picks a reason; the stored
        // report keeps that reason with type 1.
        report(a, "信息虚假");
        await(() -> "举报成功".equals(toast()));
        JsonObject r = backend.db.find("marketReports", "targetId", "204");
        assertEquals("信息虚假", r.get("content").getAsString());
        assertEquals(1, r.get("type").getAsInt());
    }

    @Test
    public void favouriteAfterLoggingInWithTheDetailOpen() {
        // Both details are opened while logged out, so their first load has no user.
        RentOutDetailActivity out = open(RentOutDetailActivity.class, false, 0);
        RentInDetailActivity in = open(RentInDetailActivity.class, true, 1);
        // The login must take effect on the already open screens without rebuilding them.
        logIn();
        for (Activity a : new Activity[]{out, in}) {
            // The first tap is awaited only until the comment header is filled; the second tap
            // must leave the listing favourited.
            click(a, R.id.ll_save);
            await(() -> text(a, R.id.tv_total_msg).startsWith("全部留言 "));
            click(a, R.id.ll_save);
            await(() -> "取消收藏".equals(text(a, R.id.tv_is_save)));
        }
        assertTrue(liked(1, "204"));
        // Listing 211 is row 1 of the rent-in list.
        assertTrue(liked(1, "211"));
    }

    @Test
    public void ownerCannotCallButAnswersACommentOnce() {
        logIn();
        // Row 2 belongs to the logged-in user, so the bottom control bar with call and favourite
        // is GONE.
        RentOutDetailActivity a = open(RentOutDetailActivity.class, false, 2);
        assertEquals(View.GONE, a.findViewById(R.id.ll_controll).getVisibility());
        // Tapping a comment turns the input into a reply to its author, shown in the hint.
        pick(a.findViewById(R.id.recy), "能带机手吗？");
        assertEquals("回复@李工", ((TextView) a.findViewById(R.id.edit_message)).getHint().toString());
        say(a, "可以，另算费用。");
        // Tapping the owner's own reply only toasts that the comment is already answered, so a
        // comment gets one reply.
        pick(a.findViewById(R.id.recy), "可以，另算费用。");
        assertEquals("留言已回复", toast());
        // The reply is stored with parentId 403, the id of the comment it answers.
        assertEquals(403, backend.db.find("marketComments", "message", "可以，另算费用。").get("parentId").getAsInt());
    }

    @Test
    public void loggedOutVisitorOfARentInRequestIsSentToLoginAndCannotReport() {
        RentInDetailActivity a = open(RentInDetailActivity.class, true, 1);
        // Message, favourite and call each send a logged-out visitor to login.
        for (int id : new int[]{R.id.ll_message, R.id.ll_save, R.id.ll_call}) {
            click(a.findViewById(id));
            assertEquals(LoginActivity.class.getName(), started(a));
        }
        // Reporting is not redirected; it fails at the backend with a not-logged-in toast and
        // stores nothing.
        report(a, "广告骚扰");
        await(() -> "未登录或登录已过期".equals(toast()));
        assertNull(backend.db.find("marketReports", "targetId", "211"));
    }
}
