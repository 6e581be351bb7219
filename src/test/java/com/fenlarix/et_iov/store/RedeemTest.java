/*
 * Covers redeeming a good. detail opens CommodityDetailActivity the way the store list does, with
 * a good id and a coin count, and then taps submit. After that, each test checks the order screen
 * that was started, a toast or a dialog. Side effects are read back from the orders, goods and
 * coinLedger tables in backend.db.
 */
package com.fenlarix.et_iov.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.signIn.SignInActivity;
import com.fenlarix.et_iov.store.activity.CommodityDetailActivity;
import com.fenlarix.et_iov.store.activity.CreatAddressActivity;
import com.fenlarix.et_iov.store.activity.PersonalCenterActivity;
import com.fenlarix.et_iov.store.activity.RemarkActivity;
import com.fenlarix.et_iov.store.activity.SubmitOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class RedeemTest extends ScreenCase {

    /** The detail page of a good as the store list opens it. */
    private CommodityDetailActivity detail(String id, int coins) {
        logIn();
        CommodityDetailActivity a = open(CommodityDetailActivity.class,
                new Intent(context(), CommodityDetailActivity.class).putExtra("id", id).putExtra("coinNum", coins));
        // Waiting for the name to appear makes the submit tap happen only after the good's data
        // has arrived.
        await(() -> text(a, R.id.tv_name).length() > 0);
        click(a, R.id.btn_submit);
        return a;
    }

    @Test
    public void redeemWithRemarkCreatesOrderAndSpendsCoins() {
        SubmitOrderActivity submit = open(SubmitOrderActivity.class, next(detail("702", 125)));
        // The default address arrives after the screen opens, and its province, city and district
        // are joined with no spaces.
        await(() -> "江苏省徐州市铜山区".equals(text(submit, R.id.tv_location)));
        assertEquals("张师傅", text(submit, R.id.tv_addressee_name));

        click(submit, R.id.llRemark);
        Intent toRemark = next(submit);
        RemarkActivity remark = open(RemarkActivity.class, toRemark);
        type(remark, R.id.etInput, " 周末送货 ");
        click(remark, R.id.tvSubMit);
        assertEquals(Activity.RESULT_OK, shadowOf(remark).getResultCode());
        // The two activities are built separately, so the remark screen's result Intent is passed
        // to the order screen by hand.
        shadowOf(submit).receiveResult(toRemark, Activity.RESULT_OK, shadowOf(remark).getResultIntent());
        // The remark comes back trimmed, without the spaces typed around it.
        assertEquals("周末送货", text(submit, R.id.tvRemark));

        click(submit, R.id.btn_submit);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_left) != null);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您，兑换成功", text(tips, R.id.tv_title1));
        JsonObject order = backend.db.find("orders", "goodId", 702);
        assertEquals("周末送货", order.get("remark").getAsString());
        // The stored receiver address is the region text, then two spaces, then the street.
        assertEquals("江苏省徐州市铜山区  工业园路18号", order.get("receiverAddress").getAsString());
        // One redemption lowers the stock from 100 to 99 and writes exactly one ledger entry of
        // -50 coins.
        assertEquals(99, backend.db.find("goods", "id", 702).get("qty").getAsInt());
        assertEquals(1, backend.db.where("coinLedger", l -> l.get("amount").getAsInt() == -50).size());
        tips.findViewById(R.id.tv_left).performClick();
        assertEquals(PersonalCenterActivity.class.getName(), started(submit));
    }

    @Test
    public void bannerCounterShowsPagesFromOne() {
        logIn();
        CommodityDetailActivity a = open(CommodityDetailActivity.class,
                new Intent(context(), CommodityDetailActivity.class).putExtra("id", "701").putExtra("coinNum", 125));
        await(() -> text(a, R.id.tv_name).length() > 0);
        ((ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Page index 1 shows as "2" because the counter counts from one; this good's total is also
        // 2.
        assertEquals("2", text(a, R.id.tv_currrnt_num));
        assertEquals("2", text(a, R.id.tv_total_num));
    }

    @Test
    public void outOfStockIsRefusedBeforeCoins() {
        // Good 704 is out of stock and the coin count passed is 0, yet the toast shown is the
        // stock one. So stock is checked before coins, and no order screen is started.
        CommodityDetailActivity detail = detail("704", 0);
        assertEquals("当前商品库存为0", toast());
        assertNull(next(detail));
    }

    @Test
    public void tooFewCoinsOffersSignIn() {
        // A balance of 125 is too few coins for good 705, and the dialog's right button starts the
        // sign-in screen.
        CommodityDetailActivity detail = detail("705", 125);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("金币不足", text(dialog, R.id.tv_title1));
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals(SignInActivity.class.getName(), started(detail));
    }

    @Test
    public void withoutAddressSubmitStaysOffAndOffersNewAddress() {
        // With the addresses table empty, the order screen shows its empty-address row. The wait
        // lets the latest dialog close before the submit button's state is checked.
        backend.db.table("addresses").clear();
        SubmitOrderActivity submit = open(SubmitOrderActivity.class, next(detail("702", 125)));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(submit.findViewById(R.id.btn_submit).isEnabled());
        click(submit, R.id.ll_location_empty);
        assertEquals(CreatAddressActivity.class.getName(), started(submit));
    }
}
