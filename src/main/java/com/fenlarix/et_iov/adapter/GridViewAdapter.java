/*
 * Supplies cells for a grid-style BaseAdapter from a list of integers. Each cell is a numbered
 * horizontal bar whose first part fills value out of 60 of the width. Inflated views are reused
 * through a ViewHolder stored as the view's tag.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.newBase.util.DisplayUtils;

import java.util.List;

public class GridViewAdapter  extends BaseAdapter {

    private List<Integer> allData;
    private Context context;

    public GridViewAdapter(Context context,List<Integer> allData) {
        this.context = context;
        this.allData=allData;

    }

    @Override
    public int getCount() {
        return allData.size();
    }

    @Override
    public Object getItem(int position) {
        return allData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids do not stay with an item when the list changes.
        return position;
    }

    class ViewHolder {
        //这里对应item布局的控件
        View view1;
        View view2;
        View view3;
        TextView tv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //将Adapter类中的控件进行绑定，减少资源的消耗，避免每刷新一次，绑定一次
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            //这里填写item布局文件
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview, null);
            holder.view1 = convertView.findViewById(R.id.view1);
            holder.view2 = convertView.findViewById(R.id.view2);
            holder.view3 = convertView.findViewById(R.id.view3);
            holder.tv = convertView.findViewById(R.id.tv);


            convertView.setTag(holder);
        } else {
            // A reused view already carries its holder in the tag, so the findViewById lookups are
            // skipped.
            holder = (ViewHolder) convertView.getTag();
        }

        // Labels are one-based: the cell at position 0 shows 1.
        holder.tv.setText((position+1)+"");
        // All three views have width 0 and a height of 17 dp converted to pixels, so a horizontal
        // parent splits the width by weight alone. For example, a value of 15 gives view1 weight
        // 15 and view3 weight 45, a quarter and three quarters of the bar.
        holder.view1.setLayoutParams( new LinearLayout.LayoutParams(
                0 ,
                DisplayUtils.dp2px(context,17),
                allData.get(position)
        ));
        // With width 0 and weight 0, view2 takes no horizontal space.
        holder.view2.setLayoutParams( new LinearLayout.LayoutParams(
                0 ,
                DisplayUtils.dp2px(context,17),
                0
        ));
        // The remainder, 60 minus the value, fills the rest of the bar, so values are expected to
        // lie between 0 and 60.
        holder.view3.setLayoutParams( new LinearLayout.LayoutParams(
                0 ,
                DisplayUtils.dp2px(context,17),
                60-allData.get(position)
        ));
        return convertView;
    }
}
