/*
 * Fills grid cells of item_store_commodity_grid with a product's image, name, price in whole coins
 * and stock count.
 */
package com.fenlarix.et_iov.store.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.store.bean.CommodityBean;

import java.util.List;

public class PointStoreCommodityAdapter extends BaseQuickAdapter<CommodityBean.RowsBean, BaseViewHolder> {

    public PointStoreCommodityAdapter(List<CommodityBean.RowsBean> list) {
        super(R.layout.item_store_commodity_grid, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityBean.RowsBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView img_commodity = helper.getView(R.id.img_commodity);
        TextView tv_coin_num = helper.getView(R.id.tv_coin_num);

        // Uses the same image service as the order list, falling back to car0 when loading fails.
        Glide.with(getContext())
                .load("https://images.example:7200/original/noLogin/readImageFile?url=" + item.getImgUrl())
                .error(com.fenlarix.et_iov.R.mipmap.car0)
                .into(img_commodity);
        tv_name.setText(item.getName());
        // intValue truncates toward zero, so a price of 99.9 is shown as "99 金币".
        Double price = new Double(item.getPrice());
        int i = price.intValue();
        tv_coin_num.setText(i + " 金币");
        // helper.setText looks up tvStock by id instead of through a local reference, so a qty of
        // 12 gives "12 库存".
        helper.setText(R.id.tvStock, item.getQty() + " 库存");

    }


}
