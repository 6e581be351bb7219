/*
 * Binds one gold-goods order per item_my_order row: order number, product image loaded with Glide,
 * name, code, exchange time, status, and a collapsible recipient block. The status color is picked
 * from either the status name or the numeric status. The recipient block starts collapsed at every
 * bind. A click on rl_dropdown toggles the block together with the arrow icon, and the
 * adapter-wide flag records the direction of the most recent toggle.
 */
package com.fenlarix.et_iov.store.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.store.bean.GoldGoodsOrderListBean;
import com.fenlarix.et_iov.util.Logger;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<GoldGoodsOrderListBean.RowsBean, BaseViewHolder> {

    /**
     * One value for the whole adapter rather than per row, so it reflects whichever row was
     * toggled last.
     */
    private int flag = 0;
    public OrderListAdapter(List<GoldGoodsOrderListBean.RowsBean> contacts) {
        super(R.layout.item_my_order, contacts);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldGoodsOrderListBean.RowsBean item) {
        TextView tv_order_number = helper.getView(R.id.tv_order_number);
        ImageView goods_icon = helper.getView(R.id.iv_goods_icon);
        ImageView iv_dropdown = helper.getView(R.id.iv_dropdown);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_goods_number = helper.getView(R.id.tv_goods_number);
        TextView tv_exchange_time = helper.getView(R.id.tv_exchange_time);
        TextView tv_tobe_shipped = helper.getView(R.id.tv_tobe_shipped);
        TextView tv_username = helper.getView(R.id.tv_username);
        TextView tv_userphone = helper.getView(R.id.tv_userphone);
        TextView tv_useraddress = helper.getView(R.id.tv_useraddress);
        RelativeLayout rl_address = helper.getView(R.id.rl_address);
        FrameLayout rl_dropdown = helper.getView(R.id.rl_dropdown);

        tv_order_number.setText("订单编号: "+item.getOrderNo());
        Logger.i("===imag===="+item.getImgUrl());
        // The stored imgUrl is passed as a query parameter to the image service. If the load
        // fails, the car0 placeholder is shown.
        Glide.with(getContext())
                .load("https://images.example:7200/original/noLogin/readImageFile?url=" + item.getImgUrl())
                .error(com.fenlarix.et_iov.R.mipmap.car0)
                .into(goods_icon);

        tv_goods_name.setText(item.getGoodName());
        tv_goods_number.setText("商品编号: "+item.getCode());
        tv_exchange_time.setText("兑换时间: "+item.getOrderDate());
        String orderStatusName = item.getOrderStatusName();
        tv_tobe_shipped.setText(orderStatusName);
        int orderStatus = item.getOrderStatus();
        // Either the name or the code can decide the color. 待发货/已发货 or status 1 and 2 get FFA101,
        // and 已完成/已取消 or status 3 and 4 get 999999. Any other combination leaves the text color as
        // it was.
        if(orderStatusName.equals("待发货")|| orderStatusName.equals("已发货")||orderStatus==1||orderStatus==2){
            tv_tobe_shipped.setTextColor(Color.parseColor("#FFA101"));
        }else if(orderStatusName.equals("已完成")||orderStatusName.equals("已取消")||orderStatus==3||orderStatus==4){
            tv_tobe_shipped.setTextColor(Color.parseColor("#999999"));
        }
        tv_username.setText(item.getReceiverName());
        tv_userphone.setText(item.getReceiverPhone());
        tv_useraddress.setText(item.getReceiverAddress());
        iv_dropdown.setImageResource(R.mipmap.drop_down);
        // Reset on every bind, so a recycled row that was expanded shows collapsed again, and
        // expansion is not remembered per order.
        rl_address.setVisibility(View.GONE);
        rl_dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility serves as the toggle state. A click while collapsed
                // expands the block, shows drop_up and sets flag to 1. The next click collapses
                // it, shows drop_down and sets flag to 0.
                if(rl_address.getVisibility() != View.VISIBLE){
                    iv_dropdown.setImageResource(R.mipmap.drop_up);
                    rl_address.setVisibility(View.VISIBLE);
                    flag = 1;
                }else {
                    iv_dropdown.setImageResource(R.mipmap.drop_down);
                    rl_address.setVisibility(View.GONE);
                    flag = 0;
                }
            }
        });


    }
}
