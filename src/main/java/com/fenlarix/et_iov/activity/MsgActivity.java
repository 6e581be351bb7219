/*
 * Shows a paged list of messages and opens a tapped message in a web screen. init requests the
 * first page and attaches an adapter over the shared rows list, which dataDisplayer fills as
 * responses arrive. Tapping an item marks it read in rows, redraws the list, sends a read report
 * for its id through change, and starts MyWebActivity. pageNo and the field map carry the paging
 * state between getData calls.
 */
package com.fenlarix.et_iov.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.MsgAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.MsgController;
import com.fenlarix.et_iov.entity.MsgListEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.util.BurriedPointUtil;
import com.fenlarix.et_iov.util.StringUtils;
import com.fenlarix.et_iov.util.ToastUtil;
import com.fenlarix.et_iov.webview.MyWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_empty)
    View ll_empty;

    MsgAdapter msgAdapter;

    /**
     * Starts at 0; getData increments it before sending, so the first request asks for pageNum
     * "1", and onSuccess treats pageNo == 1 as the first page.
     */
    int pageNo;

    /**
     * Reused by every getData call, which overwrites the pageNum and pageSize keys each time.
     */
    HashMap<String, String> map = new HashMap<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void init() {
        getData();
        // rows is given to the adapter; onSuccess adds to rows and then calls notifyDataSetChanged
        // to redraw.
        msgAdapter = new MsgAdapter(this, rows);
        recyclerView.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(new MsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Records a burriedPoint event with a fixed label and the tapped message's id.
                BurriedPointUtil.burriedPoint("企业推送", rows.get(index).getId());
                // "1" marks the row as read in the local list, so the redraw on the next line
                // shows the change at once.
                rows.get(index).setIsRead("1");
                msgAdapter.notifyDataSetChanged();
                change(index);
                Log.e("ss", StringUtils.StripHTML(rows.get(index).getContent()));
                // The message content, with its HTML tags removed, is passed as the "url" extra.
                startActivity(new Intent(MsgActivity.this, MyWebActivity.class)
                        .putExtra("url", StringUtils.StripHTML(rows.get(index).getContent()))
                );
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * A fresh one-entry local map is used here, so the paging keys in the field map are not sent
     * with the read report.
     */
    void change(int index){
        HashMap<String, String> map = new HashMap<>(1);
        map.put("messageId", rows.get(index).getId().toString());
        new MsgController(dataDisplayer, map, 1).getInfo2();
    }


    private List<MsgListEntity.RowsDTO> rows = new ArrayList<>();

    void getData() {
        pageNo++;
        map.put("pageNum", pageNo + "");
        map.put("pageSize", "10");
        new MsgController(dataDisplayer, map).getInfo();
    }

    UIDisplayer dataDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object success) {
            exitLoading();
            MsgListEntity bean = (MsgListEntity) success;
            // The empty view is shown only when the first page has no rows; an empty later page
            // takes the else branch and leaves the list visible.
            if (pageNo == 1 && bean.getRows().size() == 0) {
                rows.clear();
                ll_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                ll_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                rows.addAll(bean.getRows());
                msgAdapter.notifyDataSetChanged();
                // Ends load-more once every row is loaded. For example, with a total of 23 and
                // pages of 10, rows reaches 10, 20 and then 23, and only the third response turns
                // off further loading.
                if (bean.getTotal().intValue() == rows.size()) {
                    smartRefreshLayout.setNoMoreData(true);
                }

            }
        }

        @Override
        public void onFailure(String failureInfo) {
            exitLoading();
            ToastUtil.show(failureInfo);
        }
    };

    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View view) {
        // tv_back is the only view bound to this handler, and it closes the screen.
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }


}
