/*
 * Shows activity rows, each with a slide name and an update date, in the shared item_msg layout.
 * The type passed in decides how many rows appear: 1 caps the list at four and any other value
 * shows every row. A click forwards the row's view and its current adapter position to the
 * optional listener.
 */
package com.fenlarix.et_iov.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.entity.HotEntity;

import java.util.List;

/**
 * Hot activity rows (name and update date). type 1 is the home page block, which shows at most
 * the 4 rows the home page asks for; type 0 is the full list.
 */
public class HotItemAdapter extends RecyclerView.Adapter<HotItemAdapter.ViewHolder> {
    private final List<HotEntity.RowsDTO> data;
    private final int type;
    private OnItemClickListener onItemClickListener;

    public HotItemAdapter(List<HotEntity.RowsDTO> data, int type) {
        this.data = data;
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HotEntity.RowsDTO row = data.get(position);
        holder.tvTitle.setText(row.getSlideName());
        holder.tvTime.setText(row.getUpdateDate());
        // The item_msg layout's iv_red view is always hidden in this list, whatever the row holds.
        holder.ivRed.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position comes from getAdapterPosition at click time and indexes the
                // caller's data list.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, with type 1 and 10 rows only 4 are shown, and with type 1 and 2 rows both
        // are shown. Any type other than 1 shows data.size(), so 10 rows show as 10.
        return type == 1 ? Math.min(4, data.size()) : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;
        final View ivRed;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            ivRed = view.findViewById(R.id.iv_red);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
