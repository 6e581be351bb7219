/*
 * Feeds a RecyclerView in the scan dialog with one text row per entry of two parallel lists,
 * showing each key and its value joined by a full-width colon. Two specific keys get a darker text
 * colour than the rest.
 */
package com.fenlarix.et_iov.fragment.scan;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.util.Logger;

import java.util.List;

public class ScanInfoDialogAdapter extends RecyclerView.Adapter<ScanInfoDialogAdapter.ViewHolder> {
    private Context context;
    /**
     * keys decides the row count, so values must hold at least as many items at matching
     * positions, or onBindViewHolder throws for the extra rows.
     */
    private List<String> keys;
    private List<String> values;

    public ScanInfoDialogAdapter(Context context, List<String> keys, List<String> values){
        this.context = context;
        this.keys = keys;
        this.values = values;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_scan_dialog, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String s1 = keys.get(position);
        String s2 = values.get(position);
        Logger.i("============00====="+keys.size() +"==="+values.size());
        // A key "A" with value "B" becomes "A：B", using the full-width colon.
        holder.tv_text.setText(s1 + "："+s2);
        // Both branches set a colour because a recycled holder keeps whatever colour it had at its
        // previous position.
        if (s1.equals("物料名称") || s1.equals("建议零售价")){
            Logger.i("============33=====");
            holder.tv_text.setTextColor(Color.parseColor("#333333"));
        }else {
            Logger.i("============44=====");
            holder.tv_text.setTextColor(Color.parseColor("#666666"));
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from keys alone, so an empty keys list shows nothing even if values has
        // entries.
        return keys.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // 该处放置控件（不止文字，图片也可)
        public TextView tv_text;

        public ViewHolder(View view) {
            super(view);
            // 该处进行控件绑定（不止文字，图片也可)
            tv_text = (TextView)view.findViewById(R.id.tv_text) ;
        }
    }
}
