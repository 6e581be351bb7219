/*
 * Shows machines as RecyclerView rows with a name, device number, model text, type icon and a
 * check box. The check box image follows each entry's isChecked flag. Tapping the box area only
 * reports the row position to an optional listener; this adapter never changes the flag. So the
 * box image changes only when the row is bound again after the flag has changed.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.MachineEntity;

import java.util.List;

public class MachineAdapter extends RecyclerView.Adapter<MachineAdapter.ViewHolder> {

    List<MachineEntity.DataBean> data;
    private Context context;

    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public MachineAdapter(Context context, List<MachineEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MachineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(context).inflate(R.layout.itme_bindcar_detail, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(MachineAdapter.ViewHolder holder, final int position) {

        // The title is the nickname plus the last six characters of the serial number in
        // parentheses: serial ABCD123456 gives nickname(123456). The serial must be at least six
        // characters long, or substring throws.
        holder.tv_name.setText(data.get(position).getNickname() + "(" + data.get(position).getSerialNo().substring(data.get(position).getSerialNo().length() - 6, (data.get(position).getSerialNo().length())) + ")");
        // The label and the device number are joined by a single space.
        holder.tv_car_number.setText(LWZG.getInstance().getStr(R.string.device_number)+" " + data.get(position).getDeviceNo());
        if (data.get(position).getProductLineId() == 1) {
            holder.tv_car_model.setText(LWZG.getInstance().getStr(R.string.excavator) + data.get(position).getModelCode());
            holder.iv_car_icon.setImageResource(R.mipmap.machine);
        } else {
            holder.tv_car_model.setText(LWZG.getInstance().getStr(R.string.loader) + data.get(position).getModelCode());
            holder.iv_car_icon.setImageResource(R.mipmap.loader);
        }
        // Both branches set an image, so a reused holder never keeps the previous row's box state.
        if (data.get(position).isChecked())
            holder.iv_radio_icon.setImageResource(R.mipmap.box_t);
        else
            holder.iv_radio_icon.setImageResource(R.mipmap.box_f);
        holder.bt_radio_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the position captured when this row was bound.
                if (onItemClickListener != null)
                    onItemClickListener.onClickListener(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_car_icon;
        public TextView tv_name;
        public TextView tv_car_number;
        public TextView tv_car_model;
        public ImageView iv_radio_icon;

        public RelativeLayout bt_radio_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_car_icon = itemView.findViewById(R.id.iv_car_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_car_number = itemView.findViewById(R.id.tv_car_number);
            tv_car_model = itemView.findViewById(R.id.tv_car_model);
            iv_radio_icon = itemView.findViewById(R.id.iv_radio_icon);
            bt_radio_icon = itemView.findViewById(R.id.bt_radio_icon);

        }
    }

    /**
     * Callback that receives the position of the row whose check box area was tapped.
     */
    public interface OnItemClickListener {
        void onClickListener(int position);
    }
}
