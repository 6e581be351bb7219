/*
 * Bottom dialog that lists the refund history of one finance record, loaded page by page. onCreate
 * sizes the window, and initView wires up the list and the load-more control, then fetches page 1.
 * Each fetch sends pageNum, a fixed page size of 10 and financeId through LoanController. On
 * success the displayer appends the page to the shared list and advances pageNum. More pages load
 * only through the load-more gesture, because pull-to-refresh is turned off.
 */
package com.fenlarix.et_iov.loan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.loan.adapter.RedundHistoryAdapter;
import com.fenlarix.et_iov.loan.bean.RefundHistoryBean;
import com.fenlarix.et_iov.loan.controller.LoanController;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.SelectCityDialog;
import com.fenlarix.et_iov.store.bean.CityBean;
import com.fenlarix.et_iov.util.DisplayUtil;
import com.fenlarix.et_iov.util.LoadingDialogUtil;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RedundHistoryDialog extends Dialog implements View.OnClickListener {
    private View view;
    TextView close;
    private boolean isSelected = false;


    SmartRefreshLayout smart;
    RecyclerView recyclerView;
    private Context context;
    private RedundHistoryAdapter adapter;
    /**
     * Accumulates every loaded page. The adapter receives this same list, so it grows with each
     * load-more and is never cleared while the dialog is open.
     */
    private List<RefundHistoryBean.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and is incremented only on a successful response.
     */
    private int pageNum = 1;
    private String financeId;

    public RedundHistoryDialog(Context context, String financeId) {
        super(context);
        this.context = context;
        this.financeId = financeId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_refund_history, null);

        setContentView(view);
        Window window = getWindow();
        // The window is pinned to the bottom, stretched to full width and fixed at 467dp tall. The
        // transparent decor background and zero padding let the layout's own background reach the
        // window edges.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DisplayUtil.dp2px(context, 467);
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.transparent));
        window.setAttributes(params);
        window.getDecorView().setPadding(0, 0, 0, 0);

        initView(view);
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recy);


        smart = view.findViewById(R.id.smart);
        // Only load-more is enabled, so the list cannot be reset by pulling down.
        smart.setEnableRefresh(false);
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
        close = view.findViewById(R.id.tv_close);
        close.setOnClickListener(this);
        adapter = new RedundHistoryAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);
        // The first page is requested as soon as the views exist.
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        map.put("financeId", financeId);
        // Each call builds a fresh map, so the page number sent is whatever pageNum holds at that
        // moment.
        new LoanController(getRedundHistoryDisplayer, map).getRedundHistory();
    }

    UIDisplayer getRedundHistoryDisplayer = new UIDisplayer<RefundHistoryBean.DataBean>() {

        @Override
        public void onSuccess(RefundHistoryBean.DataBean data) {
            exitLoading();
            smart.finishLoadMore();
            // The page advances even when the server returns no records, so if page 3 comes back
            // empty the next load-more asks for page 4.
            pageNum++;
            if (ObjectUtils.isNotEmpty(data.getRecords())) {
                list.addAll(data.getRecords());
            }
            adapter.setList(list);
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            // Marks the load-more as failed without touching pageNum, so the next pull retries the
            // same page.
            smart.finishLoadMore(false);
            ToastUtil.show(msg);
        }
    };

    /**
     * 关闭加载弹框
     */
    public void exitLoading() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_close) {
            dismiss();
        }

    }

    public interface OnClickListener {
        void onSuccess(CityBean.RowsDTO province, CityBean.RowsDTO city, CityBean.RowsDTO district);
    }

    private SelectCityDialog.OnClickListener onClickListener;

    public void setOnClickListener(SelectCityDialog.OnClickListener listener) {
        this.onClickListener = listener;
    }

}
