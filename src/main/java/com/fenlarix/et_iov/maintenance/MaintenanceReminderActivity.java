/*
 * Shows a paged list of maintenance reminders, ten rows per page, in a pull-to-refresh list, and
 * opens a detail screen for the car of a tapped row. init wires the adapter and the refresh and
 * load-more listeners, then asks for the first page. getData steps pageNo and hands the paging
 * parameters to MaintainListController, whose answer arrives in maintainDisplayer. pageNo is
 * shared between the request and its callback: on success it decides whether rows replace or
 * extend data, and on failure it is rolled back. An empty first page swaps the list for the
 * empty-state view.
 */
package com.fenlarix.et_iov.maintenance;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.MaintenanceReminderAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.MaintainListController;
import com.fenlarix.et_iov.entity.MaintainListEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MaintenanceReminderActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built in init over the data list. The success callback changes that list and then calls
     * notifyDataSetChanged so the rows stay in step.
     */
    MaintenanceReminderAdapter adapter;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Rows in display order. They are replaced when page 1 arrives and extended for any later
     * page.
     */
    private List<MaintainListEntity.DataDTO> data = new ArrayList<>();

    /**
     * Page last requested, stepped back when a request fails. It starts at 0, so the pre-increment
     * in getData asks for page 1 first.
     */
    int pageNo;
    @BindView(R.id.iv_empty)
    View iv_empty;

    @Override
    protected void init() {
        adapter = new MaintenanceReminderAdapter(this, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MaintenanceReminderAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position) {
                // The position indexes data, so it must match what the adapter shows. The detail
                // screen reads this value back under the same "carId" key.
                startActivity(new Intent(MaintenanceReminderActivity.this, MaintenanceReminderDetailActivity.class)
                        .putExtra("carId", data.get(position).getCarId()));
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes getData's increment ask for page 1 again, and the success
                // callback then clears the old rows.
                pageNo = 0;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset here, so loading continues from the last page that was kept. For
                // example, after page 2 loads, this asks for page 3.
                getData();
            }
        });
        getData();
    }

    private void getData() {
        pageNo++;
        HashMap<String, String> params = new HashMap<>(2);
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "10");
        // The answer comes back through maintainDisplayer's onSuccess or onFailure, which read
        // pageNo as the page that was requested.
        new MaintainListController(maintainDisplayer, params).getData();
    }

    UIDisplayer maintainDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object response) {
            exitLoading();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            MaintainListEntity entity = (MaintainListEntity) response;
            // Only an empty first page shows the empty state. An empty later page goes to the
            // other branch and adds nothing.
            if (pageNo == 1 && entity.getData().size() == 0) {
                data.clear();
                iv_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                iv_empty.setVisibility(View.GONE);
                // Page 1 replaces the list and later pages append to it. For example, two full
                // pages give 20 rows.
                if (pageNo == 1) {
                    data.clear();
                }
                data.addAll(entity.getData());
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            exitLoading();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // Stepping back lets a retried load-more ask for the same page. For example, a failed
            // page 3 leaves pageNo at 2, so the next attempt asks for 3 again.
            pageNo--;
            ToastUtil.show(errorMessage);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_maintenancereminder;
    }


}
