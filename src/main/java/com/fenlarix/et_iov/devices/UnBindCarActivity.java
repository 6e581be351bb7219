/*
 * Lists unbound cars page by page from UnBindCarController, with pull-to-refresh, load-more and a
 * keyword search, and returns the chosen car to the caller. Every request shares map and pageNo.
 * Three displayers handle the replies: uiDisplayer replaces the list and builds a new adapter on
 * the first load and on a search, refreshuiDisplayer swaps rows in place, and moreuiDisplayer
 * appends a page. Tapping a row sets RESULT_OK with the car's serial number and car id, then
 * finishes.
 */
package com.fenlarix.et_iov.devices;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.ItemAdapter;
import com.fenlarix.et_iov.adapter.UnBindDevicesAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.UnBindCarController;
import com.fenlarix.et_iov.entity.UnBindCarEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class UnBindCarActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.icon_add)
    ImageView iconAdd;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * The same list object the adapter displays; refresh and load-more edit it in place so that
     * notifyDataSetChanged shows the change.
     */
    private List<UnBindCarEntity.DataBean> data;
    private UnBindDevicesAdapter unBindDevicesAdapter;

    private UIDisplayer refreshuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            // Rows are swapped in place once uiDisplayer has built the adapter; until then
            // uiDisplayer builds it.
            smart.finishRefresh();
            // onRefresh has already set pageNo to 1; setting it here as well keeps later load-more
            // requests counting from page 1.
            pageNo = 1;
            UnBindCarEntity unBindCarEntity = (UnBindCarEntity) data;
            if (unBindDevicesAdapter != null) {
                UnBindCarActivity.this.data.clear();
                UnBindCarActivity.this.data.addAll(unBindCarEntity.getData());
                unBindDevicesAdapter.notifyDataSetChanged();
            } else {
                // Forwarding reuses the full build path, including the row click listener and
                // hiding the loading view.
                uiDisplayer.onSuccess(data);
            }
        }

        @Override
        public void onFailure(String msg) {
            smart.finishRefresh(false);
            ToastUtil.show(msg);
        }
    };

    private UIDisplayer moreuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            smart.finishLoadMore();
            UnBindCarEntity unBindCarEntity = (UnBindCarEntity) data;
            if (unBindDevicesAdapter != null) {
                // Appends the next page after the rows already shown; this branch runs only once
                // uiDisplayer has built the adapter.
                UnBindCarActivity.this.data.addAll(unBindCarEntity.getData());
                unBindDevicesAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(String msg) {
            smart.finishLoadMore(false);
            // Undoes the increment made in onLoadMore, so the next attempt asks for the same page.
            // For example, a failed request for page 3 sets pageNo back to 2, and the next
            // load-more asks for page 3 again.
            pageNo--;
        }
    };

    @Override
    protected void init() {
        // The first load sends pageNo 1 and pageSize 10; pageSize stays in the map for every later
        // request.
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        loading();
        new UnBindCarController(uiDisplayer, map).addUnBindCarUrl();
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNo is raised before the request; the failure path in moreuiDisplayer lowers
                // it again.
                pageNo++;
                map.put("pageNo", pageNo + "");
                new UnBindCarController(moreuiDisplayer, map).addUnBindCarUrl();
            }
        });
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Any "fuzzy" keyword from an earlier search stays in the map, so refresh and
                // load-more keep the last filter.
                pageNo = 1;
                map.put("pageNo", pageNo + "");
                new UnBindCarController(refreshuiDisplayer, map).addUnBindCarUrl();
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {


            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {// 软键盘的完成键被按下

                    String s = etInput.getText().toString();
                    map.put("fuzzy", s);
                    pageNo = 1;
                    map.put("pageNo", pageNo + "");
                    loading();
                    // A search goes through uiDisplayer, so it builds a new adapter and replaces
                    // the list rather than editing it in place.
                    new UnBindCarController(uiDisplayer, map).addUnBindCarUrl();
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
    }

    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            UnBindCarEntity unBindCarEntity = (UnBindCarEntity) data;
            // Takes the reply's list object as the shared list; the adapter, the row click and
            // later refresh or load-more all work on this same list.
            UnBindCarActivity.this.data = unBindCarEntity.getData();
            unBindDevicesAdapter = new UnBindDevicesAdapter(UnBindCarActivity.this, UnBindCarActivity.this.data);

            unBindDevicesAdapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes the same list the adapter shows, so each tap maps to the
                    // row displayed.
                    UnBindCarEntity.DataBean dataBean = UnBindCarActivity.this.data.get(position);
                    String serialNo = dataBean.getSerialNo();
                    Intent intent = new Intent();
                    intent.putExtra(Constants.SERIALNO, serialNo);
                    intent.putExtra(Constants.CARID, dataBean.getCarId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            recyclerView.setAdapter(unBindDevicesAdapter);
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            // Shows a fixed message from the resources instead of msg.
            ToastUtil.show(LWZG.getInstance().getStr(R.string.failed_get_data));
        }
    };

    /**
     * pageNo and map are field initializers, so they hold their start values before init reads
     * them.
     */
    int pageNo = 1;
    HashMap<String, String> map = new HashMap<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_unbindcar;
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // Only the back view is routed here by the binding, so this is the one case to handle.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
