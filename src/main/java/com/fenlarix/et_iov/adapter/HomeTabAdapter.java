/*
 * Binds a grid of tiles from two parallel lists, so icons[i] and names[i] fill one adapter_icon
 * cell. The caller registers an OnItemClickListener, and each tile's click forwards that tile's
 * current adapter position. With no listener set, taps do nothing.
 */
package com.fenlarix.et_iov.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;

import java.util.List;

/**
 * Home page entry tiles: icon and label at the same index; a tap reports the position.
 */
public class HomeTabAdapter extends RecyclerView.Adapter<HomeTabAdapter.ViewHolder> {
    private final List<Integer> icons;
    private final List<String> names;
    private OnItemClickListener onItemClickListener;

    public HomeTabAdapter(List<Integer> icons, List<String> names) {
        this.icons = icons;
        this.names = names;
    }

    /**
     * Optional, and it can be set or replaced at any time, because each click reads this field
     * when it happens rather than at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ivIcon.setImageResource(icons.get(position));
        holder.tvIcon.setText(names.get(position));
        // The position is read when the click happens, so a tile that has moved since it was bound
        // still reports its current index; a tile being removed can report
        // RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from icons alone, so names must be at least as long, or binding the last
        // tiles throws IndexOutOfBoundsException.
        return icons.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvIcon;

        ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvIcon = view.findViewById(R.id.tv_icon);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
