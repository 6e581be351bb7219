/*
 * Renders a questionnaire. Each item_qa row shows a numbered question labeled with its choice kind
 * and hosts a nested RecyclerView whose QAItemOptionAdapter lists that question's options. The
 * canModify flag is fixed at construction and passed unchanged to every nested adapter.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.entity.QAListEntity;

import java.util.List;

public class QAItemAdapter extends RecyclerView.Adapter<QAItemAdapter.ViewHolder> {

    private List<QAListEntity.RowsDTO.ItemsDTO> mData;
    private Context context;
    boolean canModify;
    public QAItemAdapter(Context context, List<QAListEntity.RowsDTO.ItemsDTO> mData, boolean canModify) {
        this.context = context;
        this.mData = mData;
        this.canModify = canModify;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_qa, parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Type 1 is labeled single choice (单选) and any other type multiple choice (多选). For
        // position 0, content "Engine noise?" and type 2, the title reads "1.Engine noise?(多选)".
        String type = "单选";
        if(mData.get(position).getType() == 1){
            type = "单选";
        }else {
            type = "多选";
        }
        holder.tv_title.setText((position+1)+"."+mData.get(position).getContent()+"("+type+")");
        // A new option adapter is built on every bind, so the nested list always matches the
        // question currently bound to this recycled row.
        QAItemOptionAdapter itemOptionAdapter = new QAItemOptionAdapter(mData.get(position).getOptions(),mData.get(position).getType(),canModify);
        holder.recyclerView.setAdapter(itemOptionAdapter);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            recyclerView = view.findViewById(R.id.recyclerView);

        }
    }
}
