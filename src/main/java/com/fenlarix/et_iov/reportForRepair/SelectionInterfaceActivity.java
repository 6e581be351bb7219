/*
 * Shows a searchable, paged list of cars; the user marks one, and submit opens
 * RepairReportActivity with it under "bean". Paging runs through pageNo. getData raises pageNo
 * before each request, and refresh and search first set it to 0 so the next request asks for page
 * 1. The success callback clears the list only for page 1. When the report screen returns
 * RESULT_OK, this screen also returns RESULT_OK and closes.
 */
package com.fenlarix.et_iov.reportForRepair;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.SelectionAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.CarListController;
import com.fenlarix.et_iov.entity.CarListEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectionInterfaceActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    SelectionAdapter adapter;
    /**
     * Query parameters reused for every request; getData overwrites all three keys each time.
     */
    HashMap<String, String> param = new HashMap<>();


    @Override
    protected int getViewId() {
        return R.layout.activity_selectioninterface;
    }

    @Override
    protected void init() {
        getData();
        adapter = new SelectionAdapter(this, carList);
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Set to 0 so the increment in getData requests page 1, whose reply replaces the
                // list.
                pageNo = 0;
                getData();
            }
        });
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action restarts paging. Other editor actions return false so
                // their default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_input);
                    pageNo = 0;
                    getData();
                    return true;
                }
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Page number of the latest request.
     */
    int pageNo;
    List<CarListEntity.DataDTO> carList = new ArrayList<>();

    void getData() {
        pageNo++;
        param.put("pageNo", pageNo + "");
        param.put("pageSize", "10");
        // The current search text goes with every page, including load-more, so paging follows
        // whatever the field holds at that moment.
        param.put("fuzzy", et_input.getText().toString());
        CarListController carListController = new CarListController(dataDisplayer, param);
        carListController.getData();
    }

    UIDisplayer dataDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            smart.finishRefresh();
            smart.finishLoadMore();
            exitLoading();
            CarListEntity carListEntity = (CarListEntity) data;
            // Page 1 replaces the list; later pages are appended to it.
            if (pageNo == 1) {
                carList.clear();
            }
            carList.addAll(carListEntity.getData());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(String errorMsg) {
            exitLoading();
            smart.finishRefresh();
            smart.finishLoadMore();
            // Rolls the page back so the next load-more asks for the same page again; for example,
            // a failed page 3 leaves pageNo at 2.
            pageNo--;
            ToastUtil.show(errorMsg);
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Takes the first car whose select flag is set; -1 means none is selected.
                int pos = -1;
                for (int i = 0; i < carList.size(); i++) {
                    if (carList.get(i).isSelect()) {
                        pos = i;
                        break;
                    }
                }
                if (pos != -1) {
                    // The result comes back in onActivityResult, which checks only the result
                    // code.
                    startActivityForResult(new Intent(this, RepairReportActivity.class).putExtra("bean", carList.get(pos)), 100);

                } else {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.repair_select_vehicle_tips));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the report's success up to this screen's own caller and closes, so both screens
        // leave together.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }
}
