/*
 * Shows the user's bound cars one page at a time, lets them search and pick one, and returns the
 * loaded list to the caller. init sets up the RecyclerView, requests page 1, and reads a saved row
 * index and an incoming serial number. Pull-to-refresh and the Done search both clear the list and
 * start again at page 1. Load-more asks for another page only while the server's total is larger
 * than the number of rows loaded. Each page response is appended to usedcarList, rows with the
 * incoming serial number are marked selected, and a click handler is installed that fetches the
 * clicked car's details into SPUtils.
 */
package com.fenlarix.et_iov.usedcar.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.usedcar.adapter.BindCarListAdapter;
import com.fenlarix.et_iov.usedcar.bean.BindCarDetailBean;
import com.fenlarix.et_iov.usedcar.bean.BindCarListBean;
import com.fenlarix.et_iov.usedcar.controller.BindCarController;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindCarActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rlv_usedcar)
    RecyclerView rlvUsedcar;
    @BindView(R.id.smart)
    SmartRefreshLayout smart ;
    @BindView(R.id.et_input)
    EditText etInput;
    /**
     * Next page to request: it starts at 1, goes up only after a successful list response, and
     * goes back to 1 on refresh or search.
     */
    private int pageNo = 1;
    /**
     * Latest list response; its total string decides whether load-more asks for another page.
     */
    private BindCarListBean bindCarListBean;
    /**
     * Index of the last clicked row, or -1 for none; it is read from SPUtils at init and written
     * back there when Next is pressed.
     */
    private int mPosition = -1;
    /**
     * Holds every loaded page; the adapter is built on this same list, and Next returns it in the
     * result intent.
     */
    private ArrayList<BindCarListBean.DataBean> usedcarList = new ArrayList<>();
    private BindCarListAdapter bindCarListAdapter;
    @BindView(R.id.tv_next)
    TextView tv_next;
    private String brandName;
    private String productName;
    private String modelName;
    /**
     * Serial number from the launching intent; rows carrying it are marked selected after each
     * page arrives.
     */
    private String serialNo;
    /**
     * Current search text, with empty meaning no filter; getUsedCar adds it only when it is
     * non-empty, so load-more pages keep the active filter.
     */
    private String fuzzy = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_car;
    }

    @Override
    protected void init() {
        // The adapter is created here, ahead of the refresh listener, which calls
        // notifyDataSetChanged on it.
        initRecylerView();
        getUsedCar();
        Intent intent = getIntent();
        mPosition = SPUtils.getInstance().getInt("mPosition", -1);
        if(intent!=null){
            serialNo = intent.getStringExtra("serialNo");
            Logger.i("=====serialNo==333=="+serialNo);
        }

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have loaded, pageNo is 3; a refresh sets it
                // back to 1 and empties the list so reloaded rows are not duplicated.
                pageNo = 1;
                usedcarList.clear();
                bindCarListAdapter.notifyDataSetChanged();
                getUsedCar();
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(bindCarListBean!=null){
                    // Example: with total "20" and 16 rows loaded, the next page is requested;
                    // with 20 rows loaded, loading stops and auto load-more is switched off.
                    int total = Integer.parseInt(bindCarListBean.getTotal());
                    if(bindCarListBean != null && total > usedcarList.size()){
                        getUsedCar();
                    }else{
                        smart.finishLoadMore();
                        smart.setEnableAutoLoadMore(false);
                    }
                }else{
                    // No list response has arrived yet, so only the load-more indicator is
                    // stopped.
                    smart.finishLoadMore();
                }
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action starts a search; returning false leaves the event to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String etFuzzy = etInput.getText().toString().trim();
                    // The search text is kept in the field so later load-more requests made
                    // through getUsedCar still filter by it.
                    fuzzy = etFuzzy;

                    pageNo = 1;
                    // Unlike getUsedCar, this request sends no pageSize and always includes fuzzy,
                    // even when it is empty; the response goes through uiDisplayer like any other
                    // page.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("pageNo", "" + pageNo+"");
                    params.put("fuzzy",etFuzzy);
                    loading();
                    usedcarList.clear();
                    bindCarListAdapter.notifyDataSetChanged();
                    BindCarController controller = new BindCarController(uiDisplayer, params);
                    controller.getBindCarList();

                }
                return false;
            }
        });
    }

    private void initRecylerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvUsedcar.setLayoutManager(linearLayoutManager);
        bindCarListAdapter = new BindCarListAdapter(usedcarList);
        rlvUsedcar.setAdapter(bindCarListAdapter);
    }

    /**
     * Handles each list page: it stops both indicators, advances pageNo, appends the rows, applies
     * the serialNo selection, and resets the row click handler.
     */
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            Logger.i("===获取绑定车辆列表成功====");
            smart.finishLoadMore();
            smart.finishRefresh();
            // pageNo only advances on success, so after a failure the same page is requested
            // again.
            pageNo++;
            exitLoading();
            bindCarListBean = (BindCarListBean) o;
            if(bindCarListBean!=null){
                List<BindCarListBean.DataBean> listBeanData = bindCarListBean.getData();
                // Rows are appended rather than replaced, which is why refresh and search clear
                // the list first.
                usedcarList.addAll(listBeanData);
            }

            // Example: with serialNo "X", every loaded row whose serial is "X" is selected and all
            // others are cleared; the whole list is rechecked on each page.
            if(!TextUtils.isEmpty(serialNo)){
                for (BindCarListBean.DataBean carDetailBean : usedcarList) {
                    if(!carDetailBean.getSerialNo().equals(serialNo)){
                        carDetailBean.setSelected(false);
                    }else{
                        carDetailBean.setSelected(true);
                    }
                }

            }

            bindCarListAdapter.setList(usedcarList);
            bindCarListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // position indexes usedcarList directly, because setList above hands the
                    // adapter this same list.
                    String carId = usedcarList.get(position).getCarId();
                    Logger.i("点击了===" + position+"===carid=="+carId);
                    mPosition = position;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id",carId);
                    loading();
                    // The detail response is handled by uiCarDetailDisplayer, which stores brand,
                    // product and model names.
                    BindCarController bindCarController = new BindCarController(uiCarDetailDisplayer, map);
                    bindCarController.getCarDetail();
                    // Select only the items with the clicked item's serial number
                    BindCarListBean.DataBean carDetailBean = usedcarList.get(position);
                    // The selection lives in the beans themselves, so the Next result carries it
                    // along with the list.
                    for (BindCarListBean.DataBean detailBean : usedcarList) {
                        if(!detailBean.getSerialNo().equals(carDetailBean.getSerialNo())){
                            detailBean.setSelected(false);
                        }else{
                            detailBean.setSelected(true);
                        }
                    }
                    bindCarListAdapter.setList(usedcarList);

                }
            });
            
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
     * Saves the clicked car's brand, product and model names to SPUtils under the keys brandName,
     * productName and modelName.
     */
    private UIDisplayer uiCarDetailDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            Logger.i("===获取车辆详情成功====");

            exitLoading();
            BindCarDetailBean carDetailBean = (BindCarDetailBean) o;
            if(carDetailBean != null){
                brandName = carDetailBean.getData().getBrandName();
                SPUtils.getInstance().put("brandName",brandName);
                productName = carDetailBean.getData().getProductName();
                SPUtils.getInstance().put("productName",productName);
                Logger.i("===brandname=="+brandName +"=="+"productName==" + productName);
                modelName = carDetailBean.getData().getModelName();
                SPUtils.getInstance().put("modelName",modelName);

            }
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            ToastUtil.show(message);
        }
    };

    /**
     * Requests page pageNo with 8 rows; for example, after one successful page pageNo is 2, which
     * asks for rows 9 to 16.
     */
    private void getUsedCar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo",pageNo+"");
        map.put("pageSize","8");
        if(!TextUtils.isEmpty(fuzzy)){
            map.put("fuzzy",fuzzy);
        }
        loading();
        BindCarController bindCarController = new BindCarController(uiDisplayer, map);
        bindCarController.getBindCarList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.i("==onDestroy==");

    }

    /**
     * Both buttons leave through onBackPressed; only Next first sets RESULT_OK with the list.
     */
    @OnClick({R.id.back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_next:
                Intent intent = new Intent();
                intent.putExtra("usedcarList",usedcarList);
                setResult(Activity.RESULT_OK, intent);
                // Saved here and restored by init the next time the screen opens.
                SPUtils.getInstance().put("mPosition",mPosition);
                onBackPressed();
                break;
        }
    }
}
