/*
 * Shows two paged lists of used-car listings, the user's own releases and their collected items,
 * in one RecyclerView that swaps adapters by tab. Tab clicks, pull-to-refresh, load-more and
 * onResume reset or advance the shared pageNo and call getMyReleaseList or getMyCollectionList,
 * which send a request through MyReleaseController. The matching UIDisplayer then appends the
 * returned rows, advances pageNo and switches between the list and the empty-state panel. Deleting
 * goes through a confirm dialog, and the row is removed locally only after the server answers with
 * code 200. Editing opens ReleaseEditActivity through an activity-result launcher and reloads the
 * first page when it returns.
 */
package com.fenlarix.et_iov.usedcar.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.usedcar.adapter.MyCollectionListAdapter;
import com.fenlarix.et_iov.usedcar.adapter.MyReleaseUsedCarListAdapter;
import com.fenlarix.et_iov.usedcar.bean.BindCarListBean;
import com.fenlarix.et_iov.usedcar.bean.DeleteUsedCarBean;
import com.fenlarix.et_iov.usedcar.bean.UsedCarListBean;
import com.fenlarix.et_iov.usedcar.controller.MyReleaseController;
import com.fenlarix.et_iov.util.DialogUtils;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 我的收藏/我的发布
 */
public class MyReleaseActivity extends BaseActivity {
    @BindView(R.id.view_line_left)
    View viewLineLeft;
    @BindView(R.id.ll_tv_myrelease)
    LinearLayout llTvMyrelease;
    @BindView(R.id.view_line_right)
    View viewLineRight;
    @BindView(R.id.ll_my_collection)
    LinearLayout llMyCollection;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.tv_my_release)
    TextView tvMyRelease;
    @BindView(R.id.tv_my_collection)
    TextView tvMyCollection;
    @BindView(R.id.recy_car_list)
    RecyclerView recyCarList;
    @BindView(R.id.ll_entry)
    LinearLayout ll_entry;//无数据时显示
    @BindView(R.id.btn_entry)
    Button btn_entry;
    @BindView(R.id.tv_entry_text)
    TextView tv_entry_text;


    /**
     * Each tab has its own adapter over its own backing list. Both adapters are built once in
     * initRecylerView and swapped on the RecyclerView when the tab changes.
     */
    private MyReleaseUsedCarListAdapter releaseAdapter;
    private MyCollectionListAdapter collectionAdapter;
    /**
     * Backing list shared by reference with releaseAdapter and every callback. Pages are appended
     * here, and deletePosition indexes into it.
     */
    private List<UsedCarListBean.RowsBean> myReleaseList = new ArrayList<>();
    private List<UsedCarListBean.RowsBean> myCollectionList = new ArrayList<>();
    /**
     * 0 selects the release tab and 1 the collection tab; every refresh, load-more and success
     * path branches on this value.
     */
    private int currentTab = 0;//默认当前是我的发布
    /**
     * One page counter is shared by both tabs. It is set back to 1 on every reset, and each
     * success on the visible tab bumps it, so after page 1 arrives it holds 2, the page the next
     * load-more asks for.
     */
    private int pageNo = 1;
    private Dialog confirmCancleDialog;
    /**
     * Position saved when the delete icon is tapped. It is read later by deleteUsedCar and by
     * deleteDisplayer once the server replies.
     */
    private int deletePosition;//删除的item

    /**
     * Last response for each tab; its total is compared with the list size to decide whether
     * load-more fetches another page. Null means no page has arrived since the last tab switch,
     * which makes load-more stop instead of fetching.
     */
    private UsedCarListBean usedCarListBean;
    private UsedCarListBean myCollectionListBean;


    /**
     * @Description 无数据时 点击事件
     */
    @OnClick(R.id.btn_entry)
    public void onClick() {
        // The empty-state button just closes the screen; the binding class wires it to this
        // no-argument overload.
        this.finish();
    }

    /**
     * @Description 回到页面时刷新我的收藏列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only the collection tab is reloaded from page 1 on resume, so items uncollected on
        // another screen drop out; the release tab keeps its rows.
        if (currentTab == 1) {
            pageNo = 1;
            myCollectionList.clear();
            getMyCollectionList();
        }
    }

    @Override
    protected void init() {
        initRecylerView();
        getMyReleaseList();
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears both lists and restarts at page 1, but it fetches only
                // the visible tab; the other tab is reloaded when it is selected again.
                pageNo = 1;
                myReleaseList.clear();
                myCollectionList.clear();
                if (currentTab == 0) {
                    getMyReleaseList();
                } else {
                    getMyCollectionList();
                }
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (currentTab == 0) {
                    Logger.i("====total==" + (usedCarListBean == null ? null : usedCarListBean.getTotal())
                            + "====listsize==" + myReleaseList.size()
                            + "===pageno==" + pageNo);
                    // Another page is fetched only while the server's total exceeds the number of
                    // rows held. Example with total 23 and pages of 10: after two pages the list
                    // has 20, and 23 > 20, so page 3 is requested and adds 3 rows. On the next
                    // pull 23 > 23 is false, so the footer is closed and auto-load-more is
                    // switched off.
                    if (usedCarListBean != null && usedCarListBean.getTotal() > myReleaseList.size()) {
                        getMyReleaseList();
                    } else {
                        smart.finishLoadMore();
                        smart.setEnableAutoLoadMore(false);
                    }
                } else if (currentTab == 1) {
                    if (myCollectionListBean != null && myCollectionListBean.getTotal() > myCollectionList.size()) {
                        getMyCollectionList();
                    } else {
                        smart.finishLoadMore();
                        smart.setEnableAutoLoadMore(false);
                    }
                }
            }
        });

    }

    /**
     * @Description 初始化list
     */
    private void initRecylerView() {
        // Both adapters wrap the activity's lists directly, so the view is updated by clearing or
        // appending to those lists and then calling a notify method.
        releaseAdapter = new MyReleaseUsedCarListAdapter(this, myReleaseList);
        collectionAdapter = new MyCollectionListAdapter(myCollectionList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyCarList.setLayoutManager(manager);
        //初始化设置为我的发布
        recyCarList.setAdapter(releaseAdapter);
        releaseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(MyReleaseActivity.this, UsedCarDetailActivity.class);
                // The tapped row is passed whole to the detail screen under the key "item"; the
                // cast relies on RowsBean being Serializable.
                intent.putExtra("item", (Serializable) myReleaseList.get(position));
                startActivity(intent);
            }
        });
        collectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(MyReleaseActivity.this, UsedCarDetailActivity.class);
                intent.putExtra("item", (Serializable) myCollectionList.get(position));
                startActivity(intent);
            }
        });
        // Only views registered here reach the child-click listener below: the edit and delete
        // areas of each release row.
        releaseAdapter.addChildClickViewIds(R.id.ll_edit, R.id.ll_delete);
        releaseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_edit: {//编辑，只有状态1和4可编辑
                        // 2:已发布 3:已下架
                        int releaseStatus = myReleaseList.get(position).getReleaseStatus();
                        // Status 1 or 4 passes the row position to the launcher, and its contract
                        // turns that position into the editor intent. Statuses 2 and 3 show a
                        // toast, and any other value does nothing.
                        if (releaseStatus == 1 || releaseStatus == 4) {
                            launcher.launch(position);
                        } else if (releaseStatus == 2) {
                            ToastUtil.show("已发布产品不可编辑");
                        } else if (releaseStatus == 3) {
                            ToastUtil.show("已下架产品不可编辑");
                        }

                        break;
                    }

                    case R.id.ll_delete: {//删除
                        // The position is kept in a field because the dialog's delete-button
                        // callback runs later and has no position of its own.
                        deletePosition = position;
                        confirmCancleDialog = DialogUtils.createConfirmCancleDialog(MyReleaseActivity.this, "确定删除该条信息？", "取消",
                                "删除", leftOnClick, rightOnClick);

                        confirmCancleDialog.show();
                    }
                }

            }
        });
    }

    /**
     * @Description 获取我的收藏数据
     */
    private void getMyCollectionList() {
        loading();
        HashMap<String, String> map = new HashMap<>();
        // The collection request names its page parameter pageNum, while the release request uses
        // pageNo; the page size is 10 in both.
        map.put("pageNum", pageNo + "");
        map.put("pageSize", "10");
        new MyReleaseController(myCollectionDisplayer, map).getCollectionList();
    }

    /**
     * @Description 获取我的发布
     */
    private void getMyReleaseList() {
        loading();
        HashMap<String, String> map = new HashMap<>();
        // With no stored token only the paging parameters are sent. When a token is stored,
        // isSelf=1 is added as well.
        if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
            map.put("pageNo", pageNo + "");
            map.put("pageSize", "10");
        } else {
            Logger.i("==pageNo=1111=" + pageNo);
            map.put("pageNo", pageNo + "");
            map.put("pageSize", "10");
            map.put("isSelf", "1");//isSelf 1 代表是个人信息
        }
        new MyReleaseController(myReleaseDisplayer, map).getUserCarList();
    }

    /**
     * @Description 删除
     */
    private void deleteUsedCar() {
        HashMap<String, String> map = new HashMap<>();
        // Sends the id of the row at deletePosition under ids; the row itself stays in the list
        // until the reply arrives.
        map.put("ids", myReleaseList.get(deletePosition).getId());
        new MyReleaseController(deleteDisplayer, map).delete();
    }

    @OnClick({R.id.ll_tv_myrelease, R.id.ll_my_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tv_myrelease://我的发布
                currentTab = 0;
                pageNo = 1;
                viewLineLeft.setVisibility(View.VISIBLE);
                viewLineRight.setVisibility(View.INVISIBLE);
                tvMyRelease.setTextColor(getColor(R.color.FAC313));
                tvMyCollection.setTextColor(getColor(R.color.c333333));
                myReleaseList.clear();
                // The stored response is cleared, so a load-more that fires before the first page
                // returns stops instead of comparing against a stale total.
                usedCarListBean = null;
                getMyReleaseList();
                // Swapping the adapter and hiding the empty panel shows the cleared list at once;
                // the response will then fill it or show the empty state.
                recyCarList.setAdapter(releaseAdapter);
                recyCarList.setVisibility(View.VISIBLE);
                ll_entry.setVisibility(View.GONE);
                break;

            case R.id.ll_my_collection://我的收藏
                currentTab = 1;
                pageNo = 1;
                viewLineLeft.setVisibility(View.INVISIBLE);
                viewLineRight.setVisibility(View.VISIBLE);
                tvMyCollection.setTextColor(getColor(R.color.FAC313));
                tvMyRelease.setTextColor(getColor(R.color.c333333));
                myCollectionList.clear();
                myCollectionListBean = null;
                getMyCollectionList();
                recyCarList.setAdapter(collectionAdapter);
                recyCarList.setVisibility(View.VISIBLE);
                ll_entry.setVisibility(View.GONE);
                break;
        }
    }

    View.OnClickListener leftOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {//取消
            confirmCancleDialog.dismiss();
        }
    };
    View.OnClickListener rightOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {//删除
            // The request is sent first and then the dialog closes; the list itself changes only
            // in deleteDisplayer.
            deleteUsedCar();
            confirmCancleDialog.dismiss();
        }
    };
    /**
     * Release-tab callback: it finishes both the refresh and the load-more indicators, whichever
     * one started the request, then appends the page.
     */
    UIDisplayer myReleaseDisplayer = new UIDisplayer<UsedCarListBean>() {

        @Override
        public void onSuccess(UsedCarListBean usedCarListBean) {
            smart.finishLoadMore();
            smart.finishRefresh();
            // The counter advances on every success while this tab is shown, so the next
            // load-more asks for the following page. Each page is appended, not swapped in.
            if (currentTab == 0) pageNo += 1;
            exitLoading();
            MyReleaseActivity.this.usedCarListBean = usedCarListBean;
            List<UsedCarListBean.RowsBean> rows = MyReleaseActivity.this.usedCarListBean.getRows();
            Logger.i("====rows===" + rows.size());
            // Rows are appended and never replace what is there, so callers must clear
            // myReleaseList before requesting page 1 or rows would repeat.
            myReleaseList.addAll(rows);
            // The empty check is on the whole list, so an empty later page leaves the rows already
            // loaded on screen.
            if (myReleaseList.size() == 0) {//无数据
                recyCarList.setVisibility(View.GONE);
                ll_entry.setVisibility(View.VISIBLE);
                tv_entry_text.setText("暂无任何发布信息");
                btn_entry.setText("返回上一页");
            } else {
                recyCarList.setVisibility(View.VISIBLE);
                ll_entry.setVisibility(View.GONE);
                // setNewInstance is given the same list object the adapter was built with, and a
                // full rebind follows.
                releaseAdapter.setNewInstance(myReleaseList);
                releaseAdapter.notifyDataSetChanged();
            }

        }

        // On failure pageNo is not advanced, so the next load-more asks for the same page again.
        @Override
        public void onFailure(String msg) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(msg);
        }
    };
    UIDisplayer myCollectionDisplayer = new UIDisplayer<UsedCarListBean>() {
        @Override
        public void onSuccess(UsedCarListBean usedCarListBean) {
            smart.finishLoadMore();
            smart.finishRefresh();
            // This guard stops a reply that arrives after the user switched to the release tab
            // from advancing the shared page counter.
            if (currentTab == 1) pageNo += 1;
            exitLoading();
            MyReleaseActivity.this.myCollectionListBean = usedCarListBean;
            List<UsedCarListBean.RowsBean> rows = usedCarListBean.getRows();
            // Appended the same way as releases, so myCollectionList must be cleared before page 1
            // is requested.
            myCollectionList.addAll(rows);
            if (myCollectionList.size() == 0) {//无收藏
                recyCarList.setVisibility(View.GONE);
                ll_entry.setVisibility(View.VISIBLE);
                tv_entry_text.setText("暂无任何收藏");
                btn_entry.setText("返回上一页");
            } else {
                recyCarList.setVisibility(View.VISIBLE);
                ll_entry.setVisibility(View.GONE);
                collectionAdapter.setNewInstance(myCollectionList);
                collectionAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onFailure(String msg) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(msg);
        }
    };
    /**
     * Delete reply: a code other than 200 leaves the row in place and shows no message.
     */
    UIDisplayer deleteDisplayer = new UIDisplayer<DeleteUsedCarBean>() {
        @Override
        public void onSuccess(DeleteUsedCarBean deleteUsedCarBean) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            if (deleteUsedCarBean.getCode() == 200) {
                myReleaseList.remove(deletePosition);
                releaseAdapter.notifyItemRemoved(deletePosition);
                // After one row is removed, the rows from deletePosition onward shift down by one.
                // Those rows are rebound so any content that depends on position is refreshed.
                releaseAdapter.notifyItemRangeChanged(deletePosition, myReleaseList.size());
                if (myReleaseList.size() == 0) {//无数据
                    recyCarList.setVisibility(View.GONE);
                    ll_entry.setVisibility(View.VISIBLE);
                    tv_entry_text.setText("暂无任何发布信息");
                    btn_entry.setText("返回上一页");
                }
            }
        }

        @Override
        public void onFailure(String msg) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_myrelease;
    }

    /**
     * Registered in a field initializer because androidx requires activity-result launchers to be
     * registered before the activity is started. The callback runs whenever the editor returns,
     * whatever the result, since parseResult always yields null.
     */
    ActivityResultLauncher launcher = registerForActivityResult(
            new ResultContract(),
            new ActivityResultCallback<ArrayList<BindCarListBean.DataBean>>() {
                @Override
                public void onActivityResult(ArrayList<BindCarListBean.DataBean> result) {
                    // 从编辑页面返回后刷新我的发布列表
                    Logger.i("===是从编辑页面返回来的====");
                    // Reloads the release list from page 1 whatever the result value.
                    pageNo = 1;
                    myReleaseList.clear();
                    getMyReleaseList();
                }
            }
    );

    /**
     * Contract whose input is a position in myReleaseList; it builds the editor intent from the
     * row at that position.
     */
    class ResultContract extends ActivityResultContract<Integer,
            ArrayList<BindCarListBean.DataBean>> {
        @Override
        public Intent createIntent(Context context, Integer input) {
            // 打开所选发布信息的编辑页面
            if (myReleaseList.size() > 0) {
                // The editor receives both the row id and the full row object.
                UsedCarListBean.RowsBean bean = myReleaseList.get(input);
                String id = bean.getId();
                Intent intent = new Intent(MyReleaseActivity.this, ReleaseEditActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("rowsBean", bean);
                return intent;
            }
            return null;
        }

        @Override
        public ArrayList<BindCarListBean.DataBean> parseResult(int resultCode, Intent intent) {
            // No result data is read back; the callback only needs to know that the editor
            // returned.
            return null;
        }
    }
}
