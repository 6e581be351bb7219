/*
 * Fills a caller-chosen row layout with one gold-coin record: the remark as title, the creation
 * date and the signed amount string. The amount's color follows the sign written at its start.
 */
package com.fenlarix.et_iov.store.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.store.bean.GoldDetailBean;

import java.util.List;

/**
 * @描述 金币明细适配器
 */
public class GoldDetailAdapter extends BaseQuickAdapter<GoldDetailBean.RowsBean, BaseViewHolder> {

    /**
     * Kept for getColor. The layout id also comes from the caller, so that layout must contain
     * tv_name, tv_date and tv_detail.
     */
    private Context context;

    public GoldDetailAdapter(Context context, int layoutResId, List<GoldDetailBean.RowsBean> contacts) {
        super(layoutResId, contacts);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldDetailBean.RowsBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_detail = helper.getView(R.id.tv_detail);
        String  goldNum = item.getGoldNum();
        String  remark = item.getRemark();
        String  createDate = item.getCreateDate();
        tv_name.setText(remark);
        tv_date.setText(createDate);
        tv_detail.setText(goldNum);
        // Only the first character is tested, so "+50" turns FFA101, while "-20" or an unsigned
        // "50" falls through to c999999.
        if(goldNum.substring(0,1).equals("+")){
            tv_detail.setTextColor(context.getColor(R.color.FFA101));
        }else{
            tv_detail.setTextColor(context.getColor(R.color.c999999));
        }


    }


}
