/*
 * Drives the owner's authorization flow through several screens. It opens the My page, then the
 * authorized-machine list, then the operator form, then the machine picker. Each next screen is
 * built from the intent the previous one started. Outcomes are checked in the backend's
 * authorizations and operators tables through the auth helper, and the list's per-driver switches,
 * long-press delete and refused replies are tested too.
 */
package com.fenlarix.et_iov.authorization;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.devices.transfer.ScreenTestCase;
import com.fenlarix.et_iov.main.MainActivity;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AuthorizationTest extends ScreenTestCase {

    /**
     * Builds the picker from the given intent and returns only once its machine list holds count
     * rows.
     */
    private AuthorizationActivity machines(Intent intent, int count) {
        AuthorizationActivity a = Robolectric.buildActivity(AuthorizationActivity.class, intent).setup().get();
        await(() -> ((RecyclerView) a.findViewById(R.id.machine)).getAdapter().getItemCount() == count);
        return a;
    }

    /**
     * Selects a row by its radio icon, then submits the choice.
     */
    private void pickAndSubmit(AuthorizationActivity a, int row) {
        click(row(a.findViewById(R.id.machine), row).findViewById(R.id.bt_radio_icon));
        click(a.findViewById(R.id.tv_submit));
    }

    /**
     * Returns the first authorization linking the car to the operator, or null when none exists,
     * which the delete and search tests rely on.
     */
    private JsonObject auth(int carId, int operatorId) {
        List<JsonObject> l = backend.db.where("authorizations", a -> a.get("carId").getAsInt() == carId && a.get("operatorId").getAsInt() == operatorId);
        return l.isEmpty() ? null : l.get(0);
    }

    @Test
    public void ownerAuthorizesAnOperatorForAMachine() {
        logIn();
        MainActivity main = myPage();
        tapMy(main, R.id.my_authorization);
        // The My page starts the list asynchronously, so the test peeks until an intent appears,
        // then takes it with getNextStartedActivity.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyAuthorzationActivity list = Robolectric.buildActivity(MyAuthorzationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The adapter is set only after the list loads, so it is null-checked before counting.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("一号挖机(000011)", text(row(rows, 0), R.id.uid));

        click(list.findViewById(R.id.icon_add));
        OperatorActivity form = Robolectric.buildActivity(OperatorActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("赵师傅");
        ((EditText) form.findViewById(R.id.mobile)).setText("13800000002");
        click(form.findViewById(R.id.next));
        AuthorizationActivity pick = machines(shadowOf(form).getNextStartedActivity(), 4); // 一号挖机 is this operator's already
        assertEquals("电动装载机(000013)", text(row(pick.findViewById(R.id.machine), 1), R.id.tv_name));
        pickAndSubmit(pick, 1);
        await(pick::isFinishing);
        assertEquals("授权成功", toast());
        // Operator 21 is the account for mobile 13800000002. Submitting authorizes car 13 for that
        // operator and also stores the name typed on the form as their nickname.
        assertEquals(1, auth(13, 21).get("authStatus").getAsInt());
        assertEquals("赵师傅", backend.db.find("operators", "id", 21).get("nickname").getAsString());
    }

    @Test
    public void driverSwitchTogglesAndLongPressDeletes() {
        logIn();
        MyAuthorzationActivity list = Robolectric.buildActivity(MyAuthorzationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        View car11 = row(rows, 0);
        // The dropdown expands the row's own nested list of drivers for car 11.
        click(car11.findViewById(R.id.dropdown));
        RecyclerView drivers = car11.findViewById(R.id.recyclerView);
        assertEquals("王师傅", text(row(drivers, 1), R.id.name));
        // Driver row 0 is operator 21, whose switch turns the authorization off (status 0). Row 1
        // is operator 22, whose switch turns it on (status 1).
        click(row(drivers, 0).findViewById(R.id.ispush));
        await(() -> auth(11, 21).get("authStatus").getAsInt() == 0);
        click(row(drivers, 1).findViewById(R.id.ispush));
        await(() -> auth(11, 22).get("authStatus").getAsInt() == 1);

        // A long press asks for confirmation. Confirming removes only operator 22's car 11
        // authorization, so one driver row is left and the car 12 authorization stays enabled.
        row(drivers, 1).findViewById(R.id.ll_all).performLongClick();
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        await(() -> "删除成功".equals(toast()));
        assertNull(auth(11, 22));
        assertEquals(1, drivers.getAdapter().getItemCount());
        assertEquals(1, auth(12, 22).get("authStatus").getAsInt());
    }

    @Test
    public void aRefusedSwitchSaysSoEvenWhenTheReplyHoldsTheDigits200() {
        logIn();
        // Both stubs reply with a failure whose message contains the digits 200 (1200 and
        // 13812002000). The toasts must still report the disable and the enable as failed.
        backend.on("disableAuthorization", r -> BackendServer.fail(500, "授权 1200 已由机主收回"));
        backend.on("EnableAuthorization", r -> BackendServer.fail(500, "机手 13812002000 已停用"));
        // Car 12's authorization for operator 22 starts off, so tapping its switch asks for an
        // enable rather than a disable.
        auth(12, 22).addProperty("authStatus", 0);
        MyAuthorzationActivity list = Robolectric.buildActivity(MyAuthorzationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        click(row(row(rows, 0).findViewById(R.id.recyclerView), 0).findViewById(R.id.ispush));
        await(() -> "停用失败".equals(toast()));
        click(row(row(rows, 1).findViewById(R.id.recyclerView), 0).findViewById(R.id.ispush));
        await(() -> "启用失败".equals(toast()));
    }

    @Test
    public void operatorFormNeedsAMobileButGoesOnWithoutAName() {
        // No login is needed: the checks run on the form. A 12-digit mobile is refused and nothing
        // starts. A valid 11-digit one with no name shows a reminder but still opens the picker,
        // passing the mobile.
        OperatorActivity form = Robolectric.buildActivity(OperatorActivity.class).setup().get();
        EditText mobile = form.findViewById(R.id.mobile);
        mobile.setText("138000000021");
        click(form.findViewById(R.id.next));
        assertEquals("手机号长度错误", toast());
        assertNull(shadowOf(form).getNextStartedActivity());
        mobile.setText("13800000002");
        click(form.findViewById(R.id.next));
        assertEquals("请输入机手姓名", toast());
        assertEquals("13800000002", shadowOf(form).getNextStartedActivity().getStringExtra("mobile"));
    }

    @Test
    public void searchShowsTheMatchesAndAuthorizesThePickedOne() {
        logIn();
        // The picker takes the operator's mobile from the intent. A search confirmed with
        // IME_ACTION_DONE narrows the list to one machine, car 15, which gets authorized while car
        // 12 does not.
        AuthorizationActivity pick = machines(new Intent().putExtra("mobile", "13800000002"), 4);
        EditText search = pick.findViewById(R.id.et_input);
        search.setText("洒水");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> ((RecyclerView) pick.findViewById(R.id.machine)).getAdapter().getItemCount() == 1);
        pickAndSubmit(pick, 0);
        await(pick::isFinishing);
        assertEquals(1, auth(15, 21).get("authStatus").getAsInt());
        assertNull(auth(12, 21));
    }
}
