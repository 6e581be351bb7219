/*
 * Shows a list of notification entries in a RecyclerView. onCreateViewHolder inflates a row, and
 * its ViewHolder binds the views. onBindViewHolder fills those views from the entry at the
 * holder's position and greys out entries already read. The list passed in is held by reference,
 * so getItemCount and binding see any changes the caller makes to it.
 */
package com.fenlarix.et_iov.newMine.pushMsg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.newMine.pushMsg.bean.MsgNotificationBean;

import java.util.List;

public class MsgNotificationAdapter extends RecyclerView.Adapter<MsgNotificationAdapter.ViewHolder> {

    private List<MsgNotificationBean.DataBean> dataList;
    private Context context;

    public MsgNotificationAdapter(Context context, List<MsgNotificationBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_msg_notification, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The entry is read at the holder's current adapter position rather than from the position
        // parameter.
        int pos = holder.getBindingAdapterPosition();
        MsgNotificationBean.DataBean bean = dataList.get(pos);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getCreateTime());
        // The listener field is read when the row is clicked, not when it is bound, so
        // setOnItemClickListener can be called after rows are shown.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onClickListener(bean));
        //0-未读，1-已读
        if(1 == bean.getIs_read()){
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_nomal9));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.text_nomal9));
            holder.ivArrow.setImageResource(R.mipmap.icon_arrow_grey);
            // mutate() lets this row's background alpha change without affecting other rows whose
            // background drawables share the same state.
            holder.itemView.getBackground().mutate().setAlpha(153);
        }else{
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.main_text_color));
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.main_text_color));
            holder.ivArrow.setImageResource(R.mipmap.icon_arrow_black);
            holder.itemView.getBackground().mutate().setAlpha(255);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    //点击事件监听接口
    public interface OnItemClickListener {
        void onClickListener(MsgNotificationBean.DataBean bean);
    }

    /**
     * Receives the clicked row's entry and stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    //点击事件监听方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
