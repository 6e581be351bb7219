/*
 * Shows hot-model entries in a RecyclerView, one row per element of the list it is given. Each row
 * gets an image loaded by Glide from a fixed image service plus the entry's image path, the model
 * name, and a flow layout of keyword tags split from one string. Tapping a row passes that row's
 * entry to the listener set through setOnItemClickListener, which is called without a null check
 * and so has to be set before rows can be tapped.
 */
package com.fenlarix.et_iov.newHotModels.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.newHotModels.bean.HotModelsDataBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class HotModelsdDataAdapter extends RecyclerView.Adapter<HotModelsdDataAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so items the owner adds or clears show up after it calls a
     * notify method.
     */
    private List<HotModelsDataBean.Data> dataList;

    public HotModelsdDataAdapter(Context context, List<HotModelsDataBean.Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_models_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder,int position) {
        int adapterPosition = viewHolder.getBindingAdapterPosition();
        HotModelsDataBean.Data data = dataList.get(adapterPosition);
        // The lambda reads the listener field when the tap happens, not when the row binds, so a
        // listener set after binding still gets the tap.
        viewHolder.itemView.setOnClickListener(view -> onItemClickListener.onClickListener(data));

        // The entry's image path is appended as is to the fixed query prefix.
        Glide.with(context).load("https://images.example:7200/original/noLogin/readImageFile?url=" + dataList.get(position).getImgUrl()).into(viewHolder.ivPic);
        viewHolder.tvName.setText(data.getModelName());

        // Keywords are split on "、" first, else on ",". A string with neither separator shows as
        // one tag. One with both splits only on "、", so "a、b,c" gives "a" and "b,c".
        viewHolder.tagFlowLayout.removeAllViews();
        // Null or empty keywords skip tag building entirely; the tag views were already removed
        // just above.
        if (!TextUtils.isEmpty(data.getKeyWord())) {
            List<String> mVals = null;
            String str = data.getKeyWord();
            if (str.contains("、")) {
                mVals = Arrays.asList(data.getKeyWord().split("、"));
            } else if (str.contains(",")) {
                mVals = Arrays.asList(data.getKeyWord().split(","));
            } else {
                mVals = Arrays.asList(str);
            }
            // Each branch assigns mVals, but a split can still give an empty list: "、" alone or
            // "," alone split to zero parts, so no adapter is set.
            if (mVals != null && mVals.size() != 0)
                viewHolder.tagFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_keywords, parent, false);
                        // Parts are trimmed, so "a, b" (no "、", split on ",") shows the tags "a"
                        // and "b" without the leading space.
                        view.setText(o.trim());
                        return view;
                    }
                });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * ButterKnife fills the three annotated fields from the row view when the holder is
     * constructed, through the generated binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPic)
        ImageView ivPic;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tFL)
        TagFlowLayout tagFlowLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the data entry of the row that was tapped.
     */
    public interface OnItemClickListener {
        void onClickListener(HotModelsDataBean.Data data);
    }
}
