/*
 * Right-hand city list of the location filter, showing each CityBean.RowsDTO value as text in the
 * item_usedcar_filter_right layout. The text is FAC313 when selected and c222222 otherwise. The
 * highlight follows the item's isSelected flag, so the caller updates that flag and refreshes.
 */
package com.fenlarix.et_iov.usedcar.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.store.bean.CityBean;

import java.util.List;

//市区选择Adapter
public class CityFilterAdapter extends BaseQuickAdapter<CityBean.RowsDTO, BaseViewHolder> {
    public CityFilterAdapter(List<CityBean.RowsDTO> data) {
        super(R.layout.item_usedcar_filter_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.RowsDTO item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getValue());
        if (item.isSelected()) {//设置字体颜色
            tvName.setTextColor(getContext().getResources().getColor(R.color.FAC313));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.c222222));
        }
    }
}
