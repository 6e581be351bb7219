/*
 * Drives the loan list and loan detail screens through Robolectric against the backend's seeded
 * loans, after AppTestCase's logIn. The tests wait with await for asynchronous loads, then read
 * views through RepairTest's row and text helpers and the local records count. The list test
 * checks the tab counts and row fields, switches to the second tab and follows a row click to the
 * detail intent. The detail tests start LoanDetailActivity with a financeId extra, and the
 * empty-list test deletes user 1's loans before the screen starts.
 */
package com.fenlarix.et_iov.loan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.loan.activity.LoanActivity;
import com.fenlarix.et_iov.loan.activity.LoanDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.fenlarix.et_iov.reportForRepair.RepairTest.row;
import static com.fenlarix.et_iov.reportForRepair.RepairTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan list with its counts and tabs, and a loan's detail and repayment history. */
public class LoanTest extends AppTestCase {

    /**
     * Counts the records in the adapter's data instead of using getItemCount, so an empty-view row
     * is not counted; the empty-list test still reaches that row as row 0. The cast requires the
     * adapter to be a BaseQuickAdapter, and any other adapter throws ClassCastException.
     */
    static int records(RecyclerView rv) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    @Test
    public void listShowsCountsAndTabsAndOpensDetail() {
        logIn();
        LoanActivity loans = Robolectric.buildActivity(LoanActivity.class).setup().get();
        RecyclerView rv = loans.findViewById(R.id.recy);
        // Waits until both the two rows and the second tab's title have loaded, so no assertion
        // below reads a half-bound screen.
        await(() -> records(rv) == 2 && text(loans, R.id.tab_2_title).equals("已还完(1)"));
        assertEquals("贷款中(2)", text(loans, R.id.tab_1_title));
        assertEquals("FLX215C2024000011", text(row(rv, 0), R.id.tv_car_num));
        assertEquals("330000.00", text(row(rv, 0), R.id.tv_balance_loan_num));

        // Switching to the second tab reloads the list, so the wait is for the record count to
        // drop from 2 to 1.
        loans.findViewById(R.id.tab_2).performClick();
        await(() -> records(rv) == 1);
        View paidOff = row(rv, 0);
        assertEquals("FLX360C2022000014", text(paidOff, R.id.tv_car_num));
        paidOff.performClick();
        // Under Robolectric a row click only queues the intent and does not start the detail
        // screen, so the test checks the intent's target class and its financeId of "403".
        Intent detail = shadowOf(loans).getNextStartedActivity();
        assertEquals(LoanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("403", detail.getStringExtra("financeId"));
    }

    @Test
    public void detailTabsAndRepaymentHistory() {
        logIn();
        Intent intent = new Intent(context(), LoanDetailActivity.class).putExtra("financeId", "401");
        LoanDetailActivity detail = Robolectric.buildActivity(LoanDetailActivity.class, intent).setup().get();
        // The refund-state text is the signal that the detail response has been bound.
        await(() -> text(detail, R.id.tv_refund_state).equals("本期未还款"));
        assertEquals("138 0000 0001", text(detail, R.id.tv_phone_num));
        assertEquals("15", text(detail, R.id.tv_due_date));
        assertEquals("330000.00", text(detail, R.id.tv_balance_loan_num));
        // The second tab swaps the included layouts: the financial block becomes visible and the
        // base block is hidden.
        detail.findViewById(R.id.tab_2).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.incloud_financial).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.incloud_base).getVisibility());

        // tv_more opens the repayment history as a dialog, taken as ShadowDialog's latest one. Its
        // list loads on its own, which is why the test waits for three records.
        detail.findViewById(R.id.tv_more).performClick();
        Dialog history = ShadowDialog.getLatestDialog();
        RecyclerView rv = history.findViewById(R.id.recy);
        await(() -> records(rv) == 3);
        assertEquals("2026-11-15 09:00:00", text(row(rv, 0), R.id.tv_deduct_time));
        history.findViewById(R.id.tv_close).performClick();
        assertFalse(history.isShowing());
    }

    @Test
    public void aShortPhoneNumberIsShownWholeWithTheRestOfTheDetail() {
        logIn();
        // Replaces loan 401's telephone with five digits before the screen starts. The seeded
        // number is shown grouped as 138 0000 0001, and here a short number must come through
        // whole.
        backend.db.find("loans", "id", 401).addProperty("telephone", "12345");
        Intent intent = new Intent(context(), LoanDetailActivity.class).putExtra("financeId", "401");
        LoanDetailActivity detail = Robolectric.buildActivity(LoanDetailActivity.class, intent).setup().get();
        // Waits on the dealer field rather than the phone field, so the phone assertion runs only
        // once the whole detail has bound.
        await(() -> text(detail, R.id.tv_dealer).equals("徐州芬拉经销有限公司"));
        assertEquals("12345", text(detail, R.id.tv_phone_num));
    }

    @Test
    public void noLoansHidesTheTabsAndShowsTheEmptyView() {
        logIn();
        // Removes every loan whose userId is 1 before the screen loads, which leaves the list with
        // zero records.
        backend.db.table("loans").removeIf(l -> l.get("userId").getAsInt() == 1);
        LoanActivity loans = Robolectric.buildActivity(LoanActivity.class).setup().get();
        // With no loans, the first tab's title still updates to a zero count, even though both
        // tabs are hidden.
        await(() -> text(loans, R.id.tab_1_title).equals("贷款中(0)"));
        assertEquals(View.GONE, loans.findViewById(R.id.tab_1).getVisibility());
        assertEquals(View.GONE, loans.findViewById(R.id.tab_2).getVisibility());
        // Row 0 is the adapter's empty view here, and its go-home button finishes the activity.
        row(loans.findViewById(R.id.recy), 0).findViewById(R.id.btn_go_home).performClick();
        assertTrue(loans.isFinishing());
    }
}
