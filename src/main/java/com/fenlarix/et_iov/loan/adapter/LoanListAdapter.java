/*
 * Binds each LoanListBean record to one item_loan_list row: convert writes the product line and
 * car model joined by a space, the serial number, financed amount, rent money and monthly payment
 * as received, plus a due day cut from everyRepaymentDay.
 */
package com.fenlarix.et_iov.loan.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.loan.bean.LoanListBean;

import java.util.List;

public class LoanListAdapter extends BaseQuickAdapter<LoanListBean.DataBean.RecordsBean, BaseViewHolder> {


    private Context mContext;

    public LoanListAdapter(List<LoanListBean.DataBean.RecordsBean> list) {
        super(R.layout.item_loan_list, list);


    }


    @Override
    protected void convert(BaseViewHolder holder, LoanListBean.DataBean.RecordsBean bean) {
        holder.setText(R.id.tv_car_name, bean.getProductLine() + " " + bean.getCarModel());
        holder.setText(R.id.tv_car_num, bean.getSerialNo());
        holder.setText(R.id.tv_total_loan_num, bean.getFinanceMoney());
        holder.setText(R.id.tv_balance_loan_num, bean.getRentMoney());

        String everyRepaymentDay = bean.getEveryRepaymentDay();
        if (!TextUtils.isEmpty(everyRepaymentDay)) {
            // Keeps the text after the last dash: "a-b-c" shows "c", and a value with no dash
            // shows whole. "-" splits to an empty array, which the length check skips.
            String[] str = everyRepaymentDay.split("-");
            if (str.length > 0) {
                holder.setText(R.id.tv_due_date, str[str.length - 1]);
            }
        }

        holder.setText(R.id.tv_refund_amount, bean.getMonthMoney());//每月还款金额


    }
}
