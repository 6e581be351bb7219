/*
 * Supplies image cells for an AdapterView from a list of picture paths. Each recycled cell keeps
 * its view holder in the view tag, and Glide loads the picture into it, falling back to the car0
 * image when loading fails.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenlarix.et_iov.R;

import java.util.ArrayList;

public class PicAdapter extends BaseAdapter {

    private ArrayList<String>picPath=new ArrayList<>();
    private Context context;
    public PicAdapter(Context context, ArrayList<String>picPath){
        this.context=context;
        this.picPath=picPath;

    }
    @Override
    public int getCount() {
        return picPath.size();
    }

    @Override
    public Object getItem(int position) {
        return picPath.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move whenever the path list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A cell is inflated and its ImageView cached in the tag only when no view is offered for
        // reuse. Recycled cells read the holder back instead of calling findViewById again.
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_pic_item,null);
            holder.imageView=convertView.findViewById(R.id.imgview);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        Glide.with(context).load(picPath.get(position)).error(R.mipmap.car0).into(holder.imageView); //显示图片
        return convertView;
    }

    static class ViewHolder{
        public ImageView imageView;
    }
}
