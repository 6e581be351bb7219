/*
 * Left-hand province list of the location filter, showing each CityBean.RowsDTO value in
 * item_usedcar_filter_left. The row's indicator bar, background and text color are driven by its
 * selected flag. It uses the same row type as the city pane on the right, so a province pick and
 * its cities share one data shape.
 */
package com.fenlarix.et_iov.usedcar.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.store.bean.CityBean;

import java.util.List;

//省份选择Adapter(左侧列表)
public class ProvinceFilterAdapter extends BaseQuickAdapter<CityBean.RowsDTO, BaseViewHolder> {
    public ProvinceFilterAdapter(List<CityBean.RowsDTO> data) {
        super(R.layout.item_usedcar_filter_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.RowsDTO item) {
        TextView tvName = helper.getView(R.id.tv_name);
        View viewIndicator = helper.findView(R.id.view_indicator);
        LinearLayout root = helper.findView(R.id.root);
        tvName.setText(item.getValue());
        // The selected province gets a visible indicator, a white background and FAC313 text. The
        // rest get a GONE indicator, an F5F5F5 background and c222222 text.
        if (item.isSelected()) {
            viewIndicator.setVisibility(View.VISIBLE);
            root.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            tvName.setTextColor(getContext().getResources().getColor(R.color.FAC313));
        } else {
            viewIndicator.setVisibility(View.GONE);
            root.setBackgroundColor(getContext().getResources().getColor(R.color.F5F5F5));
            tvName.setTextColor(getContext().getResources().getColor(R.color.c222222));
        }
    }
}
