/*
 * Shows a member's gold balance, the gold income and expense totals, and a paged list of gold
 * records split into an income tab and an expense tab. init starts three independent requests
 * through the controllers, and each reply comes back to one of the UIDisplayer fields, which
 * update the views. The list state (pageNo, currentTab, goldDetailBean, goldDetailLists) is shared
 * by the tab clicks, the refresh and load-more listeners and the two list displayers. Every reset
 * clears it together before page 1 is requested again. Replies that arrive for a tab no longer
 * selected are discarded.
 */
package com.fenlarix.et_iov.store.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.signIn.SignInController;
import com.fenlarix.et_iov.signIn.bean.MyGoldsBean;
import com.fenlarix.et_iov.store.adapter.GoldDetailAdapter;
import com.fenlarix.et_iov.store.bean.GoldDetailBean;
import com.fenlarix.et_iov.store.bean.GoldNumberBean;
import com.fenlarix.et_iov.store.controller.GoldDetailController;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoldDetailActivity extends BaseActivity {

    @BindView(R.id.tv_mygold)
    TextView tvMygold;
    @BindView(R.id.tv_gold_obtain)
    TextView tvGoldObtain;
    @BindView(R.id.tab_indicator_obtain)
    View tabIndicatorObtain;
    @BindView(R.id.tab_obtain)
    LinearLayout tabObtain;
    @BindView(R.id.tv_gold_pay)
    TextView tvGoldPay;
    @BindView(R.id.tab_indicator_pay)
    View tabIndicatorPay;
    @BindView(R.id.tab_pay)
    LinearLayout tabPay;
    @BindView(R.id.recy_gold_detail)
    RecyclerView recyGoldDetail;
    @BindView(R.id.btn_select_goods)
    Button btnSelectGoods;
    @BindView(R.id.ll_entry)
    LinearLayout llEntry;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Next page to request, starting at 1; it is raised only after a used successful reply, so
     * after a failure load-more asks for the same page again.
     */
    private int pageNo=1;
    private GoldDetailAdapter adapter;
    /**
     * 0 selects income (request type 1) and 1 selects expense (request type 2); the displayers
     * compare against it to drop stale replies.
     */
    private int currentTab=0;
    /**
     * Last page reply, kept for its total; null means no reply since the last reset, which makes
     * load-more stop instead of requesting.
     */
    private GoldDetailBean goldDetailBean;
    /**
     * Rows of every page loaded for the current tab, in arrival order; cleared on each reset.
     */
    private List<GoldDetailBean.RowsBean> goldDetailLists=new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_gold_detail;
    }

    @Override
    protected void init() {
        // The adapter must exist before any reply arrives, since the displayers add rows and
        // notify it.
        initRecyclerview();
        //获取金币收入详情
        getGoldDetailObtain();
        //获取金币数量收入支出
        new GoldDetailController(goldNumberDisplayer,null).getGoldNumber();
        //获取我的金币数
        new SignInController(uiGoldDisplayer,null).getMyGoldCoins();

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets like a tab switch but keeps the current tab: page 1, empty list, and auto
                // load-more turned back on in case the end of the data had switched it off.
                goldDetailBean=null;
                pageNo=1;
                goldDetailLists.clear();
                adapter.notifyDataSetChanged();
                smart.setEnableAutoLoadMore(true);
                if (currentTab==0) {
                    getGoldDetailObtain();
                } else {
                    getGoldDetailPay();
                }
            }
        });

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages exist while the server total exceeds the rows held. For example, with
                // a total of 25 and a page size of 10, after pages 1 and 2 the list holds 20 < 25,
                // so page 3 is requested. After that, 25 is not less than 25, so load-more just
                // finishes and auto load is switched off.
                if (goldDetailBean!=null&&goldDetailBean.getTotal()>goldDetailLists.size()) {
                    if (currentTab==0) {
                        getGoldDetailObtain();
                    } else {
                        getGoldDetailPay();
                    }
                } else {
                    smart.finishLoadMore();
                    smart.setEnableAutoLoadMore(false);
                }
            }
        });

    }

    private void initRecyclerview() {
        adapter=new GoldDetailAdapter(this,R.layout.item_gold_detail,goldDetailLists);
        recyGoldDetail.setLayoutManager(new LinearLayoutManager(this));
        recyGoldDetail.setAdapter(adapter);
    }

    /**
     * Each tab click resets all list state and starts at page 1 of that type; clicking the tab
     * already selected also reloads it.
     */
    @OnClick({R.id.ll_gold_rule,R.id.tab_obtain, R.id.tab_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_gold_rule:
                startActivity(new Intent(this,GoldRuleActivity.class));
                break;
            //金币收入
            case R.id.tab_obtain:
                tabIndicatorObtain.setVisibility(View.VISIBLE);
                tabIndicatorPay.setVisibility(View.INVISIBLE);
                currentTab=0;
                pageNo=1;
                goldDetailLists.clear();
                adapter.notifyDataSetChanged();
                smart.setEnableAutoLoadMore(true);
                // Clearing the bean keeps load-more from requesting until the new tab's first page
                // has arrived.
                goldDetailBean=null;
                //获取金币收入详情
                getGoldDetailObtain();
                break;
            //金币支出
            case R.id.tab_pay:
                tabIndicatorObtain.setVisibility(View.INVISIBLE);
                tabIndicatorPay.setVisibility(View.VISIBLE);
                currentTab=1;
                pageNo=1;
                goldDetailLists.clear();
                adapter.notifyDataSetChanged();
                smart.setEnableAutoLoadMore(true);
                goldDetailBean=null;
                //获取金币支出详情
                getGoldDetailPay();
                break;
        }
    }

    //获取金币收入详情
    private void getGoldDetailObtain() {
        // Shows the loading indicator; every displayer callback closes it, whether the reply is
        // used or dropped.
        loading();
        // Query for page pageNo with 10 rows per page and type 1 for income; for pageNo 3 the map
        // is pageNum=3, pageSize=10, type=1.
        HashMap<String, String> map =new HashMap<>();
        map.put("pageNum",pageNo+"");
        map.put("pageSize","10");
        map.put("type","1");
        new GoldDetailController(goldObtainDetailDisplayer,map).getGoldDetail();
    }
    //获取金币支出详情
    private void getGoldDetailPay() {
        loading();
        HashMap<String, String> map =new HashMap<>();
        map.put("pageNum",pageNo+"");
        map.put("pageSize","10");
        // Same query as for income, but with type 2, which selects expense records.
        map.put("type","2");
        new GoldDetailController(goldPayDetailDisplayer,map).getGoldDetail();
    }

    //获取金币收入详情
    UIDisplayer goldObtainDetailDisplayer=new UIDisplayer<GoldDetailBean>() {

        @Override
        public void onSuccess(GoldDetailBean goldDetailBean) {
            Logger.i("====金币收入接口获取成功===");
            // If the user has switched to the expense tab since this request went out, the reply
            // is dropped without touching pageNo or the list, so income rows never mix into the
            // expense tab.
            if (currentTab!=0) {
                exitLoading();
                return;
            }
            // Stops whichever spinner, refresh or load-more, started this request.
            smart.finishLoadMore();
            smart.finishRefresh();
            pageNo++;
            exitLoading();
            // The newest page replaces the stored bean, so its total drives the next load-more
            // check.
            GoldDetailActivity.this.goldDetailBean=goldDetailBean;
            if (GoldDetailActivity.this.goldDetailBean!=null) {
                List<GoldDetailBean.RowsBean> rows = goldDetailBean.getRows();
                if (rows!=null) {
                    goldDetailLists.addAll(rows);
                }
                // The empty view is chosen from all rows held, so an empty later page leaves the
                // earlier rows shown.
                if (goldDetailLists==null||goldDetailLists.size()==0) {
                    llEntry.setVisibility(View.VISIBLE);
                    recyGoldDetail.setVisibility(View.GONE);
                } else {
                    llEntry.setVisibility(View.GONE);
                    recyGoldDetail.setVisibility(View.VISIBLE);
                    adapter.setNewInstance(goldDetailLists);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(String message) {
            // pageNo is not advanced here, so a later load-more requests the same page again.
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(message);
        }
    };

    //获取金币支出详情
    UIDisplayer goldPayDetailDisplayer = new UIDisplayer<GoldDetailBean>() {

        @Override
        public void onSuccess(GoldDetailBean goldDetailBean) {
            Logger.i("====金币支出接口获取成功===");
            // Mirrors the income handler for tab 1, except that the list goes to the adapter
            // before the view choice, and that choice looks only at this reply's rows, not at all
            // rows held.
            if (currentTab!=1) {
                exitLoading();
                return;
            }
            smart.finishLoadMore();
            smart.finishRefresh();
            pageNo++;
            exitLoading();
            GoldDetailActivity.this.goldDetailBean=goldDetailBean;
            if (GoldDetailActivity.this.goldDetailBean!=null) {
                List<GoldDetailBean.RowsBean> rows = goldDetailBean.getRows();
                if (rows!=null) {
                    goldDetailLists.addAll(rows);
                }
                adapter.setNewInstance(goldDetailLists);
                adapter.notifyDataSetChanged();
                if (rows==null||rows.size()==0) {
                    llEntry.setVisibility(View.VISIBLE);
                    recyGoldDetail.setVisibility(View.GONE);
                } else {
                    llEntry.setVisibility(View.GONE);
                    recyGoldDetail.setVisibility(View.VISIBLE);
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
     * Fills the two tab titles with the totals; obtain arrives as text and pay as a number, and
     * both are shown in the same bracketed form.
     */
    UIDisplayer goldNumberDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            exitLoading();
            GoldNumberBean goldNumberBean= (GoldNumberBean) obj;
            if (goldNumberBean != null) {
                String obtain = goldNumberBean.getData().getObtain();
                int pay = goldNumberBean.getData().getPay();
                tvGoldObtain.setText("金币获取(" + obtain + ")");
                tvGoldPay.setText("金币支出(" + pay+")");

            }
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            ToastUtil.show(message);
        }
    };

    /**
     * Shows the member's current gold balance in the header.
     */
    private UIDisplayer uiGoldDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            exitLoading();
            MyGoldsBean myGoldsBean= (MyGoldsBean) obj;
            if (myGoldsBean != null) {
                tvMygold.setText(String.valueOf(myGoldsBean.getData().getMemberGolds()));
            }
        }
        @Override
        public void onFailure(String message) {
            exitLoading();
            ToastUtil.show(message);
        }
    };
}
