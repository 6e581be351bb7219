/*
 * Opens a used-machine detail page from the market list and taps share. A logged-in user gets the
 * ShareDialog sheet, whose two WeChat targets each close it and send one request; weChatRequests
 * counts these requests. A visitor who is not logged in is sent to the login screen with a toast
 * instead.
 */
package com.fenlarix.et_iov.usedcar;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.store.ScreenCase;
import com.fenlarix.et_iov.usedcar.activity.UsedCarDetailActivity;
import com.fenlarix.et_iov.usedcar.activity.UsedCarSellActivity;
import com.fenlarix.et_iov.usedcar.bean.UsedCarListBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** A used-machine listing is shared to WeChat as a long screenshot through usedcar.ShareDialog. */
public class ShareDialogTest extends ScreenCase {

    /** Taps user 2's published listing 304 in the market list and opens its detail page. */
    private UsedCarDetailActivity fromMarket() {
        UsedCarSellActivity market = open(UsedCarSellActivity.class, null);
        RecyclerView list = market.findViewById(R.id.recy_car_list);
        await(() -> count(market, R.id.recy_car_list) > 0);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int i = 0;
        while (!"304".equals(((UsedCarListBean.RowsBean) rows.getItem(i)).getId())) i++;
        row(list, i).performClick();
        return open(UsedCarDetailActivity.class, next(market));
    }

    @Test
    public void shareListingToWeChatFriendsAndMoments() {
        logIn();
        UsedCarDetailActivity detail = fromMarket();
        // The sheet closes after each choice, so it is opened again for the second target.
        for (int target : new int[]{R.id.lin_wx, R.id.lin_wx_circle}) {
            click(detail, R.id.img_more2);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
            sheet.findViewById(target).performClick();
            assertFalse(sheet.isShowing());
        }
        // One request is sent for each target, two in total.
        assertEquals(2, weChatRequests());
    }

    @Test
    public void sharingNeedsLogin() {
        UsedCarDetailActivity detail = fromMarket();
        click(detail, R.id.img_more2);
        assertEquals(LoginActivity.class.getName(), started(detail));
        assertEquals("请先登录", toast());
    }
}
