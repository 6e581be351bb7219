/*
 * Shows the user's profile, gold balance and a paged list of gold-goods orders, with a title-bar
 * link to address management and a row that opens the gold detail screen. init starts three
 * independent requests, for user info, gold coins and the first order page, and each is answered
 * by its own UIDisplayer. Order pages accumulate in orderList. pageNo, orderList and
 * goldGoodsOrderListBean together track paging: pull-to-refresh resets all three before fetching
 * page 1 again, and load-more compares the server's total with the rows already held.
 */
package com.fenlarix.et_iov.store.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.UserInfoController;
import com.fenlarix.et_iov.customvView.CircleImageView;
import com.fenlarix.et_iov.customvView.SpaceItemDecoration;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.entity.UserInfoEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.signIn.SignInController;
import com.fenlarix.et_iov.signIn.bean.MyGoldsBean;
import com.fenlarix.et_iov.store.adapter.OrderListAdapter;
import com.fenlarix.et_iov.store.bean.GoldGoodsOrderListBean;
import com.fenlarix.et_iov.store.controller.OrderController;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonalCenterActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TemplateTitleBar titlebar;
    @BindView(R.id.head_portrait)
    CircleImageView headPortrait;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_mygold)
    TextView tvMygold;
    @BindView(R.id.ll_mygold)
    LinearLayout llMygold;
    @BindView(R.id.myorder)
    TextView myorder;
    @BindView(R.id.btn_select_goods)
    Button btnSelectGoods;
    @BindView(R.id.ll_entry)
    LinearLayout llEntry;
    @BindView(R.id.recy_myorder)
    RecyclerView recyMyorder;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Next page to request; it is raised only after a page arrives, so a failed request is retried
     * with the same number.
     */
    private int pageNo = 1;
    /**
     * Last page response; its total decides whether load-more may fetch another page, and null,
     * before the first response or after a refresh, stops load-more.
     */
    private GoldGoodsOrderListBean goldGoodsOrderListBean;
    /**
     * Parameter map passed to the gold-coin request; order requests build their own map in
     * getOrderList.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Every order row loaded so far, in page order; after each page the adapter is given this list
     * itself.
     */
    private List<GoldGoodsOrderListBean.RowsBean> orderList = new ArrayList<>();
    private OrderListAdapter orderListAdapter;

    @Override
    protected void init() {
        initRecyclerview();

        getOrderList();
        titlebar.setMoreTextContextAction("地址管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalCenterActivity.this , ManagerAddressActivity.class);
                startActivity(intent);
            }
        });
        smart.setEnableAutoLoadMore(true);

        //获取用户信息
        UserInfoController userInfoController = new UserInfoController(uiDisplayer);
        userInfoController.addUserInfoUrl();

        new SignInController(uiGoldDisplayer, map).getMyGoldCoins();
        map.put("pageNum", pageNo + "");
        map.put("pageSize", "10");

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the paging state and empties the shown list before refetching page 1. It
                // also re-enables auto load-more, which the end-of-list check may have switched
                // off.
                goldGoodsOrderListBean = null;
                pageNo = 1;
                smart.setEnableAutoLoadMore(true);
                orderList.clear();
                orderListAdapter.notifyDataSetChanged();
                getOrderList();
            }
        });

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops at the end of the list. With a total of 23 and 10 rows per page, load-more
                // at 10 and 20 rows fetches pages 2 and 3. Once 23 rows are held, the next
                // load-more finishes at once and turns auto load-more off.
                if (goldGoodsOrderListBean == null
                        || goldGoodsOrderListBean.getTotal() <= orderList.size()) {
                    smart.finishLoadMore();
                    smart.setEnableAutoLoadMore(false);
                    return;
                }
                getOrderList();
            }
        });

        btnSelectGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The select-goods button only closes this screen.
                PersonalCenterActivity.this.finish();
            }
        });
    }

    /**
     * 获取用户信息
     */
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            exitLoading();
            UserInfoEntity userInfoEntity = (UserInfoEntity) o;
            if (userInfoEntity != null) {
                UserInfoEntity.DataBean.UserBean userBean = userInfoEntity.getData().getUser();
                // An empty nickname shows "--" in its place.
                if (TextUtils.isEmpty(userBean.getNickName())) {
                    tvUsername.setText("--");
                } else {
                    tvUsername.setText(userBean.getNickName());
                }

                //用户头像
                UserInfoEntity.DataBean.UserBean user = userInfoEntity.getData().getUser();
                // Without an avatar, the bundled default head is shown; otherwise the avatar value
                // is appended to the media host path and loaded with Glide.
                if (TextUtils.isEmpty(user.getAvatar())) {
                    headPortrait.setImageResource(R.mipmap.default_head);
                } else {
                    Glide.with(headPortrait.getContext())
                            .load("https://media.example:7200/original/" + user.getAvatar())
                            .into(headPortrait);
                }
            }
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };


    /**
     * 获取金币
     */
    private UIDisplayer uiGoldDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            exitLoading();
            MyGoldsBean myGoldsBean = (MyGoldsBean) o;
            if (myGoldsBean != null) {
                Logger.i("======mygold==" + myGoldsBean.getData().getMemberGolds());
                tvMygold.setText(String.valueOf(myGoldsBean.getData().getMemberGolds()));
            }
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };


    /**
     * Handles each order page, whether it came from init, refresh or load-more.
     */
    private UIDisplayer uiMyOrderDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            // Both the refresh and load-more animations are finished on every outcome, since
            // either one may have started this request.
            smart.finishLoadMore();
            smart.finishRefresh();
            pageNo++;
            exitLoading();
            goldGoodsOrderListBean = (GoldGoodsOrderListBean) o;
            if (goldGoodsOrderListBean != null) {
                List<GoldGoodsOrderListBean.RowsBean> rows = goldGoodsOrderListBean.getRows();
                if (rows != null) {
                    // New rows are appended, so pages build up in order; only a refresh clears
                    // them.
                    orderList.addAll(rows);
                }
                Logger.i("====orderList==" + orderList.size());
                Logger.i("======goldGoodsOrderListBean==" + goldGoodsOrderListBean.toString());
                // With no orders at all, the empty-state entry is shown instead of the list.
                if (orderList == null || orderList.size() == 0) {
                    llEntry.setVisibility(View.VISIBLE);
                    recyMyorder.setVisibility(View.GONE);
                } else {
                    llEntry.setVisibility(View.GONE);
                    recyMyorder.setVisibility(View.VISIBLE);
                }
                // From the first page on, the adapter gets orderList as its data, so later clears
                // and appends in this class change what it shows once it is notified.
                orderListAdapter.setNewInstance(orderList);
                orderListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(String msg) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(msg);
        }
    };


    private void initRecyclerview() {
        orderListAdapter = new OrderListAdapter(new ArrayList<GoldGoodsOrderListBean.RowsBean>());
        recyMyorder.setLayoutManager(new LinearLayoutManager(this));
        // Spaces the order rows apart; the adapter starts with an empty list until the first page
        // arrives.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(1, 50, false);
        recyMyorder.addItemDecoration(itemDecoration);
        recyMyorder.setAdapter(orderListAdapter);
    }

    @OnClick({R.id.ll_mygold})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_mygold) {
            startActivity(new Intent(this, GoldDetailActivity.class));
        }
    }

    private void getOrderList() {
        loading();
        // Builds a fresh map on each call, so the request always carries the current pageNo with a
        // page size of 10.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNo + "");
        map.put("pageSize", "10");
        new OrderController(uiMyOrderDisplayer, map).goldGoodsOrderPageList();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_personal_center;
    }
}
