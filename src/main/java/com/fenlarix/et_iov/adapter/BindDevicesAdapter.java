/*
 * Inflates item_binddevices rows and caches their views, but onBindViewHolder fills nothing and
 * getItemCount reports zero, so the list it backs shows no rows. The context is kept only to get a
 * LayoutInflater.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;

public class BindDevicesAdapter extends RecyclerView.Adapter<BindDevicesAdapter.ViewHolder> {

    private Context context;


    public BindDevicesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_binddevices, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // With a count of zero the RecyclerView never calls onCreateViewHolder or
        // onBindViewHolder.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;//设备图片
        public TextView tv1;//品牌
        public TextView tv2;//类型
        public TextView tv3;//编号
        public TextView tv4;//型号
        public ImageView img2;//更多，箭头

        /**
         * Looks up the image and the four text views by id and keeps them in public fields, so
         * code holding the holder can fill them directly.
         */
        public ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            tv1 = (TextView) view.findViewById(R.id.tv1);
            tv2 = (TextView) view.findViewById(R.id.tv2);
            tv3 = (TextView) view.findViewById(R.id.tv3);
            tv4 = (TextView) view.findViewById(R.id.tv4);
        }

    }
}
