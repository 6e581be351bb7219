/*
 * Shows the accounts in a RecyclerView list, one row per entry with nickname, mobile number and
 * avatar, and marks the row whose mobile matches the "mobile" value stored through
 * SharedPreferencesTool. The caller passes the list in the constructor and registers a listener
 * with setOnItemClickListener, and a tap reports the row's adapter position back to it.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.entity.AccountListEntity;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import java.util.List;

public class AccountNumberAdapter extends RecyclerView.Adapter<AccountNumberAdapter.ViewHolder> {

    private Context context;

    /**
     * The adapter keeps the caller's list reference and reads it on every bind and count, so
     * changes the caller makes to that list show up after a notify call.
     */
    List<AccountListEntity.DataDTO> list;

    /**
     * Call this before rows are bound, because onBindViewHolder attaches a click handler only when
     * a listener is already set.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;


    public AccountNumberAdapter(Context context, List<AccountListEntity.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_accountnumber, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // equals is called on the row's mobile, so each entry needs a non-null mobile, while the
        // stored value may be null.
        if (list.get(position).getMobile().equals( SharedPreferencesTool.newInstance().getStringData("mobile"))){
            holder.confirm_t.setVisibility(View.VISIBLE);//当前使用的用户
        }else {
            holder.confirm_t.setVisibility(View.GONE);
        }
        holder.tv1.setText(list.get(position).getNickName());
        holder.tv2.setText(list.get(position).getMobile());
        // A null or empty avatar falls back to default_head; otherwise the avatar value is
        // appended to the image server's base path.
        if (!TextUtils.isEmpty(list.get(position).getAvatar())) {
            Glide.with(holder.itemView.getContext()).load("https://iov-service.example:7200/original/" + list.get(position).getAvatar()).into(holder.img);
        } else {
            holder.img.setImageResource(R.mipmap.default_head);
        }
        if (onItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickListener(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are public so code holding a holder can read or change the row's views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView tv1, tv2;
        public ImageView confirm_t;

        public ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            tv1 = (TextView) view.findViewById(R.id.tv1);
            tv2 = (TextView) view.findViewById(R.id.tv2);
            confirm_t = (ImageView) view.findViewById(R.id.confirm_t);
        }

    }

    public interface OnItemClickListener {
        void onClickListener(int position);
    }
}
