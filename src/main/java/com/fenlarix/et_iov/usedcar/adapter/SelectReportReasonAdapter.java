/*
 * Lists report reasons for a listing, one ReportBean per row showing its content text. The chosen
 * reason is marked only by color: FAC313 when isSelected is true and c222222 otherwise.
 * Single-choice behavior therefore depends on the caller clearing the other items' flags and
 * refreshing.
 */
package com.fenlarix.et_iov.usedcar.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.usedcar.bean.ReportBean;

import java.util.List;

//选择举报理由Adapter
public class SelectReportReasonAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {

    public SelectReportReasonAdapter(List<ReportBean> data) {
        super(R.layout.item_select_report_reasons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        TextView tvReason = helper.getView(R.id.tv_reason);
        tvReason.setText(item.getContent());
        if (item.isSelected()) {
            tvReason.setTextColor(getContext().getResources().getColor(R.color.FAC313));
        } else {
            tvReason.setTextColor(getContext().getResources().getColor(R.color.c222222));
        }
    }
}
