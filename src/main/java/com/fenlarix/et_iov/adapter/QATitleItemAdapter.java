/*
 * Lists questionnaire titles with a release date, a badge and a divider, and passes taps back to
 * the caller as row positions. With type 1, getItemCount limits the visible rows to the first
 * three, while data keeps every row. The click listener is set through setOnItemClickListener and
 * must be in place before any row is tapped, because the tap handler calls it directly.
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

public class QATitleItemAdapter extends RecyclerView.Adapter<QATitleItemAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    List<QAListEntity.RowsDTO> data;
    int type;// 1: at most 3 items are shown

    public QATitleItemAdapter(List<QAListEntity.RowsDTO> data, int type) {
        this.data = data;
        this.type = type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view_line;
        private TextView tv_time, tv_title;
        private ImageView iv_qa_new;

        public ViewHolder(View view) {
            super(view);
            view_line = view.findViewById(R.id.view_line);
            tv_time = view.findViewById(R.id.tv_time);
            tv_title = view.findViewById(R.id.tv_title);
            iv_qa_new = view.findViewById(R.id.iv_qa_new);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qa_title, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder,  final int position) {
        // The badge shows unless isAnswer is exactly 1, so a null value counts as unanswered.
        if (data.get(position).getIsAnswer() != null && data.get(position).getIsAnswer() == 1) {
            holder.iv_qa_new.setVisibility(View.GONE);
        } else {
            holder.iv_qa_new.setVisibility(View.VISIBLE);
        }

        holder.tv_title.setText(data.get(position).getInvestigationName());
        String time = data.get(position).getReleaseDate();
        // Keeps the first ten characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". The
        // release date must have at least ten characters.
        holder.tv_time.setText(time.substring(0, 10));

        // Compares with getItemCount(), so with type 1 and more than 3 rows the third shown row
        // hides its divider.
        if (position==getItemCount()-1){
            holder.view_line.setVisibility(View.INVISIBLE);
        }else {
            holder.view_line.setVisibility(View.VISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time and indexes data directly, since the
                // visible rows are the first rows of data with no offset.
                onItemClickListener.onClickListener(position);

            }
        });
    }


    @Override
    public int getItemCount() {
        // For example, five rows with type 1 show three, and two rows show two.
        if (type == 1 && data.size() > 3) {
            return 3;
        }
        return data.size();
    }

    public interface OnItemClickListener {
        void onClickListener(int position);
    }
}
