/*
 * Lists repair and maintenance reports as item_report rows. Each row shows the product line, a
 * shortened nickname with the serial number's last six characters, the model code, the submit
 * time, the full serial number, a status icon and a colored service-type tag. Data arrives through
 * setData rather than a constructor, and the item count stays zero until data has been set. A tap
 * on a row passes its position to the listener set via setOnItemClickListener, if any.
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
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ReportListEntity;

import java.util.List;

public class OneClickRepairAdapter extends RecyclerView.Adapter<OneClickRepairAdapter.ViewHolder> {

    List<ReportListEntity.DataBean> data;
    private OnItemClickListener onItemClickListener;
    /**
     * This only swaps the reference. The caller must call a notify method for the RecyclerView to
     * redraw with the new list.
     */
    public void setData(List<ReportListEntity.DataBean> data){
        this.data = data;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is read when the tap occurs, and the position is the one captured at this
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener){
                    onItemClickListener.onClickListener(position);
                }
            }
        });
        if (data.get(position).getProductLineId() == 1){
            holder.tv_device_name.setText(LWZG.getInstance().getStr(R.string.excavator));
        }else {
            holder.tv_device_name.setText(LWZG.getInstance().getStr(R.string.loader));
        }
        String deviceNum = data.get(position).getSerialNo();
        // The serial number must have at least six characters for this suffix to be taken.
        String substring = deviceNum.substring(deviceNum.length() - 6, deviceNum.length());
        String str = data.get(position).getNickname() + "(" + substring + ")";
        // Labels longer than 15 characters are cut to their first 10 characters plus "...".
        // "Excavator-North(123456)" has 23 characters and becomes "Excavator-...", while a label
        // of exactly 15 characters is kept whole.
        if (str.length() > 15){
            String str2 = str.substring(0,10);
            str = str2 + "...";
        }
        holder.tv_id.setText(str);
        holder.tv_device.setText(data.get(position).getModelCode());
        holder.tv_time.setText(data.get(position).getSubmitTime());
        holder.tv_no.setText(data.get(position).getSerialNo());

        // Statuses 1 to 5 each select their own report_ icon. Any other value leaves the icon the
        // recycled view already held.
        if (data.get(position).getStatus() == 1){
            holder.iv_status.setImageResource(R.mipmap.report_wait_send);
        }else if (data.get(position).getStatus() == 2){
            holder.iv_status.setImageResource(R.mipmap.report_close);
        }else if (data.get(position).getStatus() == 3){
            holder.iv_status.setImageResource(R.mipmap.report_wait_deal);
        }else if (data.get(position).getStatus() == 4){
            holder.iv_status.setImageResource(R.mipmap.report_wait_visite);
        }else if (data.get(position).getStatus() == 5){
            holder.iv_status.setImageResource(R.mipmap.report_complete);
        }

        // Type 1 is tagged as maintenance service, in c1DA44B on report_green. Every other type is
        // tagged as repair service, in textyellowbg on report_yellow. Colors and drawables come
        // from the item view's context because this adapter keeps no Context of its own.
        if (data.get(position).getType() == 1){
            holder.tv_type.setText(LWZG.getInstance().getStr(R.string.maintain_service));
            holder.tv_type.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.c1DA44B));
            holder.tv_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_green));
        }else {
            holder.tv_type.setText(LWZG.getInstance().getStr(R.string.repair_service));
            holder.tv_type.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.textyellowbg));
            holder.tv_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_yellow));
        }

    }

    @Override
    public int getItemCount() {
        // The null check covers the time before setData is first called.
        return data==null?0:data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_id;
        TextView tv_type;
        TextView tv_time;
        TextView tv_device;
        TextView tv_no;
        ImageView iv_status;
        TextView tv_device_name;

        public ViewHolder(View view) {
            super(view);
            tv_id = view.findViewById(R.id.tv_id);
            tv_type = view.findViewById(R.id.tv_type);
            tv_time = view.findViewById(R.id.tv_time);
            tv_device = view.findViewById(R.id.tv_device);
            tv_no = view.findViewById(R.id.tv_no);
            iv_status = view.findViewById(R.id.iv_status);
            tv_device_name = view.findViewById(R.id.tv_device_name);

        }
    }
    public interface OnItemClickListener{
        void onClickListener(int position);
    }
}
