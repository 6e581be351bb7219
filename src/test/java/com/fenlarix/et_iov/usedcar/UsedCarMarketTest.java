/*
 * Covers the used-machine market using the MarketTestCase helpers. It tests the list's call
 * buttons and region filter, and the login gate for a visitor. It also tests the detail page's
 * comment, favourite, call and report actions on another user's machine and on the user's own.
 * detail opens the list with no Intent, taps the row at a position and builds the detail screen
 * from the Intent that tap started. Positions therefore follow the list's default order, where row
 * 0 is 305 and row 2 is the user's own machine.
 */
package com.fenlarix.et_iov.usedcar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.lease.MarketTestCase;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.usedcar.activity.UsedCarDetailActivity;
import com.fenlarix.et_iov.usedcar.activity.UsedCarSellActivity;
import com.fenlarix.et_iov.usedcar.bean.UsedCarListBean;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

/** Used machines for sale: the list with its filters, and the detail screen. */
public class UsedCarMarketTest extends MarketTestCase {

    private static UsedCarDetailActivity detail(int pos) {
        UsedCarSellActivity list = buildActivity(UsedCarSellActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recy_car_list);
        await(() -> row(rv, pos) != null);
        click(row(rv, pos));
        return buildActivity(UsedCarDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void browseDialOnlyPublicPhonesFilterByRegionAndOpen() {
        logIn();
        UsedCarSellActivity a = buildActivity(UsedCarSellActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recy_car_list);
        await(() -> rv.getAdapter().getItemCount() == 3);
        // While logged in, row 2 has no call button. Row 0 dials its owner, but row 1's owner
        // hides the number, so tapping it only shows a toast and starts nothing.
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.tv_call).getVisibility());
        click(row(rv, 0).findViewById(R.id.tv_call));
        assertEquals("13800000002", dialed(shadowOf(a).getNextStartedActivity()));
        click(row(rv, 1).findViewById(R.id.tv_call));
        assertEquals("当前车主未公开手机号，请留言联系。", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.ll_filter_loction);
        // The region popup holds three lists, and each pick loads the next level. The district
        // filter leaves one listing, 301, and its label replaces the filter title.
        pick(inPopup(R.id.recy_province), "江苏省");
        pick(inPopup(R.id.recy_city), "徐州市");
        pick(inPopup(R.id.recy_country), "铜山区");
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("铜山区", text(a, R.id.tv_filter_loction));
        click(row(rv, 0));
        assertEquals("301", ((UsedCarListBean.RowsBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("item")).getId());
    }

    @Test
    public void loggedOutVisitorSeesNoCallAndIsSentToLogin() {
        UsedCarSellActivity a = buildActivity(UsedCarSellActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recy_car_list);
        await(() -> rv.getAdapter().getItemCount() == 3);
        // While logged out, no row shows a call button, and both release and share lead to the
        // login screen.
        for (int i = 0; i < 3; i++) assertEquals(View.GONE, row(rv, i).findViewById(R.id.tv_call).getVisibility());
        for (int id : new int[]{R.id.iv_release, R.id.img_more2}) {
            click(a.findViewById(id));
            assertEquals(LoginActivity.class.getName(), started(a));
        }
    }

    @Test
    public void commentFavouriteCallAndReportAnotherUsersMachine() {
        logIn();
        UsedCarDetailActivity a = detail(0);
        // Listing 305 starts with no comments. A sent comment raises the header to 1 and is stored
        // with targetId 305.
        await(() -> "全部留言 0".equals(text(a, R.id.tv_total_msg)));
        click(a, R.id.ll_message);
        say(a, "可以看车吗？");
        await(() -> "全部留言 1".equals(text(a, R.id.tv_total_msg)));
        assertEquals("305", backend.db.find("marketComments", "message", "可以看车吗？").get("targetId").getAsString());
        click(a, R.id.ll_save);
        await(() -> "取消收藏".equals(text(a, R.id.tv_is_save)));
        // Favouriting toggles: each tap flips the label, and the stored state follows, checked
        // with liked after each tap.
        assertTrue(liked(0, "305"));
        click(a, R.id.ll_save);
        await(() -> "收藏".equals(text(a, R.id.tv_is_save)));
        assertFalse(liked(0, "305"));
        click(a, R.id.ll_call);
        assertEquals("13800000002", dialed(shadowOf(a).getNextStartedActivity()));
        report(a, "广告骚扰");
        await(() -> "举报成功".equals(toast()));
        JsonObject r = backend.db.find("marketReports", "content", "广告骚扰");
        // A report on a machine is stored with type 0 and the listing's id as targetId.
        assertEquals(0, r.get("type").getAsInt());
        assertEquals("305", r.get("targetId").getAsString());
    }

    @Test
    public void favouriteRightAfterLoggingInOnTheDetail() {
        // The page is built while logged out, and login happens afterwards. The test waits after
        // the first tap until the comment header appears, and expects the second tap to leave 305
        // favourited.
        UsedCarDetailActivity a = detail(0);
        logIn();
        click(a, R.id.ll_save);
        await(() -> "全部留言 0".equals(text(a, R.id.tv_total_msg)));
        click(a, R.id.ll_save);
        await(() -> "取消收藏".equals(text(a, R.id.tv_is_save)));
        assertTrue(liked(0, "305"));
    }

    @Test
    public void ownMachineHasNoCallBarAndAnAnsweredCommentIsNotAnsweredAgain() {
        logIn();
        UsedCarDetailActivity a = detail(2);
        // On the user's own machine the control bar is hidden. Tapping a comment that already has
        // a reply shows a toast and keeps the reply input hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_controll).getVisibility());
        pick(a.findViewById(R.id.recy), "价格还能谈吗？");
        assertEquals("留言已回复", toast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_input_message).getVisibility());
    }
}
