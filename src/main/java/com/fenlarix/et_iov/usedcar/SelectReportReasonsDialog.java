/*
 * Shows a bottom sheet listing six fixed report reasons and files a report as soon as one is
 * tapped. The id and type given to the constructor are sent to UserCarController along with the
 * tapped reason's text. The reply goes to reportDisplayer, which closes the loading dialog and
 * shows a toast. initView fills the list through initData before building the adapter over that
 * same list.
 */
package com.fenlarix.et_iov.usedcar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.SelectCityDialog;
import com.fenlarix.et_iov.store.bean.CityBean;
import com.fenlarix.et_iov.usedcar.adapter.SelectReportReasonAdapter;
import com.fenlarix.et_iov.usedcar.bean.CommentBean;
import com.fenlarix.et_iov.usedcar.bean.ReportBean;
import com.fenlarix.et_iov.usedcar.controller.UserCarController;
import com.fenlarix.et_iov.util.LoadingDialogUtil;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectReportReasonsDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private SelectCityDialog.OnClickListener onClickListener;
    private View view;
    TextView close;
    private String id;
    private int type;
    RecyclerView recyclerView;
    private boolean isSelected=false;
    private SelectReportReasonAdapter adapter;
    private List<ReportBean> list=new ArrayList<>();
    /**
     * id and type are kept only to be sent in the report request, where type is turned into its
     * decimal string.
     */
    public SelectReportReasonsDialog(Context context,String id,int type) {
        super(context);
        this.context=context;
        this.id=id;
        this.type=type;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.dialog_select_report_reasons, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height wraps the content, so the sheet sizes itself to the reason rows, at full
        // width at the bottom.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;;
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.transparent));
        window.setAttributes(layoutParams);
        window.getDecorView().setPadding(0, 0, 0, 0);
        initView(view);
    }
    /**
     * Marks only the row at position as selected, refreshes the adapter, then posts the report.
     * position must fall within the six rows from initData, or list.get throws.
     */
    public void report(int position){
        for(int i=0;i<list.size();i++){
            if(position==i){
                list.get(i).setSelected(true);
            }else{
                list.get(i).setSelected(false);
            }
        }
        adapter.setList(list);
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("id",id);
        hashMap.put("content",list.get(position).getContent());
        // For example, type 2 is sent as "2"; all three values travel as strings in the map.
        hashMap.put("type",""+type);
        UserCarController controller=new UserCarController(reportDisplayer,hashMap);
        controller.addReportPublished();
        // The dialog closes as soon as the request call returns. reportDisplayer calls dismiss
        // again on success.
        dismiss();
    }
    private void initView(View view){
        // initData must run before the adapter is created so the adapter sees the filled list.
        // Running initView a second time would append the six reasons again.
        initData();
        recyclerView=view.findViewById(R.id.recy);
        close=view.findViewById(R.id.tv_close);
        close.setOnClickListener(this);
        adapter=new SelectReportReasonAdapter(list);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                report(position);
            }
        });
    }
    /**
     * The reason labels are fixed here in display order. The label text itself is what report
     * sends as content.
     */
    private void initData(){
        ReportBean bean=new ReportBean("广告骚扰");
        list.add(bean);
        list.add(new ReportBean("色情低俗"));
        list.add(new ReportBean("政治敏感"));
        list.add(new ReportBean("违反信息"));
        list.add(new ReportBean("信息虚假"));
        list.add(new ReportBean("其他"));
    }
    public void exitLoading() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }
    @Override
    public void onClick(View v) {
        // Only the close label is registered with this listener, so any other id falls through
        // without action.
        switch (v.getId()) {
            case R.id.tv_close:
                this.dismiss();
                break;
        }
    }
    /**
     * Takes SelectCityDialog's listener type rather than the interface nested below; the two are
     * separate types even though they share a method shape.
     */
    public void setOnClickListener(SelectCityDialog.OnClickListener onClickListener){
        this.onClickListener =onClickListener;
    }
    public interface OnClickListener{
        public void onSuccess(CityBean.RowsDTO province, CityBean.RowsDTO city, CityBean.RowsDTO area);
    }
    /**
     * On success, shows a fixed confirmation toast and dismisses. On failure, shows the message
     * passed to onFailure and leaves the dialog as it is.
     */
    UIDisplayer reportDisplayer=new UIDisplayer<CommentBean>() {
        @Override
        public void onSuccess(CommentBean o) {
            exitLoading();
            ToastUtil.show("举报成功");
            dismiss();
        }
        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };
}
