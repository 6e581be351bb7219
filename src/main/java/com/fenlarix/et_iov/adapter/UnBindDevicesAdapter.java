/*
 * Lists unbound devices with the nickname plus a serial suffix, the device number, the model code
 * and an image chosen by product line, and passes row taps to a listener. setOnItemClickListener
 * takes an ItemAdapter.OnItemClickListener, which is the type the tap handler calls. The
 * constructor also rebuilds the static list with one 0 for each device, replacing whatever an
 * earlier instance put there.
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
import com.fenlarix.et_iov.entity.UnBindCarEntity;

import java.util.ArrayList;
import java.util.List;

public class UnBindDevicesAdapter extends RecyclerView.Adapter<UnBindDevicesAdapter.ViewHolder> {
    private Context context;
    private List<UnBindCarEntity.DataBean> data;
    /**
     * Because this list is static, every instance shares it, and each constructor replaces it with
     * a new list sized to that instance's data.
     */
    public static ArrayList<Integer> list;
    private ItemAdapter.OnItemClickListener listener;
    public UnBindDevicesAdapter(Context context, List<UnBindCarEntity.DataBean> data) {
        this.context = context;
        this.data = data;
        list = new ArrayList<>();
        // Adds one entry per device, so four devices give [0, 0, 0, 0]; data must not be null.
        for (int i=0;i<data.size();i++){
            list.add(0);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView tv1, tv2, tv3;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            tv1 = view.findViewById(R.id.tv1);
            tv2 = view.findViewById(R.id.tv2);
            tv3 = view.findViewById(R.id.tv3);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_unbinddevices, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // 设备名称
        holder.tv1.setText(data.get(position).getNickname() + "(" + data.get(position).getSerialNo().substring(data.get(position).getSerialNo().length() - 6, data.get(position).getSerialNo().length()) + ")");
        // 设备编号
        holder.tv2.setText("设备编号"+data.get(position).getDeviceNo());
        // 设备型号
        holder.tv3.setText(data.get(position).getModelCode());
        //设备类型
        if (data.get(position).getProductLineId() == 1) {
            //挖机
            holder.img.setImageResource(R.mipmap.machine);

        } else {
            // 装载机
            holder.img.setImageResource(R.mipmap.loader);
        }
        // The listener must be set before a row is tapped, since it is called without a null
        // check. It receives the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position);
            }
        });

    }
    /**
     * The field and the setter use ItemAdapter.OnItemClickListener, not this interface.
     */
    public  interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
    public void  setOnItemClickListener(ItemAdapter.OnItemClickListener listener){
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return data.size();

    }


}
