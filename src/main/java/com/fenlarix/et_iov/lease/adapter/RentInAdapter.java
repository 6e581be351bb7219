/*
 * Binds each RentListBean.RowsDTO into the item_rent_in layout with the update time, the job type,
 * the price with its unit, and one line that joins product, brand, lease count and the province,
 * city and district. It needs no Context and loads no images.
 */
package com.fenlarix.et_iov.lease.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.lease.bean.RentListBean;

import java.util.List;

public class RentInAdapter extends BaseQuickAdapter<RentListBean.RowsDTO, BaseViewHolder> {

    public RentInAdapter(List<RentListBean.RowsDTO> data) {
        super(R.layout.item_rent_in, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentListBean.RowsDTO item) {
        TextView tv_car_name = helper.getView(R.id.tv_car_name);
        TextView tv_rmb_number = helper.getView(R.id.tv_rmb_number);
        TextView tv_wan = helper.getView(R.id.tv_wan);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_device_type = helper.getView(R.id.tv_device_type);

//        联系人
        String contactName = item.getContactName();
//        产品
        String productName = item.getProductName();
//        品牌
        String brandName = item.getBrandName();
//        数量
        String leaseNum = item.getLeaseNum();
//        更新时间
        String showTime = item.getShowTime();
//        车型
        String jobType = item.getJobType();

        tv_time.setText(showTime);
        tv_car_name.setText(jobType);
//        价格
        String price = item.getPrice();
        if ("面议".equals(price)) {
            // A 面議 price hides the unit with GONE, so it leaves no gap. Both branches set
            // visibility so that reused rows are reset.
            tv_wan.setVisibility(View.GONE);
        } else {
            tv_wan.setVisibility(View.VISIBLE);
            String unit = item.getUnit();
            // A null or empty unit falls back to 元/天.
            tv_wan.setText(TextUtils.isEmpty(unit) ? "元/天" : unit);

        }
        tv_rmb_number.setText(price);
//        省
        String provinceName = item.getProvinceName();
//        市
        String cityName = item.getCityName();
//        县
        String districtName = item.getDistrictName();

        // Example: product X, brand B, leaseNum 4, city C and district D give X/B/4台/C-D. With
        // province P the line is X/B/4台/P-C-D.
        if (TextUtils.isEmpty(provinceName)) {
            tv_device_type.setText(productName + "/" + brandName + "/" + leaseNum + "台/" + cityName + "-" + districtName);
        } else {
            tv_device_type.setText(productName + "/" + brandName + "/" + leaseNum + "台/" + provinceName + "-" + cityName + "-" + districtName);
        }
    }
}
