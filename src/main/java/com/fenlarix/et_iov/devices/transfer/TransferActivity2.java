/*
 * Second step of the transfer: lists the machines for the mobile number from the previous screen,
 * lets the user pick some and submits them to that recipient. Every list request goes through
 * TransferController.getTransferUrl with the shared map. Each purpose has its own displayer: first
 * load or search, load more, and pull-to-refresh. Selection state lives in the static
 * MachineAdapter2.datas, read by index against data on submit and cleared when the screen is
 * destroyed.
 */
package com.fenlarix.et_iov.devices.transfer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.MachineAdapter2;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.TransferController;
import com.fenlarix.et_iov.entity.MachineEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransferActivity2 extends BaseActivity {
    @BindView(R.id.machine)
    RecyclerView machine;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private MachineAdapter2 adapter;
    private String name;
    private String mobile;
    /**
     * Current page, starting at 1; load more raises it before requesting and lowers it again if
     * that request fails.
     */
    private int pageNo=1;
    /**
     * Rows shown in the list; index i here pairs with index i of MachineAdapter2.datas when
     * submitting.
     */
    private List<MachineEntity.DataBean> data = new ArrayList<>();
    @Override
    protected int getViewId() {
        return R.layout.activity_transfer2;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        mobile = intent.getStringExtra("mobile");
        // Pages hold 8 rows and are looked up by mobile; these keys stay in the map for every
        // later list request.
        map.put("pageNo",pageNo+"");
        map.put("pageSize","8");
        map.put("mobile",mobile);

        loading();

        new TransferController(uiDisplayer ,map ).getTransferUrl();
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                map.put("pageNo", pageNo+"");
                new TransferController(moreuiDisplayer ,map).getTransferUrl();
            }
        });
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                map.put("pageNo", pageNo+"");
                new TransferController(refreshuiDisplayer ,map).getTransferUrl();
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {   // 搜索
                    String trim = etInput.getText().toString().trim();
                    pageNo= 1;
                    map.put("pageNo",pageNo+"");
                    // fuzzy stays in the shared map after a search, so later load-more and refresh
                    // requests keep the same filter until another search replaces it.
                    map.put("fuzzy",trim);
                    loading();
                    new TransferController(uiDisplayer ,map ).getTransferUrl();
                }
                return false;
            }
        });
    }
    /**
     * This is the only place the adapter is created. The refresh displayer hands its result here
     * while there is none; the more displayer only notifies it when it already exists.
     */
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();

            MachineEntity entity= (MachineEntity) data;

            // A first load or a search replaces the whole list and builds a new adapter, emptying
            // the static selection first so earlier picks are not read against the new rows.
            TransferActivity2.this.data = entity.getData();
            MachineAdapter2.datas.clear();
            adapter = new MachineAdapter2(TransferActivity2.this, TransferActivity2.this.data);
            machine.setAdapter(adapter);
        }

        @Override
        public void onFailure(String errorMsg) {
            exitLoading();
            ToastUtil.show(errorMsg);
        }
    };
    private UIDisplayer loginuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {

            ToastUtil.show(LWZG.getInstance().getStr(R.string.transfer_succeeded));
            finish();
        }

        @Override
        public void onFailure(String errorMsg) {
            ToastUtil.show(errorMsg);
        }
    };

    @OnClick({R.id.back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit:
                List<Integer> datas = MachineAdapter2.datas;
                String carIds ="";
                // Each entry of MachineAdapter2.datas equal to 1 marks the row at the same index
                // as selected; for example datas [1, 0, 1] over carIds 5, 7, 9 builds "5,9," here.
                if (datas.size()>0){
                    for (int i = 0; i <datas.size() ; i++) {
                        if (datas.get(i)==1){
                            carIds =carIds+data.get(i).getCarId()+",";
                        }
                    }
                }
                HashMap<String, String> map = new HashMap<>();
                // The nickname is sent only when a name was entered, since the first step lets the
                // name be empty.
                if (!TextUtils.isEmpty(name)){
                    map.put("nickname", name);
                }
                map.put("mobile", mobile);
                // With no row selected carIds stays empty and no request is sent.
                if (TextUtils.isEmpty(carIds)){
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.please_select_a_vehicle));
                    return;
                }
                // Dropping the last character removes the trailing comma, turning "5,9," into
                // "5,9".
                map.put("carIdList", carIds.substring(0,carIds.length()-1));
                new TransferController(loginuiDisplayer, map).setTransferUrl();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter!=null){
            adapter=null;
        }
        // datas is static, so it is cleared here to keep this screen's selections out of the next
        // instance.
        MachineAdapter2.datas.clear();
    }
    /**
     * Shared by all three list requests, so the page, mobile and fuzzy values set by one carry
     * into the next.
     */
    HashMap<String, String> map=new HashMap<>();
    private UIDisplayer moreuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            smart.finishLoadMore();

            MachineEntity entity = (MachineEntity) data;
            // Appends the page to data and adds one unselected 0 to datas per new row, keeping
            // both lists the same length for the index lookup on submit.
            TransferActivity2.this.data.addAll(entity.getData());

            if(entity.getData()!=null && entity.getData().size()>0){
                for (int i = 0; i < entity.getData().size(); i++) {
                    MachineAdapter2.datas.add(0);
                }
            }
            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            ToastUtil.show(errorMsg);
            smart.finishLoadMore(false);
            // Undoing the increment makes the next load more ask for the same page again; for
            // example a failed page 3 leaves pageNo at 2.
            pageNo--;
        }
    };
    private UIDisplayer refreshuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            // Refresh discards all loaded pages and selections: data keeps only page 1, and datas
            // gets one 0 per row.
            smart.finishRefresh();

            MachineEntity entity= (MachineEntity) data;
            TransferActivity2.this.data.clear();
            TransferActivity2.this.data.addAll(entity.getData());

            MachineAdapter2.datas.clear();
            if (entity.getData() != null && entity.getData().size() > 0) {
                for (int i = 0; i < entity.getData().size(); i++) {
                    MachineAdapter2.datas.add(0);
                }
            }
            if (adapter!=null) {
                adapter.notifyDataSetChanged();
            } else {
                uiDisplayer.onSuccess(data);
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            smart.finishRefresh(false);
            ToastUtil.show(errorMsg);
        }
    };
}
