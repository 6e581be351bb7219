/*
 * Binds each used-car listing to one row of the item_homepage_usedcar layout. BaseQuickAdapter
 * holds the list and calls convert for every row it shows, passing a reused view holder and the
 * matching RowsBean. convert fills the name, photo, price, work hours, location and production
 * year. It also decides whether the price labels show, and whether the call view shows, which
 * depends on a token read from SharedPreferencesTool.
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
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import java.util.List;

public class UsedCarListAdapter extends BaseQuickAdapter<UsedCarListBean.RowsBean, BaseViewHolder> {
    public UsedCarListAdapter(List<UsedCarListBean.RowsBean> data) {
        super(R.layout.item_homepage_usedcar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarListBean.RowsBean item) {
        ImageView iv_car_img = helper.getView(R.id.iv_car_img);
        TextView tv_car_name = helper.getView(R.id.tv_car_name);
        TextView tv_rmb_number = helper.getView(R.id.tv_rmb_number);
        TextView tv_rmb = helper.getView(R.id.tv_rmb);
        TextView tv_wan = helper.getView(R.id.tv_wan);
        TextView tv_position = helper.getView(R.id.tv_position);
        TextView tv_hours_number = helper.getView(R.id.tv_hours_number);
        TextView tv_ex_year = helper.getView(R.id.tv_ex_year);
        TextView tv_call = helper.getView(R.id.tv_call);
//联系人
        tv_car_name.setText(item.getContactName());
//图片加载
        Glide.with(getContext()).load("https://images.example:7200/original/" + item.getOneImgUrl()
        )
                .error(R.mipmap.car0)
                .into(iv_car_img);
        // Both branches set visibility explicitly because a recycled row may still carry the state
        // of an earlier item. When the price equals the literal 面议, the currency and unit labels
        // become INVISIBLE, which keeps their space so the row does not shift, while the price
        // text itself is still set below.
        String price = item.getPrice();
        if ("面议".equals(price)) {
            tv_rmb.setVisibility(View.INVISIBLE);
            tv_wan.setVisibility(View.INVISIBLE);
        } else {
            tv_rmb.setVisibility(View.VISIBLE);
            tv_wan.setVisibility(View.VISIBLE);
        }
//金额
        tv_rmb_number.setText(price);
        //小时数
        tv_hours_number.setText(item.getWorkHour() + "小时");
//省市区
        String provinceName = item.getProvinceName();
        String cityName = item.getCityName();
        String districtName = item.getDistrictName();
        // An empty or null province drops the first segment: province null, city A and district B
        // gives "A-B". A null city or district is joined as the text "null".
        if (TextUtils.isEmpty(provinceName)) {
            tv_position.setText(cityName + "-" + districtName);
        } else {
            tv_position.setText(provinceName + "-" + cityName + "-" + districtName);
        }
        //出厂年份
        tv_ex_year.setText(item.getProductYear());
        // The call view becomes GONE, taking no space, when no token is stored or the listing's
        // isSelf equals 1. With a token present, any other isSelf value shows it.
        if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token")) ||  item.getIsSelf()==1) {
            helper.setGone(R.id.tv_call, true);
        } else {
            helper.setVisible(R.id.tv_call, true);
        }
    }
}
