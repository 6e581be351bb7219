/*
 * Shows a paged list of questionnaires in a pull-to-refresh view and opens one for answering. init
 * wires the adapter and the refresh and load-more listeners, then loads the first page. getData
 * sends each page request, and QADisplayer merges the reply into rows, the list given to the
 * adapter. Page 1 replaces the list and later pages append to it. A successful return from the
 * detail screen reloads from page 1.
 */
package com.fenlarix.et_iov.qa;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.QATitleItemAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.QAListController;
import com.fenlarix.et_iov.entity.QAListEntity;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.util.BurriedPointUtil;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QAActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.ll_empty)
    View ll_empty;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    QATitleItemAdapter adapter;
    /**
     * Only cleared and appended to, never reassigned, so the list handed to the adapter in init
     * stays the one that gets updated.
     */
    private List<QAListEntity.RowsDTO> rows = new ArrayList<>();
 /**
  * Holds the page number last requested, stepped back when that request fails. getData increments it before sending, so 0 means the next
  * request loads page 1.
  */
 int pageNo;
    @Override
    protected int getViewId() {
        return R.layout.activity_qa_all;
    }

    @Override
    protected void init() {
        adapter = new QATitleItemAdapter(rows,0);
        recyclerView.setAdapter(adapter);
        // Opening an item needs a non-empty stored token; without one the user is sent to login
        // instead. The row goes to QADetailActivity as the Serializable extra "bean" under request
        // code 100.
        adapter.setOnItemClickListener(new QATitleItemAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position) {
                // Runs before the login check, so taps are recorded even when the user is sent to
                // log in.
                BurriedPointUtil.burriedPoint("调研问卷",rows.get(position).getQuestionnaireId());

                String userId = SharedPreferencesTool.newInstance().getStringData("token");
                if(TextUtils.isEmpty(userId)){
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.login_first));
                    startActivity(new Intent(QAActivity.this, LoginActivity.class));
                    return;
                }
                startActivityForResult(new Intent(QAActivity.this, QADetailActivity.class).putExtra("bean", (Serializable) rows.get(position)),100);
            }
        });
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes getData ask for page 1, and a page 1 reply clears rows
                // before adding.
                pageNo=0;
                getData();
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Leaves pageNo as it is, so getData asks for the next page; e.g. after page 2 has
                // loaded, this requests page 3.
                getData();
            }
        });
        getData();
    }
    /**
     * Reused for every request; pageNum and pageSize are overwritten each time, so no stale page
     * number is sent.
     */
    HashMap<String,String> map;
    private void getData() {
        pageNo=pageNo+1;
        if (map == null) {
            map = new HashMap<>(2);
        }
        String userId = SharedPreferencesTool.newInstance().getStringData("token");
        map.put("pageNum", pageNo+"");
        map.put("pageSize", "10");

        // An empty token selects getData5, otherwise getData; both get the same paging map.
        if(TextUtils.isEmpty(userId)) {
            new QAListController(QADisplayer, map).getData5();
        }else {
            new QAListController(QADisplayer, map).getData();
        }
    }
    UIDisplayer QADisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            exitLoading();
            // Both finish calls run on every reply, since either a refresh or a load-more may be
            // pending.
            smart.finishRefresh();
            smart.finishLoadMore();
            QAListEntity bean = (QAListEntity) obj;
            // An empty first page shows the empty view and hides the list. An empty later page
            // appends nothing and keeps the list shown.
            if(pageNo==1&&bean.getRows().size()==0){
                ll_empty.setVisibility(View.VISIBLE);
                smart.setVisibility(View.GONE);
            }else {
                if(pageNo==1){
                    rows.clear();
                }
                ll_empty.setVisibility(View.GONE);
                smart.setVisibility(View.VISIBLE);
                rows.addAll(bean.getRows());
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(String error) {
            exitLoading();
            smart.finishRefresh();
            smart.finishLoadMore();
            // Undoes the increment from getData so the same page is asked for next time; e.g. a
            // failed load of page 3 sets pageNo back to 2.
            pageNo=pageNo-1;
            ToastUtil.show(error);
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, reloads from page 1; QADetailActivity sets OK
        // only after a submission the server accepts with code 200.
        if (resultCode == RESULT_OK){
            pageNo=0;
            getData();
        }

    }
    /**
     * The binding class attaches a debouncing listener to tv_back that forwards clicks here.
     */
    @OnClick({R.id.tv_back})

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }
}
