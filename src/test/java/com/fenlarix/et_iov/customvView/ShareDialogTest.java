/*
 * Checks the share sheet reached from a machine page's more-menu. menu(position) logs in, opens
 * machine 11's detail page, waits for it to load and picks a menu entry; each test then taps a
 * share target on the returned sheet. Entries 0 and 3 set Constants.SHARE_TYPE to 1 and 2, and
 * rewards are checked in the backend's coinLedger table.
 */
package com.fenlarix.et_iov.customvView;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.devices.DetailCarActivity;
import com.fenlarix.et_iov.store.ScreenCase;
import com.fenlarix.et_iov.wxapi.NewWXEntryActivity;
import com.fenlarix.et_iov.wxapi.NewWXEntryActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The machine page's more-menu shares working condition / location through customvView.ShareDialog. */
public class ShareDialogTest extends ScreenCase {

    /** Opens machine 11's page, picks the more-menu entry and returns the share sheet it shows. */
    private ShareDialog menu(int position) {
        logIn();
        LWZG.getInstance().initSDK(); // as the launcher does once the privacy policy is accepted
        DetailCarActivity car = open(DetailCarActivity.class, new Intent(context(), DetailCarActivity.class)
                .putExtra(Constants.USERID, "W51000011").putExtra(Constants.CARID, "11").putExtra(Constants.SERIALNO, "FLX215C2024000011"));
        // Waits until the city text is non-empty so the more-menu is opened on a loaded page.
        await(() -> text(car, R.id.city).length() > 0);
        car.findViewById(R.id.img_more2).performClick();
        // The menu is a popup window, found as the application's latest one; performItemClick
        // passes the position as both position and id.
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_dialog);
        items.performItemClick(null, position, position);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ShareDialog && d.isShowing());
        return (ShareDialog) d;
    }

    @Test
    public void workConditionShareToWeChatEarnsCoinsWhenWeChatAnswers() {
        ShareDialog sheet = menu(0);
        sheet.findViewById(R.id.tv_wx).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(1, Constants.SHARE_TYPE);
        assertEquals(1, weChatRequests());
        // The WeChat reply is simulated by opening the entry activity with the intent
        // NewWXEntryActivityTest.weChatAnswer(0) builds; the toast and the ledger are checked only
        // after that activity finishes.
        NewWXEntryActivity answer = open(NewWXEntryActivity.class, NewWXEntryActivityTest.weChatAnswer(0));
        await(answer::isFinishing);
        assertEquals("分享成功，获得5金币", toast());
        assertEquals(2, backend.db.where("coinLedger", l -> l.get("kind").getAsString().equals("share13")).size());
    }

    @Test
    public void locationShareToWeChatNeedsTheApp() {
        menu(3).findViewById(R.id.tv_wx).performClick();
        assertEquals(2, Constants.SHARE_TYPE);
        assertEquals("未安装微信", toast());
    }

    @Test
    public void locationShareToQQFailsWithoutReward() {
        // The ledger size is taken before the share, so the later check shows the QQ failure added
        // no entry.
        int entries = backend.db.table("coinLedger").size();
        ShareDialog sheet = menu(3);
        sheet.findViewById(R.id.tv_qq).performClick();
        assertFalse(sheet.isShowing());
        // Runs pending main-looper tasks, so any reward request or toast would already have
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(entries, backend.db.table("coinLedger").size());
        assertNull(toast());
    }
}
