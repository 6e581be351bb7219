/*
 * Shows two paged lists of RentListBean rows fetched through MyCollectionCotroller: type "0" rows
 * in recyMycollectionOut and type "1" rows in recyMycollectionIn. Each tab has its own row list,
 * adapter and last received bean, but the two share tab and pageNo. Resume, pull-to-refresh and
 * tab clicks clear the current tab's rows, set pageNo to 1 and call getCollectionData. Load-more
 * asks for another page only while the bean's total is larger than the rows held. Each request is
 * wrapped by latestOnly, so only the newest reply reaches the displayer, which appends its rows,
 * advances pageNo and chooses between the list and the empty view.
 */
package com.fenlarix.et_iov.lease.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.lease.adapter.MyCollecInAdapter;
import com.fenlarix.et_iov.lease.adapter.MyCollecOutAdapter;
import com.fenlarix.et_iov.lease.bean.RentListBean;
import com.fenlarix.et_iov.lease.controller.MyCollectionCotroller;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.btn_entry)
    Button btnEntry;
    @BindView(R.id.mylease)
    TextView mylease;
    @BindView(R.id.view_line_lease)
    View viewLineLease;
    @BindView(R.id.myrent)
    TextView myrent;
    @BindView(R.id.view_line_rent)
    View viewLineRent;
    @BindView(R.id.ll_entry)
    LinearLayout llEntry;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recy_mycollection_out)
    RecyclerView recyMycollectionOut;
    @BindView(R.id.recy_mycollection_in)
    RecyclerView recyMycollectionIn;
    private MyCollecOutAdapter rentOutAdapter;
    private List<RentListBean.RowsDTO> rentOutList = new ArrayList<>();
    private List<RentListBean.RowsDTO> rentInList = new ArrayList<>();
    private MyCollecInAdapter rentInAdapter;
    /**
     * 0 selects the type "0" list and 1 the type "1" list; it starts at 0. getCollectionData sends
     * type "1" for any value other than 0, while the reset code handles only 0 and 1.
     */
    private int tab;
    /**
     * Next page to request. It is shared by both tabs, reset to 1 whenever a tab's rows are
     * cleared, and incremented only after a successful reply.
     */
    private int pageNo = 1;
    /**
     * Last page bean received for tab 0. Null means nothing has loaded since the last reset, and
     * the load-more listener then stops instead of requesting.
     */
    private RentListBean collectionOutBean;
    private RentListBean collectionInBean;
    /** Number of the latest request; replies to earlier requests are not applied. */
    private int requestSeq;

    @Override
    protected int getViewId() {
        return R.layout.activity_mycollection;
    }

    @Override
    protected void init() {
        initRecy();
        // Clearing the rows before fetching page 1 matters because replies append to the list;
        // without the clear, refreshed rows would follow the old ones as duplicates.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (tab == 0) {
                    collectionOutBean = null;
                    pageNo = 1;
                    rentOutList.clear();
                    rentOutAdapter.notifyDataSetChanged();

                } else if (tab == 1) {
                    collectionInBean = null;
                    pageNo = 1;
                    rentInList.clear();
                    rentInAdapter.notifyDataSetChanged();
                }
                getCollectionData();
            }
        });
        // Example: total 23 with 20 rows held, so the next page is requested; at 23 rows the
        // loader is finished and auto load-more is switched off.
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (tab == 0) {
                    if (null != collectionOutBean && collectionOutBean.getTotal() > rentOutList.size()) {
                        getCollectionData();
                    } else {
                        smart.finishLoadMore();
                        smart.setEnableAutoLoadMore(false);
                    }
                } else if (tab == 1) {
                    if (null != collectionInBean && collectionInBean.getTotal() > rentInList.size()) {
                        getCollectionData();
                    } else {
                        smart.finishLoadMore();
                        smart.setEnableAutoLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger.i("=====tab===" + tab);

        // Runs on every return to the foreground, including the first start after init, so the
        // current tab is always rebuilt from page 1.
        if (tab == 0) {
            collectionOutBean = null;
            pageNo = 1;
            rentOutList.clear();
            rentOutAdapter.notifyDataSetChanged();

        } else if (tab == 1) {
            collectionInBean = null;
            pageNo = 1;
            rentInList.clear();
            rentInAdapter.notifyDataSetChanged();
        }
        getCollectionData();
    }

    private void getCollectionData() {
        loading();
        // The counter is incremented before sending. Any reply whose seq no longer equals
        // requestSeq is dropped by latestOnly.
        final int seq = ++requestSeq;
        if (tab == 0) {
            HashMap<String, String> map = new HashMap<>();
            // Page size is fixed at 10; pageNo comes from the shared counter that the reset code
            // sets to 1.
            map.put("pageNum", "" + pageNo);
            map.put("pageSize", "" + 10);
            map.put("type", "0");
            // A new controller is built for each request with its own parameter map.
            new MyCollectionCotroller(latestOnly(collectionOutDisplayer, seq), map).getCollectPageList();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("pageNum", "" + pageNo);
            map.put("pageSize", "" + 10);
            map.put("type", "1");
            new MyCollectionCotroller(latestOnly(collectionInDisplayer, seq), map).getCollectPageList();
        }
    }

    UIDisplayer collectionOutDisplayer = new UIDisplayer<RentListBean>() {
        @Override
        public void onSuccess(RentListBean bean) {
            smart.finishLoadMore();
            smart.finishRefresh();
            // pageNo advances on every successful reply, even when the bean is null or has no
            // rows.
            pageNo++;
            exitLoading();
            collectionOutBean = bean;
            Logger.i("获取收藏出租列表成功");
            if (null != collectionOutBean) {
                List<RentListBean.RowsDTO> noticeList = collectionOutBean.getRows();
                Logger.i("获取收藏出租列表成功==" + (noticeList == null ? 0 : noticeList.size()));
                if (null != noticeList) {
                    // Rows are appended rather than replaced, so pages build up in rentOutList
                    // until the next reset clears it.
                    rentOutList.addAll(noticeList);
                }
                // Only this reply's rows decide between the list and the empty view, not the rows
                // already held.
                if (null != noticeList && noticeList.size() != 0) {
                    llEntry.setVisibility(View.GONE);
                    recyMycollectionOut.setVisibility(View.VISIBLE);
                    // 传入数据
                    rentOutAdapter.setNewInstance(rentOutList);
                    rentOutAdapter.notifyDataSetChanged();
                } else {
                    llEntry.setVisibility(View.VISIBLE);
                    recyMycollectionOut.setVisibility(View.GONE);
                    recyMycollectionIn.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(String message) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(message);
        }
    };

    UIDisplayer collectionInDisplayer = new UIDisplayer<RentListBean>() {
        @Override
        public void onSuccess(RentListBean bean) {
            smart.finishLoadMore();
            smart.finishRefresh();
            // Same flow as the tab 0 displayer, applied to rentInList, rentInAdapter and
            // collectionInBean.
            pageNo++;
            exitLoading();
            collectionInBean = bean;
            Logger.i("获取收藏求租列表成功");
            if (null != collectionInBean) {
                List<RentListBean.RowsDTO> noticeList = collectionInBean.getRows();
                Logger.i("获取收藏求租列表成功==" + (noticeList == null ? 0 : noticeList.size()));
                if (null != noticeList) {
                    rentInList.addAll(noticeList);
                }
                if (null != noticeList && noticeList.size() != 0) {
                    llEntry.setVisibility(View.GONE);
                    recyMycollectionIn.setVisibility(View.VISIBLE);
                    // 传入数据
                    rentInAdapter.setNewInstance(rentInList);
                    rentInAdapter.notifyDataSetChanged();
                } else {
                    llEntry.setVisibility(View.VISIBLE);
                    recyMycollectionOut.setVisibility(View.GONE);
                    recyMycollectionIn.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(String message) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(message);
        }
    };

    /**
     * Example: a tab 0 request gets seq 1, then the user clicks rl_myrent and the new request gets
     * seq 2. When reply 1 arrives, 1 != 2, so its rows are not added and only the loading
     * indicator is closed, matching that request's own loading() call.
     */
    private UIDisplayer latestOnly(final UIDisplayer target, final int seq) {
        return new UIDisplayer<RentListBean>() {
            @Override
            public void onSuccess(RentListBean bean) {
                if (seq == requestSeq) {
                    target.onSuccess(bean);
                } else {
                    exitLoading();
                }
            }

            @Override
            public void onFailure(String message) {
                if (seq == requestSeq) {
                    target.onFailure(message);
                } else {
                    exitLoading();
                }
            }
        };
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecy() {

        // 出租数据
        rentOutAdapter = new MyCollecOutAdapter(rentOutList);
        recyMycollectionOut.setAdapter(rentOutAdapter);
        rentOutAdapter.addChildClickViewIds(R.id.tv_call);
        rentOutAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes rentOutList directly, the same list the adapter shows.
                RentListBean.RowsDTO rentListBean = rentOutList.get(position);
                // The dialer opens only when showPhone is 1. ACTION_DIAL only fills in the number
                // and needs no call permission.
                if (1 == rentListBean.getShowPhone()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + rentListBean.getPhone());
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    ToastUtil.show("当前车主未公开手机号，请留言联系。");
                }

            }
        });

        rentOutAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(MyCollectionActivity.this, RentOutDetailActivity.class);
                // The cast to Serializable throws at runtime unless RowsDTO implements
                // Serializable. The detail activity reads the row under the key "item".
                intent.putExtra("item", (Serializable) rentOutList.get(position));
                startActivity(intent);

            }
        });


        // 求租数据
        rentInAdapter = new MyCollecInAdapter(this, rentInList);
        recyMycollectionIn.setAdapter(rentInAdapter);
        rentInAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(MyCollectionActivity.this, RentInDetailActivity.class);
                // The same hand-off as for tab 0, with rentInList rows sent to
                // RentInDetailActivity.
                intent.putExtra("item", (Serializable) rentInList.get(position));
                startActivity(intent);
            }
        });


    }

    /**
     * btn_entry closes the activity. The two tab rows set tab, reset that tab's rows, bean and
     * pageNo, swap text colours, underline and list visibility, then fetch page 1.
     */
    @OnClick({R.id.rl_mylease, R.id.rl_myrent, R.id.btn_entry})
    public void onClick(View view) {
        switch (view.getId()) {

            //返回
            case R.id.btn_entry:
                finish();
                break;

            case R.id.rl_mylease:
                // Clicking the tab that is already active still clears it and reloads page 1.
                tab = 0;
                pageNo = 1;
                rentOutList.clear();
                rentOutAdapter.notifyDataSetChanged();
                collectionOutBean = null;
                mylease.setTextColor(this.getColor(R.color.FAC313));
                myrent.setTextColor(this.getColor(R.color.c333333));
                viewLineLease.setVisibility(View.VISIBLE);
                viewLineRent.setVisibility(View.GONE);
                recyMycollectionOut.setVisibility(View.VISIBLE);
                recyMycollectionIn.setVisibility(View.GONE);
                getCollectionData();
                break;

            case R.id.rl_myrent:
                tab = 1;
                pageNo = 1;
                rentInList.clear();
                rentInAdapter.notifyDataSetChanged();
                collectionInBean = null;
                mylease.setTextColor(this.getColor(R.color.c333333));
                myrent.setTextColor(this.getColor(R.color.FAC313));
                viewLineLease.setVisibility(View.GONE);
                viewLineRent.setVisibility(View.VISIBLE);
                recyMycollectionOut.setVisibility(View.GONE);
                recyMycollectionIn.setVisibility(View.VISIBLE);
                getCollectionData();
                break;

        }
    }
}
