/*
 * Drives the used-machine market screens under Robolectric, checking both what the user sees
 * (toasts, row counts, the empty page) and the rows the test backend stores. The first two cases
 * cover publishing: a full form with all six photos creates a listing, and a form with gaps is
 * refused one field at a time. The other two cases cover the user's own listings: edit, delete and
 * the favourites tab, and the empty page that shows once the last listing is deleted. Row indexes
 * and listing ids come from the seeded data the cases expect.
 */
package com.fenlarix.et_iov.usedcar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.lease.MarketTestCase;
import com.fenlarix.et_iov.usedcar.activity.MyReleaseActivity;
import com.fenlarix.et_iov.usedcar.activity.ReleaseEditActivity;
import com.fenlarix.et_iov.usedcar.activity.UsedCarSellActivity;
import com.fenlarix.et_iov.usedcar.bean.UsedCarListBean;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

/** Publishing used machines, and the user's own listings and favourites. */
public class UsedCarReleaseTest extends MarketTestCase {
    /**
     * PHOTOS and SHOTS run in parallel: once the photo for the slot at index i uploads, the form
     * shows the toast SHOTS[i] + "照片上传成功". This order is also the order in which the form reports
     * the first missing photo, as the second case shows.
     */
    private static final int[] PHOTOS = {R.id.ll_model, R.id.ll_pic_ahead, R.id.ll_pic_side, R.id.ll_pic_after, R.id.ll_pic_driver, R.id.ll_pic_damage};
    private static final String[] SHOTS = {"机型型号", "整机前方", "整机侧面", "整机后方", "驾驶室", "损伤处"};

    @Test
    public void publishUsedMachineWithSixPhotos() throws Exception {
        logIn();
        UsedCarSellActivity list = buildActivity(UsedCarSellActivity.class).setup().get();
        click(list, R.id.iv_release);
        // The edit screen is built from the intent the market list actually started, so it sees
        // the extras the list put on that intent.
        ReleaseEditActivity a = buildActivity(ReleaseEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits until the mobile field shows the logged-in test account's number, which the form
        // fills in by itself.
        await(() -> "13800000001".equals(text(a, R.id.et_input_mobile)));
        type(a, R.id.et_input_brand, "雷沃");
        choose(a, R.id.rl_selet_productline, "挖掘机");
        choose(a, R.id.rl_selet_model, "FL300挖掘机");
        choose(a, R.id.rl_selet_productyear, "2022年");
        chooseCity(a, "山东省", "济南市", "历下区");
        type(a, R.id.et_input_workhours, "4300");
        type(a, R.id.et_input_price, "26.5");
        // These two choices are the reason the stored warranty and showPhone values below are 0.
        click(a, R.id.btn_no_warranty);
        click(a, R.id.btn_no_show_number);
        for (int i = 0; i < 6; i++) addPhoto(a, PHOTOS[i], SHOTS[i] + "照片上传成功");
        send(a);
        await(a::isFinishing);
        assertEquals("发布成功", toast());
        // The saved row is found by the price typed above, and its releaseStatus, model and flags
        // must match what was entered on the form.
        JsonObject l = backend.db.find("usedListings", "price", "26.5");
        assertEquals(1, l.get("releaseStatus").getAsInt());
        assertEquals("FL300挖掘机", l.get("modelName").getAsString());
        assertEquals(0, l.get("warranty").getAsInt());
        assertEquals(0, l.get("showPhone").getAsInt());
        // sixImgUrl must name a path that is recorded in marketUploads, so the sixth photo has to
        // have gone through the upload and not only appear on the form.
        assertNotNull(backend.db.find("marketUploads", "path", l.get("sixImgUrl").getAsString()));
    }

    @Test
    public void releaseChecksFieldsThenPriceThenEachPhoto() throws Exception {
        logIn();
        ReleaseEditActivity a = buildActivity(ReleaseEditActivity.class).setup().get();
        // The form is sent blank, and brand is the first field it checks.
        send(a);
        assertEquals("请输入品牌", toast());
        type(a, R.id.et_input_brand, "其他");
        type(a, R.id.tv_productid, "装载机");
        type(a, R.id.tv_car_model, "ZL50");
        choose(a, R.id.rl_selet_productyear, "2019年");
        type(a, R.id.et_input_workhours, "8000");
        chooseCity(a, "江苏省", "南京市", "江宁区");
        // A price of 0 with every other field filled shows that the price is checked before any
        // photo.
        type(a, R.id.et_input_price, "0");
        await(() -> "13800000001".equals(text(a, R.id.et_input_mobile)));
        send(a);
        assertEquals("价格不能为零，请重新输入", toast());
        type(a, R.id.et_input_price, "12");
        send(a);
        assertEquals("机型型号照片未上传或图片有误，请重新上传", toast());
        // With the first photo in, the complaint moves to the second slot, so photos are checked
        // one by one in PHOTOS order.
        addPhoto(a, R.id.ll_model, "机型型号照片上传成功");
        send(a);
        assertEquals("整机前方照片未上传或图片有误，请重新上传", toast());
        // The form stays open after every rejected send.
        assertFalse(a.isFinishing());
    }

    @Test
    public void myListingsEditRejectedRefusePublishedDeleteAndFavourites() throws Exception {
        logIn();
        UsedCarSellActivity market = buildActivity(UsedCarSellActivity.class).setup().get();
        click(market, R.id.img_more2);
        MyReleaseActivity a = buildActivity(MyReleaseActivity.class, shadowOf(market).getNextStartedActivity()).setup().get();
        RecyclerView rv = a.findViewById(R.id.recy_car_list);
        // The test user's seeded listings give three rows, and the indexes used below rely on
        // their order.
        await(() -> rv.getAdapter().getItemCount() == 3);
        // Row 2 holds a listing that is already published, so editing it is refused with a toast.
        click(row(rv, 2).findViewById(R.id.ll_edit));
        assertEquals("已发布产品不可编辑", toast());

        click(row(rv, 1).findViewById(R.id.ll_edit));
        // The edit intent is kept so that the result can be handed back against it further down.
        Intent edit = shadowOf(a).getNextStartedActivity();
        ReleaseEditActivity e = buildActivity(ReleaseEditActivity.class, edit).setup().get();
        assertEquals("FL215挖掘机", text(e, R.id.tv_car_model));
        type(e, R.id.et_input_price, "16");
        send(e);
        await(e::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        // Row 1 is listing 303. Resubmitting it stores the new price and sets releaseStatus to 1.
        JsonObject saved = backend.db.find("usedListings", "id", 303);
        assertEquals("16", saved.get("price").getAsString());
        assertEquals(1, saved.get("releaseStatus").getAsInt());
        // Robolectric does not pass a finished activity's result back by itself. Here the edit
        // screen's result code and intent are delivered to the list, which then reloads row 1 with
        // the new price.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        await(() -> rv.getAdapter().getItemCount() == 3 && "16".equals(text(row(rv, 1), R.id.tv_rmb_number)));

        // Row 0 is listing 302. The delete asks for confirmation, and tapping tv_right in the
        // dialog confirms it.
        click(row(rv, 0).findViewById(R.id.ll_delete));
        click(inDialog(R.id.tv_right));
        await(() -> rv.getAdapter().getItemCount() == 2);
        assertNull(backend.db.find("usedListings", "id", 302));

        // The favourites tab reuses the same RecyclerView, which then holds one row.
        click(a, R.id.ll_my_collection);
        await(() -> rv.getAdapter().getItemCount() == 1 && "李工".equals(text(row(rv, 0), R.id.tv_car_name)));
        click(row(rv, 0));
        // Tapping a favourite starts a screen whose "item" extra is the serialized row bean, here
        // listing 304.
        assertEquals("304", ((UsedCarListBean.RowsBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("item")).getId());
    }

    @Test
    public void deletingTheLastListingShowsTheEmptyPage() {
        // Dropping listings 301 and 303 from the table before login leaves the user with one
        // listing.
        backend.db.table("usedListings").removeIf(l -> l.get("id").getAsInt() == 301 || l.get("id").getAsInt() == 303);
        logIn();
        MyReleaseActivity a = buildActivity(MyReleaseActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recy_car_list);
        await(() -> rv.getAdapter().getItemCount() == 1);
        click(row(rv, 0).findViewById(R.id.ll_delete));
        click(inDialog(R.id.tv_right));
        // Once the last row is deleted the list is empty, and the empty-page block with its
        // message shows in its place.
        await(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_entry).getVisibility());
        assertEquals("暂无任何发布信息", text(a, R.id.tv_entry_text));
    }
}
