/*
 * Lists icon-and-label tiles from two parallel lists: image resource ids and texts, read at the
 * same position. A tap goes through the adapter itself, which reads the row position back from the
 * item view's tag and passes it to the listener. A long press calls the listener directly with the
 * position captured at bind time.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;

import java.util.List;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.ViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;

    /**
     * Set only by the constructor. Taps check it for null, but long presses call it without a
     * check, so it must be non-null for long presses to work.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    private List<Integer> imgList;
    private List<String> tvList;
    private Context context;

    public IconAdapter(Context context, List<Integer> img, List<String> tvUrl, OnRecyclerViewItemClickListener listener) {
        this.context = context;
        this.imgList = img;
        this.tvList = tvUrl;
        this.mOnItemClickListener = listener;
        //通过布局加载器获取布局
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public IconAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //通过布局加载器获取item布局
        View view = mInflater.inflate(R.layout.adapter_icon, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final IconAdapter.ViewHolder holder, final int position) {
        // The tag carries the position to the shared onClick, because one listener object serves
        // every row.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnItemClickListener.onItemLongClick(position);
                Log.e("onLongClick", position+"");
                // Returning true consumes the long press, so the plain click does not also fire
                // when the finger lifts.
                return true;
            }
        });
        holder.iv_icon.setImageResource(imgList.get(position));
        holder.tv_icon.setText(tvList.get(position));
    }


    @Override
    public int getItemCount() {
        // The count comes from imgList alone, so tvList needs at least as many entries or binding
        // throws.
        return imgList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag was boxed as an Integer when the row was bound; the cast unboxes it back to
            // the position.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int posion);

        void onItemLongClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_icon = itemView.findViewById(R.id.tv_icon);
        }
    }
}
