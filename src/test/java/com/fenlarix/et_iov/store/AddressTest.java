/*
 * Exercises the store's address list and address form against the addresses table in backend.db.
 * The tests expect that table to start with two rows, 721 and 722, with 721 as the default. list
 * logs in, opens the manager screen and waits for both rows. The form is opened from the Intent
 * the manager started, and each outcome is checked by reading the table back through find and
 * isDefault.
 */
package com.fenlarix.et_iov.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.store.activity.CreatAddressActivity;
import com.fenlarix.et_iov.store.activity.ManagerAddressActivity;
import com.fenlarix.et_iov.store.bean.LoctionInfoBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends ScreenCase {

    /**
     * from becomes the FROM extra. With null the screen manages addresses; with "select", tapping
     * a row hands that address back as the result.
     */
    private ManagerAddressActivity list(String from) {
        logIn();
        ManagerAddressActivity a = open(ManagerAddressActivity.class, new Intent(context(), ManagerAddressActivity.class).putExtra("FROM", from));
        await(() -> count(a, R.id.recyclerview) == 2);
        return a;
    }

    /**
     * row waits until the requested row has been laid out, so callers can tap its children as soon
     * as the list is filled.
     */
    private static View child(Activity a, int row, int id) {
        return row(a.findViewById(R.id.recyclerview), row).findViewById(id);
    }

    private int isDefault(Object id) {
        return backend.db.find("addresses", "id", id).get("isDefault").getAsInt();
    }

    @Test
    public void addANewDefaultAddressPickedFromTheRegionDialog() {
        ManagerAddressActivity manager = list(null);
        click(manager, R.id.btn_add);
        CreatAddressActivity f = open(CreatAddressActivity.class, next(manager));
        type(f, R.id.edit_name, "王工");
        type(f, R.id.edit_mobile, "13912345678");
        type(f, R.id.edit_address, "人民路1号");
        click(f, R.id.rl_select_pos);
        Dialog cities = null;
        // The region picker is found by type among all shown dialogs rather than as the latest
        // one. The last SelectCityDialog in the list is kept.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof SelectCityDialog) cities = d;
        View regions = cities.findViewById(R.id.recy_address);
        for (String name : new String[]{"山东省", "济南市", "历下区"}) {
            // The province sits at row 2 of the first level, and each later level is picked at row
            // 0. Each level loads after the previous tap, so every step waits for the expected
            // name before clicking.
            int i = name.equals("山东省") ? 2 : 0;
            await(() -> name.equals(text(row(regions, i), R.id.tv_addressee_name)));
            row(regions, i).performClick();
        }
        assertFalse(cities.isShowing());
        // Picking the district closes the picker, and the form shows province, city and district
        // joined with no separator.
        assertEquals("山东省济南市历下区", text(f, R.id.tv_select_address));
        ((Switch) f.findViewById(R.id.switch1)).setChecked(true);
        click(f, R.id.btn_save);
        await(f::isFinishing);
        JsonObject added = backend.db.find("addresses", "name", "王工");
        assertEquals("370102", added.get("country").getAsString());
        assertEquals(1, isDefault(added.get("id")));
        // Saving the new address as the default clears the flag on 721, so only one address stays
        // default.
        assertEquals(0, isDefault(721));
    }

    @Test
    public void onlyOneAddressStaysDefaultAndDeleteAsksFirst() {
        ManagerAddressActivity manager = list(null);
        child(manager, 1, R.id.ll_isdefault).performClick();
        await(() -> isDefault(722) == 1);
        assertEquals(0, isDefault(721));
        await(() -> "解放路66号".equals(text(manager, R.id.tv_location_detail)));

        // At this point row 1 holds address 721, as the final assertion shows. Delete first opens
        // a confirmation dialog, and tapping its tv_left confirms the removal.
        child(manager, 1, R.id.tv_delect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        await(() -> count(manager, R.id.recyclerview) == 1);
        assertNull(backend.db.find("addresses", "id", 721));
    }

    @Test
    public void editKeepsRegionAndSavesChanges() {
        ManagerAddressActivity manager = list(null);
        child(manager, 0, R.id.image_edit).performClick();
        CreatAddressActivity f = open(CreatAddressActivity.class, next(manager));
        assertEquals("张师傅", text(f, R.id.edit_name));
        // Opening an existing address fills the form, so save is already enabled without any
        // typing.
        assertTrue(f.findViewById(R.id.btn_save).isEnabled());
        type(f, R.id.edit_address, "工业园路20号");
        click(f, R.id.btn_save);
        await(f::isFinishing);
        JsonObject a = backend.db.find("addresses", "id", 721);
        assertEquals("工业园路20号", a.get("address").getAsString());
        // Changing only the street keeps the default flag and the region code 320312 as they were.
        assertEquals(1, a.get("isDefault").getAsInt());
        assertEquals("320312", a.get("country").getAsString());
    }

    @Test
    public void selectModeHandsThePickedAddressBack() {
        ManagerAddressActivity manager = list("select");
        child(manager, 1, R.id.ll_location).performClick();
        // In select mode, tapping row 1 finishes the screen with RESULT_OK and the bean of address
        // 722.
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        Intent result = shadowOf(manager).getResultIntent();
        assertEquals("722", ((LoctionInfoBean) result.getSerializableExtra("SELECT_LOCTION_INFO_BEAN")).getId());
    }

    @Test
    public void badNameIsRefusedAndCleared() {
        // The form opens with no Intent, so there is no address to edit.
        CreatAddressActivity f = open(CreatAddressActivity.class, null);
        type(f, R.id.edit_name, "王2");
        type(f, R.id.edit_mobile, "13912345678");
        click(f, R.id.btn_save);
        // A digit in the name fails the letters-or-Chinese rule on save. The toast is shown, the
        // name field is emptied and save turns off again.
        assertEquals("收件人名称仅支持字母或者汉字", toast());
        assertEquals("", text(f, R.id.edit_name));
        assertFalse(f.findViewById(R.id.btn_save).isEnabled());
    }
}
