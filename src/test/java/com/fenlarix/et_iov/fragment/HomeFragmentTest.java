/*
 * Tests MainActivity's home page against the test backend. home() builds the activity and waits
 * until the hot-events list has rows and an UpgradeDialog is showing. It then taps the dialog's
 * cancel button so later clicks reach the page. The tests read dashboard counts and click cards,
 * banner pages and shortcut grid cells. Robolectric's shadow activity shows which activity each
 * click started and with which extras. Some tests edit backend rows before calling home(), so the
 * page loads the changed data.
 */
package com.fenlarix.et_iov.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.activity.DevicesActivity;
import com.fenlarix.et_iov.activity.MsgDetailActivity;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.customvView.UpgradeDialog;
import com.fenlarix.et_iov.entity.HotEntity;
import com.fenlarix.et_iov.fragment.banner.BannerActivity;
import com.fenlarix.et_iov.fragment.banner.BannerImgActivity;
import com.fenlarix.et_iov.fragment.favorites.FavoritesWebActivity;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.main.MainActivity;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestCase {

    /** MainActivity on its home page, loaded; the seed's newer (optional) version is declined. */
    public static MainActivity home() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = a.findViewById(R.id.hot_events);
        // Both conditions are awaited together because the hot list and the version check complete
        // independently, and the dialog must be up before its cancel button can be tapped.
        await(() -> hot.getAdapter().getItemCount() > 0 && ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        return a;
    }

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void clickItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must already be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void dashboardShowsCountsAndCardsOpenDevicesByType() {
        logIn();
        MainActivity a = home();
        // The total shows "0" until the counts load; waiting for a change avoids asserting on that
        // placeholder.
        await(() -> !text(a, R.id.tv_car_total).equals("0"));
        assertEquals("6", text(a, R.id.tv_car_total));
        assertEquals("3", text(a, R.id.number));
        assertEquals("您有2份问卷待填写", text(a, R.id.tv_qa_undo));
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.hot_events)).getAdapter().getItemCount());

        a.findViewById(R.id.rl_question).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DevicesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));

        RecyclerView hot = a.findViewById(R.id.hot_events);
        clickItem(hot, 0);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), next.getComponent().getClassName());
        // The hot-event row passes its whole entity as a Serializable under "bean". Slide id 101
        // belongs to the first row.
        assertEquals("101", ((HotEntity.RowsDTO) next.getSerializableExtra("bean")).getSlideId());
    }

    @Test
    public void bannerTapOpensImagesOrLinkAndRefreshDoesNotDuplicate() {
        MainActivity a = home();
        Banner banner = a.findViewById(R.id.banner);
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        // The banner's first child is its ViewPager. At least two pages must exist because both
        // are clicked below.
        await(() -> pager.getChildCount() >= 2);
        pager.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BannerImgActivity.class.getName(), next.getComponent().getClassName());
        // An image page opens the viewer at its own index, with all three banner image paths
        // joined by commas.
        assertEquals(0, next.getIntExtra("index", -1));
        String photo = next.getStringExtra("photo");
        assertEquals(3, photo.split(",").length);
        assertTrue(photo.split(",")[0].endsWith("banner/1.png"));

        pager.getChildAt(1).performClick();
        next = shadowOf(a).getNextStartedActivity();
        // The second page carries a link, so it opens BannerActivity with that URL instead of the
        // image viewer.
        assertEquals(BannerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.example.com/activity/2", next.getStringExtra("url"));

        // The adapter before refresh is kept so the wait can detect its replacement. Three photos
        // afterwards, not six, shows the refresh replaced the images instead of appending.
        Object shown = ((ViewPager) pager).getAdapter();
        ((SmartRefreshLayout) a.findViewById(R.id.smart)).autoRefresh();
        await(() -> ((ViewPager) pager).getAdapter() != shown);
        pager.getChildAt(0).performClick();
        assertEquals(3, shadowOf(a).getNextStartedActivity().getStringExtra("photo").split(",").length);
    }

    @Test
    public void loggedOutCardAsksForLoginAndQuestionnairesStillList() {
        MainActivity a = home();
        RecyclerView qa = a.findViewById(R.id.recyclerView_qa);
        await(() -> qa.getAdapter().getItemCount() > 0);
        a.findViewById(R.id.rl_working).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one start is expected, so the card must not also open its own page behind the
        // login screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("请先登录", toast());
    }

    @Test
    public void shortcutSavesPageTypeAndOpensWebPage() {
        MainActivity a = home();
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        clickItem(grid, 2); // 配件商城
        assertEquals(FavoritesWebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Opening this shortcut also stores 1 under Constants.TYPE in shared preferences.
        assertEquals(1, SharedPreferencesTool.newInstance().getIntData(Constants.TYPE));
        clickItem(grid, 1); // 故障查询 does nothing
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void unknownLabelInServerOrderIsDroppedWithItsIcon() {
        // This test stays logged out and changes the userId 0 menu order to include a label the
        // app does not know. The grid then keeps only the two known labels, and cell 1 is the
        // shortcut that stores type 1.
        backend.db.find("menuOrders", "userId", 0).addProperty("iconOrder", "热卖机型,旧标签,配件商城");
        MainActivity a = home();
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        await(() -> grid.getAdapter().getItemCount() == 2);
        clickItem(grid, 1);
        assertEquals(1, SharedPreferencesTool.newInstance().getIntData(Constants.TYPE));
    }

    @Test
    public void hotlineIsCalledAfterConfirming() {
        // CALL_PHONE is granted beforehand so confirming leads straight to an ACTION_CALL intent.
        // The start is awaited because it can come after the click returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity a = home();
        a.findViewById(R.id.consulting).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否拨打客服热线？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }
}
