/*
 * Shows a paged list of push notifications and marks a notification as read when the user taps it.
 * loadStatus records which request is in flight: 1 is the first load with a loading overlay, 2 is
 * pull-to-refresh and 3 is load-more. Both response callbacks branch on it to end the matching
 * indicator. getData sends pageNo and a fixed page size of 10 through a PushMsgController, and
 * results land in dataList, which the adapter shares.
 */
package com.fenlarix.et_iov.newMine.pushMsg.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newMine.pushMsg.adapter.MsgNotificationAdapter;
import com.fenlarix.et_iov.newMine.pushMsg.bean.MsgNotificationBean;
import com.fenlarix.et_iov.newMine.pushMsg.controller.PushMsgController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgNotificationActivity extends BaseActivity {
    @BindView(R.id.iv_empty)
    View emptyView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter holds this same list; it is only changed in place with clear and addAll, never
     * reassigned, so the adapter always sees current rows.
     */
    private List<MsgNotificationBean.DataBean> dataList = new ArrayList<>();
    private MsgNotificationAdapter adapter;
    /**
     * The tapped item whose mark-read request is pending; OperaUiDisplayer flags it on success.
     */
    MsgNotificationBean.DataBean dataBean;
    //    接口所用参数
    HashMap<String, Object> map = new HashMap<>();
    private int pageNo = 1;
    private int loadStatus = 1;
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            MsgNotificationBean pageList = (MsgNotificationBean) o;
            if (1 == loadStatus) {
                exitLoading();
                if (null != pageList.getRows() && 0 < pageList.getRows().size()) {
                    emptyView.setVisibility(View.GONE);
                    dataList.addAll(pageList.getRows());
                } else {
                    // On the first load an empty page shows the empty image and leaves dataList
                    // empty.
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else if (2 == loadStatus) {
                smart.finishRefresh();
                // A refresh that returns no rows keeps the old list and leaves the empty image as
                // it was.
                if (null != pageList.getRows() && 0 < pageList.getRows().size()) { //判断是否有数据
                    if (emptyView.getVisibility() == View.VISIBLE) {  //先隐藏无数据的图片
                        emptyView.setVisibility(View.GONE);
                    }
                    if (dataList != null && dataList.size() > 0) {
                        dataList.clear();  //清空原始数据
                    }
                    dataList.addAll(pageList.getRows());
                }
            } else if (3 == loadStatus) {
                smart.finishLoadMore();
                if (null != pageList.getRows() && 0 < pageList.getRows().size()) { //判断是否有数据
                    // An empty load-more page adds nothing, and pageNo stays advanced.
                    dataList.addAll(pageList.getRows());
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(String msg) {
            if (1 == loadStatus) {
                exitLoading();
            } else if (2 == loadStatus) {
                smart.finishRefresh(false);
            } else if (3 == loadStatus) {
                smart.finishLoadMore(false);
                // Undoes the listener's increment so a retry asks for the same page; for example,
                // if page 3 fails, pageNo returns to 2 and the next load-more asks for 3 again.
                pageNo--;
            }
            MToast.INSTANCE.showMsg(msg);
        }
    };
    private UIDisplayer OperaUiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            exitLoading();
            // The item is flagged locally only after the server confirms the change.
            dataBean.setIs_read(1);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            MToast.INSTANCE.showMsg(msg);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_msg_notification;
    }


    @OnClick(R.id.lLBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lLBack) {
            finish();
        }
    }

    @Override
    protected void init() {
        initView();
        // initView must run first, because onSuccess calls adapter.notifyDataSetChanged.
        getData();
    }

    /**
     * 初始化recyclerView和刷新
     */
    void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new MsgNotificationAdapter(this, dataList);
        adapter.setOnItemClickListener(dataBean -> {
            /**
             * 已读 不进行设置
             */
            if (dataBean.getIs_read() == 1) {
                return;
            } else {
                loading();  //数据加载中
                this.dataBean = dataBean;
                // This local map shadows the paging map, so pageNum and pageSize are untouched.
                HashMap<String, Object> map = new HashMap<>();
                map.put("messageId", this.dataBean.getId());
                new PushMsgController(OperaUiDisplayer, map).updateMessageRead();
            }
        });
        recyclerView.setAdapter(adapter);
        smart.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts at page 1, and onSuccess replaces the list with the returned
            // rows.
            pageNo = 1;
            loadStatus = 2;
            getData();
        });
        smart.setOnLoadMoreListener(refreshLayout -> {
            // The page number is advanced before the request, and onFailure steps it back.
            pageNo++;
            loadStatus = 3;
            getData();
        });
    }

    /**
     * 分页获取推送消息
     */
    void getData() {
        // Only the first load shows the overlay; refresh and load-more use the SmartRefreshLayout
        // indicators.
        if (1 == loadStatus) {
            loading();
        }
        /**
         * 设置获取推送消息的所需参数
         */
        map.put("pageNum", pageNo);
        map.put("pageSize", 10);
        /**
         * 调取接口方法
         */
        new PushMsgController(uiDisplayer, map).pushMessagePageList();
    }
}
