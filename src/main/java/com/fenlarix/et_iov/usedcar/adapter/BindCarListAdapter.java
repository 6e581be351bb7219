/*
 * Binds each vehicle record from the bind-car list into a row of the itme_bindcar_detail layout.
 * Each row shows a nickname with a serial-number suffix, the device number, a model line and icon
 * chosen by product line, and a radio icon that mirrors the item's selected flag. The adapter only
 * reads the selection, so whoever toggles isSelected must refresh the row for the icon to change.
 */
package com.fenlarix.et_iov.usedcar.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.usedcar.bean.BindCarListBean;

import java.util.List;

//车辆绑定Adapter
public class BindCarListAdapter extends BaseQuickAdapter<BindCarListBean.DataBean, BaseViewHolder> {

    public BindCarListAdapter(List<BindCarListBean.DataBean> data) {
        super(R.layout.itme_bindcar_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindCarListBean.DataBean item) {

        RelativeLayout bt_display = helper.getView(R.id.bt_radio_icon);
        ImageView carIcon = helper.getView(R.id.iv_car_icon);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_car_number = helper.getView(R.id.tv_car_number);
        TextView tv_car_model = helper.getView(R.id.tv_car_model);
        ImageView ivRadioIcon = helper.getView(R.id.iv_radio_icon);

        // Keeps the last six characters of the serial number, so "ABC1234567890" gives "567890".
        // The serial number must be at least six characters long, or substring throws.
        String est_name = item.getSerialNo().substring(item.getSerialNo().length() - 6, item.getSerialNo().length());

        tv_name.setText(item.getNickname() + "(" + est_name + ")");
        tv_car_number.setText("车辆编号  " + item.getDeviceNo());
        if (item.getProductLineId() == 1) {
            tv_car_model.setText("挖掘机 " + item.getModelCode());
            carIcon.setImageResource(R.mipmap.machine);
        } else {
            tv_car_model.setText("装载机 " + item.getModelCode());
            carIcon.setImageResource(R.mipmap.loader);
        }
        // Both branches set an image, so a recycled row never keeps the previous item's radio
        // state.
        if (item.isSelected()) {
            ivRadioIcon.setImageResource(R.mipmap.radio_select);
        } else {
            ivRadioIcon.setImageResource(R.mipmap.radio_no_select);
        }
    }
}
