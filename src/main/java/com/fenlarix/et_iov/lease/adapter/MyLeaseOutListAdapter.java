/*
 * Binds each RentListBean.RowsDTO into the item_mylease_out layout: a Glide-loaded image, a status
 * badge from the release status, the contact name, the price with its unit, and a product and
 * location line. Unlike MyLeaseInListAdapter, it shows the contact name instead of the job type
 * and leaves the lease count out of the line. The stored Context is used both for Glide requests
 * and for the badge drawables.
 */
package com.fenlarix.et_iov.lease.adapter;

import android.content.Context;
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

public class MyLeaseOutListAdapter extends BaseQuickAdapter<RentListBean.RowsDTO, BaseViewHolder> {
    /**
     * Held for Glide.with and getDrawable, so a non-null Context is needed before the first bind.
     */
    private Context mContext;

    public MyLeaseOutListAdapter(Context context, List<RentListBean.RowsDTO> data) {
        super(R.layout.item_mylease_out, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RentListBean.RowsDTO item) {
        ImageView iv_car_img = helper.getView(R.id.iv_car_img);
        TextView tv_car_name = helper.getView(R.id.tv_car_name);
        TextView tv_device = helper.getView(R.id.tv_device);
        TextView tv_rmb_number = helper.getView(R.id.tv_rmb_number);
        TextView tv_wan = helper.getView(R.id.tv_wan);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        TextView tv_delete = helper.getView(R.id.tv_delete);

//        联系人
        String contactName = item.getContactName();
//        价格
        String price = item.getPrice();
//        省
        String provinceName = item.getProvinceName();
//        市
        String cityName = item.getCityName();
//        产品
        String productName = item.getProductName();
//        车辆发布状态 1：审核中 2：已发布 3：已下架 4：驳回
        int releaseStatus = item.getReleaseStatus();
        String oneImgUrl = item.getOneImgUrl();

        // The image loads only when a path is present. Otherwise the row's image is cleared, and a
        // failed load falls back to car0.
        if (!TextUtils.isEmpty(oneImgUrl)) {
            // The path is appended to a fixed image host prefix, and the request is tied to the
            // stored Context.
            Glide.with(mContext).load("https://images.example:7200/original/" + oneImgUrl).error(R.mipmap.car0).into(iv_car_img);
        } else {
            Glide.with(mContext).clear(iv_car_img);
        }

        // Release status 1 to 4 selects the reviewed, published, removed or reject icon as the
        // tv_status background. Other values set nothing.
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

        tv_car_name.setText(contactName);
        tv_rmb_number.setText(price);

        // Example: product X and city C give X/C when the province is empty. With province P the
        // line becomes X/P-C.
        if (TextUtils.isEmpty(provinceName)) {
            tv_device.setText(productName + "/" + cityName);
        } else {
            tv_device.setText(productName + "/" + provinceName + "-" + cityName);
        }

        tv_rmb_number.setText(price);
        // A 面議 price hides the unit with INVISIBLE, which keeps its width. Any other price makes
        // it visible, with 元/天 when the unit is null or empty.
        if ("面议".equals(price)) {
            tv_wan.setVisibility(View.INVISIBLE);
        } else {
            tv_wan.setVisibility(View.VISIBLE);
            String unit = item.getUnit();
            tv_wan.setText(TextUtils.isEmpty(unit) ? "元/天" : unit);
        }
    }
}
