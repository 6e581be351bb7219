/*
 * Lists the user's repair orders and reloads them after a new report is filed. init wires the back
 * and report buttons, sets up the RecyclerView and loads the data. getData opens the loading
 * dialog and asks ReportController, whose result comes back through uiDisplayer. Tapping a row
 * sends that entry to the detail screen as the "bean" extra.
 */
package com.fenlarix.et_iov.reportForRepair;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.OneClickRepairAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.ReportController;
import com.fenlarix.et_iov.entity.ReportListEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** My repair orders; a row opens its detail, the report button files a new one. */
public class OneClickRepairActivity extends BaseActivity {

    private OneClickRepairAdapter adapter;
    /**
     * This list is refilled in place, and the row-tap handler reads its entries by position.
     */
    private List<ReportListEntity.DataBean> list = new ArrayList<>();
    private View llEmpty;

    @Override
    protected int getViewId() {
        return R.layout.activity_one_click_repair;
    }

    @Override
    protected void init() {
        llEmpty = findViewById(R.id.ll_empty);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v ->
                startActivityForResult(new Intent(this, SelectionInterfaceActivity.class), 100));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OneClickRepairAdapter();
        adapter.setData(list);
        adapter.setOnItemClickListener(position ->
                startActivity(new Intent(this, RepairDetailActivity.class).putExtra("bean", list.get(position))));
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        loading();
        new ReportController(uiDisplayer, new HashMap<>()).getData();
    }

    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            // The dialog is closed first on both paths, so it never stays open after a reply.
            exitLoading();
            list.clear();
            // The cast expects ReportController to deliver a ReportListEntity; null data leaves
            // the list empty, and the empty view is then shown.
            List<ReportListEntity.DataBean> data = ((ReportListEntity) obj).getData();
            if (data != null) {
                list.addAll(data);
            }
            adapter.notifyDataSetChanged();
            // For example, a reply with 0 rows shows ll_empty and 3 rows hide it.
            llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the report screen reloads; going back without filing leaves
        // the list as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            getData();
        }
    }
}
