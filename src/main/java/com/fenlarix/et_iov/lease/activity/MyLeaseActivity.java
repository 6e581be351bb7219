/*
 * Shows the signed-in user's own rental listings as two switchable tabs: items offered for rent
 * (tab 0) and rental requests (tab 1). One shared RentReq carries the list type and page number;
 * getMyLeaseData sends it, and the displayer for the current tab appends the returned rows and
 * advances the page. Pull-to-refresh and tab switches reset paging and clear the list. Load-more
 * fetches the next page only while the server total exceeds the rows held. Editing goes through
 * activity-result launchers that reload the list on return, and deleting goes through a confirm
 * dialog that removes the row once the server reports success.
 */
package com.fenlarix.et_iov.lease.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.lease.adapter.MyLeaseInListAdapter;
import com.fenlarix.et_iov.lease.adapter.MyLeaseOutListAdapter;
import com.fenlarix.et_iov.lease.bean.RentListBean;
import com.fenlarix.et_iov.lease.bean.RentReq;
import com.fenlarix.et_iov.lease.controller.LeaseController;
import com.fenlarix.et_iov.lease.controller.MyLeaseController;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.usedcar.bean.DeleteUsedCarBean;
import com.fenlarix.et_iov.util.DialogUtils;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyLeaseActivity extends BaseActivity {

    @BindView(R.id.recy_mylease_out)
    RecyclerView recyMyleaseOut;
    @BindView(R.id.recy_mylease_in)
    RecyclerView recyMyleaseIn;
    @BindView(R.id.mylease)
    TextView mylease;
    @BindView(R.id.myrent)
    TextView myrent;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ll_entry)
    LinearLayout llEntry;
    @BindView(R.id.view_line_lease)
    View viewLineLease;
    @BindView(R.id.view_line_rent)
    View viewLineRent;
    /**
     * Shared request for both tabs: isSelf is fixed at "1", type is "0" for the rent-out tab and
     * "1" for the rent-in tab, and pageNo is reset to 1 by refresh and tab switches and advanced
     * by each successful load.
     */
    private RentReq req;
    /**
     * Last response for each tab; load-more reads its total, and refresh sets it to null so
     * load-more stops until a new page arrives.
     */
    private RentListBean rentOutListBean;
    private RentListBean rentInListBean;
    private MyLeaseOutListAdapter myLeaseOutListAdapter;
    private MyLeaseInListAdapter myLeaseInListAdapter;
    /**
     * 0 selects the rent-out list, adapter and displayer, 1 the rent-in ones; every handler below
     * branches on this value, and other values do nothing.
     */
    private int tab = 0;
    /**
     * These list instances are handed to the adapters and never replaced, so clear() and addAll()
     * here become visible once an adapter is notified.
     */
    private List<RentListBean.RowsDTO> rentOutList = new ArrayList<>();
    private List<RentListBean.RowsDTO> rentInList = new ArrayList<>();

    @Override
    protected void init() {
        // The request must exist before initRecy and the first load, because both click handlers
        // and getMyLeaseData read it.
        req = new RentReq();
        req.setIsSelf("1");
        req.setType("0");
        initRecy();
        getMyLeaseData();
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh drops the current tab's rows and its last response, then reloads from
                // page 1; the type in req is left as the tab set it.
                if (tab == 0) {
                    rentOutList.clear();
                    rentOutListBean = null;
                    myLeaseOutListAdapter.notifyDataSetChanged();
                    req.setPageNo(1);
                    getMyLeaseData();
                } else if (tab == 1) {
                    rentInList.clear();
                    rentInListBean = null;
                    myLeaseInListAdapter.notifyDataSetChanged();
                    req.setPageNo(1);
                    getMyLeaseData();
                }
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With a null response, or once every row is held, load-more is ended and
                // auto-loading turned off instead of sending another request.
                if (tab == 0) {
                    if (rentOutListBean != null) {
                        // For example, with a total of 25 and 20 rows held, 25 > 20 fetches the
                        // next page; after all 25 arrive, 25 > 25 fails and loading stops.
                        if (rentOutListBean.getTotal() > rentOutList.size()) {
                            getMyLeaseData();
                        } else {
                            smart.finishLoadMore();
                            smart.setEnableAutoLoadMore(false);
                        }
                    } else {
                        smart.finishLoadMore();
                        smart.setEnableAutoLoadMore(false);
                    }
                } else if (tab == 1) {
                    if (rentInListBean != null) {
                        if (rentInListBean.getTotal() > rentInList.size()) {
                            getMyLeaseData();
                        } else {
                            smart.finishLoadMore();
                            smart.setEnableAutoLoadMore(false);
                        }
                    } else {
                        smart.finishLoadMore();
                        smart.setEnableAutoLoadMore(false);
                    }
                }
            }
        });
    }

    /**
     * Sets up only the rent-out adapter; the rent-in adapter and its handlers are created when the
     * rent-in tab is selected, so it is null until then.
     */
    private void initRecy() {
        myLeaseOutListAdapter = new MyLeaseOutListAdapter(this, rentOutList);
        recyMyleaseOut.setAdapter(myLeaseOutListAdapter);
        myLeaseOutListAdapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_delete, R.id.rl_item);
        myLeaseOutListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_item:
                        // 跳转到详情页
                        Intent intent = new Intent(MyLeaseActivity.this,RentOutDetailActivity.class);
                        // The row is passed to the detail screen as a Serializable extra under
                        // "item".
                        intent.putExtra("item", (java.io.Serializable) rentOutList.get(position));
                        startActivity(intent);
                        break;
                    case R.id.tv_edit:
                        if (rentOutList.size() > 0) {
                            // 编辑
                            RentListBean.RowsDTO rowsDTO = rentOutList.get(position);
                            int releaseStatus = rowsDTO.getReleaseStatus();
                            // Release status 1 or 4 opens the editor; 2 and 3 show a toast saying
                            // published or taken-down items can't be edited, and any other status
                            // does nothing.
                            switch (releaseStatus) {
                                case 1:
                                case 4:
                                    launcher.launch(position);
                                    break;
                                case 2:
                                    ToastUtil.show("已发布产品不可编辑");
                                    break;
                                case 3:
                                    ToastUtil.show("已下架产品不可编辑");
                                    break;
                            }

                        }
                        break;
                    case R.id.tv_delete:
                        // The tapped index is stored because the dialog's delete button reads it
                        // later, after this callback has returned.
                        deleteOutPosition = position;
                        dialog = DialogUtils.createConfirmCancleDialog(MyLeaseActivity.this, "确定删除该条信息？", "取消", "删除", leaseLeftClick, leaseRightClick);
                        dialog.show();
                        break;
                }
            }
        });
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, as AndroidX
     * requires; the callback ignores the result, so any return from the editor reloads the
     * rent-out list from page 1.
     */
    ActivityResultLauncher launcher = registerForActivityResult(new ResultContract(), new ActivityResultCallback<ArrayList<RentListBean.RowsDTO>>() {
        @Override
        public void onActivityResult(ArrayList<RentListBean.RowsDTO> result) {
            // 已被编辑   请求列表刷新
            Logger.i("===是从我的出租编辑页面返回来的====");
            req.setPageNo(1);
            rentOutList.clear();
            myLeaseOutListAdapter.notifyDataSetChanged();
            tab = 0;
            getMyLeaseData();
        }
    });


    /**
     * Turns a row index into an intent for the rent-out editor, carrying the row's id and the row
     * itself.
     */
    class ResultContract extends ActivityResultContract<Integer, ArrayList<RentListBean.RowsDTO>> {
        @Override
        public Intent createIntent(@NonNull Context context, Integer position) {
            // Returns null when the list is empty; the edit handler checks the size before
            // launching.
            if (rentOutList.size() > 0) {
                RentListBean.RowsDTO rowsDTO = rentOutList.get(position);
                String id = rowsDTO.getId();
                Intent intent = new Intent(MyLeaseActivity.this, LeaseReleaseEditActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("rowsDTO", rowsDTO);
                return intent;
            } else return null;
        }

        @Override
        public ArrayList<RentListBean.RowsDTO> parseResult(int resultCode, @Nullable Intent intent) {
            // Always null, so the callback gets no data whatever the result code is.
            return null;
        }
    }

    /**
     * The rent-in counterpart of launcher: a return from the request editor reloads the rent-in
     * list and selects tab 1.
     */
    ActivityResultLauncher launcherIn = registerForActivityResult(new ResultContractIn(), new ActivityResultCallback<ArrayList<RentListBean.RowsDTO>>() {
        @Override
        public void onActivityResult(ArrayList<RentListBean.RowsDTO> result) {
            // 已被编辑   请求列表刷新
            Logger.i("===是从我的求租编辑页面返回来的====");
            req.setPageNo(1);
            rentInList.clear();
            myLeaseInListAdapter.notifyDataSetChanged();
            tab = 1;
            getMyLeaseData();
        }
    });

    /**
     * Builds the intent for the rent-in editor from a row index, with the same extras as
     * ResultContract.
     */
    class ResultContractIn extends ActivityResultContract<Integer, ArrayList<RentListBean.RowsDTO>> {
        @Override
        public Intent createIntent(@NonNull Context context, Integer position) {
            if (rentInList.size() > 0) {
                RentListBean.RowsDTO rowsDTO = rentInList.get(position);
                String id = rowsDTO.getId();
                Intent intent = new Intent(MyLeaseActivity.this, RentReleaseEditActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("rowsDTO", rowsDTO);
                return intent;
            } else return null;
        }

        @Override
        public ArrayList<RentListBean.RowsDTO> parseResult(int resultCode, @Nullable Intent intent) {
            return null;
        }
    }

    /**
     * Index of the row awaiting delete confirmation in each list; it is set when the delete button
     * is tapped and read when the delete succeeds.
     */
    private int deleteOutPosition;
    private int deleteInPosition;

    /**
     * Holds whichever confirm dialog is open, so the cancel and delete listeners can dismiss it.
     */
    private Dialog dialog;

    private View.OnClickListener leaseLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    };

    /**
     * Starts the rent-out delete for the stored index, then closes the dialog without waiting for
     * the server.
     */
    private View.OnClickListener leaseRightClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Logger.i("点击了删除");
            deleteOutCar();
            dialog.dismiss();
        }
    };

    /**
     * Sends the stored row's id as "ids"; the list itself changes only in deleteOutDisplayer,
     * after the server replies.
     */
    private void deleteOutCar() {
        loading();
        HashMap<String, String> parames = new HashMap<>();
        String id = rentOutList.get(deleteOutPosition).getId();
        parames.put("ids", id);
        MyLeaseController controller = new MyLeaseController(deleteOutDisplayer, parames);
        controller.delete();
    }

    UIDisplayer deleteOutDisplayer = new UIDisplayer<DeleteUsedCarBean>() {
        @Override
        public void onSuccess(DeleteUsedCarBean deleteUsedCarBean) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            int code = deleteUsedCarBean.getCode();
            // Only code 200 removes the row; any other code leaves the list unchanged and shows no
            // message.
            if (code == 200) {
                rentOutList.remove(deleteOutPosition);
                // Positions after the removed row shift down by one, so they are rebound to keep
                // each row's position matching its list index for the click handlers.
                myLeaseOutListAdapter.notifyItemRemoved(deleteOutPosition);
                myLeaseOutListAdapter.notifyItemRangeChanged(deleteOutPosition, rentOutList.size());
            }
        }

        @Override
        public void onFailure(String message) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(message);
        }
    };

    /**
     * Cancel and delete listeners for the rent-in confirm dialog, the counterparts of
     * leaseLeftClick and leaseRightClick.
     */
    private View.OnClickListener rentLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    };

    private View.OnClickListener rentRightClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Logger.i("点击了删除");
            deleteInCar();
            dialog.dismiss();
        }
    };

    /**
     * Rent-in delete: uses deleteInPosition and rentInList, with the same request shape as
     * deleteOutCar.
     */
    private void deleteInCar() {
        loading();
        HashMap<String, String> parames = new HashMap<>();
        String id = rentInList.get(deleteInPosition).getId();
        parames.put("ids", id);
        MyLeaseController controller = new MyLeaseController(deleteInDisplayer, parames);
        controller.delete();
    }

    UIDisplayer deleteInDisplayer = new UIDisplayer<DeleteUsedCarBean>() {
        @Override
        public void onSuccess(DeleteUsedCarBean deleteUsedCarBean) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            int code = deleteUsedCarBean.getCode();
            // On 200 the row is removed and the rows after it are rebound, as in
            // deleteOutDisplayer.
            if (code == 200) {
                rentInList.remove(deleteInPosition);
                myLeaseInListAdapter.notifyItemRemoved(deleteInPosition);
                myLeaseInListAdapter.notifyItemRangeChanged(deleteInPosition, rentInList.size());
            }
        }

        @Override
        public void onFailure(String message) {
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(message);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_mylease;
    }

    /**
     * Tab headers switch the type and reload from page 1; the entry button closes the screen.
     */
    @OnClick({R.id.rl_mylease, R.id.rl_myrent, R.id.btn_entry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_mylease:
                tab = 0;
                req.setType("0");
                req.setPageNo(1);
                rentOutList.clear();
                // Notifying here removes the old rows before the new page arrives.
                myLeaseOutListAdapter.notifyDataSetChanged();
                mylease.setTextColor(getColor(R.color.FAC313));
                myrent.setTextColor(getColor(R.color.c333333));
                viewLineLease.setVisibility(View.VISIBLE);
                viewLineRent.setVisibility(View.GONE);
                recyMyleaseOut.setVisibility(View.VISIBLE);
                recyMyleaseIn.setVisibility(View.GONE);
                getMyLeaseData();
                break;
            case R.id.rl_myrent:
                tab = 1;
                req.setType("1");
                req.setPageNo(1);
                // This list is cleared without notifying, because a new adapter over the same list
                // is installed just below.
                rentInList.clear();
                mylease.setTextColor(getColor(R.color.c333333));
                myrent.setTextColor(getColor(R.color.FAC313));
                viewLineLease.setVisibility(View.GONE);
                viewLineRent.setVisibility(View.VISIBLE);
                recyMyleaseOut.setVisibility(View.GONE);
                recyMyleaseIn.setVisibility(View.VISIBLE);
                // A new adapter with its click handlers is created on every switch to this tab;
                // the edit branch here does not check the list size the way the rent-out handler
                // does.
                myLeaseInListAdapter = new MyLeaseInListAdapter(this, rentInList);
                recyMyleaseIn.setAdapter(myLeaseInListAdapter);
                myLeaseInListAdapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_delete, R.id.rl_item);
                myLeaseInListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        switch (view.getId()) {
                            case R.id.rl_item:
                                // 跳转到详情页
                                Intent intent = new Intent(MyLeaseActivity.this,RentInDetailActivity.class);
                                intent.putExtra("item", (java.io.Serializable) rentInList.get(position));
                                startActivity(intent);
                                break;
                            case R.id.tv_edit:
                                // 编辑
                                RentListBean.RowsDTO rowsDTO = rentInList.get(position);
                                int releaseStatus = rowsDTO.getReleaseStatus();
                                switch (releaseStatus) {
                                    case 1:
                                    case 4:
                                        launcherIn.launch(position);
                                        break;
                                    case 2:
                                        ToastUtil.show("已发布产品不可编辑");
                                        break;
                                    case 3:
                                        ToastUtil.show("已下架产品不可编辑");
                                        break;
                                }
                                break;
                            case R.id.tv_delete:
                                // Stored for deleteInCar, which runs once the dialog's delete
                                // button is pressed.
                                deleteInPosition = position;
                                dialog = DialogUtils.createConfirmCancleDialog(MyLeaseActivity.this, "确定删除该条信息？", "取消", "删除", rentLeftClick, rentRightClick);
                                dialog.show();
                                break;
                        }
                    }
                });
                getMyLeaseData();
                break;
            case R.id.btn_entry:
                finish();
                break;
        }
    }

    /**
     * Shows the loading indicator and sends req with the displayer for the current tab; nothing is
     * sent if tab is neither 0 nor 1.
     */
    private void getMyLeaseData() {
        loading();
        if (tab == 0) {
            Logger.i("开始获取出租信息");
            LeaseController controller = new LeaseController(retoutDisplayer);
            controller.getRentOutList(req);
        } else if (tab == 1) {
            Logger.i("开始获取求租信息");
            LeaseController controller = new LeaseController(rentInDisplayer);
            // Both tabs call the same controller method, and only req's type tells the two lists
            // apart.
            controller.getRentOutList(req);
        }
    }

    /**
     * Handles a rent-out page: advances the page, stores the response and appends its rows.
     */
    UIDisplayer retoutDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            exitLoading();
            // The page number advances on any success, including a null or empty response.
            req.setPageNo(req.getPageNo() + 1);
            rentOutListBean = (RentListBean) o;
            Logger.i("获取出租信息成功==" + rentOutListBean);
            if (rentOutListBean != null) {
                List<RentListBean.RowsDTO> rows = rentOutListBean.getRows();
                // Non-empty rows are appended and the list shown; an empty page with rows already
                // held changes nothing, while an empty page with no rows held shows the
                // empty-entry view and hides both lists.
                if (rows != null && rows.size() != 0) {
                    rentOutList.addAll(rows);
                    llEntry.setVisibility(View.GONE);
                    recyMyleaseOut.setVisibility(View.VISIBLE);
                    // Gives the adapter the same list object it already holds, then redraws it in
                    // full.
                    myLeaseOutListAdapter.setNewInstance(rentOutList);
                    myLeaseOutListAdapter.notifyDataSetChanged();
                } else if (rentOutList.isEmpty()) {
                    llEntry.setVisibility(View.VISIBLE);
                    recyMyleaseOut.setVisibility(View.GONE);
                    recyMyleaseIn.setVisibility(View.GONE);
                }
            }
            // Refresh and load-more are both finished whether or not rows arrived.
            smart.finishLoadMore();
            smart.finishRefresh();
        }

        @Override
        public void onFailure(String message) {
            // On failure the page number is left as it was, so the next load-more asks for the
            // same page again.
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(message);
        }
    };

    /**
     * Handles a rent-in page in the same way as retoutDisplayer, using rentInList and its adapter,
     * which must already have been created by a switch to the rent-in tab.
     */
    UIDisplayer rentInDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            exitLoading();
            req.setPageNo(req.getPageNo() + 1);
            rentInListBean = (RentListBean) o;
            Logger.i("获取求租信息成功==" + rentInListBean);
            if (rentInListBean != null) {
                List<RentListBean.RowsDTO> rows = rentInListBean.getRows();
                Logger.i("===rows==" + rows);
                // Same three cases as the rent-out displayer: append, leave as is, or show the
                // empty-entry view.
                if (rows != null && rows.size() != 0) {
                    rentInList.addAll(rows);
                    llEntry.setVisibility(View.GONE);
                    recyMyleaseIn.setVisibility(View.VISIBLE);
                    myLeaseInListAdapter.setNewInstance(rentInList);
                    myLeaseInListAdapter.notifyDataSetChanged();
                } else if (rentInList.isEmpty()) {
                    Logger.i("===zouzhelil==");
                    llEntry.setVisibility(View.VISIBLE);
                    recyMyleaseOut.setVisibility(View.GONE);
                    recyMyleaseIn.setVisibility(View.GONE);
                }
            }
            smart.finishLoadMore();
            smart.finishRefresh();
        }

        @Override
        public void onFailure(String message) {
            // Ends both spinners and the loading indicator, then shows the server's message.
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(message);
        }
    };
}
