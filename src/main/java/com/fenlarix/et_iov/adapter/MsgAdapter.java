/*
 * Shows messages as item_msg rows with a title, an update time and a red dot that marks unread
 * entries. A tap on a row forwards its position to the listener registered through
 * setOnItemClickListener.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.entity.MsgListEntity;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

    List<MsgListEntity.RowsDTO> rows;
    private Context context;
    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    public MsgAdapter(Context context,List<MsgListEntity.RowsDTO> rows){
        this.context = context;
        this.rows = rows;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_msg, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener must run
                // before any row can be tapped.
                listener.onItemClick(position);
            }
        });
        holder.tv_title.setText(rows.get(position).getTitle());
        holder.tv_time.setText(rows.get(position).getUpdateTime());
        // Only an isRead value of exactly "1" counts as read and hides the dot. Null, empty, "0"
        // or any other string shows it. GONE also removes the dot's space from the row.
        if (!TextUtils.isEmpty(rows.get(position).getIsRead())&&rows.get(position).getIsRead().equals("1")){
            holder.iv_red.setVisibility(View.GONE);
        }else {
            holder.iv_red.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The rows list must be non-null, because its size is read directly.
        return rows.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_time;
        private ImageView iv_red;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            iv_red = view.findViewById(R.id.iv_red);

        }
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
