/*
 * Checks the store's personal centre and the coin ledger for the logged-in user, whose balance is
 * 125. It reads the user name, orders and ledger rows from the backend. Each link is checked by
 * the class name of the next activity the screen started.
 */
package com.fenlarix.et_iov.store;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.store.activity.GoldDetailActivity;
import com.fenlarix.et_iov.store.activity.GoldRuleActivity;
import com.fenlarix.et_iov.store.activity.ManagerAddressActivity;
import com.fenlarix.et_iov.store.activity.PersonalCenterActivity;

import org.junit.Test;

import static org.junit.Assert.*;

/** The store's personal centre with its orders, and the coin ledger with its rules. */
public class CoinAccountTest extends ScreenCase {

    @Test
    public void personalCentreShowsUserCoinsOrdersAndLinks() {
        logIn();
        PersonalCenterActivity me = open(PersonalCenterActivity.class, null);
        await(() -> "张师傅".equals(text(me, R.id.tv_username)) && "125".equals(text(me, R.id.tv_mygold))
                && count(me, R.id.recy_myorder) == 1);
        assertEquals("定制保温杯", text(me, R.id.tv_goods_name));
        click(me, R.id.ll_mygold);
        assertEquals(GoldDetailActivity.class.getName(), started(me));
        click(me, R.id.tv_more);
        assertEquals(ManagerAddressActivity.class.getName(), started(me));
    }

    @Test
    public void ledgerSplitsIncomeAndSpendingAndLinksTheRules() {
        logIn();
        GoldDetailActivity gold = open(GoldDetailActivity.class, null);
        // The tab titles get their totals in a later reply, so the wait also requires the "(" in
        // the spending title. Income of 225 minus spending of 100 matches the balance of 125.
        await(() -> "125".equals(text(gold, R.id.tv_mygold)) && count(gold, R.id.recy_gold_detail) == 4
                && text(gold, R.id.tv_gold_pay).contains("("));
        assertEquals("金币获取(225)", text(gold, R.id.tv_gold_obtain));
        assertEquals("金币支出(100)", text(gold, R.id.tv_gold_pay));
        click(gold, R.id.tab_pay);
        // The spending tab reloads the list, leaving only the one redemption row.
        await(() -> count(gold, R.id.recy_gold_detail) == 1);
        assertEquals("兑换商品：定制保温杯", text(gold, R.id.tv_name));
        click(gold, R.id.ll_gold_rule);
        assertEquals(GoldRuleActivity.class.getName(), started(gold));
    }

    @Test
    public void spendingTabDropsTheIncomePageThatArrivesAfterTheSwitch() throws Exception {
        logIn();
        GoldDetailActivity gold;
        synchronized (backend.db) { // the stand-in answers only once this block ends
            gold = open(GoldDetailActivity.class, null);
            click(gold, R.id.tab_pay);
        }
        // finishRequests lets the held replies through, with the income page arriving after the
        // tab switch. The list must still show the spending page's single row, so the late income
        // reply must not replace it.
        finishRequests();
        assertEquals(1, count(gold, R.id.recy_gold_detail));
        assertEquals("兑换商品：定制保温杯", text(gold, R.id.tv_name));
    }
}
