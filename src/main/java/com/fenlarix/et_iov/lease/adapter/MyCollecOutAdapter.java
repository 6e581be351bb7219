/*
 * Binds each RentListBean.RowsDTO into the item_rent_out layout: the contact name, the show time,
 * a Glide-loaded image, the price with its unit, and a product line with province, city and
 * district. It takes no Context and passes the adapter's own getContext() to Glide.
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

import java.util.List;

public class MyCollecOutAdapter extends BaseQuickAdapter<RentListBean.RowsDTO, BaseViewHolder> {

    public MyCollecOutAdapter(List<RentListBean.RowsDTO> data) {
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
        tv_time.setText(item.getShowTime());

        // With no image path any earlier image on the recycled row is cleared. A failed load
        // shows car0.
        if (!TextUtils.isEmpty(item.getOneImgUrl())) {
            // The stored path is appended to a fixed image host prefix, and Glide ties the request
            // to the adapter's context.
            Glide.with(getContext()).load("https://images.example:7200/original/" + item.getOneImgUrl()).error(R.mipmap.car0).into(iv_car_img);
        } else {
            Glide.with(getContext()).clear(iv_car_img);
        }
//        价格
        String price = item.getPrice();
        if ("面议".equals(price)) {
            // A 面議 price hides the unit with GONE, so it takes no space at all, unlike the
            // INVISIBLE used by the lease lists.
            tv_wan.setVisibility(View.GONE);
        } else {
            // The unit is made visible again, because a reused row may have hidden it for an
            // earlier item.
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
        // Example: product X, city C and district D give X/C-D with no province, and X/P-C-D when
        // province P is set.
        if (TextUtils.isEmpty(provinceName)) {
            tv_device_type.setText(productName + "/" + cityName + "-" + districtName);
        } else {
            tv_device_type.setText(productName + "/" + provinceName + "-" + cityName + "-" + districtName);
        }
    }
}
