/*
 * Shows a two-column, paged grid of store goods with two tabs: every item, and the items the
 * member can redeem. It also shows the member's gold balance and avatar. A tab click resets the
 * paging state and asks a PointStoreController for page 1. The matching UIDisplayer appends the
 * returned rows to commodityBeans and hands that list to the adapter. pageNo, currentTab,
 * commodityBean and commodityBeans are shared by tab switches, pull-to-refresh, load-more and both
 * callbacks, so each reset clears all of them before its first request.
 */
package com.fenlarix.et_iov.store.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.UserInfoController;
import com.fenlarix.et_iov.customvView.CircleImageView;
import com.fenlarix.et_iov.entity.UserInfoEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.signIn.SignInActivity;
import com.fenlarix.et_iov.signIn.SignInController;
import com.fenlarix.et_iov.signIn.bean.MyGoldsBean;
import com.fenlarix.et_iov.store.adapter.PointStoreCommodityAdapter;
import com.fenlarix.et_iov.store.bean.CommodityBean;
import com.fenlarix.et_iov.store.controller.PointStoreController;
import com.fenlarix.et_iov.util.DisplayUtil;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PointStoreHomeActvity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_piont_num)
    TextView pointNumTV;
    @BindView(R.id.btn_get_coin)
    TextView getCoinBtn;
    @BindView(R.id.ll_go_search)
    LinearLayout goSearchLin;
    @BindView(R.id.tab_all)
    LinearLayout allTabLin;
    @BindView(R.id.tab_indicator_all)
    View allIndicatorView;
    @BindView(R.id.tab_my)
    LinearLayout myTabLin;
    @BindView(R.id.tab_indicator_my)
    View myIndicatorView;
    @BindView(R.id.btn_search_small)
    Button goSearchBtn;
    @BindView(R.id.lin_my_coin)
    LinearLayout lin_my_coin;
    @BindView(R.id.head_portrait)
    CircleImageView headPortrait;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;//刷新控件

    @BindView(R.id.recy_commodity_list)
    RecyclerView recyclerview;

    PointStoreCommodityAdapter adapter;
    MyGoldsBean myGoldsBean;
    /**
     * Last scroll state the list reported; onScrolled reacts only while it equals 2, which is
     * RecyclerView.SCROLL_STATE_SETTLING.
     */
    int scrollState;
    /**
     * Next page to request, counting from 1. Every tab switch and refresh resets it to 1, and each
     * accepted page adds one, so after pages 1 and 2 arrive it holds 3.
     */
    private int pageNo = 1;
    private int currentTab = 0;//0代表全部商品，1代表可兑换

    /**
     * Last page response for the current tab. Load-more compares its total with the rows held, and
     * while it is null load-more stops.
     */
    private CommodityBean commodityBean;

    /**
     * Rows gathered across all pages of the current tab; the adapter is given this list, and item
     * clicks index into it by position.
     */
    private List<CommodityBean.RowsBean> commodityBeans = new ArrayList<>();

    @OnClick({R.id.btn_get_coin, R.id.btn_search_small, R.id.ll_go_search, R.id.tab_all, R.id.tab_my, R.id.head_portrait, R.id.lin_my_coin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_coin:
                startActivity(new Intent(PointStoreHomeActvity.this, SignInActivity.class));
                break;
            case R.id.ll_go_search:
            case R.id.btn_search_small:
                // Search needs the balance to pass on, so the click does nothing until the gold
                // request has returned.
                if (myGoldsBean == null) {
                    break;
                }
                Intent intent = new Intent(PointStoreHomeActvity.this, SerchGoodsActivity.class);
                intent.putExtra("mygold",myGoldsBean.getData().getMemberGolds());
                startActivity(intent);
                break;
            case R.id.tab_all:
                // Clears the rows and the last response before the request so page 1 of this tab
                // starts from empty. It also re-enables auto load-more, which an exhausted earlier
                // list may have switched off.
                smart.setVisibility(View.VISIBLE);
                currentTab = 0;
                pageNo = 1;
                commodityBeans.clear();
                commodityBean = null;
                allIndicatorView.setVisibility(View.VISIBLE);
                myIndicatorView.setVisibility(View.GONE);
                smart.setEnableAutoLoadMore(true);
                // Empties the grid at once so the other tab's rows vanish while page 1 loads.
                adapter.setNewInstance(new ArrayList<>());
                emptyHintTv.setText("");
                getAllCommodity();
                emptyHintTv.setText("工作人员正在加紧搬运商品，敬请期待");
                break;
            case R.id.tab_my:
                // Same reset as the all tab, but it fetches only redeemable goods and sets its own
                // empty-list hint first.
                currentTab = 1;
                pageNo = 1;
                commodityBeans.clear();
                commodityBean = null;
                emptyHintTv.setText("金币不足，还没有适合的商品可以兑换");
                allIndicatorView.setVisibility(View.GONE);
                myIndicatorView.setVisibility(View.VISIBLE);
                smart.setEnableAutoLoadMore(true);
                adapter.setNewInstance(new ArrayList<>());
                getMyCommodity();
                break;
              case R.id.head_portrait:
                startActivity(new Intent(PointStoreHomeActvity.this, PersonalCenterActivity.class));
                break;
            case R.id.lin_my_coin:

                startActivity(new Intent(PointStoreHomeActvity.this, GoldDetailActivity.class));
                break;
        }
    }

    private void getRefreh() {
        pageNo = 1;
        currentTab = 0;
        getAllCommodity();
    }

    UIDisplayer getAllCommodityDisplayer = new UIDisplayer<CommodityBean>() {
        @Override
        public void onSuccess(CommodityBean commodityBean) {
            // Both finish calls are made because this callback cannot tell whether a
            // pull-to-refresh or a load-more started the request.
            smart.finishLoadMore();
            smart.finishRefresh();
            // A page that arrives after the tab changed belongs to the other tab and is dropped.
            if (currentTab != 0) {
                exitLoading();
                return;
            }
            // pageNo advances only for accepted pages, so after a failure the next request asks
            // for the same page again.
            pageNo++;
            exitLoading();
            // Keeps the latest response so load-more can compare its total with the rows held.
            PointStoreHomeActvity.this.commodityBean = commodityBean;
            if (commodityBean.getRows() != null) {
                commodityBeans.addAll(commodityBean.getRows());
            }
            // Hands the adapter every row loaded so far, not only the new page.
            adapter.setList(commodityBeans);
        }

        @Override
        public void onFailure(String errorMsg) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(errorMsg);
        }
    };

    /**
     * Callback for redeemable-goods pages; it mirrors the all-goods callback but accepts pages
     * only while tab 1 is selected.
     */
    UIDisplayer getMyCommodityDisplayer = new UIDisplayer<CommodityBean>() {
        @Override
        public void onSuccess(CommodityBean data) {
            smart.finishLoadMore();
            smart.finishRefresh();
            // Drops the page if the user has since moved to the all tab.
            if (currentTab != 1) {
                exitLoading();
                return;
            }
            pageNo++;
            exitLoading();
            commodityBean = data;
            if (data.getRows() != null) {
                commodityBeans.addAll(data.getRows());
            }

            adapter.setList(commodityBeans);
        }

        @Override
        public void onFailure(String errorMsg) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(errorMsg);
        }
    };


    /**
     * Profile callback; it only sets the avatar.
     */
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            exitLoading();
            UserInfoEntity userInfoEntity = (UserInfoEntity) obj;

            UserInfoEntity.DataBean.UserBean user = userInfoEntity.getData().getUser();

            // An empty avatar path shows the bundled default head; otherwise Glide loads the image
            // and falls back to the same default on error.
            if (TextUtils.isEmpty(user.getAvatar())) {
                headPortrait.setImageResource(R.mipmap.default_head);
            } else {
                Glide.with(PointStoreHomeActvity.this).load("https://images.example:7200/original/" + user.getAvatar()).error(R.mipmap.default_head).into(headPortrait);
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            exitLoading();
            ToastUtil.show(errorMsg);
        }
    };

    /**
     * Gold-balance callback; the stored myGoldsBean gates search and item clicks, since both pass
     * the balance to the next screen.
     */
    private UIDisplayer uiGoldDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            exitLoading();
            myGoldsBean = (MyGoldsBean) obj;
            if (myGoldsBean != null) {
                pointNumTV.setText(String.valueOf(myGoldsBean.getData().getMemberGolds()));
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            exitLoading();
            ToastUtil.show(errorMsg);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {

            UserInfoController userInfoController = new UserInfoController(uiDisplayer);
            userInfoController.addUserInfoUrl();

        }

        SignInController signInController = new SignInController(uiGoldDisplayer, null);
        signInController.getMyGoldCoins();
    }

    /**
     * 获取全部商品
     */
    private void getAllCommodity() {
        loading();
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNo + "");
        map.put("pageSize", "10");
        PointStoreController pointStoreController = new PointStoreController(getAllCommodityDisplayer, map);
        pointStoreController.getCommodity();
    }

    /**
     * 获取可兑换商品
     */
    private void getMyCommodity() {
        // Same paging request as getAllCommodity, but the controller asks for the redeemable goods
        // instead.
        loading();
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNo + "");
        map.put("pageSize", "10");
        PointStoreController pointStoreController = new PointStoreController(getMyCommodityDisplayer, map);
        pointStoreController.getMyCashCommodity();
    }

    /**
     * Hint text inside the adapter's empty view. initRecyclerview assigns it, so tab clicks that
     * write it need that setup to have run.
     */
    TextView emptyHintTv;


    @Override
    protected void init() {
        initRecyclerview();
        getAllCommodity();

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the paging state, fetches the balance again, then
                // requests page 1 of whichever tab is selected.
                commodityBean = null;
                pageNo = 1;
                commodityBeans.clear();
                adapter.notifyDataSetChanged();
                SignInController signInController = new SignInController(uiGoldDisplayer, null);
                signInController.getMyGoldCoins();
                if (currentTab == 0) {
                    getAllCommodity();
                } else {
                    getMyCommodity();
                }
            }
        });

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages exist while the total exceeds the rows held. With a total of 25 and
                // 20 rows held, the next page is requested. At 25 of 25, or before any response,
                // loading ends and auto load-more stays off until a tab switch turns it back on.
                if (commodityBean != null && commodityBean.getTotal() > commodityBeans.size()) {//还有未加载的数据
                    if (currentTab == 0) {
                        getAllCommodity();
                    } else {
                        getMyCommodity();
                    }
                } else {
                    smart.finishLoadMore();
                    smart.setEnableAutoLoadMore(false);
                }
            }
        });
    }

    private void initRecyclerview() {
        // Vertical grid with two columns. The empty view carries its own get-coin button, which
        // opens sign-in like the header button does.
        adapter = new PointStoreCommodityAdapter(new ArrayList<>());
        GridLayoutManager linearLayoutManager = new GridLayoutManager(PointStoreHomeActvity.this, 2);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_stroe_home_list_empty, null);
        Button getCoinBtn = emptyView.findViewById(R.id.btn_get_coin_1);
        emptyHintTv = emptyView.findViewById(R.id.tv_empty_hint);
        getCoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PointStoreHomeActvity.this, SignInActivity.class));
            }
        });
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position + 1 <= size means position < size, so a tap past the held rows is
                // ignored. The balance must also be loaded, because the detail screen receives it.
                if ((position + 1) <= commodityBeans.size() && myGoldsBean != null) {
                    Intent intent = new Intent(PointStoreHomeActvity.this, CommodityDetailActivity.class);
                    intent.putExtra("id", commodityBeans.get(position).getId());
                    intent.putExtra("coinNum", myGoldsBean.getData().getMemberGolds());
                    startActivity(intent);
                }
            }
        });

        // Swaps the wide search bar for the small search button once the list scrolls down, and
        // swaps them back near the top.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                scrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollState == 2) {
                    LinearLayoutManager linearLayoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
                    int pos = linearLayoutManager.findFirstVisibleItemPosition();
                    View firstVisibleChildView = linearLayoutManager.findViewByPosition(pos);
                    if (firstVisibleChildView != null) {
                        int itemHeight = firstVisibleChildView.getHeight();
                        // Estimates the scrolled distance as item height × first visible position
                        // minus its top. At position 0 with a top of -50, it yields 50 px. It is
                        // compared with 10 dp converted to pixels, and the visibility checks make
                        // each swap happen once per crossing.
                        int itemHeightSum = itemHeight * pos - firstVisibleChildView.getTop();

                        int disSearchBar = DisplayUtil.dip2px(PointStoreHomeActvity.this, 10);
                        if (itemHeightSum > disSearchBar && goSearchBtn.getVisibility() == View.GONE) {
                            goSearchLin.setVisibility(View.GONE);
                            goSearchBtn.setVisibility(View.VISIBLE);
                        } else if (itemHeightSum <= disSearchBar && goSearchLin.getVisibility() == View.GONE) {
                            goSearchLin.setVisibility(View.VISIBLE);
                            goSearchBtn.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_point_store_home;
    }

    @Override
    public void onClick(View view) {

    }

}
