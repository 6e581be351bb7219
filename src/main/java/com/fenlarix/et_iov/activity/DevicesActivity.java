/*
 * Shows a paged device list with pull-to-refresh, load-more, keyword search, an eight-option
 * status filter popup and an add menu that opens DeviceAddActity. Every request goes through
 * DevicesController with the shared map of query parameters (page number, page size, fuzzy text
 * and three state lists). Each action writes its keys into map before sending, and earlier keys
 * stay for later requests. Replies reach one of three UIDisplayer callbacks: uiDisplayer for full
 * reloads behind the loading dialog, moreuiDisplayer for appended pages and freshuiDisplayer for
 * pull-to-refresh. Each callback keeps the static DevicesAdapter.flag list at one 0 entry per
 * loaded item alongside data. The EventBus registration made in init is undone in onDestroy.
 */
package com.fenlarix.et_iov.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.DevicesAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.DevicesController;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.devices.pop.MyPopupWindowScreen;
import com.fenlarix.et_iov.entity.DevicesEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.eventBus.MessageWrap;
import com.fenlarix.et_iov.newBase.navigator.NavigatorBottomDialog;
import com.fenlarix.et_iov.newBase.util.BurriedPointUtil;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so the filter popup's eight option rows, its reset button and
 * its determine button all share the single onClick switch below.
 */
public class DevicesActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getViewId() {
        return R.layout.fragment_mydevices;
    }

    @BindView(R.id.tv_title)
    TemplateTitleBar tv_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.query)
    ImageView query;
    @BindView(R.id.screen)
    ImageView screen;
    @BindView(R.id.iv_empty)
    View iv_empty;

    /**
     * Query parameters reused by every DevicesController request; keys set once (pageSize, fuzzy,
     * filters) persist until overwritten, so refresh and load-more keep the current search and
     * filter.
     */
    HashMap<String, String> map = new HashMap<>();
    /**
     * Page currently loaded: raised before each load-more, set back to 1 for every full reload and
     * refresh, and lowered again when a load-more fails.
     */
    private int pageNo = 1;
    private DevicesAdapter adapter;
    private int pageNomore = 1;
    /**
     * Same list instance handed to DevicesAdapter, so it is only cleared and appended in place and
     * then the adapter is notified.
     */
    private List<DevicesEntity.DataBean> data = new ArrayList<>();
    /**
     * Eight filter selections, 0 for selected and 1 for not: indices 0-2 are running states, 3-4
     * alarm states, 5-7 maintain states. Arrays.asList gives a fixed-size list, so set works but
     * add or remove would throw UnsupportedOperationException.
     */
    List<Integer> list = Arrays.asList(1, 1, 1, 1, 1, 1, 1, 1);
    private MyPopupWindowScreen myPopupWindowScreen;

    /**
     * Handles full reloads (first load, search, filter, unbinding event, add result), always sent
     * with pageNo at 1, and dismisses the loading dialog first.
     */
    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();
            DevicesEntity devicesEntity = (DevicesEntity) object;
            // An empty first page shows the empty placeholder in place of the list and stops here.
            if (pageNo == 1 && devicesEntity.getData().size() == 0) {
                data.clear();
                iv_empty.setVisibility(View.VISIBLE);
                smart.setVisibility(View.GONE);
                return;
            } else {
                iv_empty.setVisibility(View.GONE);
                smart.setVisibility(View.VISIBLE);
            }
            if (pageNo == 1) {
                // Flags are cleared together with data so both restart from zero entries.
                DevicesAdapter.flag.clear();
                data.clear();
            }
            data.addAll(devicesEntity.getData());
            // Adds one flag per item in the whole data list after appending, e.g. a first page of
            // 10 items leaves 10 flags.
            for (int i = 0; i < data.size(); i++) {
                DevicesAdapter.flag.add(0);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(String reason) {
            exitLoading();
            // Resets the flags that the screen popup shows and clears the matching filter
            // parameters in map.
            list = Arrays.asList(1, 1, 1, 1, 1, 1, 1, 1);
            map.put("runningStateList", "");
            map.put("alarmStateList", "");
            map.put("maintainStateList", "");
            ToastUtil.show(reason);
        }
    };

    /**
     * Handles load-more: grows flag by one entry per new item, appends the page to data and hands
     * the list to adapter.fresh.
     */
    UIDisplayer moreuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            smart.finishLoadMore();
            DevicesEntity devicesEntity = (DevicesEntity) object;
            List<DevicesEntity.DataBean> data1 = devicesEntity.getData();
            for (int i = 0; i < data1.size(); i++) {
                DevicesAdapter.flag.add(0);
            }
            data.addAll(data1);

            if (adapter != null) {
                adapter.fresh(data);
            }
        }

        @Override
        public void onFailure(String reason) {
            smart.finishLoadMore(false);
            // Steps the page back so the next load-more asks for the same page again, e.g. a
            // failed page 3 leaves pageNo at 2 and the next pull writes 3 into map.
            pageNo--;
            ToastUtil.show(reason);
        }
    };

    /**
     * Handles pull-to-refresh: replaces data and flag with the first page; it finishes the refresh
     * indicator, not the loading dialog.
     */
    private UIDisplayer freshuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            smart.finishRefresh();
            DevicesEntity devicesEntity = (DevicesEntity) object;
            data.clear();
            DevicesAdapter.flag.clear();
            for (int i = 0; i < devicesEntity.getData().size(); i++) {
                DevicesAdapter.flag.add(0);
            }
            data.addAll(devicesEntity.getData());
            if (adapter != null) {
                adapter.fresh(data);
            }
        }

        @Override
        public void onFailure(String reason) {
            // Marks the refresh as failed; data and flag keep their previous contents.
            smart.finishRefresh(false);
            ToastUtil.show(reason);
        }
    };

    @Override
    protected void init() {
        LogUtils.e("111111111111111111111");
        // Needed for onOrderEvent to receive unbinding messages; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        tv_title.setRightImage(R.mipmap.icon_add);
        tv_title.findViewById(R.id.img_more2);
        // The title bar's more image opens the add menu popup.
        tv_title.setMoreImgAction(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                showPop();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DevicesAdapter(this, data);
        recyclerView.setAdapter(adapter);
        // Two setOnItemClickListener overloads take different listener types; this one records the
        // tapped position that onActivityResult later updates for non-600 results.
        adapter.setOnItemClickListener(new DevicesAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int TAG) {
                Logger.i("点击了item信息");
                clickPosition = TAG;
            }
        });
        // A tap on an item's warning opens WarningDetailActivity for that item's car id.
        adapter.setOnItemClickListener(new DevicesAdapter.OnWarnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Logger.i("点击了报警信息");
                Intent intent = new Intent(DevicesActivity.this, WarningDetailActivity.class);
                intent.putExtra("carid", data.get(position).getCarId());
                startActivity(intent);
            }
        });
        adapter.setOnNavigationItemClickListener(position -> {
            double lastLocationLat = data.get(position).getLastLocationLat();
            double lastLocationLng = data.get(position).getLastLocationLng();
            String lastLocation = data.get(position).getLastLocation();


            // Navigation is refused when the address is empty or either coordinate is exactly 0,
            // e.g. lat 0.0 with a valid lng still shows the failure toast.
            if (TextUtils.isEmpty(lastLocation) || lastLocationLat == 0 || lastLocationLng == 0) {
                MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.get_loc_failed));
                return;
            }
            new NavigatorBottomDialog(DevicesActivity.this, lastLocation, lastLocationLat, lastLocationLng).show();


        });

        // Initial request asks for page 1 with 10 items per page.
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");
        // A type extra preselects one filter both in map and in list, so the popup shows it
        // ticked; e.g. type 2 sends maintainStateList "2,3" and sets indices 6 and 7, which
        // determine maps back to maintain values 2 and 3.
        int type = getIntent().getIntExtra("type", -1);
        if (type != -1) {
            if (type == 0) {
                map.put("runningStateList", "1");
                list.set(0, 0);
            } else if (type == 1) {
                map.put("alarmStateList", "1");
                list.set(3, 0);
            } else if (type == 2) {
                map.put("maintainStateList", "2,3");
                list.set(6, 0);
                list.set(7, 0);
            }
        }
        // Loading dialog stays up until uiDisplayer calls exitLoading on success or failure.
        loading();
        new DevicesController(uiDisplayer, map).addDevicesUrl();

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is raised before being written into map, so the request asks for the next
                // page.
                pageNo++;
                map.put("pageNo", pageNo + "");

                new DevicesController(moreuiDisplayer, map).addDevicesUrl();
            }
        });

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again at page 1 but keeps fuzzy and the filter lists already in
                // map.
                pageNo = 1;
                map.put("pageNo", pageNo + "");
                new DevicesController(freshuiDisplayer, map).addDevicesUrl();
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done action searches; the typed text, even empty, stays in map as fuzzy
                // for all later requests. Returning false leaves the editor's default handling of
                // the action in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String s = etInput.getText().toString();
                    pageNo = 1;
                    map.put("pageNo", pageNo + "");
                    map.put("fuzzy", s);
                    loading();
                    new DevicesController(uiDisplayer, map).addDevicesUrl();
                }
                return false;
            }
        });
    }

    /**
     * 显示自定义的popupWindow
     */
    void showPop() {
        //竖向显示
        int dimension = tv_title.getBottom() * 3 / 2;
        //显示窗口宽度
        int width = getWindowManager().getDefaultDisplay().getWidth();
        //显示popWindow
        showAddPopupWindow(width, dimension);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        //屏幕透明度0.0-1.0 1表示完全不透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * popupWindow中显示的选项
     */
    private String[] add = new String[]{LWZG.getInstance().getStr(R.string.add_vehicles)};

    /**
     * @param x 显示的X坐标
     * @param y 显示的Y坐标
     */
    public void showAddPopupWindow(int x, int y) {
        //加载popupWindow的布局样式
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_arrow, null);
        //找到linearLayout布局中的控件
        ListView lvDialog = (ListView) linearLayout.findViewById(R.id.lv_dialog);

        lvDialog.setAdapter(new ArrayAdapter(this, R.layout.view_popview_text, R.id.tv_item, add));

        //声明一个popupWindow
        PopupWindow popupWindow = new PopupWindow(this);
        //设置popWindow的背景为空
        popupWindow.setBackgroundDrawable(null);

        //指定popupWindow的宽度
        int width = getWindowManager().getDefaultDisplay().getWidth() / 3;
        popupWindow.setWidth(width);
        //指定popupWindow的高度
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        //设置popupwindow的触摸时的效果
        popupWindow.setOutsideTouchable(true);
        //设置popWindow能够获取焦点
        popupWindow.setFocusable(true);
        //将布局样式填充到popupWindow中
        popupWindow.setContentView(linearLayout);
        //通过父部件的方式显示popupWindow
        popupWindow.showAtLocation((View) findViewById(R.id.drawerLayout), Gravity.TOP | Gravity.LEFT, x, y);

        //popupWindow弹出来之后调用此代码 设置背景
        setBackgroundAlpha(0.5f);

        //添加popWindow消失之后的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置窗口的的透明度 1为完全不透明
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Records the event, closes the menu and opens the add screen with request code 600, which
        // onActivityResult answers with a page-1 reload.
        lvDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BurriedPointUtil.burriedPoint("新增车辆", null);
                //要对listview的子条目进行点击处理
                popupWindow.dismiss();
                startActivityForResult(new Intent(DevicesActivity.this, DeviceAddActity.class), 600);
            }
        });
    }

    /**
     * 使用eventbus接收解绑车辆的事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(MessageWrap event) {
        if (LWZG.getInstance().getStr(R.string.unbinding_succeeded).equalsIgnoreCase(event.message)) {
            //刷新车辆
            loading();
            pageNo = 1;
            map.put("pageNo", pageNo + "");
            new DevicesController(uiDisplayer, map).addDevicesUrl();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 取消EventBus注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.screen})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.screen) {
            if (myPopupWindowScreen == null) {
                myPopupWindowScreen = new MyPopupWindowScreen(this);
                myPopupWindowScreen.ll1.setOnClickListener(this);
                myPopupWindowScreen.ll2.setOnClickListener(this);
                myPopupWindowScreen.ll3.setOnClickListener(this);
                myPopupWindowScreen.ll4.setOnClickListener(this);
                myPopupWindowScreen.ll5.setOnClickListener(this);
                myPopupWindowScreen.ll6.setOnClickListener(this);
                myPopupWindowScreen.ll7.setOnClickListener(this);
                myPopupWindowScreen.ll8.setOnClickListener(this);
                myPopupWindowScreen.reset.setOnClickListener(this);
                myPopupWindowScreen.determine.setOnClickListener(this);

                popViewParentView = new LinearLayout[]{myPopupWindowScreen.ll1, myPopupWindowScreen.ll2, myPopupWindowScreen.ll3,
                        myPopupWindowScreen.ll4, myPopupWindowScreen.ll5, myPopupWindowScreen.ll6, myPopupWindowScreen.ll7, myPopupWindowScreen.ll8};
                popViewChildView = new ImageView[]{myPopupWindowScreen.confirmT1, myPopupWindowScreen.confirmT2, myPopupWindowScreen.confirmT3,
                        myPopupWindowScreen.confirmT4, myPopupWindowScreen.confirmT5, myPopupWindowScreen.confirmT6, myPopupWindowScreen.confirmT7, myPopupWindowScreen.confirmT8};
            }
            for (int i = 0; i < popViewChildView.length; i++) {
                if (list.get(i) == 0) {
                    popViewChildView[i].setVisibility(View.VISIBLE);
                    popViewParentView[i].setBackground(getResources().getDrawable(R.drawable.textview_bg));
                } else {
                    popViewChildView[i].setVisibility(View.GONE);
                    popViewParentView[i].setBackground(getResources().getDrawable(R.drawable.ll_line_bg2));
                }
            }
            PopupWindowCompat.showAsDropDown(myPopupWindowScreen, tv_title, 0, 0, Gravity.BOTTOM);

        }
    }

    /**
     * Index in data of the last item tapped; 0 until an item is tapped.
     */
    int clickPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 600) {
                pageNo = 1;
                map.put("pageNo", pageNo + "");
                loading();
                new DevicesController(uiDisplayer, this.map).addDevicesUrl();
            } else {
                if (data.getBooleanExtra("isDelete", false)) {
                    this.data.get(clickPosition).setFenceId("");
                } else {
                    this.data.get(clickPosition).setFenceId(data.getStringExtra("id"));
                }

            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stay null until the first screen click builds the popup; reset indexes them and is only
     * reachable from that popup.
     */
    ImageView[] popViewChildView;
    LinearLayout[] popViewParentView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll1:
                if (list.get(0) == 0) {
                    list.set(0, 1);
                    myPopupWindowScreen.confirmT1.setVisibility(View.GONE);
                    myPopupWindowScreen.ll1.setBackground(getResources().getDrawable(R.drawable.ll_line_bg2));
                } else {
                    list.set(0, 0);
                    myPopupWindowScreen.confirmT1.setVisibility(View.VISIBLE);
                    myPopupWindowScreen.ll1.setBackground(getResources().getDrawable(R.drawable.textview_bg));
                }
                break;
            case R.id.ll2:
                if (list.get(1) == 0) {
                    list.set(1, 1);
                    myPopupWindowScreen.confirmT2.setVisibility(View.GONE);
                    myPopupWindowScreen.ll2.setBackground(getResources().getDrawable(R.drawable.ll_line_bg2));
                } else {
                    list.set(1, 0);
                    myPopupWindowScreen.confirmT2.setVisibility(View.VISIBLE);
                    myPopupWindowScreen.ll2.setBackground(getResources().getDrawable(R.drawable.textview_bg));
                }
                break;
            case R.id.ll3:
                if (list.get(2) == 0) {
                    list.set(2, 1);
                    myPopupWindowScreen.confirmT3.setVisibility(View.GONE);
                    myPopupWindowScreen.ll3.setBackground(getResources().getDrawable(R.drawable.ll_line_bg2));
                } else {
                    list.set(2, 0);
                    myPopupWindowScreen.confirmT3.setVisibility(View.VISIBLE);
                    myPopupWindowScreen.ll3.setBackground(getResources().getDrawable(R.drawable.textview_bg));
                }
                break;
            case R.id.ll4:
                if (list.get(3) == 0) {
                    list.set(3, 1);
                    myPopupWindowScreen.confirmT4.setVisibility(View.GONE);
                    myPopupWindowScreen.ll4.setBackground(getResources().getDrawable(R.drawable.ll_line_bg2));
                } else {
                    list.set(3, 0);
                    myPopupWindowScreen.confirmT4.setVisibility(View.VISIBLE);
                    myPopupWindowScreen.ll4.setBackground(getResources().getDrawable(R.drawable.textview_bg));
                }
                break;
            case R.id.ll5:
                if (list.get(4) == 0) {
                    list.set(4, 1);
                    myPopupWindowScreen.confirmT5.setVisibility(View.GONE);
                    myPopupWindowScreen.ll5.setBackground(getResources().getDrawable(R.drawable.ll_line_bg2));
                } else {
                    list.set(4, 0);
                    myPopupWindowScreen.confirmT5.setVisibility(View.VISIBLE);
                    myPopupWindowScreen.ll5.setBackground(getResources().getDrawable(R.drawable.textview_bg));
                }
                break;
            case R.id.ll6:
                if (list.get(5) == 0) {
                    list.set(5, 1);
                    myPopupWindowScreen.confirmT6.setVisibility(View.GONE);
                    myPopupWindowScreen.ll6.setBackground(getResources().getDrawable(R.drawable.ll_line_bg2));
                } else {
                    list.set(5, 0);
                    myPopupWindowScreen.confirmT6.setVisibility(View.VISIBLE);
                    myPopupWindowScreen.ll6.setBackground(getResources().getDrawable(R.drawable.textview_bg));
                }
                break;
            case R.id.ll7:
                if (list.get(6) == 0) {
                    list.set(6, 1);
                    myPopupWindowScreen.confirmT7.setVisibility(View.GONE);
                    myPopupWindowScreen.ll7.setBackground(getResources().getDrawable(R.drawable.ll_line_bg2));
                } else {
                    list.set(6, 0);
                    myPopupWindowScreen.confirmT7.setVisibility(View.VISIBLE);
                    myPopupWindowScreen.ll7.setBackground(getResources().getDrawable(R.drawable.textview_bg));
                }
                break;
            case R.id.ll8:
                if (list.get(7) == 0) {
                    list.set(7, 1);
                    myPopupWindowScreen.confirmT8.setVisibility(View.GONE);
                    myPopupWindowScreen.ll8.setBackground(getResources().getDrawable(R.drawable.ll_line_bg2));
                } else {
                    list.set(7, 0);
                    myPopupWindowScreen.confirmT8.setVisibility(View.VISIBLE);
                    myPopupWindowScreen.ll8.setBackground(getResources().getDrawable(R.drawable.textview_bg));
                }
                break;
            case R.id.reset:
                // Replaces list with a fresh all-unselected instance and clears every tick; map
                // keeps the old filters until determine sends new ones.
                list = Arrays.asList(1, 1, 1, 1, 1, 1, 1, 1);
                for (int i = 0; i < popViewParentView.length; i++) {
                    popViewChildView[i].setVisibility(View.GONE);
                    popViewParentView[i].setBackground(getResources().getDrawable(R.drawable.ll_line_bg2));
                }
                break;
            case R.id.determine:
                // Closes the popup, turns list into three comma-separated value strings, writes
                // them into map and reloads from page 1.
                myPopupWindowScreen.dismiss();
                String runningState = "";
                // Indices 0-2 give running values 1-3, e.g. indices 0 and 2 selected build "1,3,"
                // then "1,3".
                for (int i = 0; i < 3; i++) {
                    if (list.get(i) == 0) {
                        runningState += (i + 1) + ",";
                    }
                }
                // Drops the trailing comma; with nothing selected the string stays empty and is
                // sent as "".
                if (!TextUtils.isEmpty(runningState)) {
                    runningState = runningState.substring(0, runningState.length() - 1);
                }
                Log.e("runningState", runningState);

                String warnState = "";
                // Indices 3-4 give alarm values 1-2.
                for (int i = 0; i < 2; i++) {
                    if (list.get(i + 3) == 0) {
                        warnState += (i + 1) + ",";
                    }
                }
                if (!TextUtils.isEmpty(warnState)) {
                    warnState = warnState.substring(0, warnState.length() - 1);
                }
                Log.e("warnState", warnState);
                String serviceState = "";
                // Indices 5-7 give maintain values 1-3.
                for (int i = 0; i < 3; i++) {
                    if (list.get(i + 5) == 0) {
                        serviceState += (i + 1) + ",";
                    }
                }
                if (!TextUtils.isEmpty(serviceState)) {
                    serviceState = serviceState.substring(0, serviceState.length() - 1);
                }
                Log.e("serviceState", serviceState);
                // Filter changes restart at page 1 and keep any fuzzy text already in map.
                pageNo = 1;
                map.put("pageNo", pageNo + "");
                map.put("pageSize", "10");
                map.put("runningStateList", runningState + "");
                map.put("alarmStateList", warnState + "");
                map.put("maintainStateList", serviceState + "");
                loading();
                new DevicesController(uiDisplayer, map).addDevicesUrl();
                break;
        }
    }
}
