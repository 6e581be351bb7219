/*
 * Lists the warning records for one car. init turns off pull-to-refresh, reads the "carid" extra,
 * asks DevicesController for that car's warnings through uiDisplayer, and then sets up the
 * RecyclerView. A successful response is appended to warningList, handed to the adapter and
 * redrawn.
 */
package com.fenlarix.et_iov.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.WarningDetailAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.bean.WarningInformBean;
import com.fenlarix.et_iov.controller.DevicesController;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WarningDetailActivity extends BaseActivity {

    private String carid;

    private int pageNo;


    @BindView(R.id.recy_warningdetail)
    RecyclerView recyWarningdetail;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private WarningDetailAdapter warningDetailAdapter;

    private List<WarningInformBean.DataBean> warningList = new ArrayList<>();


    @Override
    protected int getViewId() {
        return R.layout.activity_warningdetail;
    }


    @Override
    protected void init() {
        // Pull-to-refresh is turned off because no refresh listener is set on this screen.
        smart.setEnableRefresh(false);

        //获取数据
        Bundle extras = getIntent().getExtras();
        // Without extras, carid stays null and is passed to getWarningInform unchanged.
        if (extras != null) {
            carid = extras.getString("carid");
            Logger.i("===carid===" + carid);
        }

        // The second constructor argument is null; the car id is passed to getWarningInform.
        new DevicesController(uiDisplayer, null).getWarningInform(carid);

        //初始化recyclerview
        initRecy();

    }

    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object success) {
            Logger.i("===获取绑定车辆列表成功====");
            exitLoading();
            // The response is kept in the warningInformBean field and not only in a local
            // variable.
            warningInformBean = (WarningInformBean) success;
            if (warningInformBean != null) {
                List<WarningInformBean.DataBean> dataBeans = warningInformBean.getData();
                // Appends, so each successful response adds to the rows already in the list and
                // does not replace them.
                warningList.addAll(dataBeans);
                // setNewInstance hands warningList to the adapter as its data, and the list is
                // then redrawn.
                warningDetailAdapter.setNewInstance(warningList);
                warningDetailAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(String failureInfo) {
            exitLoading();
            ToastUtil.show(failureInfo);
        }
    };
    private WarningInformBean warningInformBean;

    //初始化recyclerview
    private void initRecy() {
        // The adapter starts out over warningList and lays out its rows in one vertical column.
        warningDetailAdapter = new WarningDetailAdapter(warningList);
        recyWarningdetail.setLayoutManager(new LinearLayoutManager(this));
        recyWarningdetail.setAdapter(warningDetailAdapter);
    }


}
