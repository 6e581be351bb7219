/*
 * Binds the user's saved used-car listings into the item_homepage_usedcar card layout, filling in
 * contact name, cover image, price, work hours, location and production year. The call button in
 * that layout is made invisible here. The currency symbols are hidden when the price is the
 * negotiable text. Cover images load through Glide from a fixed host prefix plus the listing's
 * first image path, falling back to car0 on error.
 */
package com.fenlarix.et_iov.usedcar.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.usedcar.bean.UsedCarListBean;

import java.util.List;

//我的收藏
public class MyCollectionListAdapter extends BaseQuickAdapter<UsedCarListBean.RowsBean, BaseViewHolder> {
    public MyCollectionListAdapter(List<UsedCarListBean.RowsBean> data) {
        super(R.layout.item_homepage_usedcar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarListBean.RowsBean item) {
        ImageView ivCarImg = helper.getView(R.id.iv_car_img);
        TextView tvCarName = helper.getView(R.id.tv_car_name);
        TextView tvRmbNumber = helper.getView(R.id.tv_rmb_number);
        TextView tvPosition = helper.getView(R.id.tv_position);
        TextView tvHoursNumber = helper.getView(R.id.tv_hours_number);
        TextView tvExYear = helper.getView(R.id.tv_ex_year);
        TextView tvCall = helper.getView(R.id.tv_call);//致电
        TextView tvRmb = helper.getView(R.id.tv_rmb);//￥ 图标
        TextView tvWan = helper.getView(R.id.tv_wan);//万
        // INVISIBLE keeps the button's space in the layout, so the surrounding views don't shift.
        tvCall.setVisibility(View.INVISIBLE);
        tvCarName.setText(item.getContactName());
        Glide.with(getContext())
                .load("https://img.example:7200/original/" + item.getOneImgUrl())
                .error(R.mipmap.car0)
                .into(ivCarImg);
        String price = item.getPrice();
        // The price must be non-null, because equals is called on it. The literal 面议 (negotiable)
        // hides ¥ and 万 so the card shows only the word. Any other value, such as "12.5", displays
        // as ¥ 12.5 万.
        if (price.equals("面议")) {
            tvRmb.setVisibility(View.INVISIBLE);
            tvWan.setVisibility(View.INVISIBLE);
        } else {
            tvRmb.setVisibility(View.VISIBLE);
            tvWan.setVisibility(View.VISIBLE);
        }
        tvRmbNumber.setText(price);
        tvHoursNumber.setText(item.getWorkHour() + "小时");
        String provinceName = item.getProvinceName();
        String cityName = item.getCityName();
        // With no province, whether null or "", only the city shows. Otherwise the text reads
        // "Province-City", for example "Hebei-Shijiazhuang".
        if (TextUtils.isEmpty(provinceName)) {
            tvPosition.setText(cityName);
        } else {
            tvPosition.setText(provinceName + "-" + cityName);
        }
        tvExYear.setText(item.getProductYear());
    }
}
