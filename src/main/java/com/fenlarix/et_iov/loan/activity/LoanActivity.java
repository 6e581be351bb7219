/*
 * Loan list screen with two tabs, in progress and repaid, that shows a paged list of loans and a
 * count for each tab. The first load fetches both counts and the first page of the current tab.
 * Pulling down clears the list and reloads both, loading more fetches the next page, and switching
 * tabs resets paging and reloads only the list. currentTab and pageNo are shared by every request
 * path. Tapping a row opens LoanDetailActivity with that loan's financeId.
 */
package com.fenlarix.et_iov.loan.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.loan.adapter.LoanListAdapter;
import com.fenlarix.et_iov.loan.bean.LoanListBean;
import com.fenlarix.et_iov.loan.bean.LoanNumBean;
import com.fenlarix.et_iov.loan.controller.LoanController;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 贷款列表页
 */
public class LoanActivity extends BaseActivity {

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.tab_1)
    LinearLayout tab_1;
    @BindView(R.id.tab_1_title)
    TextView tab_1_title;
    @BindView(R.id.tab_1_indicator)
    View tab_1_indicator;
    @BindView(R.id.tab_2)
    LinearLayout tab_2;
    @BindView(R.id.tab_2_title)
    TextView tab_2_title;
    @BindView(R.id.tab_2_indicator)
    View tab_2_indicator;
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * 1 for the in-progress tab and 2 for the repaid tab; the value is sent as loanStatus exactly
     * as it is.
     */
    private int currentTab = 1;
    private LoanListAdapter adapter;
    private List<LoanListBean.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * Next page number to request. It is reset to 1 whenever the list is cleared and advanced on
     * each successful list response.
     */
    private int pageNo = 1;
    private TextView emptyHintTv;

    @Override
    protected void init() {
        initRecy();
        getData();
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the reload keeps old rows from showing while page
                // 1 is fetched. pageNo must be 1 before getData runs so that the first page is
                // requested.
                list.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                getData();

            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
            }
        });

    }

    private void getData() {
        loading();
        // The count request and the list request are sent independently, so their responses may
        // arrive in either order.
        new LoanController(getLoanNumDisplayer).getLoanNum();
        getList();

    }

    private void getList() {
        loading();
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNo + "");
        map.put("pageSize", "10");
        // Page size is fixed at 10, so page 3 covers records 21 to 30.
        map.put("loanStatus", currentTab + "");
        new LoanController(getLoanListDisplayer, map).getLoanList();
    }

    View emptyView;

    private void initRecy() {
        adapter = new LoanListAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setAdapter(adapter);
        // The empty view is inflated once and reused; only its hint text changes when the tab
        // switches.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_loan_list_empty, null);
        emptyHintTv = emptyView.findViewById(R.id.tv_hint);
        Button btnGoHome = emptyView.findViewById(R.id.btn_go_home);
        btnGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty view's button closes this screen.
                finish();
            }
        });
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Acts only when position is a valid index into list, that is, when position is
                // less than list.size().
                if (position + 1 <= list.size()) {
                    Intent intent = new Intent(LoanActivity.this, LoanDetailActivity.class);
                    intent.putExtra("financeId", list.get(position).getFinanceId());
                    startActivity(intent);
                }
            }
        });

        adapter.setList(list);
        adapter.setEmptyView(emptyView);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_loan;
    }

    @OnClick({R.id.tab_1, R.id.tab_2})
    public void onClick(View view) {
        int id = view.getId();
        // Both tab branches reset paging the same way. They differ only in the loanStatus value,
        // which indicator is shown and the empty-view hint.
        if (id == R.id.tab_1) {
            currentTab = 1;
            tab_1_indicator.setVisibility(View.VISIBLE);
            tab_2_indicator.setVisibility(View.GONE);
            list.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
            getList();
            emptyHintTv.setText("您还没有贷款信息");
        } else if (id == R.id.tab_2) {
            currentTab = 2;
            tab_1_indicator.setVisibility(View.GONE);
            tab_2_indicator.setVisibility(View.VISIBLE);
            list.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
            emptyHintTv.setText("暂无已还完贷款车辆");
            getList();
        }
    }

    UIDisplayer getLoanNumDisplayer = new UIDisplayer<LoanNumBean>() {
        @Override
        public void onSuccess(LoanNumBean bean) {
            tab_1_title.setText("贷款中(" + bean.getData().getRefunding() + ")");
            tab_2_title.setText("已还完(" + bean.getData().getFinished() + ")");
            // With no loans in either state the tabs are hidden; for example, counts 0 and 0 hide
            // both tabs, while 0 and 2 show both.
            if (bean.getData().getRefunding() ==0 && bean.getData().getFinished() ==0){
                tab_1.setVisibility(View.GONE);
                tab_2.setVisibility(View.GONE);
            }else {
                tab_1.setVisibility(View.VISIBLE);
                tab_2.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(String msg) {

        }
    };
    UIDisplayer getLoanListDisplayer = new UIDisplayer<LoanListBean.DataBean>() {
        @Override
        public void onSuccess(LoanListBean.DataBean bean) {
            smart.finishLoadMore();
            smart.finishRefresh();
            List<LoanListBean.DataBean.RecordsBean> data = bean.getRecords();
            // pageNo advances even when the page is empty, so 5 becomes 6 regardless.
            pageNo++;
            if (ObjectUtils.isNotEmpty(data)) {
                list.addAll(data);
            }
            adapter.setList(list);
            exitLoading();
        }

        @Override
        public void onFailure(String msg) {
            // Both refresh and load-more are finished on failure, so the indicator stops whichever
            // gesture started the request. pageNo is left unchanged, so the same page is requested
            // next time.
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
        }
    };
}
