/*
 * Shows picked report images, each with a delete button, plus a trailing add tile while fewer than
 * three images are picked. getItemCount adds that extra cell, and onBindViewHolder recognises it
 * by position == data.size(). Taps on images and on delete buttons both go to one optional
 * listener as positions. The add tile reports data.size(), so the listener can treat that position
 * as a request to pick another image.
 */
package com.fenlarix.et_iov.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlarix.et_iov.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ReportPicAdapter extends RecyclerView.Adapter<ReportPicAdapter.ViewHolder> implements View.OnClickListener {
    List<LocalMedia> data;

    public void setData(List<LocalMedia> data) {
        this.data = data;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_img, parent, false);
        ViewHolder holder = new ViewHolder(view, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickListener(position);
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteListener(position);
                }
            }
        });
        // For example, with two images there are three cells: positions 0 and 1 show the images
        // with delete buttons, and position 2 shows the add icon with delete hidden. With three
        // images there is no add tile, and every position indexes data.
        if (position==data.size()&&data.size()<3){
            holder.iv_delete.setVisibility(View.GONE);
            Glide.with(holder.itemView.getContext()).load(R.mipmap.report_img_select)
                    .into(holder.iv_img);
        }else {
            holder.iv_delete.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(data.get(position).getPath())
                    .into(holder.iv_img);
        }


    }


    @Override
    public int getItemCount() {
        // Null data gives 1 cell (only the add tile), zero to two images give size+1, and three or
        // more images give size with no add tile.
        return data==null?1:data.size()<3?data.size()+1:data.size();
    }

    @Override
    public void onClick(View v) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img,iv_delete;


        public ViewHolder(View view, int viewType) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
            iv_delete = view.findViewById(R.id.iv_delete);
        }
    }

    public interface OnItemClickListener {
        void onClickListener(int position);

        void onDeleteListener(int position);
    }
}
