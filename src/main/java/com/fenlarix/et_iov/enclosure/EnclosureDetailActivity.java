/*
 * Shows a paged list of enclosure entries for one fence, taken from the fence id in the Intent,
 * with pull-to-refresh and load-more. init fills a shared request map with the page number, a page
 * size of 8 and the fence id, then hands it to a controller to fetch page 1. Each later gesture
 * updates pageNo in that same map and passes it to a new controller with its own callback. The
 * callbacks differ in how they merge results: the first load and refresh replace the list and
 * adapter, while load-more appends and rolls pageNo back on failure.
 */
package com.fenlarix.et_iov.enclosure;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.EnclosureAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.EnclosureDetailController;
import com.fenlarix.et_iov.entity.EnclosureEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class EnclosureDetailActivity extends BaseActivity {

    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Request parameters shared by every controller this screen creates; each request sends
     * whatever pageNo was last put here.
     */
    private HashMap<String, String> map;
    private UIDisplayer uiDisplayer;
    private List<EnclosureEntity.DataBean> data;
    private EnclosureAdapter adapter;
    /**
     * Last page asked for, starting at 1; it is kept in step with the pageNo entry in map.
     */
    private int pageNo;
    private UIDisplayer moreuiDisplayer;
    private UIDisplayer refreshuiDisplayer;

    /**
     * The callbacks are built here but use recyclerView and smart, so they may only run after the
     * views are bound.
     */
    public EnclosureDetailActivity() {
        map = new HashMap<>();
        //加载数据
        uiDisplayer = new UIDisplayer() {
            @Override
            public void onSuccess(Object o) {
                exitLoading();
                EnclosureEntity entity = (EnclosureEntity) o;
                data = entity.getData();
                adapter = new EnclosureAdapter(EnclosureDetailActivity.this, data);
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailure(String info) {
                exitLoading();
                ToastUtil.show(info);
            }
        };
        pageNo = 1;

        //加载更多
        moreuiDisplayer = new UIDisplayer() {
            @Override
            public void onSuccess(Object o) {
                smart.finishLoadMore();
                EnclosureEntity entity = (EnclosureEntity) o;
                // data is null if the first load never succeeded, so the appended page becomes the
                // whole list with a new adapter instead of being added to nothing.
                if (data == null) {
                    data = entity.getData();
                    adapter = new EnclosureAdapter(EnclosureDetailActivity.this, data);
                    recyclerView.setAdapter(adapter);
                    return;
                }
                data.addAll(entity.getData());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String info) {
                smart.finishLoadMore(false);
                // Undoing the increment makes the next load-more ask for the same page again; for
                // example, after page 2 fails pageNo goes 3 back to 2, and the next attempt asks
                // for 3 once more.
                pageNo--;
                ToastUtil.show(info);
            }
        };

        //下拉刷新
        refreshuiDisplayer = new UIDisplayer() {
            @Override
            public void onSuccess(Object o) {
                smart.finishRefresh();
                EnclosureEntity entity = (EnclosureEntity) o;
                // A refresh throws away every appended page and starts over from page 1 with a new
                // adapter.
                data = entity.getData();
                adapter = new EnclosureAdapter(EnclosureDetailActivity.this, data);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(String info) {
                // pageNo is not restored here: it was already set to 1, so the next load-more asks
                // for page 2 even if the refresh failed.
                smart.finishRefresh(false);
                ToastUtil.show(info);
            }
        };

    }

    String serrino;

    @Override
    protected void init() {

        Intent intent = getIntent();
        String fenceId = intent.getStringExtra(Constants.FENCEID);
        serrino = intent.getStringExtra("serino");
        // Appending an empty string passes a String even when the "serino" extra is absent, in
        // which case the text reads null.
        number.setText(serrino + "");
        map.put("pageNo",pageNo+"");
        map.put("pageSize","8");
        map.put("fenceId",fenceId);
        // loading() is matched by exitLoading() in both outcomes of uiDisplayer, so the indicator
        // closes whether the first page arrives or fails.
        loading();
        EnclosureDetailController controller = new EnclosureDetailController(uiDisplayer, map);
        controller.addEnclosureDetailUrl();

        //刷新
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 means load-more resumes after the first page; for example, with
                // pages 1–3 loaded, pageNo goes from 3 to 1, and the next load-more asks for 2.
                pageNo = 1;
                map.put("pageNo", pageNo + "");
                EnclosureDetailController controller = new EnclosureDetailController(refreshuiDisplayer, map);
                controller.addEnclosureDetailUrl();
            }
        });
        //加载
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request so the map carries the new page;
                // moreuiDisplayer.onFailure undoes it.
                pageNo++;
                map.put("pageNo", pageNo + "");
                EnclosureDetailController controller = new EnclosureDetailController(moreuiDisplayer, map);
                controller.addEnclosureDetailUrl();
            }
        });

    }

    /**
     * Layout for this screen; it must contain the six ids that the binding class looks up.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_enclosuredetail;
    }

}
