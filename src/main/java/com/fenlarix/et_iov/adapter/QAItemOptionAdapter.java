/*
 * Binds each question option to a row that shows its answer text and a selection icon, and keeps
 * the selection state inside the option objects themselves. With type 1 the options act as a
 * single choice: a tap clears every option and then selects the tapped one. Any other type toggles
 * only the tapped option and uses a different pair of icons. Taps are handled only when canModify
 * was true at construction, and each tap calls notifyDataSetChanged so that every row redraws from
 * the updated list.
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
import com.fenlarix.et_iov.entity.QAListEntity;

import java.util.List;

public class QAItemOptionAdapter extends RecyclerView.Adapter<QAItemOptionAdapter.ViewHolder> {
    private List<QAListEntity.RowsDTO.ItemsDTO.OptionsDTO> mData;
    int type;
    boolean canModify;

    public QAItemOptionAdapter(List<QAListEntity.RowsDTO.ItemsDTO.OptionsDTO> mData, int type, boolean canModify) {
        this.mData = mData;
        this.type = type;
        this.canModify = canModify;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_desc;
        private ImageView iv_choose;

        public ViewHolder(View view) {
            super(view);
            tv_desc = view.findViewById(R.id.tv_desc);
            iv_choose = view.findViewById(R.id.iv_choose);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qa_option, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.tv_desc.setText(mData.get(position).getAnswerContent());
        // A null selection is written back as 0, so binding changes the list that was passed in,
        // and later reads see 0 instead of null.
        if(mData.get(position).getSelected()==null)
            mData.get(position).setSelected(0);
        // Any non-zero value counts as selected, so both 1 and 2 show the filled icon.
        if(mData.get(position).getSelected()!=null&&mData.get(position).getSelected()!=0){
            if(type==1){
                holder.iv_choose.setImageResource(R.mipmap.qa_y);
            }else {
                holder.iv_choose.setImageResource(R.mipmap.qa_s_y);
            }
        }else {
            if(type==1){
                holder.iv_choose.setImageResource(R.mipmap.qa_n);
            }else {
                holder.iv_choose.setImageResource(R.mipmap.qa_s_n);
            }
        }
        if(canModify){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(type==1){
                        // Clearing every option first leaves at most one option selected in type
                        // 1.
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelected(0);
                        }
                        mData.get(position).setSelected(1);
                    }else {
                        if(mData.get(position).getSelected()!=null&&mData.get(position).getSelected()!=0)
                            mData.get(position).setSelected(0);
                        else
                            mData.get(position).setSelected(1);
                    }
                    // The whole list is refreshed because a tap in type 1 can change the icons of
                    // other rows, not only the tapped one.
                    notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


}
