/*
 * Shows one paged list of hot models for the product line passed as the "type" argument, with
 * pull-to-refresh and load-more. Each fetch writes the page number, a page size of 10 and the type
 * into a shared map and hands it to a new controller; the result returns through uiDisplayer,
 * which reads loadStatus to tell a first load from a refresh or a load-more. The first load fills
 * the list and toggles the empty view, a refresh replaces the list, and a load-more appends. Every
 * success then redraws the adapter, which shares dataList with this fragment.
 */
package com.fenlarix.et_iov.newHotModels.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.fragment.NewBaseFragment;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newHotModels.activity.HotModelsDetailActivity;
import com.fenlarix.et_iov.newHotModels.adapter.HotModelsdDataAdapter;
import com.fenlarix.et_iov.newHotModels.bean.HotModelsDataBean;
import com.fenlarix.et_iov.newHotModels.controller.HotModelsController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotModelsDataFragment extends NewBaseFragment {
    @BindView(R.id.iv_empty)
    View emptyView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    HotModelsdDataAdapter hotModelsdDataAdapter;
    private String type;
    /**
     * Shared with the adapter by reference; every change to it here is followed by
     * notifyDataSetChanged in onSuccess.
     */
    private List<HotModelsDataBean.Data> dataList = new ArrayList<>();
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Page numbers start at 1 and go up by one per load-more.
     */
    private int pageNo = 1;
    private int loadStatus = 1;// 1加载 2刷新 3加载更多

    public static HotModelsDataFragment getInstance(String type) {
        HotModelsDataFragment hotModelsdDataFragment = new HotModelsDataFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        hotModelsdDataFragment.setArguments(args);
        return hotModelsdDataFragment;
    }

    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            HotModelsDataBean bean = (HotModelsDataBean) data;
            if (1 == loadStatus) {
                exitLoading();
                // On the first load a null or empty rows list shows the empty view in place of the
                // list.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    dataList.addAll(bean.getRows());
                } else emptyView.setVisibility(View.VISIBLE);
            } else if (2 == loadStatus) {
                smart.finishRefresh();
                // A refresh that returns no rows keeps the old items and leaves the empty view as
                // it was.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    if (emptyView.getVisibility() == View.VISIBLE) emptyView.setVisibility(View.GONE);
                    if (dataList != null && dataList.size() > 0) dataList.clear();
                    dataList.addAll(bean.getRows());
                }
            } else if (3 == loadStatus) {
                smart.finishLoadMore();
                // A load-more that returns no rows adds nothing, and pageNo stays advanced.
                if (bean.getRows() != null && bean.getRows().size() > 0) dataList.addAll(bean.getRows());
            }
            hotModelsdDataAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(String message) {
            if (1 == loadStatus) {
                exitLoading();
            } else if (2 == loadStatus) {
                smart.finishRefresh(false);
            } else if (3 == loadStatus) {
                smart.finishLoadMore(false);
                // Undoes the increment from the load-more listener so the next load-more asks for
                // the same page again, e.g. page 3 fails and pageNo goes back to 2, so the retry
                // is again 3.
                pageNo--;
            }
            MToast.INSTANCE.showMsg(message);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_hot_models_data;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null)
            type = arguments.getString("type");

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        hotModelsdDataAdapter = new HotModelsdDataAdapter(activity, dataList);
        // Tapping a row opens the detail screen with the entry's id as the "id" extra.
        hotModelsdDataAdapter.setOnItemClickListener(data -> {
            startActivity(new Intent(activity, HotModelsDetailActivity.class).putExtra("id", data.getId()));
        });
        recyclerView.setAdapter(hotModelsdDataAdapter);

        smart.setPrimaryColorsId(R.color.transparent, R.color.text_nomal9);
        smart.setRefreshHeader(new ClassicsHeader(activity));
        // Refresh restarts at page 1; the old items are cleared only once rows arrive, inside
        // onSuccess.
        smart.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            loadStatus = 2;
            getData();
        });
        smart.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the next page: after pages 1 and 2 have loaded, pageNo becomes 3.
            pageNo += 1;
            loadStatus = 3;
            getData();
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    void getData() {
        // Only the first load shows the loading overlay, since both listeners set loadStatus to 2
        // or 3 and nothing sets it back to 1.
        if (1 == loadStatus) loading();
        // The map is reused for every call, so these puts overwrite the previous page, size and
        // type.
        map.put("pageNum", pageNo);
        map.put("pageSize", 10);
        map.put("productLineId", type);
        HotModelsController hotModelsController = new HotModelsController(uiDisplayer, map);
        hotModelsController.hotModelPageList();
    }
}
