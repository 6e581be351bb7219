/*
 * Shows the same machine rows as MachineAdapter, but keeps each row's check state in a separate
 * list of 0 and 1 values instead of in the entries. That list is static and public, so all
 * instances share it and other code can read which positions are checked. Tapping the box flips
 * the value at that position and swaps the image at once, with no listener and no refresh.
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

import java.util.ArrayList;
import java.util.List;

public class MachineAdapter2 extends RecyclerView.Adapter<MachineAdapter2.ViewHolder> {

    List<MachineEntity.DataBean> data;
    private Context context;

    /**
     * Indexed by adapter position: 1 means checked and 0 unchecked. The constructor only appends
     * to it and never clears it.
     */
    public static List<Integer> datas = new ArrayList<>();

    public MachineAdapter2(Context context, List<MachineEntity.DataBean> data) {
        this.context = context;
        this.data = data;
        // After this loop the list has at least as many entries as data, which the get calls in
        // bind and click rely on.
        for (int i=0;i<data.size();i++){
            datas.add(0);
        }
    }

    @Override
    public MachineAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(context).inflate(R.layout.itme_bindcar_detail, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(MachineAdapter2.ViewHolder holder, final int position) {

        // As in MachineAdapter, the title takes the last six characters of the serial: 0000987654
        // shows nickname(987654). A serial shorter than six characters makes substring throw.
        holder.tv_name.setText(data.get(position).getNickname()+"("+data.get(position).getSerialNo().substring(data.get(position).getSerialNo().length()-6,(data.get(position).getSerialNo().length()))+")");
        // Unlike MachineAdapter, the device number is wrapped in parentheses after the label.
        holder.tv_car_number.setText(LWZG.getInstance().getStr(R.string.device_number)+" ("+data.get(position).getDeviceNo()+")");
        if (data.get(position).getProductLineId()==1){
            holder.tv_car_model.setText(LWZG.getInstance().getStr(R.string.excavator)+data.get(position).getModelCode());
            holder.iv_car_icon.setImageResource(R.mipmap.machine);
        }else {
            holder.tv_car_model.setText(LWZG.getInstance().getStr(R.string.loader)+data.get(position).getModelCode());
            holder.iv_car_icon.setImageResource(R.mipmap.loader);
        }
        // The box image is read from datas rather than from the entry, so a state set by a tap is
        // shown again when the row is rebound.
        holder.iv_radio_icon.setImageResource(datas.get(position)==1 ? R.mipmap.box_t : R.mipmap.box_f);
        holder.bt_radio_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggle: 0 becomes 1 with the checked image, and any other value becomes 0 with
                // the unchecked image. Only this holder's image changes, so no notify call is
                // made.
                if (datas.get(position)==0){
                    datas.set(position,1);
                    holder.iv_radio_icon.setImageResource(R.mipmap.box_t);
                }else {
                    datas.set(position,0);
                    holder.iv_radio_icon.setImageResource(R.mipmap.box_f);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView iv_car_icon;
        public TextView tv_name;
        public TextView tv_car_number;
        public TextView tv_car_model;
        public ImageView iv_radio_icon;

        public RelativeLayout bt_radio_icon;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_car_icon=itemView.findViewById(R.id.iv_car_icon);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_car_number=itemView.findViewById(R.id.tv_car_number);
            tv_car_model=itemView.findViewById(R.id.tv_car_model);
            iv_radio_icon=itemView.findViewById(R.id.iv_radio_icon);
            bt_radio_icon=itemView.findViewById(R.id.bt_radio_icon);

        }
    }
}
