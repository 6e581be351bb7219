/*
 * Binds each RentListBean.RowsDTO into the item_mylease_in layout with the job type, price with
 * its unit, and a product, quantity and location line. It adds a status badge that is picked from
 * the release status. The Context passed to the constructor is kept and used to fetch the badge
 * drawables, so it must be non-null by the first bind.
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

public class MyLeaseInListAdapter extends BaseQuickAdapter<RentListBean.RowsDTO, BaseViewHolder> {
    /**
     * Used only for getDrawable on the status badge. Context.getDrawable(int) needs API level 21
     * or higher.
     */
    private Context mContext;

    public MyLeaseInListAdapter(Context context, List<RentListBean.RowsDTO> data) {
        super(R.layout.item_mylease_in, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RentListBean.RowsDTO item) {
        TextView tv_car_name = helper.getView(R.id.tv_car_name);
        TextView tv_rmb_number = helper.getView(R.id.tv_rmb_number);
        TextView tv_productline = helper.getView(R.id.tv_productline);
        TextView tv_wan = helper.getView(R.id.tv_wan);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        TextView tv_delete = helper.getView(R.id.tv_delete);

//        联系人
        String contactName = item.getContactName();
//        车型
        String jobType = item.getJobType();
//        价格
        String price = item.getPrice();
//        数量
        String leaseNum = item.getLeaseNum();
//        省
        String provinceName = item.getProvinceName();
//        市
        String cityName = item.getCityName();
//        产品
        String productName = item.getProductName();
//        车辆发布状态 1：审核中 2：已发布 3：已下架 4：驳回
        int releaseStatus = item.getReleaseStatus();

        // Statuses 1 to 4 map to the reviewed, published, removed and reject icons, set as the
        // background of tv_status. Only these four values set a background.
        switch (releaseStatus) {
            case 1:
                tv_status.setBackground(mContext.getDrawable(R.mipmap.icon_reviewed));
                break;
            case 2:
                tv_status.setBackground(mContext.getDrawable(R.mipmap.icon_published));
                break;
            case 3:
                tv_status.setBackground(mContext.getDrawable(R.mipmap.icon_removed));
                break;
            case 4:
                tv_status.setBackground(mContext.getDrawable(R.mipmap.icon_reject));
                break;
        }
        tv_car_name.setText(jobType);
        tv_rmb_number.setText(price);

        // A 面議 price hides the unit with INVISIBLE, keeping its space. Any other price shows the
        // unit, so a reused row never keeps a hidden unit.
        if ("面议".equals(price)) {
            tv_wan.setVisibility(View.INVISIBLE);
        } else {
            tv_wan.setVisibility(View.VISIBLE);
            String unit = item.getUnit();
            // A null or empty unit shows 元/天.
            tv_wan.setText(TextUtils.isEmpty(unit) ? "元/天" : unit);
        }
        // Example: product X, leaseNum 3 and city C give X/3台/C. With province P the line becomes
        // X/3台/P-C.
        if (TextUtils.isEmpty(provinceName)) {
            tv_productline.setText(productName + "/" + leaseNum + "台/" + cityName);
        } else {
            tv_productline.setText(productName + "/" + leaseNum + "台/" + provinceName + "-" + cityName);
        }


    }
}
