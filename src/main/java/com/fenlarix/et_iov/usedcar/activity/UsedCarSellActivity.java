/*
 * Shows a paged, filterable list of used-car listings, from which the user can open a listing,
 * dial a seller, publish a listing or reach the personal page. One UsedCarReq holds the filter
 * fields and the page number, and every fetch goes through UserCarController with
 * usedCarListDisplayer as the callback. Pull-to-refresh and each filter confirmation reset the
 * page to 1 and clear the shared list before fetching. Load-more sends req unchanged and relies on
 * onSuccess having already advanced the page. Login is judged by a non-empty "token" in
 * SharedPreferencesTool.
 */
package com.fenlarix.et_iov.usedcar.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.bean.CityBean;
import com.fenlarix.et_iov.usedcar.LocationFilterPopWindow;
import com.fenlarix.et_iov.usedcar.OrderFilterPopWindow;
import com.fenlarix.et_iov.usedcar.TypeFilterPopWindow;
import com.fenlarix.et_iov.usedcar.adapter.UsedCarListAdapter;
import com.fenlarix.et_iov.usedcar.bean.BrandBean;
import com.fenlarix.et_iov.usedcar.bean.UsedCarListBean;
import com.fenlarix.et_iov.usedcar.bean.UsedCarModelBean;
import com.fenlarix.et_iov.usedcar.bean.UsedCarReq;
import com.fenlarix.et_iov.usedcar.controller.UserCarController;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//二手车
public class UsedCarSellActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TemplateTitleBar titlebar;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recy_car_list)
    RecyclerView recyCarList;

    @BindView(R.id.ll_filter_type)
    LinearLayout typeFilterLin;
    @BindView(R.id.ll_filter_loction)
    LinearLayout loctionFilterLin;
    @BindView(R.id.ll_filter_order)
    LinearLayout orderFilterLin;
    @BindView(R.id.tv_filter_type)
    TextView filterTypeTv;
    @BindView(R.id.tv_filter_loction)
    TextView filterLoctionTv;
    @BindView(R.id.tv_filter_order)
    TextView filterOrderTv;

    @BindView(R.id.iv_release)
    ImageView iv_release;//发布按钮

    /**
     * Rows of all pages fetched since the last reset. The same instance is handed to the adapter
     * in initRecylerView, so code clears and appends to it in place, then notifies the adapter,
     * rather than replacing it.
     */
    private List<UsedCarListBean.RowsBean> list =new ArrayList<>();
    private UsedCarListAdapter adapter;
    private LocationFilterPopWindow locationFilterPopWindow;
    private TypeFilterPopWindow typeFilterPopWindow;
    private OrderFilterPopWindow orderFilterPopWindow;
    /**
     * The current query: filter codes and names, order type and next page number. Filter popups
     * edit it directly while the user picks, and onSuccess advances its page number.
     */
    private UsedCarReq req;
    @Override
    protected int getViewId() {
        return R.layout.activity_usedcar_sell;
    }

    @Override
    protected void init() {
        req=new UsedCarReq();
        // isSelf is set to "0" only when a token is stored; without login it keeps whatever value
        // UsedCarReq starts with.
        if (!TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))){
            req.setIsSelf("0");
        };
        loading();
        // Fetches the first page with no filters set here; results arrive in usedCarListDisplayer,
        // which appends them to list and advances the page.
        new UserCarController(usedCarListDisplayer).getUserCarList(req);
        initRecylerView();
        titlebar.setRightImage(R.mipmap.user_icon);
        titlebar.setMoreImgAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //个人中心
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(UsedCarSellActivity.this, LoginActivity.class));
                    ToastUtil.show("暂未登录 请登录");
                    return;
                }
                startActivity(new Intent(UsedCarSellActivity.this,MyReleaseActivity.class));

            }
        });


        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                loading();
                // Back to page 1 with an emptied list, so the new first page replaces the old rows
                // instead of following them.
                req.setPageNo(1);
                list.clear();
                adapter.notifyDataSetChanged();
                new UserCarController(usedCarListDisplayer).getUserCarList(req);
            }
        });

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                loading();
                // No page change here, because onSuccess already incremented the page after the
                // last non-empty result. If the last page came back empty, the page was not
                // advanced, so another load-more asks for that same page again.
                new UserCarController(usedCarListDisplayer).getUserCarList(req);
            }
        });

   }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRecylerView() {
        adapter=new UsedCarListAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyCarList.setLayoutManager(linearLayoutManager);
        recyCarList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same as position < list.size(); clicks outside the current list are ignored.
                if (position+1<=list.size()){
                    Intent intent=new Intent(UsedCarSellActivity.this,UsedCarDetailActivity.class);
                    intent.putExtra("item",(Serializable) list.get(position));
                    startActivity(intent);
                }
            }
        });
        //打电话
        adapter.addChildClickViewIds(R.id.tv_call);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position+1<=list.size()){
                    UsedCarListBean.RowsBean bean = list.get(position);
                    // Dialing needs login: without a token the user is sent to LoginActivity and
                    // nothing else happens.
                    if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                        startActivity(new Intent(UsedCarSellActivity.this, LoginActivity.class));
                        ToastUtil.show("请先登录");
                        return;
                    }

                    // Only a showPhone of 1 exposes the number. ACTION_DIAL opens the dialer with
                    // the number filled in, and the user still places the call; any other value
                    // shows a toast asking the user to leave a message.
                    if (1 == bean.getShowPhone()) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + bean.getPhone()));
                        startActivity(dialIntent);
                    }else {
                        ToastUtil.show("当前车主未公开手机号，请留言联系。");
                    }

                }

            }
        });
    }

    @OnClick({R.id.ll_filter_type,R.id.ll_filter_loction,R.id.ll_filter_order,R.id.iv_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_release://发布
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(UsedCarSellActivity.this, LoginActivity.class));
                    ToastUtil.show("暂未登录 请登录");
                    return;
                }
                // Writes -1 under "mPosition" in SPUtils each time the publish page is opened from
                // here.
                SPUtils.getInstance().put("mPosition",-1);
                startActivity(new Intent(UsedCarSellActivity.this,ReleaseEditActivity.class));
                break;
            case R.id.ll_filter_type://车型
                showTypePopWindow();
                break;
            case R.id.ll_filter_loction://地区
                showLoctionPopWindow();
                break;
            case R.id.ll_filter_order://排序
                showOrderPopWindow();
                break;
        }
    }


    private void showLoctionPopWindow() {
        // A new popup is built on every open, seeded with the province, city and district codes
        // now in req.
        locationFilterPopWindow=new LocationFilterPopWindow(UsedCarSellActivity.this,req.getProvinceCode(),req.getCityCode(),req.getDistrictCode());
        locationFilterPopWindow.setOnSelectListener(new LocationFilterPopWindow.OnSelectListener(){

            @Override
            public void onSelectedProvince(String code) {
                // Clearing a level also clears the levels below it: a null province wipes city and
                // district, and a null city wipes district. This way these callbacks leave no
                // child code without its parent.
                req.setProvinceCode(code);
                if (code==null){
                    req.setCityCode(null);
                    req.setDistrictCode(null);
                }
            }

            @Override
            public void onSelectedCity(String code) {
                req.setCityCode(code);
                if (code==null){
                    req.setDistrictCode(null);
                }
            }

            @Override
            public void onSelectedCountry(String code) {
                req.setDistrictCode(code);
            }

            @Override
            public void onSelectClick(CityBean.RowsDTO selectedProvince, CityBean.RowsDTO selectedCountry, CityBean.RowsDTO selectedCity) {
                // On confirm, the chosen items overwrite whatever the partial callbacks set, and
                // an id of "-1" at any level becomes null, meaning no filter. The second argument
                // supplies the city code and the third supplies the district code.
                req.setPageNo(1);
                req.setProvinceCode(selectedProvince.getId().equals("-1") ? null:selectedProvince.getId());
                req.setCityCode(selectedCountry.getId().equals("-1") ? null:selectedCountry.getId());
                req.setDistrictCode(selectedCity.getId().equals("-1") ? null:selectedCity.getId());
                // The label shows the most specific chosen level in FAC313: district first, then
                // city, then province. With all three at "-1" it falls back to "地区" in c333333.
                // For example, province and city chosen with district "-1" shows the city's value.
                if (!"-1".equals(selectedCity.getId())){
                    filterLoctionTv.setText(selectedCity.getValue());
                    filterLoctionTv.setTextColor(getResources().getColor(R.color.FAC313));
                }else {
                    if (!"-1".equals(selectedCountry.getId())){
                        filterLoctionTv.setText(selectedCountry.getValue());
                        filterLoctionTv.setTextColor(getResources().getColor(R.color.FAC313));
                    }else {
                        if (!"-1".equals(selectedProvince.getId())){
                            filterLoctionTv.setText(selectedProvince.getValue());
                            filterLoctionTv.setTextColor(getResources().getColor(R.color.FAC313));
                        }else {
                            filterLoctionTv.setText("地区");
                            filterLoctionTv.setTextColor(getResources().getColor(R.color.c333333));
                        }
                    }
                }
                // Rows from the old filter are dropped before page 1 is fetched with the new one.
                list.clear();
                adapter.notifyDataSetChanged();
                new UserCarController(usedCarListDisplayer).getUserCarList(req);
            }

            @Override
            public void dismiss() {

            }
        });
        locationFilterPopWindow.showPopupWindow(loctionFilterLin);
    }

    private void showTypePopWindow() {
        // Same pattern as the location popup, applied to brand, product and model names.
        typeFilterPopWindow=new TypeFilterPopWindow(UsedCarSellActivity.this,req.getBrandName(),req.getProductName(),req.getModelName());
        typeFilterPopWindow.setOnSelectListener(new TypeFilterPopWindow.OnSelectListener(){

            @Override
            public void onSelectedBrand(String brandName) {
                req.setBrandName(brandName);
                if (brandName==null){
                    req.setProductName(null);
                    req.setModelName(null);
                }
            }

            @Override
            public void onSelectedProduct(String productName) {
                req.setProductName(productName);
                if (productName==null){
                    req.setModelName(null);
                }
            }

            @Override
            public void onSelectedModel(String modelName) {
                req.setModelName(modelName);
            }

            @Override
            public void onSelectedClick(BrandBean selectedBrand, BrandBean selectedProduct, UsedCarModelBean.RowsBean selectedModel) {
                req.setPageNo(1);
                // Brand "全部" and product or model "不限" mean no filter and become null.
                req.setBrandName(selectedBrand.getName().equals("全部") ? null:selectedBrand.getName());
                req.setProductName(selectedProduct.getName().equals("不限") ? null:selectedProduct.getName());
                req.setModelName(selectedModel.getModelName().equals("不限") ? null:selectedModel.getModelName());

                // The label shows the model if one is chosen, else the product, else the brand, in
                // FAC313. When none is chosen it returns to "机型" in c333333.
                if (!"不限".equals(selectedModel.getModelName())){
                    filterTypeTv.setText(selectedModel.getModelName());
                    filterTypeTv.setTextColor(getResources().getColor(R.color.FAC313));
                }else {
                    if (!"不限".equals(selectedProduct.getName())){
                        filterTypeTv.setText(selectedProduct.getName());
                        filterTypeTv.setTextColor(getResources().getColor(R.color.FAC313));
                    }else {
                        if (!"全部".equals(selectedBrand.getName())){
                            filterTypeTv.setText(selectedBrand.getName());
                            filterTypeTv.setTextColor(getResources().getColor(R.color.FAC313));
                        }else {
                            filterTypeTv.setText("机型");
                            filterTypeTv.setTextColor(getResources().getColor(R.color.c333333));
                        }
                    }
                }

                list.clear();
                adapter.notifyDataSetChanged();
                new UserCarController(usedCarListDisplayer).getUserCarList(req);
            }

            @Override
            public void dismiss() {

            }
        });
        // Anchored to loctionFilterLin, the same view the location and order popups use.
        typeFilterPopWindow.showPopupWindow(loctionFilterLin);
    }

    private void showOrderPopWindow() {
        // Seeded with the current order type. A choice applies at once, with no separate confirm
        // step.
        orderFilterPopWindow=new OrderFilterPopWindow(UsedCarSellActivity.this,req.getOrderType());
        orderFilterPopWindow.setOnSelectListener(new OrderFilterPopWindow.OnSelectListener(){

            @Override
            public void onSelectedOrder(String selectedOrder, String name) {
                req.setPageNo(1);
                req.setOrderType(selectedOrder);
                list.clear();
                adapter.notifyDataSetChanged();
                // Every choice sets the label to the chosen name in FAC313; nothing here restores
                // the c333333 default.
                filterOrderTv.setText(name);
                filterOrderTv.setTextColor(getResources().getColor(R.color.FAC313));
                new UserCarController(usedCarListDisplayer).getUserCarList(req);

            }

            @Override
            public void dismiss() {

            }
        });
        orderFilterPopWindow.showPopupWindow(loctionFilterLin);
    }

    /**
     * One callback serves every list fetch in this activity: first load, refresh, load-more and
     * filter changes.
     */
    UIDisplayer usedCarListDisplayer=new UIDisplayer<List<UsedCarListBean.RowsBean>>() {
        @Override
        public void onSuccess(List<UsedCarListBean.RowsBean> value) {
            if (ObjectUtils.isNotEmpty(value)){
                // The page advances only when rows came back. For example, if page 1 returns 10
                // rows the next request asks for page 2, while an empty page 2 leaves the page at
                // 2.
                req.setPageNo(req.getPageNo()+1);
                list.addAll(value);
            }
            // Runs even for an empty result, so a list cleared by a refresh or filter change that
            // finds no matches shows as empty.
            adapter.setList(list);

            // Both finish calls run whatever started the fetch, stopping any refresh or load-more
            // indicator. exitLoading pairs with the loading() called before the init, refresh and
            // load-more fetches.
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
        }

        @Override
        public void onFailure(String str) {
            // A failure leaves req and list untouched, so a later refresh or load-more retries
            // with the same page.
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(str);

        }
    };
}
