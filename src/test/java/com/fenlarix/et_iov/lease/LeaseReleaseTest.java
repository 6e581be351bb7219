/*
 * Robolectric tests of the two publishing forms: LeaseReleaseEditActivity for rent-out offers and
 * RentReleaseEditActivity for rent-in requests. Each test fills the form with MarketTestCase
 * helpers: typed fields, bottom-list pickers, the city dialog and the photo picker. send() taps
 * publish at least 2.1 s after the previous tap, and the test then checks the toast and the row
 * written to rentListings. Validation tests send an incomplete form repeatedly and read the toast
 * each step raises.
 */
package com.fenlarix.et_iov.lease;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.lease.activity.LeaseActivity;
import com.fenlarix.et_iov.lease.activity.LeaseReleaseEditActivity;
import com.fenlarix.et_iov.lease.activity.RentReleaseEditActivity;
import com.fenlarix.et_iov.usedcar.activity.BindCarActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

/** Publishing rent-out offers and rent-in requests. */
public class LeaseReleaseTest extends MarketTestCase {

    @Test
    public void publishRentOutOfferWithOwnMachinePhotoAndCity() throws Exception {
        logIn();
        LeaseActivity list = buildActivity(LeaseActivity.class).setup().get();
        click(list, R.id.iv_release);
        LeaseReleaseEditActivity a = buildActivity(LeaseReleaseEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The mobile is prefilled from the account; waiting on it also waits for the form's first
        // load.
        await(() -> "13800000001".equals(text(a, R.id.et_input_mobile)));

        click(a, R.id.rl_bindcar);
        // The machine is bound in BindCarActivity, whose result code and intent are fed back to
        // the form with receiveResult.
        Intent bind = shadowOf(a).getNextStartedActivity();
        BindCarActivity b = buildActivity(BindCarActivity.class, bind).setup().get();
        pick(b.findViewById(R.id.rlv_usedcar), "一号挖机(000011)");
        // The chosen machine's model name lands in SPUtils; waiting on it makes sure the choice is
        // saved before tv_next is tapped.
        await(() -> "FL215挖掘机".equals(SPUtils.getInstance().getString("modelName")));
        click(b, R.id.tv_next);
        shadowOf(a).receiveResult(bind, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        assertEquals("FL215挖掘机", text(a, R.id.tv_car_model));

        // The toast names the photo slot that received the upload.
        addPhoto(a, R.id.ll_add_pic1, "第一张照片上传成功");
        choose(a, R.id.rl_selet_productyear, "2024年");
        // The district code saved with the listing is that of the picked district.
        chooseCity(a, "江苏省", "徐州市", "铜山区");
        choose(a, R.id.rl_selet_price, "元/台班");
        type(a, R.id.et_input_workhours, "3600");
        type(a, R.id.et_input_price, "900");
        send(a);
        await(a::isFinishing);
        assertEquals("发布成功", toast());
        JsonObject l = backend.db.find("rentListings", "unit", "元/台班");
        // Type "0" marks a rent-out offer; the rent-in test expects "1".
        assertEquals("0", l.get("type").getAsString());
        assertEquals(1, l.get("releaseStatus").getAsInt());
        // The picker label shows the number as 000011, while the stored vehicleNo is "11".
        assertEquals("11", l.get("vehicleNo").getAsString());
        assertEquals("320312", l.get("districtCode").getAsString());
        // oneImgUrl must point at an upload recorded in marketUploads.
        assertNotNull(backend.db.find("marketUploads", "path", l.get("oneImgUrl").getAsString()));
    }

    @Test
    public void releaseNeedsAPhotoNonZeroHoursFillsAnEmptyPriceAndChecksTheMobile() throws Exception {
        logIn();
        LeaseReleaseEditActivity a = buildActivity(LeaseReleaseEditActivity.class).setup().get();
        await(() -> "13800000001".equals(text(a, R.id.et_input_mobile)));
        // Each send stops at the first broken rule: no photo, then zero hours, then a seven-digit
        // mobile.
        send(a);
        assertEquals("请上传最少一张照片", toast());
        addPhoto(a, R.id.ll_add_pic1, "第一张照片上传成功");
        // Without a bound machine, brand, product line and model are typed in directly.
        type(a, R.id.et_input_brand, "三一");
        type(a, R.id.tv_productid, "挖掘机");
        type(a, R.id.tv_car_model, "SY75");
        choose(a, R.id.rl_selet_productyear, "2020年");
        type(a, R.id.et_input_workhours, "0");
        send(a);
        assertEquals("工作小时不能为零，请重新输入", toast());
        type(a, R.id.et_input_workhours, "500");
        chooseCity(a, "北京市", "北京市", "朝阳区");
        send(a);
        // An empty price does not block publishing; the form announces that it fills in the
        // negotiable text.
        assertEquals("价格为空，自动填充为“面议", toast());
        type(a, R.id.et_input_mobile, "1380000");
        send(a);
        assertEquals("手机号格式错误，请检查", toast());
        type(a, R.id.et_input_mobile, "13900000009");
        send(a);
        await(a::isFinishing);
        // The row is found by the corrected mobile and carries the filled-in price.
        assertEquals("面议", backend.db.find("rentListings", "phone", "13900000009").get("price").getAsString());
    }

    @Test
    public void replacingTheFirstPhotoLeavesTheNextAddForTheThirdSlot() throws Exception {
        logIn();
        LeaseReleaseEditActivity a = buildActivity(LeaseReleaseEditActivity.class).setup().get();
        addPhoto(a, R.id.ll_add_pic1, "第一张照片上传成功");
        addPhoto(a, R.id.ll_add_pic1, "第二张照片上传成功");
        // Two adds fill slots one and two; tapping the first photo replaces it, and the next add
        // still goes to slot three.
        addPhoto(a, R.id.iv_car1, "第一张照片上传成功");
        addPhoto(a, R.id.ll_add_pic1, "第三张照片上传成功");
    }

    @Test
    public void publishRentInRequest() throws Exception {
        logIn();
        LeaseActivity list = buildActivity(LeaseActivity.class).setup().get();
        // Publishing from the rent-in tab opens the rent-in form instead.
        click(list, R.id.tv_rent);
        click(list, R.id.iv_release);
        RentReleaseEditActivity a = buildActivity(RentReleaseEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> "13800000001".equals(text(a, R.id.et_input_mobile)));
        type(a, R.id.et_input_brand, "雷沃");
        choose(a, R.id.rl_selet_productline, "装载机");
        choose(a, R.id.rl_selet_model, "FL856装载机");
        chooseCity(a, "山东省", "临沂市", "兰山区");
        choose(a, R.id.rl_selet_price, "元/小时");
        type(a, R.id.et_input_price, "150");
        type(a, R.id.et_input_sum, "2");
        type(a, R.id.et_input_zuoye, "装车");
        send(a);
        await(a::isFinishing);
        assertEquals("发布成功", toast());
        JsonObject l = backend.db.find("rentListings", "unit", "元/小时");
        // Type "1" marks a rent-in request; model, count and district are stored as chosen.
        assertEquals("1", l.get("type").getAsString());
        assertEquals("FL856装载机", l.get("modelName").getAsString());
        assertEquals("2", l.get("leaseNum").getAsString());
        assertEquals("371302", l.get("districtCode").getAsString());
    }

    @Test
    public void releaseAsksForANonZeroCountThenAJobType() throws Exception {
        logIn();
        RentReleaseEditActivity a = buildActivity(RentReleaseEditActivity.class).setup().get();
        type(a, R.id.et_input_price, "80");
        // A zero count is rejected first; once it is 3, the missing job type is the next rule hit.
        type(a, R.id.et_input_sum, "0");
        send(a);
        assertEquals("请输入求租数量,求租数量不能为零", toast());
        type(a, R.id.et_input_sum, "3");
        type(a, R.id.et_input_brand, "其他");
        type(a, R.id.tv_productid, "压路机");
        send(a);
        assertEquals("请输入作业类型", toast());
        // Neither failed send closes the form.
        assertFalse(a.isFinishing());
    }
}
