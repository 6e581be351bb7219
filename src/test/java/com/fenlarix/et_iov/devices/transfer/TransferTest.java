/*
 * Tests handing machines to another user. The my-page entry opens TransferActivity for the
 * receiver's name and mobile, next opens TransferActivity2 listing the owner's machines, and
 * submitting the radio-picked rows moves their userId in the backend. Other tests open the picker
 * directly with a mobile extra to cover having no machines, no pick, an unknown mobile, a retry,
 * and picking within search results.
 */
package com.fenlarix.et_iov.devices.transfer;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TransferTest extends ScreenTestCase {

    /**
     * Builds the picker from the given intent and waits until its machine list has an adapter.
     */
    private TransferActivity2 machines(Intent intent) {
        TransferActivity2 a = Robolectric.buildActivity(TransferActivity2.class, intent).setup().get();
        await(() -> ((RecyclerView) a.findViewById(R.id.machine)).getAdapter() != null);
        return a;
    }

    private int owner(int carId) {
        return backend.db.find("machines", "id", carId).get("userId").getAsInt();
    }

    @Test
    public void ownerTransfersAPickedMachine() {
        logIn();
        MainActivity main = myPage();
        tapMy(main, R.id.my_icon5);
        // The entry starts the form only after an asynchronous check, so the test waits for a
        // started activity; the second test shows the same entry stopping with a toast when the
        // user has no machines.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        TransferActivity form = Robolectric.buildActivity(TransferActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("李工");
        ((EditText) form.findViewById(R.id.mobile)).setText("13800000002");
        click(form.findViewById(R.id.next));
        TransferActivity2 pick = machines(shadowOf(form).getNextStartedActivity());
        RecyclerView list = pick.findViewById(R.id.machine);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("装载机A(000012)", text(row(list, 1), R.id.tv_name));
        // Row 1 is machine 12 and is the only one picked, so machine 11 stays with user 1 and
        // machine 12's authorization rows are removed.
        click(row(list, 1).findViewById(R.id.bt_radio_icon));
        click(pick.findViewById(R.id.tv_submit));
        await(pick::isFinishing);
        assertEquals("转让成功", toast());
        assertEquals(2, owner(12));
        assertEquals(1, owner(11));
        assertNull(backend.db.find("authorizations", "carId", 12));
    }

    @Test
    public void withoutMachinesTheEntryOnlySaysSo() {
        // Clearing every machine's owner before logging in leaves the user with nothing to
        // transfer.
        backend.db.table("machines").forEach(m -> m.addProperty("userId", 0));
        logIn();
        MainActivity main = myPage();
        tapMy(main, R.id.my_icon5);
        await(() -> "暂无车辆信息".equals(toast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void unknownMobileOrNoPickKeepsTheMachines() {
        logIn();
        TransferActivity2 pick = machines(new Intent().putExtra("mobile", "13900000009"));
        click(pick.findViewById(R.id.tv_submit));
        assertEquals("请选择车辆", toast());
        // After the empty-pick refusal, row 0 (machine 11) is picked and sent to a mobile that no
        // user has, so the submit fails.
        click(row(pick.findViewById(R.id.machine), 0).findViewById(R.id.bt_radio_icon));
        click(pick.findViewById(R.id.tv_submit));
        await(() -> "获取数据失败".equals(toast()));
        assertFalse(pick.isFinishing());
        assertEquals(1, owner(11));
    }

    @Test
    public void aFailedTransferKeepsThePickForAnotherTry() {
        logIn();
        TransferActivity2 pick = machines(new Intent().putExtra("mobile", "13900000009"));
        click(row(pick.findViewById(R.id.machine), 0).findViewById(R.id.bt_radio_icon));
        click(pick.findViewById(R.id.tv_submit));
        await(() -> "获取数据失败".equals(toast()));
        // Giving user 2 the picker's mobile makes the same submit succeed without picking again,
        // which shows the pick survived the failure.
        backend.db.find("users", "id", 2).addProperty("mobile", "13900000009");
        click(pick.findViewById(R.id.tv_submit));
        await(pick::isFinishing);
        assertEquals(2, owner(11));
    }

    @Test
    public void searchSubmitsOnlyWhatIsPickedInTheResults() {
        logIn();
        TransferActivity2 pick = machines(new Intent().putExtra("mobile", "13800000002"));
        RecyclerView list = pick.findViewById(R.id.machine);
        click(row(list, 1).findViewById(R.id.bt_radio_icon)); // 装载机A, then searched away
        // The search swaps in a new adapter, so the test waits for the instance to change rather
        // than for a count.
        RecyclerView.Adapter<?> before = list.getAdapter();
        EditText search = pick.findViewById(R.id.et_input);
        search.setText("挖机");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> list.getAdapter() != before);
        assertEquals("老挖机(000014)", text(row(list, 1), R.id.tv_name));
        // Row 0 of the results is machine 11; machine 12, picked before the search, is not
        // submitted.
        click(row(list, 0).findViewById(R.id.bt_radio_icon));
        click(pick.findViewById(R.id.tv_submit));
        await(pick::isFinishing);
        assertEquals(2, owner(11));
        assertEquals(1, owner(12));
        assertEquals(1, owner(14));
    }
}
