/*
 * Shows a read-only list of picked images, loading each LocalMedia path with Glide, and reports
 * taps on an image by its position. The list is supplied through setData and may be null, which
 * gives no rows. setData does not refresh the view itself, so after changing the list the caller
 * has to notify the adapter.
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

public class ReportDetailPicAdapter extends RecyclerView.Adapter<ReportDetailPicAdapter.ViewHolder> implements View.OnClickListener {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_detail_img, parent, false);
        ViewHolder holder = new ViewHolder(view, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so taps made before one is set do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClickListener(position);
                }
            }
        });

        // Loading into the ImageView replaces any earlier Glide load on the same view when the
        // holder is rebound.
        Glide.with(holder.itemView.getContext()).load(data.get(position).getPath()).into(holder.iv_img);


    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onClick(View v) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;


        public ViewHolder(View view, int viewType) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);

        }
    }

    public interface OnItemClickListener {
        void onClickListener(int position);

    }
}
