/*
 * Lists place search results of type PoiInfo, showing each one's name and address in an item_poi
 * row. The list is the caller's own, so the caller changes it and then notifies the adapter. A tap
 * passes the row view and the current position to the optional listener, and the listener then
 * reads data at that index.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.fenlarix.et_iov.R;

import java.util.List;

/**
 * Place search results (name and address); a tap reports the row.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    private final Context context;
    private final List<PoiInfo> data;
    private OnItemClickListener onItemClickListener;

    public ItemAdapter(Context context, List<PoiInfo> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with the context given to the constructor, not the parent's, so
        // the rows take that context's theme.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_poi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // name and address are public fields of PoiInfo, so they are read directly. If either is
        // null, setText shows an empty line.
        PoiInfo poi = data.get(position);
        holder.tvName.setText(poi.name);
        holder.tvAddress.setText(poi.address);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, so it matches the data list as it stands
                // after any notify calls.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check: the list passed to the constructor must not be null.
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvAddress;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_address);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
