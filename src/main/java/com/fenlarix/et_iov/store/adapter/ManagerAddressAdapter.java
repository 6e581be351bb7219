/*
 * Shows one saved shipping address per item_manager_address row: a region line, the street
 * address, the recipient's name and phone, and a badge whose background tells whether this is the
 * default address. Each bind sets every one of these views, so recycled rows carry nothing over.
 */
package com.fenlarix.et_iov.store.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.store.bean.LoctionInfoBean;

import java.util.List;

/**
 * @描述 收货地址
 */
public class ManagerAddressAdapter extends BaseQuickAdapter<LoctionInfoBean, BaseViewHolder> {

    public ManagerAddressAdapter(List<LoctionInfoBean> list) {
        super(R.layout.item_manager_address, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, LoctionInfoBean item) {
        RelativeLayout locationLin = helper.getView(R.id.ll_location);
        TextView tvLocation = helper.getView(R.id.tv_location);
        TextView tvLocationDetail = helper.getView(R.id.tv_location_detail);
        TextView tvAddresseeName = helper.getView(R.id.tv_addressee_name);
        TextView tvAddresseePhone = helper.getView(R.id.tv_addressee_phone);
        TextView icon_isdefault = helper.getView(R.id.icon_isdefault);
        // Province, city and country names are joined with no separator, so the values A, B and C
        // show as "ABC".
        tvLocation.setText(item.getProvinceName() + item.getCityName()+item.getCountryName());
        tvLocationDetail.setText(item.getAddress());
        tvAddresseeName.setText(item.getName());
        tvAddresseePhone.setText(item.getMobile());
        // isDefault is a nullable Integer. The null check comes first so that unboxing for ==1
        // never meets null. Null, or any value other than 1, shows the undefault background.
        if(item.getIsDefault()!=null&&item.getIsDefault()==1){
            icon_isdefault.setBackground(getContext().getDrawable(R.mipmap.icon_isdefault));
        }else{
            icon_isdefault.setBackground(getContext().getDrawable(R.drawable.bg_address_undefault));
        }


    }


}
