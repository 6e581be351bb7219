/*
 * Right-hand model list of the used-car filter. Each UsedCarModelBean.RowsBean shows its model
 * name in the item_usedcar_filter_right layout, FAC313 when selected and c222222 otherwise. Both
 * colors are set on every bind, so recycled rows always match their item's current isSelected
 * flag.
 */
package com.fenlarix.et_iov.usedcar.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.usedcar.bean.UsedCarModelBean;

import java.util.List;

//型号筛选Adapter(右侧列表)
public class ModelFilterAdapter extends BaseQuickAdapter<UsedCarModelBean.RowsBean, BaseViewHolder> {

    public ModelFilterAdapter(List<UsedCarModelBean.RowsBean> data) {
        super(R.layout.item_usedcar_filter_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarModelBean.RowsBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getModelName());
        if (item.isSelected()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.FAC313));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.c222222));
        }
    }
}
