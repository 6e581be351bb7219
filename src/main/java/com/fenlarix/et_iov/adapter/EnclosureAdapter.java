/*
 * Shows electronic fence records as RecyclerView rows with a start time, an end time and a text
 * for the kind of event. The holder inflates the item layout once, and each bind reads the list
 * entry at that position.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.EnclosureEntity;

import java.util.List;

public class EnclosureAdapter extends RecyclerView.Adapter<EnclosureAdapter.ViewHolder> {
    List<EnclosureEntity.DataBean> rows;
    private Context context;

    public EnclosureAdapter(Context context, List<EnclosureEntity.DataBean> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public EnclosureAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_enclosure, parent, false);
        EnclosureAdapter.ViewHolder holder = new EnclosureAdapter.ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(EnclosureAdapter.ViewHolder holder, int position) {

        EnclosureEntity.DataBean dataBean = rows.get(position);
        holder.tv1.setText(dataBean.getStartTime());
        holder.tv2.setText(dataBean.getEndTime());
        // The type picks one of three localized strings fetched through LWZG: 1 gives
        // out_the_electronic_fence, 2 gives enter_the_electronic_fence and 3 gives
        // o_e_the_electronic_fence. Other values set no text on tv3 here.
        int type = dataBean.getType();

        if (type==1){
            holder.tv3.setText(LWZG.getInstance().getStr(R.string.out_the_electronic_fence));
        }
        if (type==2){
            holder.tv3.setText(LWZG.getInstance().getStr(R.string.enter_the_electronic_fence));
        }
        if (type==3){
            holder.tv3.setText(LWZG.getInstance().getStr(R.string.o_e_the_electronic_fence));
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so the list's owner must notify the adapter
        // before changes to the list appear.
        return rows.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;

        public ViewHolder(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);

        }
    }
}
