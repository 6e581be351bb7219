/*
 * Left-hand pane of the sort and filter panel. Each OrderBean becomes a name row in
 * item_usedcar_filter_left whose indicator, background and text color follow its selected flag. It
 * renders the same way as the brand and province left-pane adapters, so the layout's tv_name,
 * view_indicator and root ids serve all of them.
 */
package com.fenlarix.et_iov.usedcar.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.usedcar.bean.OrderBean;

import java.util.List;

//筛选Adapter(左侧列表)
public class OrderFilterAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public OrderFilterAdapter(List<OrderBean> data) {
        super(R.layout.item_usedcar_filter_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        View viewIndicator = helper.findView(R.id.view_indicator);
        LinearLayout root = helper.findView(R.id.root);
        tvName.setText(item.getName());
        // Selected rows show the indicator on a white background with FAC313 text. Other rows hide
        // it with GONE and use F5F5F5 and c222222. Setting all three in both branches resets
        // recycled rows.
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
