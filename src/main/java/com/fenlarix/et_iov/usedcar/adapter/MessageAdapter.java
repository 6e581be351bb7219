/*
 * Binds used-car comment rows: the poster's nickname, message and avatar, plus an optional reply
 * block. The reply comes from the second-hand-car reply if present, otherwise from the lease
 * reply. Both are read through the same reply type, so one set of reply views serves either
 * source. Avatars load through Glide from a fixed image-host prefix plus the stored avatar path,
 * cropped and rounded, with the default head image as placeholder and on error.
 */
package com.fenlarix.et_iov.usedcar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.usedcar.bean.MessageListBean;

import java.util.List;

//二手车留言Adapter
public class MessageAdapter extends BaseQuickAdapter<MessageListBean.RowsDTO, BaseViewHolder> {

    public MessageAdapter(List<MessageListBean.RowsDTO> data) {
        super(R.layout.item_messge_used_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.RowsDTO item) {
        LinearLayout linReport = helper.getView(R.id.lin_report);
        ImageView img_report_icon = helper.getView(R.id.img_report_icon);
        ImageView icon = helper.getView(R.id.icon);

        helper.setText(R.id.name, item.getNickName());
        helper.setText(R.id.content, item.getMessage());

        // The avatar path is appended to a fixed image-host prefix. A null avatar becomes the text
        // "null" in the path by string concatenation, and any failed load shows default_head.
        Glide.with(getContext())
                .load("https://img.example:7200/original/" + item.getAvatar())
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .error(R.mipmap.default_head)
                .placeholder(R.mipmap.default_head)
                .into(icon);

        // The block is hidden first, so a recycled row whose item has no reply doesn't keep the
        // previous item's reply visible.
        linReport.setVisibility(View.GONE);
        // The second-hand-car reply takes priority. The lease reply shows only when the former is
        // null, and when both are null the block stays hidden.
        if (item.getLBizSecondHandCarReply() != null) {
            linReport.setVisibility(View.VISIBLE);
            MessageListBean.RowsDTO.LBizSecondHandCarReplyDTO l = item.getLBizSecondHandCarReply();
            helper.setText(R.id.tv_report_name, l.getNickName());
            helper.setText(R.id.tv_report_content, l.getMessage());
            Glide.with(getContext())
                    .load("https://img.example:7200/original/" + l.getAvatar())
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                    .error(R.mipmap.default_head)
                    .placeholder(R.mipmap.default_head)
                    .into(img_report_icon);
        } else if (item.getlBizLeaseReply() != null) {
            linReport.setVisibility(View.VISIBLE);
            MessageListBean.RowsDTO.LBizSecondHandCarReplyDTO l = item.getlBizLeaseReply();
            helper.setText(R.id.tv_report_name, l.getNickName());
            helper.setText(R.id.tv_report_content, l.getMessage());
            Glide.with(getContext())
                    .load("https://img.example:7200/original/" + l.getAvatar())
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                    .error(R.mipmap.default_head)
                    .placeholder(R.mipmap.default_head)
                    .into(img_report_icon);
        }
    }
}
