/*
 * Binds each RefundHistoryBean record to an item_refund_history row, copying its deduct amount,
 * actual amount and deduct date-time into three text views exactly as the record holds them, with
 * no parsing or formatting.
 */
package com.fenlarix.et_iov.loan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.loan.bean.RefundHistoryBean;

import java.util.List;

public class RedundHistoryAdapter extends BaseQuickAdapter<RefundHistoryBean.DataBean.RecordsBean, BaseViewHolder> {


    private Context mContext;

    public RedundHistoryAdapter(List<RefundHistoryBean.DataBean.RecordsBean> list) {
        super(R.layout.item_refund_history, list);


    }

    /**
     * BaseQuickAdapter calls this for each bound position, with the record at that position.
     */
    @Override
    protected void convert(BaseViewHolder holder, RefundHistoryBean.DataBean.RecordsBean bean) {
        holder.setText(R.id.tv_deduct_amt, bean.getDeductAmt());
        holder.setText(R.id.tv_actual_amt, bean.getActualAmt());
        holder.setText(R.id.tv_deduct_time, bean.getDeductDateTime());
    }
}
