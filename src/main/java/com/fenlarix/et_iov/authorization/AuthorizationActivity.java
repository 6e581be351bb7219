/*
 * Lets the user pick vehicles from a paged, searchable list tied to one mobile number, then submit
 * an authorization for them. init reads the name and mobile extras and loads page one through
 * AuthorzationController. It also wires pull-to-refresh, load-more and search so that all of them
 * reuse the shared map and pageNo. Page results go to uiDisplayer, which replaces or appends to
 * data, and search results go to queryuiDisplayer, which replaces data. Submit sends the checked
 * car ids with the mobile and an optional nickname through MachineController.
 */
package com.fenlarix.et_iov.authorization;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.MachineAdapter;
import com.fenlarix.et_iov.adapter.MachineAdapter2;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.AuthorzationController;
import com.fenlarix.et_iov.controller.MachineController;
import com.fenlarix.et_iov.entity.MachineEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuthorizationActivity extends BaseActivity {
    @BindView(R.id.machine)
    RecyclerView machine;
    /**
     * Built around the same data list the handlers mutate, so each change to data must be followed
     * by notifyDataSetChanged.
     */
    private MachineAdapter machineAdapter;
    private List<MachineEntity.DataBean> data = new ArrayList<>();
    /**
     * Handles results for the first load, pull-to-refresh and load-more alike.
     */
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            exitLoading();
            // Both finish calls run whichever gesture started the request, so any active refresh
            // or load-more indicator stops.
            smart.finishRefresh();
            smart.finishLoadMore();
            MachineEntity machineEntity = (MachineEntity) o;

            // Page one replaces the list and later pages append to it. For example, if page 3
            // comes back with 0 items, a no-data toast appears and data keeps its earlier rows.
            if (pageNo == 1) {
                data.clear();
            } else {
                if (machineEntity.getData().size() == 0) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.no_data));
                }
            }

            data.addAll(machineEntity.getData());
            Logger.i("===machineEntity="+machineEntity.getData().size()+"==data=="+data.size());
            machineAdapter.notifyDataSetChanged();
            // The listener is set again on every success and reads data by position at click time.
            machineAdapter.setOnItemClickListener(new MachineAdapter.OnItemClickListener() {
                @Override
                public void onClickListener(int position) {
                    MachineEntity.DataBean dataBean = data.get(position);
                    // Matching is by serial number, so every entry sharing the tapped serial
                    // becomes checked and all others are unchecked. Each entry's serial must be
                    // non-null, since equals is called on it.
                    for (MachineEntity.DataBean d : data) {
                        if (d.getSerialNo().equals(dataBean.getSerialNo())) {
                            d.setChecked(true);
                        } else {
                            d.setChecked(false);
                        }
                    }
                    machineAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onFailure(String s) {
            exitLoading();
            smart.finishRefresh();
            smart.finishLoadMore();
            // Undoes the increment from load-more so the next attempt asks for the same page. For
            // example, if page 2 fails, pageNo goes back to 1 and the next load-more requests 2
            // again.
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtil.show(s);
        }
    };
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Both come from the launching intent; mobile goes into every list request and into the submit
     * request.
     */
    private String name, mobile;//***授权使用
    /**
     * Handles the submit result; success closes this screen.
     */
    private UIDisplayer loginuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.authorization_succeeded));
            finish();
        }

        @Override
        public void onFailure(String s) {
            ToastUtil.show(s);
        }
    };
    /**
     * The current page, shared by all listeners; the "pageNo" entry in map must be updated to
     * match before each request.
     */
    private int pageNo = 1;
    /**
     * Search results replace the whole list and leave the loading and refresh indicators
     * untouched.
     */
    private UIDisplayer queryuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            MachineEntity machineEntity = (MachineEntity) o;
            data.clear();
            data.addAll(machineEntity.getData());
            machineAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(String s) {
            ToastUtil.show(s);
        }
    };
    /**
     * Request parameters shared by the first load, refresh, load-more and search. Nothing removes
     * "fuzzy" once a search sets it, so the term keeps filtering later refresh and load-more
     * requests.
     */
    HashMap<String, String> map = new HashMap<>();

    @Override
    protected void init() {
        // The adapter must exist before the first response arrives, because uiDisplayer calls
        // notifyDataSetChanged on it.
        initRecy();
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        mobile = intent.getStringExtra("mobile");

        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "8");
        map.put("mobile", mobile);
        loading();
        new AuthorzationController(this, uiDisplayer, map).addAuthorzationUrl();
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; uiDisplayer's failure branch rolls it back.
                pageNo++;
                map.put("pageNo", "" + pageNo);
                new AuthorzationController(AuthorizationActivity.this, uiDisplayer, map).addAuthorzationUrl();

            }
        });
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                map.put("pageNo", "" + pageNo);
                new AuthorzationController(AuthorizationActivity.this, uiDisplayer, map).addAuthorzationUrl();
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done action starts a search; returning false leaves the editor's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String s = etInput.getText().toString().trim();
                    // A new search restarts paging at page one.
                    pageNo = 1;
                    map.put("pageNo", "" + pageNo);
                    map.put("fuzzy", s);
                    new AuthorzationController(AuthorizationActivity.this, queryuiDisplayer, map).addAuthorzationUrl();
                }
                return false;
            }
        });
    }

    private void initRecy() {
        machineAdapter = new MachineAdapter(this, data);
        machine.setAdapter(machineAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (machineAdapter != null) {
            machineAdapter = null;
        }
        // MachineAdapter2.datas is static, so it is cleared here to keep its entries from
        // outliving this screen.
        MachineAdapter2.datas.clear();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_authoriztion;
    }

    @OnClick({R.id.back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit:
                // Builds a comma-separated id list with a trailing comma that is trimmed later.
                // For example, checked ids 12 and 30 give "12,30," and are sent as "12,30".
                String carIdList = "";
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked()) {
                        carIdList += data.get(i).getCarId() + ",";
                    }
                }
                // A separate map, so the paging and search parameters are not sent with the
                // submit.
                HashMap<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(name)) {
                    map.put("nickname", name);
                }
                map.put("mobile", mobile);
                // If nothing is checked, a toast is shown and no request is sent; this also
                // ensures the substring below has at least one character to drop.
                if (TextUtils.isEmpty(carIdList)) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.please_select_a_vehicle));
                    return;
                }
                map.put("carIdList", carIdList.substring(0, carIdList.length() - 1));
                new MachineController(loginuiDisplayer, map).addMachineUrl();
                break;
        }
    }
}
