/*
 * Binds each maintenance reminder record to one item_maintenancereminder row. The row shows the
 * machine nickname with the last six characters of its serial number, an excavator or loader
 * label, the model code, the maintenance name, the alert time and a status badge. Rows are filled
 * in onBindViewHolder from the list given to the constructor, and that same list's size is the
 * item count. A tap on a row reports its position to the listener set through
 * setOnItemClickListener, if one is set.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.MaintainListEntity;

import java.util.List;

public class MaintenanceReminderAdapter extends RecyclerView.Adapter<MaintenanceReminderAdapter.ViewHolder> {
    private Context context;
    /**
     * The constructor stores this reference without copying it, so a caller that changes the list
     * must also notify the adapter before positions shift.
     */
    private List<MaintainListEntity.DataDTO> data;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MaintenanceReminderAdapter(Context context,List<MaintainListEntity.DataDTO> data){
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_maintenancereminder,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps. The position passed is the one captured when this row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener){
                    onItemClickListener.onClickListener(position);
                }
            }
        });
        String deviceNum = data.get(position).getSerialNo();
        // The serial number must have at least six characters. For "AB1234567" the suffix is
        // "234567", giving "Nickname(234567)".
        String substring = deviceNum.substring(deviceNum.length() - 6, deviceNum.length());
        holder.tv_id.setText(data.get(position).getNickname() + "(" + substring + ")");
        if (data.get(position).getProductLineId() == 1){
            holder.car_type.setText(LWZG.getInstance().getStr(R.string.excavator));
        }else {
            holder.car_type.setText(LWZG.getInstance().getStr(R.string.loader));
        }

        holder.car_number.setText(data.get(position).getModelCode());
        holder.service_type.setText(data.get(position).getMaintainName());

        // A null status hides the badge with INVISIBLE, which keeps its space in the layout. A
        // status other than 1, 2 or 3 leaves the badge visible with whatever image it already
        // held.
        if (data.get(position).getMaintainStatus() != null){
            holder.early_warning.setVisibility(View.VISIBLE);
            if (data.get(position).getMaintainStatus() == 1){
                holder.early_warning.setImageResource(R.mipmap.maintain_wait);
            }else if (data.get(position).getMaintainStatus() == 2){
                holder.early_warning.setImageResource(R.mipmap.maintain_done);
            }else if (data.get(position).getMaintainStatus() == 3){
                holder.early_warning.setImageResource(R.mipmap.maintain_timeout);
            }
        }else {
            holder.early_warning.setVisibility(View.INVISIBLE);
        }

        holder.time_create.setText(data.get(position).getAlertTime());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_id;
        public TextView time_create;
        public ImageView early_warning;
        public TextView car_type;
        public TextView car_number;
        public TextView service_time;
        public TextView service_type;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_id = itemView.findViewById(R.id.tv_id);
            time_create = itemView.findViewById(R.id.time_create);
            early_warning = itemView.findViewById(R.id.early_warning);
            car_type = itemView.findViewById(R.id.car_type);
            car_number = itemView.findViewById(R.id.car_number);
            service_type = itemView.findViewById(R.id.service_type);
        }
    }
    public interface OnItemClickListener {
        void onClickListener(int position);

    }
}
