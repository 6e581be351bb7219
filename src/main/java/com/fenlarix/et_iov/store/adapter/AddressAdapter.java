/*
 * Renders each CityBean.RowsDTO as an item_city row showing its value, and marks the row whose
 * isSelected flag is set with the FFB801 text color and a visible check image.
 */
package com.fenlarix.et_iov.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.store.bean.CityBean;

import java.util.List;

/**
 * @描述 收货地址
 */
public class AddressAdapter extends BaseQuickAdapter<CityBean.RowsDTO, BaseViewHolder> {

    public AddressAdapter(List<CityBean.RowsDTO> list) {
        super(R.layout.item_city, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.RowsDTO item) {
        TextView tv_address_name = helper.getView(R.id.tv_addressee_name);
        ImageView is_selected = helper.getView(R.id.img_selected);

        tv_address_name.setText(item.getValue());


        // Both branches set the color and the visibility, because rows are recycled and a row last
        // bound as selected would otherwise keep its highlight.
        if (item.isSelected()) {
            tv_address_name.setTextColor(getContext().getResources().getColor(R.color.FFB801));
            is_selected.setVisibility(View.VISIBLE);
        } else {
            tv_address_name.setTextColor(getContext().getResources().getColor(R.color.c333333));
            is_selected.setVisibility(View.GONE);
        }

    }


}
