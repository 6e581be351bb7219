/*
 * Shows authorized machines as item_myauthorzation rows. Each row carries a name with the serial
 * number's last six characters, the product line, a running-state badge, the model, the device
 * number, work times, and a nested driver list that can expand or collapse. Expansion flags live
 * in the static list datas, indexed by adapter position. The constructor appends one collapsed
 * entry per row, and onBindViewHolder reads the flag to decide how many drivers to show. Each bind
 * installs a fresh DriverAdapter in the row's nested RecyclerView, and the dropdown handler
 * installs another after flipping that position's flag.
 */
package com.fenlarix.et_iov.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.AuthortionEntity;
import com.fenlarix.et_iov.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAuthorzationAdapter extends RecyclerView.Adapter<MyAuthorzationAdapter.ViewHolder> {
    private Context context;
    List<AuthortionEntity.DataBean> data;
    // 0表示初始状态，1表示下拉状态
    public static List<Integer> datas = new ArrayList<>();


    public MyAuthorzationAdapter(Context context,List<AuthortionEntity.DataBean> data){
        this.context = context;
        this.data = data;
        // Entries are appended one 0 per row and earlier entries are kept, so the flag read for
        // position p is whatever entry sits at index p of datas.
        for (int i=0;i<data.size();i++){
            datas.add(0);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.item_myauthorzation, parent, false);
        return new ViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AuthortionEntity.DataBean dataBean = data.get(position);
        String nickname = dataBean.getNickname();
        if (TextUtils.isEmpty(nickname)){
            // The serial number must have at least six characters. For "XK0098765" the row shows
            // "(098765)" with no nickname, or "Digger(098765)" when the nickname is "Digger".
            holder.uid.setText("("+dataBean.getSerialNo().substring(dataBean.getSerialNo().length()-6,dataBean.getSerialNo().length())+")");
        }else {
            holder.uid.setText(dataBean.getNickname()+"("+dataBean.getSerialNo().substring(dataBean.getSerialNo().length()-6,dataBean.getSerialNo().length())+")");
        }
        if(dataBean.getProductLineId()==1){
            holder.type.setText(LWZG.getInstance().getStr(R.string.excavator));
        }else {
            holder.type.setText(LWZG.getInstance().getStr(R.string.loader));
        }
        // The empty-string prefix converts each value to text, so a null field is shown as "null"
        // instead of failing.
        holder.timenew.setText(""+ dataBean.getLastLocationTime());
        holder.userid.setText(""+dataBean.getModelCode());
        holder.number.setText(""+dataBean.getDeviceNo());
        holder.time.setText("" + AppUtil.getTime());
        // Total work time gets an "h" suffix, so 120 is shown as "120h". Daily work time is shown
        // without a unit.
        holder.timeall.setText(""+data.get(position).getTotalWorkTime()+"h");
        holder.timeday.setText(""+data.get(position).getWorkTime());

        List<AuthortionEntity.DataBean.DriverListBean> driverList = dataBean.getDriverList();
        // Rows without drivers clear the driver list and the dropdown handler.
        if (driverList!=null&&driverList.size()>0){
            List<AuthortionEntity.DataBean.DriverListBean> finalList = driverList;
            // The list starts with all drivers when the saved state is expanded, otherwise only the
            // first driver, which is the collapsed view. The click
            // handler reuses this same list object and finalList.
            ArrayList<AuthortionEntity.DataBean.DriverListBean> list = new ArrayList<>();
            if (datas.get(position)==1){
                list.addAll(finalList);
            }else {
                list.add(finalList.get(0));
            }
            DriverAdapter adapter = new DriverAdapter(context, list, position);
            holder.recyclerView.setAdapter(adapter);
            holder.dropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips this position's flag. A collapsed row refills the list with
                    // every driver, and an expanded row cuts it back to the first. A new
                    // DriverAdapter is set in both cases so the nested list redraws. With drivers
                    // A, B and C, the first tap shows A, B, C and the next shows only A.
                    if (datas.get(position)==0){
                        datas.set(position,1);
                        list.clear();
                        list.addAll(finalList);
                        DriverAdapter adapter = new DriverAdapter(context, list, position);
                        holder.recyclerView.setAdapter(adapter);


                    }else {
                        list.clear();
                        list.add(finalList.get(0));
                        DriverAdapter adapter = new DriverAdapter(context, list, position);
                        holder.recyclerView.setAdapter(adapter);
                        datas.set(position, 0);
                    }

                }
            });
        }else {
            holder.recyclerView.setAdapter(null);
            holder.dropdown.setOnClickListener(null);
        }
        // Running state 1 shows working on text_green2_bg and 2 shows powered on on
        // text_yellow_bg. Any other value, including 0, shows offline on text_green_bg.
        if (data.get(position).getRunningState()==1){
            holder.status.setText(LWZG.getInstance().getStr(R.string.working));
            holder.status.setBackground(context.getDrawable(R.drawable.text_green2_bg));
        }else if( data.get(position).getRunningState()==2){
            holder.status.setText(LWZG.getInstance().getStr(R.string.power_on));
            holder.status.setBackground(context.getDrawable(R.drawable.text_yellow_bg));
        }else {
            holder.status.setText(LWZG.getInstance().getStr(R.string.off_line));
            holder.status.setBackground(context.getDrawable(R.drawable.text_green_bg));
        }
    }

    @Override
    public int getItemCount() {
        // The constructor already reads data.size(), so data is non-null whenever this runs.
        return data.size();
    }
    public class ViewHolder  extends RecyclerView.ViewHolder{
        TextView uid;
        TextView status;
        TextView type;
        TextView time;
        TextView timenew;
        TextView userid;
        TextView number;
        TextView timeall;
        TextView timeday;
        TextView name;
        TextView mobile;
        LinearLayout ll_all;
        RecyclerView recyclerView;
        ImageView ispush;
        ImageView dropdown;
        public ViewHolder(View view){
            super(view);
            uid=view.findViewById(R.id.uid);
            recyclerView=view.findViewById(R.id.recyclerView);
            userid=view.findViewById(R.id.userid);
            status=view.findViewById(R.id.status);
            type=view.findViewById(R.id.type);
            time=view.findViewById(R.id.time);
            number=view.findViewById(R.id.number);
            timenew=view.findViewById(R.id.timenew);
            timeday=view.findViewById(R.id.timeday);
            time=view.findViewById(R.id.time);
            timeall=view.findViewById(R.id.timeall);
            name=view.findViewById(R.id.name);
            ll_all=view.findViewById(R.id.ll_all);
            mobile=view.findViewById(R.id.mobile);
            ispush=view.findViewById(R.id.ispush);
            dropdown=view.findViewById(R.id.dropdown);
        }
    }
}
