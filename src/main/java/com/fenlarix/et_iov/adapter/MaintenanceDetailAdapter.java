/*
 * Shows maintenance records as RecyclerView rows with a name, an alert time and a status icon. The
 * status decides whether the icon is shown and which of three images it uses.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.entity.MaintainDetailEntity;

import java.util.List;

public class MaintenanceDetailAdapter extends RecyclerView.Adapter<MaintenanceDetailAdapter.ViewHolder> {
    private Context context;
    private List<MaintainDetailEntity.DataDTO> data;

    public MaintenanceDetailAdapter(Context context, List<MaintainDetailEntity.DataDTO> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MaintenanceDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_maintain, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MaintenanceDetailAdapter.ViewHolder holder, int position) {
        holder.tv_id.setText(data.get(position).getMaintainName());
        // The status is a boxed Integer, so the null check must come first; comparing a null with
        // 1 would unbox it and throw. A missing status hides the icon entirely.
        if (data.get(position).getMaintainStatus() == null) {
            holder.early_warning.setVisibility(View.GONE);

        } else {
            holder.early_warning.setVisibility(View.VISIBLE);
            // 1 shows the waiting image, 2 the done image and 3 the timeout image. Any other
            // number leaves the icon visible without setting a new image.
            if (data.get(position).getMaintainStatus() == 1) {
                holder.early_warning.setImageResource(R.mipmap.maintain_wait);
            } else if (data.get(position).getMaintainStatus() == 2) {
                holder.early_warning.setImageResource(R.mipmap.maintain_done);

            } else if (data.get(position).getMaintainStatus() == 3) {
                holder.early_warning.setImageResource(R.mipmap.maintain_timeout);
            }
        }
        // The alert time is shown as received, with no formatting.
        holder.time_create.setText(data.get(position).getAlertTime());
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the three views looked up once per inflated item_detail_maintain layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_id;
        public TextView time_create;
        public ImageView early_warning;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_id = itemView.findViewById(R.id.tv_id);
            time_create = itemView.findViewById(R.id.time_create);
            early_warning = itemView.findViewById(R.id.early_warning);

        }
    }
}
