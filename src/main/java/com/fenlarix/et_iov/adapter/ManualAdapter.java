/*
 * Lists manual documents, one item_manual row per entry. Each row shows the title, the product
 * line and model names joined by a space, and a machine or loader icon chosen by product line.
 * Only the download area of a row reacts to taps, and it reports the row's position to the
 * listener registered through setOnItemClickListener.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.CircleImageView;
import com.fenlarix.et_iov.fragment.manual.DocumentsListBean;

import java.util.List;

public class ManualAdapter extends RecyclerView.Adapter<ManualAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<DocumentsListBean.RowsBean> documentsList;
    private OnClickListener onItemClickListener;

    public ManualAdapter(Context context, List<DocumentsListBean.RowsBean> documentsList){
        inflater = LayoutInflater.from(context);
        this.documentsList = documentsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_manual,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (documentsList != null && documentsList.size() > 0){
            DocumentsListBean.RowsBean rowsBean = documentsList.get(position);
            String title = rowsBean.getTitle();
            String modelName = rowsBean.getModelName();
            String productLineName = rowsBean.getProductLineName();

            holder.tv_title.setText(title);
            // For product line "Loader" and model "L50" this line reads "Loader L50". String
            // concatenation prints a null name as "null".
            holder.tv_model.setText(productLineName + " " + modelName);

            // The product line id is compared as the string "1" and must not be null. Any other
            // value, including "01", selects the loader icon.
            if (rowsBean.getProductLineId().equals("1")){
                holder.ic_user_icon.setImageResource(R.mipmap.machine);
            }else {
                holder.ic_user_icon.setImageResource(R.mipmap.loader);
            }

            // The listener is looked up at tap time, so registering it after rows are bound still
            // works. The position reported is the one captured when this row was last bound.
            holder.rl_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // The list is read directly here, so it must be non-null from construction onward.
        return documentsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ic_user_icon;
        public TextView tv_title;
        public TextView tv_model;
        public RelativeLayout rl_download;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ic_user_icon = itemView.findViewById(R.id.ic_user_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_model = itemView.findViewById(R.id.tv_model);
            rl_download = itemView.findViewById(R.id.rl_download);

        }
    }
    public void setOnItemClickListener(OnClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnClickListener{
        void onItemClick(int position);
    }
}
