/*
 * Binds advice entries into rows of item_consult, each with contact name, phone, creation time,
 * reply state, content text and up to three optional pictures. Tapping a picture opens
 * BannerImgActivity with the URLs of the present pictures joined by commas and the tapped
 * picture's index among them. Tapping delete hands the entry id to the registered DeleteInterface,
 * and tapping a replied row opens AdviceDetailActivity for a result. The host must pass a
 * BaseActivity as the context and call setDeleteInterface before the user can press delete.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.customvView.CircleImageView;
import com.fenlarix.et_iov.entity.AdviceEntity;
import com.fenlarix.et_iov.fragment.advice.AdviceActivity;
import com.fenlarix.et_iov.fragment.advice.AdviceDetailActivity;
import com.fenlarix.et_iov.fragment.banner.BannerImgActivity;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.List;

public class AdviceAdapter extends RecyclerView.Adapter<AdviceAdapter.ViewHolder> {

    private Context context;
    List<AdviceEntity.RowsBean> rows;

    public AdviceAdapter(Context context, List<AdviceEntity.RowsBean> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_consult, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdviceEntity.RowsBean rowsBean = rows.get(position);
        // The same avatar path from Constants is loaded for every row, whatever the entry.
        Glide.with(context).load("https://iov-service.example:7200/original/" + Constants.AVATAR).into(holder.headPortrait);
        holder.tvName.setText(rowsBean.getName());
        holder.tvPhone.setText(rowsBean.getPhone());
        holder.tvTime.setText(LWZG.getInstance().getStr(R.string.release_time) + rowsBean.getCreateTime());
        // Only state 0 counts as waiting for a reply; any other value shows as replied, in orange.
        if (rowsBean.getResultState() == 0) {
            holder.tvState.setText(LWZG.getInstance().getStr(R.string.to_be_replied));
            holder.tvState.setTextColor(context.getResources().getColor(R.color.green_background));
        } else {
            holder.tvState.setText(LWZG.getInstance().getStr(R.string.replied));
            holder.tvState.setTextColor(context.getResources().getColor(R.color.ff9701));
        }
        holder.tvContent.setText(rowsBean.getProtocolContent());

        // Collects the URLs of the present pictures in order; first and second get a trailing
        // comma and third none, so with only first and third present the value is
        // "urlFirst,urlThird".
        StringBuffer stringBuffer=new StringBuffer();
        // Each picture slot is set to GONE when its path is null or empty, so missing pictures
        // take no space in the row.
        if (!TextUtils.isEmpty(rowsBean.getPicPathFirst())) {
            holder.ivPicFirst.setVisibility(View.VISIBLE);
            Glide.with(context).load("https://iov-service.example:7200/original/noLogin/readImageFile?url=" + rowsBean.getPicPathFirst()).into(holder.ivPicFirst);
            stringBuffer.append("https://iov-service.example:7200/original/noLogin/readImageFile?url=" + rowsBean.getPicPathFirst()+",");
        } else {
            holder.ivPicFirst.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rowsBean.getPicPathSecond())) {
            holder.ivPicSecond.setVisibility(View.VISIBLE);
            Glide.with(context).load("https://iov-service.example:7200/original/noLogin/readImageFile?url=" + rowsBean.getPicPathSecond()).into(holder.ivPicSecond);
            stringBuffer.append("https://iov-service.example:7200/original/noLogin/readImageFile?url=" + rowsBean.getPicPathSecond()+",");
        } else {
            holder.ivPicSecond.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rowsBean.getPicPathThird())) {
            holder.ivPicThird.setVisibility(View.VISIBLE);
            Glide.with(context).load("https://iov-service.example:7200/original/noLogin/readImageFile?url=" + rowsBean.getPicPathThird()).into(holder.ivPicThird);
            stringBuffer.append("https://iov-service.example:7200/original/noLogin/readImageFile?url=" + rowsBean.getPicPathThird());
        } else {
            holder.ivPicThird.setVisibility(View.GONE);
        }

        // There is no null check here, so setDeleteInterface must have been called before the
        // delete text is tapped; the host decides what deleting the id does.
        holder.tvDelect.setOnClickListener(v -> {
            deleteInterface.delete(rowsBean.getId());
        });

        // The index is the position of the tapped picture among the pictures that exist.
        holder.ivPicFirst.setOnClickListener(v -> {
            Intent intent = new Intent(context, BannerImgActivity.class);
            intent.putExtra("photo",stringBuffer.toString());
            intent.putExtra("index",0);
            context.startActivity(intent);
        });
        holder.ivPicSecond.setOnClickListener(v -> {
            Intent intent = new Intent(context, BannerImgActivity.class);
            intent.putExtra("photo",stringBuffer.toString());
            // Example: with the first picture absent and the second present this gives 0, the
            // second URL's place as the only entry in the joined string.
            intent.putExtra("index",TextUtils.isEmpty(rowsBean.getPicPathFirst()) ? 0 : 1);

            context.startActivity(intent);
        });
        holder.ivPicThird.setOnClickListener(v -> {
            Intent intent = new Intent(context, BannerImgActivity.class);
            intent.putExtra("photo",stringBuffer.toString());
            // Counts the present pictures ahead of the third; with first and second both present
            // the index is 2, with only the second present it is 1.
            intent.putExtra("index",(TextUtils.isEmpty(rowsBean.getPicPathFirst()) ? 0 : 1)
                    + (TextUtils.isEmpty(rowsBean.getPicPathSecond()) ? 0 : 1));

            context.startActivity(intent);
        });


        // Only state 1 opens the details, so any other non-zero state shows "replied" but gets no
        // row click.
        if (1==rowsBean.getResultState()){
            //已回复的才能跳转详情
            holder.itemView.setOnClickListener(v->{
                // An entry without an id shows a parameter error toast instead of opening the
                // details.
                if (rowsBean==null|| TextUtils.isEmpty(rowsBean.getId())){
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.parameter_error));
                    return;
                }
                // The whole entry travels in the intent under AdviceDetailActivity.DATA, and the
                // context is cast to BaseActivity so the result returns with
                // AdviceActivity.ConsultDetailCode; a context of any other type throws
                // ClassCastException on tap.
                Intent intent=new Intent(context, AdviceDetailActivity.class);
                intent.putExtra(AdviceDetailActivity.DATA,rowsBean);
                ((BaseActivity)context).startActivityForResult(intent, AdviceActivity.ConsultDetailCode);
            });
        } else {
            // a recycled holder must not keep the listener of a replied item
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // rows is read directly, so it must not be null when the RecyclerView asks for the count.
        return rows.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTime, tvState, tvName, tvPhone, tvContent;
        private CircleImageView headPortrait;
        private ImageView ivPicFirst, ivPicSecond, ivPicThird;
        private TextView tvDelect;

        public ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvState = (TextView) view.findViewById(R.id.tvState);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvPhone = (TextView) view.findViewById(R.id.tvPhone);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            headPortrait = (CircleImageView) view.findViewById(R.id.headPortrait);
            ivPicFirst = (ImageView) view.findViewById(R.id.ivPicFirst);
            ivPicSecond = (ImageView) view.findViewById(R.id.ivPicSecond);
            ivPicThird = (ImageView) view.findViewById(R.id.ivPicThird);
            tvDelect = (TextView) view.findViewById(R.id.tvDelect);

        }

    }

    /**
     * Stays null until setDeleteInterface is called.
     */
    private DeleteInterface deleteInterface;

    /**
     * Callback the host implements to remove an entry by its id.
     */
    public interface DeleteInterface {
        void delete(String id);
    }

    public DeleteInterface getDeleteInterface() {
        return deleteInterface;
    }

    public void setDeleteInterface(DeleteInterface deleteInterface) {
        this.deleteInterface = deleteInterface;
    }
}
