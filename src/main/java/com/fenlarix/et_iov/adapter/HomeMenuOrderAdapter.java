package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlarix.et_iov.R;

import java.util.List;

/**
 * Home menu icons (image and name at the same index) for the drag-to-reorder grid; it shows the
 * caller's lists as they are, so a reorder of them followed by notifyDataSetChanged is shown.
 */
public class HomeMenuOrderAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> names;
    private final List<Integer> imgs;

    public HomeMenuOrderAdapter(Context context, List<String> names, List<Integer> imgs) {
        this.context = context;
        this.names = names;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.adapter_icon, parent, false);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(imgs.get(position));
        ((TextView) view.findViewById(R.id.tv_icon)).setText(names.get(position));
        return view;
    }
}
