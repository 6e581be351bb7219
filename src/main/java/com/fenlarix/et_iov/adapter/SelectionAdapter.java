/*
 * Lists vehicles with an image, a type label and model code, the nickname with a serial suffix,
 * the device number and a radio icon. The selection is stored in the select flag of each DataDTO
 * in the list that was passed in. Tapping a radio clears every item, marks the tapped one and
 * redraws all rows, so after any tap at most one vehicle is selected.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.CarListEntity;

import java.util.List;

public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<CarListEntity.DataDTO> carList;
    private Context context;

    public SelectionAdapter(Context context, List<CarListEntity.DataDTO> carList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.carList=carList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img,iv_radio;
        TextView tv_name,tv_number,tv_scale;

        public ViewHolder(View view) {
            super(view);
            iv_img=view.findViewById(R.id.iv_img);
            iv_radio=view.findViewById(R.id.iv_radio);
            tv_name=view.findViewById(R.id.tv_name);
            tv_number=view.findViewById(R.id.tv_number);
            tv_scale=view.findViewById(R.id.tv_scale);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_selection, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull final SelectionAdapter.ViewHolder holder, final int position) {
        if (carList.get(position).getProductLineId()==1) {
            holder.iv_img.setImageResource(R.mipmap.machine);
            holder.tv_scale.setText(LWZG.getInstance().getStr(R.string.excavator) + " " + carList.get(position).getModelCode());
        }else {
            // Because "2".equals tolerates null, a missing energy value falls through to the
            // loader image.
            if ("2".equals(carList.get(position).getEnergy())) {
                holder.iv_img.setImageResource(R.mipmap.pic_dz);
            } else {
                holder.iv_img.setImageResource(R.mipmap.loader);
            }
            holder.tv_scale.setText(LWZG.getInstance().getStr(R.string.loader) + " " + carList.get(position).getModelCode());
        }

        String name = carList.get(position).getSerialNo();
        // Keeps the last six characters of the serial, so "AB12345678" gives "345678". The serial
        // must be at least six characters long.
        String name1 = name.substring(name.length() -6, name.length());

        holder.tv_name.setText(carList.get(position).getNickname()+"("+name1+")");
        holder.tv_number.setText(LWZG.getInstance().getStr(R.string.vehicle_no) + " " + carList.get(position).getDeviceNo());
        if (carList.get(position).isSelect()){
            holder.iv_radio.setImageResource(R.mipmap.report_car_select_y);
        }else {
            holder.iv_radio.setImageResource(R.mipmap.report_car_select_n);
        }

        holder.iv_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (CarListEntity.DataDTO item : carList) {
                    item.setSelect(false);
                }
                carList.get(position).setSelect(true);
                // The whole list is refreshed so that the radio which was cleared redraws along
                // with the new one.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        // Logs the same count that the method returns, treating a null list as empty.
        Log.e("getItemCount",""+(carList==null?0:carList.size()));
        return carList==null?0:carList.size();
    }
}
