/*
 * Shows a paged device list with keyword search, pull-to-refresh, load-more and an eight-option
 * filter popup, and every request goes through DevicesController with the shared parameter map.
 * Three UIDisplayer callbacks handle the replies: uiDisplayer for first loads, searches and filter
 * confirmations, moreuiDisplayer for appended pages, and freshuiDisplayer for pull-to-refresh.
 * Each one changes data, the row list given to DevicesAdapter, and resizes the static
 * DevicesAdapter.flag list so that it has one entry per row. Filter choices live in list, where 0
 * means selected. The popup redraws from list each time it opens, and onClick turns list into
 * request parameters when the user confirms.
 */
package com.fenlarix.et_iov.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.DevicesAdapter;
import com.fenlarix.et_iov.base.BaseFragment;
import com.fenlarix.et_iov.controller.DevicesController;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.devices.pop.MyPopupWindowScreen;
import com.fenlarix.et_iov.entity.DevicesEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 我的设备
 */

public class DevicesFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.query)
    ImageView query;
    @BindView(R.id.screen)
    ImageView screen;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tt)
    TemplateTitleBar tt;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Request parameters shared by every DevicesController call in this fragment; a keyword,
     * filter lists or page size put by one path stays in place for later refresh and load-more
     * requests until it is overwritten or the map is cleared.
     */
    HashMap<String, String> map = new HashMap<>();
    private DevicesAdapter adapter;
    /**
     * Page last requested; load-more increments it before sending and its failure steps it back,
     * while uiDisplayer reads it to decide whether to replace rows.
     */
    private int pageNo = 1;
    private int pageNomore = 1;
    /**
     * Row list passed to DevicesAdapter at construction and again through fresh; the callbacks
     * change it in place rather than assigning a new list.
     */
    private List<DevicesEntity.DataBean> data = new ArrayList<>();
    private MyPopupWindowScreen myPopupWindowScreen;
    /**
     * Filter selections for the eight popup options, 0 meaning selected and 1 not: indices 0-2
     * feed runningStateList, 3-4 alarmStateList and 5-7 maintainStateList. Arrays.asList gives a
     * fixed-size list, so single entries change with set and a full reset assigns a new list.
     */
    List<Integer> list = Arrays.asList(1, 1, 1, 1, 1, 1, 1, 1);
    /**
     * Option rows and their check icons, in the same index order as list; both arrays stay null
     * until the popup is first opened.
     */
    LinearLayout[] popViewParentView;
    ImageView[] popViewChildView;


    @Override
    protected void init() {

        View img_back = tt.findViewById(R.id.img_back);
        img_back.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        adapter = new DevicesAdapter(getContext(), data);
        recyclerView.setAdapter(adapter);

        // The first load asks for page 1 with five rows; the loading() shown here is closed by
        // exitLoading() in uiDisplayer.
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "5");
        loading();
        new DevicesController(uiDisplayer, map).addDevicesUrl();

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is built, and moreuiDisplayer.onFailure
                // steps it back so that a retry asks for the same page. Example: after page 1, a
                // load-more sends pageNo 2, and if that fails pageNo returns to 1.
                pageNo++;
                map.put("pageNo", pageNo + "");
                new DevicesController(moreuiDisplayer, map).addDevicesUrl();
            }
        });

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 but keeps any keyword or filter parameters already in
                // map.
                pageNo = 1;
                map.put("pageNo", pageNo + "");
                new DevicesController(freshuiDisplayer, map).addDevicesUrl();
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action triggers a search. The keyword stays in map as fuzzy for
                // later paging and refresh, and an empty field sends an empty fuzzy value.
                // Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String keyword = etInput.getText().toString();

                    pageNo = 1;
                    map.put("pageNo", pageNo + "");
                    map.put("fuzzy", keyword);
                    loading();
                    new DevicesController(uiDisplayer, map).addDevicesUrl();
                }
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, setting the status bar to colorPrimary and making the layout fit
        // around the system windows.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .init();


    }


    /**
     * Handles the first load, searches and filter confirmations, each of which sets pageNo to 1
     * before sending.
     */
    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data1) {
            exitLoading();
            DevicesEntity entity = (DevicesEntity) data1;
            // Page 1 replaces the current rows instead of appending to them.
            if (pageNo == 1) {
                data.clear();
            }

            data.addAll(entity.getData());

            // Rebuilds the adapter's static flag list with one zero per row so its size matches
            // data; for example, 5 rows give five zeros.
            DevicesAdapter.flag.clear();
            for (int i = 0; i < data.size(); i++) {
                DevicesAdapter.flag.add(0);
            }

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(String data) {
            exitLoading();
            // Any failed first-page or filter request clears all filter selections and the
            // matching filter parameters in map. The popup picks this up from list the next time
            // it opens.
            list = Arrays.asList(1, 1, 1, 1, 1, 1, 1, 1);
            map.put("runningStateList", "");
            map.put("alarmStateList", "");
            map.put("maintainStateList", "");
            ToastUtil.show(data);
        }
    };

    UIDisplayer moreuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data1) {
            smart.finishLoadMore();

            DevicesEntity enity = (DevicesEntity) data1;
            List<DevicesEntity.DataBean> dataBeans = enity.getData();

            // Adds a zero flag only for the new rows, so earlier rows keep their flag values and
            // flag size still equals data size. With 5 rows and a page of 5, flag grows from 5 to
            // 10 entries.
            for (int i = 0; i < dataBeans.size(); i++) {
                DevicesAdapter.flag.add(0);
            }

            // adapter.fresh receives the same data list that was just extended.
            data.addAll(dataBeans);
                if (adapter != null) {
                    adapter.fresh(data);
                }

        }

        @Override
        public void onFailure(String data) {
            // Marks the load-more as failed and steps pageNo back, so the next load-more asks for
            // the same page.
            smart.finishLoadMore(false);
            pageNo--;
            ToastUtil.show(data);
        }
    };

    /**
     * Handles pull-to-refresh. The parameter data hides the field, so the row list is reached as
     * DevicesFragment.this.data.
     */
    private UIDisplayer freshuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            smart.finishRefresh();

            DevicesEntity enity = (DevicesEntity) data;
            DevicesFragment.this.data.clear();

            // Flags are reset to one zero per new row, which discards any flag values from before
            // the refresh.
            DevicesAdapter.flag.clear();
            for (int i = 0; i < enity.getData().size(); i++) {
                DevicesAdapter.flag.add(0);
            }

            DevicesFragment.this.data.addAll(enity.getData());
            if (adapter != null) {
                adapter.fresh(DevicesFragment.this.data);
            }
        }

        @Override
        public void onFailure(String data) {
            // finishRefresh(false) marks the refresh as failed; the rows already shown are kept.
            smart.finishRefresh(false);
            ToastUtil.show(data);
        }
    };


    @Override
    public int getlayout() {
        return R.layout.fragment_mydevices;
    }

    @OnClick(R.id.screen)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screen:
                // The popup and its listeners are built once and then reused; this fragment
                // handles the clicks of all eight options plus reset and determine in onClick.
                if (myPopupWindowScreen == null) {
                    myPopupWindowScreen = new MyPopupWindowScreen(getActivity());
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
                    popViewParentView = new LinearLayout[]{myPopupWindowScreen.ll1, myPopupWindowScreen.ll2, myPopupWindowScreen.ll3, myPopupWindowScreen.ll4, myPopupWindowScreen.ll5, myPopupWindowScreen.ll6, myPopupWindowScreen.ll7, myPopupWindowScreen.ll8};

                    popViewChildView = new ImageView[]{myPopupWindowScreen.confirmT1, myPopupWindowScreen.confirmT2, myPopupWindowScreen.confirmT3, myPopupWindowScreen.confirmT4, myPopupWindowScreen.confirmT5, myPopupWindowScreen.confirmT6, myPopupWindowScreen.confirmT7, myPopupWindowScreen.confirmT8};
                }
                // Each opening redraws every option from list, because list can change while the
                // popup is hidden, for example when uiDisplayer.onFailure resets it.
                for (int i = 0; i < popViewChildView.length; i++) {
                    if (list.get(i) == 0) {
                        popViewChildView[i].setVisibility(View.VISIBLE);
                        popViewParentView[i].setBackground(getResources().getDrawable(R.drawable.textview_bg));
                    } else {
                        popViewChildView[i].setVisibility(View.GONE);
                        popViewParentView[i].setBackground(getResources().getDrawable(R.drawable.ll_line_bg2));
                    }
                }
                // The popup is anchored below the title bar tt with no offset.
                PopupWindowCompat.showAsDropDown(myPopupWindowScreen, tt, 0, 0, Gravity.BOTTOM);
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Each option case flips its entry in list between 0 and 1 and sets the check icon and
            // background to match, using the same pairing that the popup applies when it opens.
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
            // Reset clears all selections in list and on screen, but it neither closes the popup
            // nor sends a request. The old filters stay in map until determine replaces them.
            case R.id.reset://重置
                list = Arrays.asList(1, 1, 1, 1, 1, 1, 1, 1);
                for (int i = 0; i < popViewParentView.length; i++) {
                    popViewChildView[i].setVisibility(View.GONE);
                    popViewParentView[i].setBackground(getResources().getDrawable(R.drawable.ll_line_bg2));
                }
                break;
            // Closes the popup and builds three comma-separated lists of 1-based codes, one list
            // per option group.
            case R.id.determine://确定
                myPopupWindowScreen.dismiss();
                String s1 = "";
                // Example: with options 0 and 2 selected, s1 becomes "1,3," and then "1,3" once
                // the trailing comma is cut. With none selected, it stays empty and is sent as an
                // empty string.
                for (int i = 0; i < 3; i++) {
                    if (list.get(i) == 0) {
                        s1 = s1 + (i + 1) + ",";
                    }
                }
                if (!TextUtils.isEmpty(s1)) {
                    s1 = s1.substring(0, s1.length() - 1);
                }

                Log.e("runningState", s1);

                String s2 = "";
                // Options 3-4 map to codes 1-2; for example, only option 4 selected gives "2".
                for (int i = 0; i < 2; i++) {
                    if (list.get(i + 3) == 0) {
                        s2 = s2 + (i + 1) + ",";
                    }
                }
                if (!TextUtils.isEmpty(s2)) {
                    s2 = s2.substring(0, s2.length() - 1);
                }
                Log.e("warnState", s2);

                String s3 = "";
                // Options 5-7 map to codes 1-3, offset by 5 from their list index.
                for (int i = 0; i < 3; i++) {
                    if (list.get(i + 5) == 0) {
                        s3 = s3 + (i + 1) + ",";
                    }
                }
                if (!TextUtils.isEmpty(s3)) {
                    s3 = s3.substring(0, s3.length() - 1);
                }
                Log.e("serviceState", s3);

                // The field map is cleared and reused, so the three state lists and the page size
                // of 20 also go with later refresh and load-more requests.
                map.clear();

                // Clearing map also drops any fuzzy keyword, so this request carries no search
                // text even if etInput still shows some. The page size is 20 here, against 5 at
                // first load.
                pageNo = 1;
                map.put("pageNo", pageNo + "");
                map.put("pageSize", "20");
                map.put("runningStateList", s1 + "");
                map.put("alarmStateList", s2 + "");
                map.put("maintainStateList", s3 + "");

                loading();
                // The reply goes to uiDisplayer, which replaces the rows because pageNo is 1. On
                // failure it clears both list and the three filter parameters.
                new DevicesController(uiDisplayer, map).addDevicesUrl();
                break;
        }
    }

}
