/*
 * Right-hand product list of the filter. Each BrandBean shows its name in
 * item_usedcar_filter_right, FAC313 when selected and c222222 otherwise. It uses the same bean
 * type as the left brand pane, so both lists can be filled from BrandBean data.
 */
package com.fenlarix.et_iov.usedcar.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.usedcar.bean.BrandBean;

import java.util.List;

//产品筛选Adapter(右侧列表)
public class ProductFilterAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {
    public ProductFilterAdapter(List<BrandBean> data) {
        super(R.layout.item_usedcar_filter_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        if (item.isSelected()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.FAC313));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.c222222));
        }
    }
}
