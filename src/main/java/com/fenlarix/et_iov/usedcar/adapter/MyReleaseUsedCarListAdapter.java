/*
 * Binds the user's own published used-car listings into item_myrelease_usedcar cards. Each card
 * shows the cover image, a review-status badge, contact name, price, work hours, location and
 * year. Images and badge drawables come through the Context passed to the constructor. An empty
 * image path clears any pending Glide request before showing car0, so a recycled card doesn't show
 * another listing's photo.
 */
package com.fenlarix.et_iov.usedcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.usedcar.bean.UsedCarListBean;

import java.util.List;

//我发布的二手车Adapter
public class MyReleaseUsedCarListAdapter extends BaseQuickAdapter<UsedCarListBean.RowsBean, BaseViewHolder> {
    /**
     * Context supplied by the caller. convert uses it for Glide and for drawable lookups in place
     * of the adapter's getContext().
     */
    private Context mContext;

    public MyReleaseUsedCarListAdapter(Context context, List<UsedCarListBean.RowsBean> data) {
        super(R.layout.item_myrelease_usedcar, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarListBean.RowsBean item) {
        ImageView ivCarImg = helper.getView(R.id.iv_car_img);
        TextView tvCarName = helper.getView(R.id.tv_car_name);
        TextView tvRmbNumber = helper.getView(R.id.tv_rmb_number);
        TextView tvRmb = helper.getView(R.id.tv_rmb);
        TextView tvWan = helper.getView(R.id.tv_wan);
        TextView tvPosition = helper.getView(R.id.tv_position);
        TextView tvHoursNumber = helper.getView(R.id.tv_hours_number);
        TextView tvExYear = helper.getView(R.id.tv_ex_year);

        TextView tvReleaseState = helper.getView(R.id.tv_release_state);//发布状态

        LinearLayout llEdit = helper.getView(R.id.ll_edit);
        LinearLayout llDelete = helper.getView(R.id.ll_delete);

        String contactName = item.getContactName();
        String price = item.getPrice();
        String workHour = item.getWorkHour();
        String provinceName = item.getProvinceName();
        String cityName = item.getCityName();
        String year = item.getProductYear();
        int releaseStatus = item.getReleaseStatus();
        String oneImgUrl = item.getOneImgUrl();
        // TextUtils.isEmpty treats null and "" alike, so either one goes to the fallback branch.
        if (!TextUtils.isEmpty(oneImgUrl)) {
            Glide.with(mContext).load("https://img.example:7200/original/" + oneImgUrl)
                    .error(R.mipmap.car0)
                    .into(ivCarImg);
        } else {
            // Clearing cancels any Glide load still bound to this recycled view. Without it, a
            // late result for the previous item could overwrite car0.
            Glide.with(mContext).clear(ivCarImg);
            ivCarImg.setImageResource(R.mipmap.car0);
        }
        // Status codes map to badge backgrounds: 1 under review, 2 published, 3 removed, 4
        // rejected. Any other value matches no case and sets no background.
        switch (releaseStatus) {
            case 1://审核中
                tvReleaseState.setBackground(mContext.getDrawable(R.mipmap.icon_reviewed));

                break;
            case 2://已发布
                tvReleaseState.setBackground(mContext.getDrawable(R.mipmap.icon_published));
                break;
            case 3://已下架
                tvReleaseState.setBackground(mContext.getDrawable(R.mipmap.icon_removed));
                break;
            case 4://审核驳回
                tvReleaseState.setBackground(mContext.getDrawable(R.mipmap.icon_reject));
                break;
        }


        tvCarName.setText(contactName);
        tvRmbNumber.setText(price);
        // The price is dereferenced here, so it must not be null. The negotiable text shows alone,
        // and any other price shows between ¥ and 万.
        if (price.equals("面议")) {//当价格为面议时,隐藏￥符号和万符号
            tvRmb.setVisibility(View.INVISIBLE);
            tvWan.setVisibility(View.INVISIBLE);
        } else {
            tvRmb.setVisibility(View.VISIBLE);
            tvWan.setVisibility(View.VISIBLE);
        }
        tvHoursNumber.setText(workHour + "小时");
        // Location works as in the other cards: the city alone when the province is null or empty,
        // otherwise "Province-City".
        if (TextUtils.isEmpty(provinceName)) {
            tvPosition.setText(cityName);
        } else {
            tvPosition.setText(provinceName + "-" + cityName);
        }
        tvExYear.setText(year);
    }
}
