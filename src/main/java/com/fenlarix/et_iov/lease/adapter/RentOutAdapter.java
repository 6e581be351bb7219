/*
 * Binds each RentListBean.RowsDTO into the item_rent_out layout, the same layout
 * MyCollecOutAdapter uses, with the contact name, image, time, price with its unit, and a product
 * and location line. It then decides whether tv_call is shown. That choice depends on a token read
 * through SharedPreferencesTool on every bind and on the item's isSelf value.
 */
package com.fenlarix.et_iov.lease.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.lease.bean.RentListBean;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import java.util.List;

public class RentOutAdapter extends BaseQuickAdapter<RentListBean.RowsDTO, BaseViewHolder> {

    public RentOutAdapter(List<RentListBean.RowsDTO> data) {
        super(R.layout.item_rent_out, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentListBean.RowsDTO item) {
        ImageView iv_car_img = helper.getView(R.id.iv_car_img);
        TextView tv_car_name = helper.getView(R.id.tv_car_name);
        TextView tv_rmb_number = helper.getView(R.id.tv_rmb_number);
        TextView tv_wan = helper.getView(R.id.tv_wan);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_device_type = helper.getView(R.id.tv_device_type);

//        联系人
        String contactName = item.getContactName();
//        设备型号
        String productName = item.getProductName();

        tv_car_name.setText(contactName);
        // The image path is appended to a fixed host prefix, and car0 is shown when the load
        // fails.
        Glide.with(getContext()).load("https://images.example:7200/original/" + item.getOneImgUrl()).error(R.mipmap.car0).into(iv_car_img);
//        价格
        String price = item.getPrice();
        tv_time.setText(item.getShowTime());
        if ("面议".equals(price)) {
            // A 面議 price removes the unit with GONE. Otherwise the unit is shown, using 元/天 when
            // it is null or empty.
            tv_wan.setVisibility(View.GONE);
        } else {
            tv_wan.setVisibility(View.VISIBLE);
            String unit = item.getUnit();
            tv_wan.setText(TextUtils.isEmpty(unit) ? "元/天" : unit);
        }
        tv_rmb_number.setText(price);
//        省
        String provinceName = item.getProvinceName();
//        市
        String cityName = item.getCityName();
//        县
        String districtName = item.getDistrictName();
        // Example: product X, city C and district D give X/C-D. With province P the line becomes
        // X/P-C-D.
        if (TextUtils.isEmpty(provinceName)) {
            tv_device_type.setText(productName + "/" + cityName + "-" + districtName);
        } else {
            tv_device_type.setText(productName + "/" + provinceName + "-" + cityName + "-" + districtName);
        }
        // The token is read again on each bind, so a change to it takes effect only when rows are
        // next rebound.
        String token = SharedPreferencesTool.newInstance().getStringData("token");
        // An empty token, or an isSelf value of 1, hides tv_call with GONE. Otherwise tv_call is
        // made visible. Both branches are needed because reused holders can carry the other state.
        if (TextUtils.isEmpty(token) || item.getIsSelf() == 1) {
            helper.setGone(R.id.tv_call, true);
        } else {
            helper.setVisible(R.id.tv_call, true);

        }
    }
}
