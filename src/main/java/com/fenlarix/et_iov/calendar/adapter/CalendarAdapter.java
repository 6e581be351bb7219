/*
 * Shows the memos of one calendar day, one item_calendar_note row each showing markContent. A null
 * rows list counts as empty, so nothing is shown. A tap passes the row's current adapter position
 * to the optional listener, and the caller then reads rows at that index.
 */
package com.fenlarix.et_iov.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.calendar.entity.GetEntity;

import java.util.List;

/**
 * Memos of the selected calendar day (a null list shows nothing); a tap reports the row.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {
    private final Context context;
    private final List<GetEntity.RowsBean> rows;
    private OnItemClickListener onItemClickListener;

    public CalendarAdapter(Context context, List<GetEntity.RowsBean> rows) {
        this.context = context;
        this.rows = rows;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The rows are inflated with the constructor's context rather than with the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calendar_note, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding only happens when getItemCount is above zero, so rows is not null here.
        holder.tvContent.setText(rows.get(position).getMarkContent());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The callback is named onClickListener but receives only the position, not the
                // view.
                onItemClickListener.onClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A day with no memos can pass a null list, and this check keeps the adapter from throwing
        // on it.
        return rows == null ? 0 : rows.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvContent;

        ViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }

    public interface OnItemClickListener {
        void onClickListener(int position);
    }
}
