/*
 * Shows a two-tab lease listing screen. Tab 0 lists rent-out offers and tab 1 lists rent-in
 * requests, each in its own RecyclerView backed by its own list. A single RentReq holds the
 * paging, filter and sort state; getData stamps it with the tab's type and sends it through a
 * LeaseController, whose UIDisplayer callback appends the returned rows and advances the page.
 * Refresh, tab switches and the filter pop-ups reset the page or the request, clear lists and
 * fetch again. Actions that need a login check the stored "token" and open LoginActivity when it
 * is empty.
 */
package com.fenlarix.et_iov.lease.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.fenlarix.et_iov.lease.adapter.RentInAdapter;
import com.fenlarix.et_iov.lease.adapter.RentOutAdapter;
import com.fenlarix.et_iov.lease.bean.RentListBean;
import com.fenlarix.et_iov.lease.bean.RentReq;
import com.fenlarix.et_iov.lease.controller.LeaseController;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.bean.CityBean;
import com.fenlarix.et_iov.usedcar.LocationFilterPopWindow;
import com.fenlarix.et_iov.usedcar.OrderFilterPopWindow;
import com.fenlarix.et_iov.usedcar.TypeFilterPopWindow;
import com.fenlarix.et_iov.usedcar.bean.BrandBean;
import com.fenlarix.et_iov.usedcar.bean.UsedCarModelBean;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife from the layout that getViewId returns; loading and exitLoading
 * are inherited from BaseActivity.
 */
public class LeaseActivity extends BaseActivity {//租赁

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.tv_lease)
    TextView tvLease;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.rent_out_list)
    RecyclerView rentOutRecy;
    @BindView(R.id.rent_in_list)
    RecyclerView rentInRecy;

    @BindView(R.id.iv_release)
    ImageView ivRelease;
    @BindView(R.id.iv_lease_user)
    ImageView ivLeaseUser;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    @BindView(R.id.ll_filter_loction)
    LinearLayout llFilterLoction;
    @BindView(R.id.tv_filter_loction)
    TextView filterLoctionTv;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.tv_filter_type)
    TextView filterTypeTv;
    @BindView(R.id.ll_filter_order)
    LinearLayout llFilterOrder;
    @BindView(R.id.tv_filter_order)
    TextView filterOrderTv;


    /**
     * 0 selects the rent-out list and request type "0", 1 selects the rent-in list and type "1";
     * it starts at 0 and only onClick changes it.
     */
    private int tab;
    private RentOutAdapter rentOutAdapter;
    private RentInAdapter rentInAdapter;
    /**
     * The adapters are built on these same list objects, so clearing a list and then calling
     * notifyDataSetChanged empties the matching view.
     */
    private List<RentListBean.RowsDTO> rentOutList = new ArrayList<>();
    private List<RentListBean.RowsDTO> rentInList = new ArrayList<>();
    /**
     * Shared by both tabs: tab switches replace it, filter callbacks mutate it, and a successful
     * non-empty response increments its page number.
     */
    private RentReq req;
    /**
     * The three pop-up fields are rebuilt each time their pop-up is shown and are only used to
     * show it.
     */
    private OrderFilterPopWindow orderFilterPopWindow;
    private LocationFilterPopWindow locationFilterPopWindow;
    private TypeFilterPopWindow typeFilterPopWindow;
    @BindView(R.id.rl_baner)
    RelativeLayout rl_baner;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @Override
    protected int getViewId() {
        return R.layout.acitivity_lease;
    }

    /**
     * initRecy must run before getData because the response callbacks call setList on the
     * adapters, and req must exist before getData sets its type.
     */
    @Override
    protected void init() {
        initRecy();
        req = new RentReq();
        // isSelf "0" is set only for a logged-in user; otherwise the request leaves it as
        // RentReq's default.
        if (!TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
            req.setIsSelf("0");
        }
        getData();
        // Pull-to-refresh goes back to page 1 and clears only the visible tab's list, so the first
        // page is not appended after rows already shown.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                req.setPageNo(1);
                if (tab == 0) {
                    rentOutList.clear();
                    rentOutAdapter.notifyDataSetChanged();
                } else {
                    rentInList.clear();
                    rentInAdapter.notifyDataSetChanged();
                }
                getData();
            }
        });
        // Load-more sends req unchanged and relies on the page number the previous successful
        // response already advanced; if that response was empty, the same page is requested again.
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both lists use vertical LinearLayoutManagers; only the rent-out list gets a child-click
     * handler, for its call button.
     */
    private void initRecy() {
        rentOutAdapter = new RentOutAdapter(rentOutList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rentOutRecy.setLayoutManager(manager);
        rentOutRecy.setAdapter(rentOutAdapter);
        // Only views registered here reach onItemChildClick, so the handler below fires just for
        // tv_call.
        rentOutAdapter.addChildClickViewIds(R.id.tv_call);
        rentOutAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Accepts only positions inside the list, e.g. with 3 rows positions 0 to 2 pass
                // and 3 is ignored.
                if ((position + 1) <= rentOutList.size()) {
                    RentListBean.RowsDTO dto = rentOutList.get(position);
                    // Login is checked before the phone rule, so a logged-out user is sent to
                    // LoginActivity even when the number is public.
                    if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                        startActivity(new Intent(LeaseActivity.this, LoginActivity.class));
                        ToastUtil.show("请先登录");
                        return;
                    }
                    // showPhone 1 opens the dialer prefilled with the number; ACTION_DIAL lets the
                    // user confirm the call rather than placing it. Any other value shows a toast.
                    if (1 == dto.getShowPhone()) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dto.getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        ToastUtil.show("当前车主未公开手机号，请留言联系。");
                    }

                }
            }
        });
        rentOutAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if ((position + 1) <= rentOutList.size()) {
                    Intent intent = new Intent(LeaseActivity.this, RentOutDetailActivity.class);
                    // The row is passed by a cast to Serializable, so RowsDTO must implement
                    // Serializable or this throws ClassCastException.
                    intent.putExtra("item", (Serializable) rentOutList.get(position));
                    startActivity(intent);
                }
            }
        });

        rentInAdapter = new RentInAdapter(rentInList);
        LinearLayoutManager rentInManager = new LinearLayoutManager(this);
        rentInManager.setOrientation(RecyclerView.VERTICAL);
        rentInRecy.setLayoutManager(rentInManager);
        rentInRecy.setAdapter(rentInAdapter);
        // Same pattern for rent-in rows, opening RentInDetailActivity; no child-click handler is
        // attached here.
        rentInAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if ((position + 1) <= rentInList.size()) {
                    Intent intent = new Intent(LeaseActivity.this, RentInDetailActivity.class);
                    intent.putExtra("item", (Serializable) rentInList.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Both tabs call getRentOutList; only the type on req and the displayer differ, and the
     * displayer decides which list receives the rows.
     */
    private void getData() {
        loading();
        // loading is shown before the request; each displayer's onSuccess and onFailure call
        // exitLoading to close it.
        if (tab == 0) {
            req.setType("0");
            new LeaseController(retoutDisplayer).getRentOutList(req);
        } else {
            req.setType("1");
            new LeaseController(rentInDisplayer).getRentOutList(req);
        }

    }

    /**
     * Handles rent-out responses. The page advances only when rows arrive: page 1 returning 10
     * rows moves req to page 2, while an empty or null result leaves it unchanged.
     */
    UIDisplayer retoutDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();
            RentListBean bean = (RentListBean) object;
            if (bean != null && ObjectUtils.isNotEmpty(bean.getRows())) {
                req.setPageNo(req.getPageNo() + 1);
                List<RentListBean.RowsDTO> rows = bean.getRows();
                rentOutList.addAll(rows);
            }
            // setList is given the activity's own list, so the adapter keeps sharing it; both
            // finish calls run so whichever gesture started the load stops its spinner.
            rentOutAdapter.setList(rentOutList);
            smart.finishLoadMore();
            smart.finishRefresh();
        }

        // On failure the page and list are left as they were, so the next refresh or load-more
        // repeats the same page.
        @Override
        public void onFailure(String msg) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(msg);
        }
    };
    /**
     * Mirror of retoutDisplayer for rent-in responses, writing into rentInList and rentInAdapter.
     */
    UIDisplayer rentInDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();
            RentListBean bean = (RentListBean) object;
            if (bean != null && ObjectUtils.isNotEmpty(bean.getRows())) {
                req.setPageNo(req.getPageNo() + 1);
                List<RentListBean.RowsDTO> rows = bean.getRows();
                rentInList.addAll(rows);
            }
            rentInAdapter.setList(rentInList);
            smart.finishLoadMore();
            smart.finishRefresh();
        }

        @Override
        public void onFailure(String msg) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    @OnClick({R.id.tv_rent, R.id.tv_lease, R.id.back, R.id.iv_lease_user, R.id.iv_release, R.id.ll_filter_loction, R.id.ll_filter_type, R.id.ll_filter_order})
    public void onClick(View view) {
        // The token is read once and reused by the release and tab-switch branches below.
        String token = SharedPreferencesTool.newInstance().getStringData("token");
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.iv_lease_user) {
            // The user menu is placed 10 pixels above the bottom of ll_content and 100 pixels left
            // of the display's right edge, e.g. a 1080-wide display gives x 980.
            int bottom = ll_content.getBottom();
            int h = bottom - 10;
            showAddPopupWindow(getWindowManager().getDefaultDisplay().getWidth() - 100, h);
        } else if (i == R.id.iv_release) {
            // Publishing needs a login; without a token the user is sent to LoginActivity and
            // nothing is opened.
            if (TextUtils.isEmpty(token)) {
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtil.show("暂未登录 请登录");
                return;
            }
            if (tab == 0) {
                // mPosition is stored as -1 in SPUtils before LeaseReleaseEditActivity starts.
                SPUtils.getInstance().put("mPosition", -1);
                startActivity(new Intent(this, LeaseReleaseEditActivity.class));
            } else if (tab == 1) {//我要发布求租
                Logger.i("点击了发布求租");
                startActivity(new Intent(this, RentReleaseEditActivity.class));
            }
        } else if (i == R.id.tv_lease) {
            // tv_lease selects tab 0. A fresh RentReq drops every filter, sort and page value, so
            // the filter labels are reset to their defaults to match.
            tab = 0;
            req = new RentReq();
            filterLoctionTv.setText("地区");
            filterLoctionTv.setTextColor(getResources().getColor(R.color.c333333));
            filterTypeTv.setText("机型");
            filterTypeTv.setTextColor(getResources().getColor(R.color.c333333));
            filterOrderTv.setText("排序");
            filterOrderTv.setTextColor(getResources().getColor(R.color.c333333));
            if (!TextUtils.isEmpty(token)) {
                req.setIsSelf("0");
            }
            // Only the tab being entered is cleared; the hidden list keeps its rows until the next
            // time it is selected.
            rentOutList.clear();
            rentOutAdapter.notifyDataSetChanged();
            viewLeft.setVisibility(View.VISIBLE);
            viewRight.setVisibility(View.GONE);
            rentOutRecy.setVisibility(View.VISIBLE);
            rentInRecy.setVisibility(View.GONE);
            getData();
        } else if (i == R.id.tv_rent) {
            // tv_rent selects tab 1, with the same reset as the branch above applied to the
            // rent-in list and request.
            tab = 1;
            req = new RentReq();
            filterLoctionTv.setText("地区");
            filterLoctionTv.setTextColor(getResources().getColor(R.color.c333333));
            filterTypeTv.setText("机型");
            filterTypeTv.setTextColor(getResources().getColor(R.color.c333333));
            filterOrderTv.setText("排序");
            filterOrderTv.setTextColor(getResources().getColor(R.color.c333333));
            if (!TextUtils.isEmpty(token)) {
                req.setIsSelf("0");
            }
            rentInList.clear();
            rentInAdapter.notifyDataSetChanged();
            viewLeft.setVisibility(View.GONE);
            viewRight.setVisibility(View.VISIBLE);
            rentOutRecy.setVisibility(View.GONE);
            rentInRecy.setVisibility(View.VISIBLE);
            getData();
        } else if (i == R.id.ll_filter_loction) {
            showLoctionPopWindow();
        } else if (i == R.id.ll_filter_order) {
            showOrderPopWindow();
        } else if (i == R.id.ll_filter_type) {
            showTypePopWindow();
        }

    }

    /**
     * Shows the "my release" and "my collection" menu at absolute window coordinates x and y; the
     * ll_filter_type view is only used as the anchor for showAtLocation.
     */
    public void showAddPopupWindow(int x, int y) {
        PopupWindow popupWindow = new PopupWindow(this);
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_popup_lease_user, null);

        LinearLayout myReleaseLayout = inflate.findViewById(R.id.ll_tv_myrelease);
        LinearLayout myCollectionLayout = inflate.findViewById(R.id.ll_my_collection);
        myReleaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each entry checks the token when tapped, opening LoginActivity or the target
                // screen, and dismisses the menu either way.
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(LeaseActivity.this, LoginActivity.class));
                    ToastUtil.show("暂未登录 请登录");
                } else {
                    startActivity(new Intent(LeaseActivity.this, MyLeaseActivity.class));
                }
                popupWindow.dismiss();
            }
        });
        myCollectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(LeaseActivity.this, LoginActivity.class));
                    ToastUtil.show("暂未登录 请登录");
                } else {
                    startActivity(new Intent(LeaseActivity.this, MyCollectionActivity.class));
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(null);
        // The menu is one third of the display width; its height follows its content.
        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth() / 3);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let the user close the menu by tapping elsewhere or pressing
        // back, which fires the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(inflate);
        popupWindow.showAtLocation((View) findViewById(R.id.ll_filter_type), Gravity.TOP | Gravity.LEFT, x, y);
        // The window is dimmed to half opacity while the menu is shown; the dismiss listener sets
        // alpha back to 1.0.
        setBackgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window through its layout params, from 0.0
     * transparent to 1.0 opaque.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * The current codes are passed in so the pop-up can show the current choice. Intermediate
     * selections write straight into req without fetching; only onSelectClick resets the lists and
     * reloads.
     */
    private void showLoctionPopWindow() {
        String provinceCode = req.getProvinceCode();
        String cityCode = req.getCityCode();
        String districtCode = req.getDistrictCode();
        locationFilterPopWindow = new LocationFilterPopWindow(LeaseActivity.this, provinceCode, cityCode, districtCode);
        locationFilterPopWindow.setOnSelectListener(new LocationFilterPopWindow.OnSelectListener() {
            @Override
            public void onSelectedProvince(String code) {
                req.setProvinceCode(code);
                // Clearing a higher level to null also clears the levels below it, so req never
                // keeps a city or district without its parent.
                if (code == null) {
                    req.setCityCode(null);
                    req.setDistrictCode(null);
                }
            }

            @Override
            public void onSelectedCity(String code) {
                req.setCityCode(code);
                if (code == null) {
                    req.setDistrictCode(null);
                }
            }

            @Override
            public void onSelectedCountry(String code) {
                req.setDistrictCode(code);
            }

            // Confirms the location. An id of "-1" means no choice at that level and becomes null
            // in req; getId must not be null, as equals is called on it.
            @Override
            public void onSelectClick(CityBean.RowsDTO provincDTO, CityBean.RowsDTO cityDTO, CityBean.RowsDTO districtDTO) {
                // Both lists are cleared whatever the tab, so the hidden tab also loses its rows
                // and refills only when it is selected again.
                req.setPageNo(1);
                rentInList.clear();
                rentOutList.clear();
                rentInAdapter.notifyDataSetChanged();
                rentOutAdapter.notifyDataSetChanged();
                req.setProvinceCode(provincDTO.getId().equals("-1") ? null : provincDTO.getId());
                req.setCityCode(cityDTO.getId().equals("-1") ? null : cityDTO.getId());
                req.setDistrictCode(districtDTO.getId().equals("-1") ? null : districtDTO.getId());
                // The label shows the most specific chosen level, e.g. a province with city and
                // district both "-1" shows the province name; with nothing chosen it reverts to
                // the default gray text.
                if (!"-1".equals(districtDTO.getId())) {
                    filterLoctionTv.setText(districtDTO.getValue());
                    filterLoctionTv.setTextColor(getResources().getColor(R.color.FAC313));
                } else if (!"-1".equals(cityDTO.getId())) {
                    filterLoctionTv.setText(cityDTO.getValue());
                    filterLoctionTv.setTextColor(getResources().getColor(R.color.FAC313));
                } else if (!"-1".equals(provincDTO.getId())) {
                    filterLoctionTv.setText(provincDTO.getValue());
                    filterLoctionTv.setTextColor(getResources().getColor(R.color.FAC313));
                } else {
                    filterLoctionTv.setText("地区");
                    filterLoctionTv.setTextColor(getResources().getColor(R.color.c333333));
                }
                getData();
            }

            @Override
            public void dismiss() {

            }
        });
        locationFilterPopWindow.showPopupWindow(llFilterLoction);
    }

    /**
     * Works like the location filter but over brand, product and model names; in the final
     * selection "全部" means any brand and "不限" means any product or model.
     */
    private void showTypePopWindow() {
        String brandName = req.getBrandName();
        String productName = req.getProductName();
        String modelName = req.getModelName();
        typeFilterPopWindow = new TypeFilterPopWindow(LeaseActivity.this, brandName, productName, modelName);
        typeFilterPopWindow.setOnSelectListener(new TypeFilterPopWindow.OnSelectListener() {
            @Override
            public void onSelectedBrand(String code) {
                req.setBrandName(code);
                // As with location, a null brand clears product and model, and a null product
                // clears model.
                if (code == null) {
                    req.setProductName(null);
                    req.setModelName(null);
                }
            }

            @Override
            public void onSelectedProduct(String code) {
                req.setProductName(code);
                if (code == null) {
                    req.setModelName(null);
                }
            }

            @Override
            public void onSelectedModel(String modelName) {
                req.setModelName(modelName);
            }

            // The checked names are mapped to req, with the placeholder names becoming null; the
            // names on the three arguments must not be null for the placeholder test on model, and
            // the label again shows the most specific chosen level.
            @Override
            public void onSelectedClick(BrandBean checkBrandDTO, BrandBean checkProductDTO, UsedCarModelBean.RowsBean mode) {
                req.setPageNo(1);
                req.setBrandName("全部".equals(checkBrandDTO.getName()) ? null : checkBrandDTO.getName());
                req.setProductName("不限".equals(checkProductDTO.getName()) ? null : checkProductDTO.getName());
                req.setModelName("不限".equals(mode.getModelName()) ? null : mode.getModelName());
                if (!"不限".equals(mode.getModelName())) {
                    filterTypeTv.setText(mode.getModelName());
                    filterTypeTv.setTextColor(getResources().getColor(R.color.FAC313));
                } else if (!"不限".equals(checkProductDTO.getName())) {
                    filterTypeTv.setText(checkProductDTO.getName());
                    filterTypeTv.setTextColor(getResources().getColor(R.color.FAC313));
                } else if (!"全部".equals(checkBrandDTO.getName())) {
                    filterTypeTv.setText(checkBrandDTO.getName());
                    filterTypeTv.setTextColor(getResources().getColor(R.color.FAC313));
                } else {
                    filterTypeTv.setText("机型");
                    filterTypeTv.setTextColor(getResources().getColor(R.color.c333333));
                }
                // Lists are cleared after req is updated and before getData, so the fetch starts
                // from page 1 on an empty list.
                rentInList.clear();
                rentOutList.clear();
                rentInAdapter.notifyDataSetChanged();
                rentOutAdapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void dismiss() {

            }
        });
        typeFilterPopWindow.showPopupWindow(llFilterType);
    }

    /**
     * The pop-up receives tab plus one, 1 on the rent-out tab and 2 on the rent-in tab, along with
     * the current order type.
     */
    private void showOrderPopWindow() {
        String orderType = req.getOrderType();
        orderFilterPopWindow = new OrderFilterPopWindow(LeaseActivity.this, orderType, tab + 1);
        orderFilterPopWindow.setOnSelectListener(new OrderFilterPopWindow.OnSelectListener() {
            @Override
            public void onSelectedOrder(String orderCode, String orderLabel) {
                // Picking an order resets to page 1, clears both lists, shows the chosen label
                // highlighted and reloads the visible tab.
                req.setPageNo(1);
                req.setOrderType(orderCode);
                rentInList.clear();
                rentOutList.clear();
                rentInAdapter.notifyDataSetChanged();
                rentOutAdapter.notifyDataSetChanged();
                filterOrderTv.setText(orderLabel);
                filterOrderTv.setTextColor(getResources().getColor(R.color.FAC313));
                getData();
            }

            @Override
            public void dismiss() {

            }
        });
        orderFilterPopWindow.showPopupWindow(llFilterOrder);
    }
}
