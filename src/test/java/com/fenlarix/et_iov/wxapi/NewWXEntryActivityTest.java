/*
 * Tests the share reward path. A WeChat share result intent is built by hand and opened on
 * NewWXEntryActivity, with Constants.SHARE_TYPE set first to choose the share kind, and the test
 * backend's coinLedger table is then checked for the claimed coins. SHARE_TYPE is static state
 * that the test and the activity share, and the activity sets it back to 0 after it handles a
 * share answer.
 */
package com.fenlarix.et_iov.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.store.ScreenCase;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.*;

/** The coin reward for sharing: WeChat reports a finished share to NewWXEntryActivity, which claims the coins. */
public class NewWXEntryActivityTest extends ScreenCase {

    /** The intent WeChat sends back after a share, built the way the served SDK checks it. */
    public static Intent weChatAnswer(int errCode) {
        // The response is written into the extras through the SDK's own toBundle, so the activity
        // reads it back in the SDK's format.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // The _mmessage extras, and a checksum computed by the SDK routine over the same content,
        // SDK version and package, are what the SDK checks before it hands the answer to the
        // activity.
        return new Intent(context(), NewWXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 2);
    }

    private void answer(int shareType, int errCode) {
        Constants.SHARE_TYPE = shareType;
        NewWXEntryActivity a = open(NewWXEntryActivity.class, weChatAnswer(errCode));
        await(a::isFinishing);
    }

    private long todays(String kind) {
        // Counts today's ledger rows of one kind by matching createDate against today's ISO date
        // as a prefix.
        String today = LocalDate.now().toString();
        return backend.db.where("coinLedger", l -> l.get("kind").getAsString().equals(kind)
                && l.get("createDate").getAsString().startsWith(today)).size();
    }

    @Test
    public void locationShareIsPaidOncePerDay() {
        logIn();
        answer(2, BaseResp.ErrCode.ERR_OK);
        // Share type 2 is booked under the kind share14.
        assertEquals(1, todays("share14"));
        assertEquals("分享成功，获得5金币", toast());
        assertEquals(0, Constants.SHARE_TYPE);
        // The second share on the same day must add no row and show no toast, so the toast count
        // is saved first.
        int toasts = ShadowToast.shownToastCount();
        answer(2, BaseResp.ErrCode.ERR_OK);
        assertEquals(1, todays("share14"));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void cancelledShareOrNoLoginPaysNothing() {
        int before = backend.db.table("coinLedger").size();
        logIn();
        answer(1, BaseResp.ErrCode.ERR_USER_CANCEL);
        // Removing the stored token logs the app out, so the next successful answer has no one to
        // pay.
        context().getSharedPreferences("default", 0).edit().remove("token").commit();
        answer(1, BaseResp.ErrCode.ERR_OK);
        // The activity resets SHARE_TYPE even when it pays nothing, and waiting for that reset
        // makes sure the answer was handled before the ledger is compared.
        await(() -> Constants.SHARE_TYPE == 0);
        assertEquals(before, backend.db.table("coinLedger").size());
    }
}
