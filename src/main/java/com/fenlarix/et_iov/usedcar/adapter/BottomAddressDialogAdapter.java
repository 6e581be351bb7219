/*
 * Renders each province, city or district row of a bottom address dialog as a single text label,
 * darkening it when the item is flagged selected. The selection state lives on the
 * CityBean.RowsDTO items, so callers change isSelected and refresh the adapter to move the
 * highlight.
 */
package com.fenlarix.et_iov.usedcar.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.store.bean.CityBean;

import java.util.List;

//省市区选择Adapter
public class BottomAddressDialogAdapter extends BaseQuickAdapter<CityBean.RowsDTO, BaseViewHolder> {

    public BottomAddressDialogAdapter(List<CityBean.RowsDTO> data) {
        super(R.layout.item_bottom_address_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.RowsDTO item) {
        String name = item.getValue();
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(name);
        // Selected rows use c333333 and the others use c666666. Setting the color in both cases
        // resets recycled views.
        if (item.isSelected()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.c333333));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.c666666));
        }
    }
}
