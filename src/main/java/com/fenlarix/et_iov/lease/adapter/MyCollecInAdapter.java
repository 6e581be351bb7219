/*
 * Binds each RentListBean.RowsDTO row into the item_mycollec_in layout, filling the show time, job
 * type, price with its unit, and a product, quantity and location line. BaseQuickAdapter inflates
 * the layout given to the constructor and calls convert for each bound row, which may be a reused
 * holder, so every view is set again on each call.
 */
package com.fenlarix.et_iov.lease.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.lease.bean.RentListBean;

import java.util.List;

public class MyCollecInAdapter extends BaseQuickAdapter<RentListBean.RowsDTO, BaseViewHolder> {
    private Context mContext;

    public MyCollecInAdapter(Context context, List<RentListBean.RowsDTO> data) {
        super(R.layout.item_mycollec_in, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RentListBean.RowsDTO item) {
        TextView tv_car_name = helper.getView(R.id.tv_car_name);
        TextView tv_rmb_number = helper.getView(R.id.tv_rmb_number);
        TextView tv_productline = helper.getView(R.id.tv_productline);
        TextView tv_wan = helper.getView(R.id.tv_wan);
        TextView tv_time = helper.getView(R.id.tv_time);

//        联系人
        String contactName = item.getContactName();
//        价格
        String price = item.getPrice();
//        车型
        String jobType = item.getJobType();
//        数量
        String leaseNum = item.getLeaseNum();
//        省
        String provinceName = item.getProvinceName();
//        市
        String cityName = item.getCityName();
//        产品
        String productName = item.getProductName();

        String showTime = item.getShowTime();

        tv_time.setText(showTime);
        tv_car_name.setText(jobType);
        tv_rmb_number.setText(price);
        // A 面議 price hides the unit with INVISIBLE, which keeps its layout space. Both branches
        // set visibility because a reused row may still carry the other state.
        if ("面议".equals(price)) {
            tv_wan.setVisibility(View.INVISIBLE);
        } else {
            tv_wan.setVisibility(View.VISIBLE);
            String unit = item.getUnit();
            // A null or empty unit falls back to 元/天.
            tv_wan.setText(TextUtils.isEmpty(unit) ? "元/天" : unit);
        }
        // Example: product X, leaseNum 2 and city C give X/2台/C when the province is empty, or
        // X/2台/P-C when province P is set.
        if (TextUtils.isEmpty(provinceName)) {
            tv_productline.setText(productName + "/" + leaseNum + "台/" + cityName);
        } else {
            tv_productline.setText(productName + "/" + leaseNum + "台/" + provinceName + "-" + cityName);
        }

    }
}
