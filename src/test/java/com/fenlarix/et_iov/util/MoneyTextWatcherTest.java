/*
 * Drives the repair form's work-hours field to check the amount rules its text watcher enforces.
 * The value keeps at most two decimals, a lone dot becomes "0.", a lone leading zero is replaced
 * by the next digit, and a trailing dot is kept.
 */
package com.fenlarix.et_iov.util;

import android.widget.EditText;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.reportForRepair.RepairTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The amount rules of the repair form's work-hours field. */
public class MoneyTextWatcherTest extends AppTestCase {

    @Test
    public void workHoursKeepAmountForm() {
        logIn();
        EditText hours = RepairTest.openForm().findViewById(R.id.et_work_time);
        hours.getText().append("67");
        assertEquals("3560.56", hours.getText().toString());
        // 7 is the length of "3560.56", so the cursor stays at the end after the extra digit is
        // cut.
        assertEquals(7, hours.getSelectionEnd());
        hours.setText(".");
        assertEquals("0.", hours.getText().toString());
        hours.getText().append("5");
        assertEquals("0.5", hours.getText().toString());
        hours.setText("0");
        hours.getText().append("8");
        assertEquals("8", hours.getText().toString());
        hours.setText("12.");
        assertEquals("12.", hours.getText().toString());
    }
}
