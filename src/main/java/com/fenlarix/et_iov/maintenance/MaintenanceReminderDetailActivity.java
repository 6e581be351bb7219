/*
 * Shows the paged maintenance records of one car, whose id comes from the "carId" extra that the
 * reminder list puts into the intent. It follows the same cycle as the list screen: init wires the
 * refresh and load-more listeners and loads the first page. getData steps pageNo and calls
 * MaintainListController.getData2 with the car id added, and maintainDisplayer takes the answer.
 * pageNo decides whether rows replace or extend data, and it is rolled back on failure. An empty
 * first page clears the rows and shows the empty-state view.
 */
package com.fenlarix.et_iov.maintenance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.MaintenanceDetailAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.MaintainListController;
import com.fenlarix.et_iov.entity.MaintainDetailEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MaintenanceReminderDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MaintenanceDetailAdapter adapter;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Read once in init. Intent.getStringExtra gives null when the extra is absent, and that null
     * is passed on as the request parameter.
     */
    String carId;
    @BindView(R.id.iv_empty)
    View iv_empty;

    @Override
    protected int getViewId() {
        return R.layout.activity_maintenancereminder;
    }


    @Override
    protected void init() {
        carId = getIntent().getStringExtra("carId");
        // data is declared further down, but it is already set here because field initializers run
        // when the object is constructed.
        adapter = new MaintenanceDetailAdapter(this, data);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the next request ask for page 1, so the success callback
                // replaces the rows.
                pageNo = 0;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Continues from the last page kept. For example, after page 1 this asks for page
                // 2.
                getData();
            }
        });
        getData();
    }

    /**
     * Page last requested. It starts at 0, so the first getData asks for page 1.
     */
    int pageNo;

    private void getData() {
        pageNo++;
        HashMap<String, String> params = new HashMap<>(2);
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "10");
        params.put("carId", carId);
        // Unlike the list screen, this calls getData2 and includes carId along with the paging
        // values.
        new MaintainListController(maintainDisplayer, params).getData2();
    }


    private List<MaintainDetailEntity.DataDTO> data = new ArrayList<>();
    UIDisplayer maintainDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object response) {
            exitLoading();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            MaintainDetailEntity entity = (MaintainDetailEntity) response;
            // The adapter is notified here so old rows vanish. The list view's visibility is left
            // unchanged, with only the empty image shown over it.
            if (pageNo == 1 && entity.getData().size() == 0) {
                data.clear();
                adapter.notifyDataSetChanged();
                iv_empty.setVisibility(View.VISIBLE);
            } else {
                iv_empty.setVisibility(View.GONE);
                // Page 1 replaces the rows and later pages append. An empty later page adds
                // nothing and hides the empty image.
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
            // Stepping back makes the next load-more retry the same page. For example, a failed
            // page 2 leaves pageNo at 1.
            pageNo--;
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            ToastUtil.show(errorMessage);
        }
    };

}
