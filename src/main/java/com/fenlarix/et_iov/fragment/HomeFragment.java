/*
 * Drives the home screen by asking controllers for banner images, hot activities, vehicle counts,
 * the icon menu order, an open-questionnaire count and a short questionnaire list, and showing
 * each answer through its own UIDisplayer callback. init sets up the refresh layout, the icon grid
 * and the tab grid, and runs the version check. It then calls initData, which also runs again on
 * pull-to-refresh and whenever the fragment is shown after being hidden. The callbacks and click
 * handlers share state: bannerList and imgList back the banner, and the parallel icon and tvList
 * lists back the icon grid. hotData and qaListrows are filled in place, so adapters that
 * initRecycleView builds again keep showing them. Actions that need an account first look for a
 * saved token and otherwise send the user to LoginActivity.
 */
package com.fenlarix.et_iov.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.activity.DevicesActivity;
import com.fenlarix.et_iov.activity.HotActivity;
import com.fenlarix.et_iov.activity.MsgActivity;
import com.fenlarix.et_iov.activity.MsgDetailActivity;
import com.fenlarix.et_iov.adapter.HomeTabAdapter;
import com.fenlarix.et_iov.adapter.HotItemAdapter;
import com.fenlarix.et_iov.adapter.IconAdapter;
import com.fenlarix.et_iov.adapter.QATitleItemAdapter;
import com.fenlarix.et_iov.base.BaseFragment;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.bean.BannerBean;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.BannerController;
import com.fenlarix.et_iov.controller.CarCountController;
import com.fenlarix.et_iov.controller.HotActiveController;
import com.fenlarix.et_iov.controller.MenuOrderController;
import com.fenlarix.et_iov.controller.QAListController;
import com.fenlarix.et_iov.controller.VersionController;
import com.fenlarix.et_iov.customvView.RecycleVIewItems;
import com.fenlarix.et_iov.customvView.SpaceItemDecoration;
import com.fenlarix.et_iov.customvView.UpgradeDialog;
import com.fenlarix.et_iov.entity.CarCountEntity;
import com.fenlarix.et_iov.entity.DevicesEntity;
import com.fenlarix.et_iov.entity.HomeMenuOrder;
import com.fenlarix.et_iov.entity.HotEntity;
import com.fenlarix.et_iov.entity.QAListEntity;
import com.fenlarix.et_iov.entity.QAUndoEntity;
import com.fenlarix.et_iov.entity.VersionEntity;
import com.fenlarix.et_iov.fragment.banner.BannerActivity;
import com.fenlarix.et_iov.fragment.banner.BannerImgActivity;
import com.fenlarix.et_iov.fragment.favorites.FavoritesWebActivity;
import com.fenlarix.et_iov.fragment.menu.HomeMenuOrderActivity;
import com.fenlarix.et_iov.lease.activity.LeaseActivity;
import com.fenlarix.et_iov.loan.activity.LoanActivity;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.util.BurriedPointUtil;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newBase.view.TipDialog;
import com.fenlarix.et_iov.qa.QAActivity;
import com.fenlarix.et_iov.qa.QADetailActivity;
import com.fenlarix.et_iov.store.activity.PointStoreHomeActvity;
import com.fenlarix.et_iov.usedcar.activity.UsedCarSellActivity;
import com.fenlarix.et_iov.util.Imageloders;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;
import com.fenlarix.et_iov.util.Tools;
import com.fenlarix.et_iov.webview.MyWebActivity;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the banner's click listener, set in initBanner, and as the icon grid's click and
 * long-click listener, passed to the IconAdapter built in initRecycleView.
 */
public class HomeFragment extends BaseFragment implements OnBannerListener, IconAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindColor(R.color.c222222)
    int c2;

    @Override
    public int getlayout() {
        return R.layout.fragment_home;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.items)
    RecycleVIewItems items;
    RecyclerView enterpriseServices;
    IconAdapter iconAdapter;
    /**
     * icon and tvList are parallel: entry j of icon is the image for label j. menuOrderDisplayer
     * replaces both together and onItemLongClick sends both, so any change must keep the two the
     * same length and order.
     */
    List<Integer> icon = Arrays.asList(R.mipmap.hot_models, R.mipmap.fault_code_query,
            R.mipmap.accessories_mall, R.mipmap.second_hand_sale, R.mipmap.gold_coin_mall, R.mipmap.forum_world, R.mipmap.platform, R.mipmap.find_operator);
    /**
     * onItemClick routes by these label texts rather than by position, so a label changed here
     * must also be changed in onItemClick's comparisons.
     */
    List<String> tvList = Arrays.asList("热卖机型", "故障查询", "配件商城", "二手出售", "金币商城", "论坛天地", "租赁平台", "寻找机手");

    /**
     * Three tabs for the lower grid; initRecy lays them out as one row of three and routes clicks
     * by position.
     */
    List<Integer> itemIcon = Arrays.asList(R.mipmap.icon_lease, R.mipmap.icon_usedcar_sell, R.mipmap.icon_goldstore);
    List<String> itemList = Arrays.asList(LWZG.getInstance().getStr(R.string.rent), LWZG.getInstance().getStr(R.string.second_hand), LWZG.getInstance().getStr(R.string.coin_mall));


    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Rebuilt on each banner response and kept as a field because OnBannerClick joins it into the
     * image viewer's extra.
     */
    List<String> bannerList = new ArrayList<>();
    /**
     * Null until the first banner response arrives; OnBannerClick checks it so taps before then do
     * nothing.
     */
    private List<BannerBean.DataBean.ImgListBean> imgList;

    /**
     * Handles the banner request made by initData; it also ends the pull-to-refresh animation on
     * success and on failure.
     */
    UIDisplayer bannerUiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            exitLoading();
            smart.finishRefresh();
            BannerBean bannerBean = (BannerBean) o;

            // Cleared before refilling so a refresh replaces the images instead of appending
            // duplicates.
            bannerList.clear();

            imgList = bannerBean.getData().getImgList();
            for (BannerBean.DataBean.ImgListBean imgListBean : imgList) {
                // Each image path is appended to a fixed image-reading endpoint, so bannerList
                // holds one full URL per imgList entry in the same order, which lets OnBannerClick
                // use one position for both lists.
                bannerList.add("https://portal.example:7200/original/noLogin/readImageFile?url=" + imgListBean.getImgUrl());
            }
            // Run on every response so the banner restarts with the new image list.
            initBanner();
        }

        @Override
        public void onFailure(String error) {
            exitLoading();
            smart.finishRefresh();

            ToastUtil.show(error);

        }
    };
    @BindView(R.id.hot_events)
    RecyclerView hot_events;
    HotItemAdapter hotAdapter;
    /**
     * Filled in place rather than replaced, because each HotItemAdapter built in initRecycleView
     * holds this same list object; a new list would leave the adapter showing old rows.
     */
    private List<HotEntity.RowsDTO> hotData = new ArrayList<>();
    /**
     * Receives both the page request from initData and the response to addHot in the hot item
     * click handler; either response is cast to HotEntity and replaces hotData.
     */
    UIDisplayer hotActiveUiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            exitLoading();
            HotEntity hotEntity = (HotEntity) o;
            hotData.clear();
            hotData.addAll(hotEntity.getRows());
            hotAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(String error) {
            exitLoading();
        }
    };

    /**
     * Shows how many questionnaires are still open, fed by getData2 in initData.
     */
    UIDisplayer QADisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            exitLoading();
            QAUndoEntity bean = (QAUndoEntity) o;
            // A count of 0 hides the text and the red dot with INVISIBLE, which keeps their space
            // in the layout. For a count of 2 the text is the you_have string, then 2, then the
            // questionnaires string.
            if (bean.getData() != 0) {
                tv_qa_undo.setVisibility(View.VISIBLE);
                tv_qa_undo.setText(LWZG.getInstance().getStr(R.string.you_have) + bean.getData() + LWZG.getInstance().getStr(R.string.questionnaires));
                tv_qa_red.setVisibility(View.VISIBLE);
            } else {
                tv_qa_undo.setVisibility(View.INVISIBLE);
                tv_qa_red.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onFailure(String error) {
            exitLoading();
        }
    };
    @BindView(R.id.tv_qa_undo)
    TextView tv_qa_undo;
    @BindView(R.id.tv_qa_red)
    TextView tv_qa_red;
    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;
    /**
     * Applies the server's icon order; a failure is ignored and the current order stays.
     */
    UIDisplayer menuOrderDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            HomeMenuOrder bean = (HomeMenuOrder) o;
            if (!TextUtils.isEmpty(bean.getData().getIconOrder())) {
                List<String> icons = Arrays.asList(bean.getData().getIconOrder().split(","));
                List<Integer> imgs = new ArrayList<>();
                List<String> names = new ArrayList<>();
                // Rebuilds the icon list in the server's order by matching each name against the
                // current tvList. A name with no match is dropped together with its image, so the
                // two lists keep the same length. An empty iconOrder skips all
                // of this and keeps the current order.
                for (int i = 0; i < icons.size(); i++) {
                    for (int j = 0; j < tvList.size(); j++) {
                        if (tvList.get(j).equals(icons.get(i))) {
                            imgs.add(icon.get(j));
                            names.add(icons.get(i));
                            break;
                        }
                    }
                }
                // Labels missing from the server order are also left out. Because tvList and icon
                // are replaced by the filtered lists, a later order response is matched only
                // against this reduced set. Example: with labels A, B, C and an order of C,A,X,
                // names becomes C, A and imgs holds the images of C and A.
                tvList = names;
                icon = imgs;
                // Building the adapters again also makes new hot and questionnaire adapters; they
                // are bound to the same hotData and qaListrows lists, so rows already loaded stay
                // on screen.
                initRecycleView(icon, tvList);
            }
        }

        @Override
        public void onFailure(String error) {
        }
    };
    @BindView(R.id.recy_item)
    RecyclerView recy_item;

    /**
     * One handler for the fixed tiles. The working, question and maintenance tiles differ only in
     * the type extra 0, 1 or 2 passed to DevicesActivity, while the devices tile passes none.
     */
    @OnClick({R.id.agency_news, R.id.consulting, R.id.devices, R.id.rl_working, R.id.rl_question, R.id.rl_maintion, R.id.push, R.id.ll_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agency_news:
                // Request code 200; onActivityResult acts only on 300, so returning from
                // QAActivity reloads nothing here.
                startActivityForResult(new Intent(getActivity(), QAActivity.class), 200);
                break;
            case R.id.consulting:
                BurriedPointUtil.burriedPoint("咨询服务", null);

                showCallPhone();
                break;
            case R.id.devices:
                BurriedPointUtil.burriedPoint("首页我的车辆", null);

                // An empty saved token means no login: the user is sent to LoginActivity and the
                // return skips opening the device list. The same check guards the other device
                // tiles and the message tile.
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.login_first));
                    return;
                }
                startActivity(new Intent(getActivity(), DevicesActivity.class));
                break;
            case R.id.rl_working:
                BurriedPointUtil.burriedPoint("首页我的车辆", null);

                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.login_first));
                    return;
                }
                startActivity(new Intent(getActivity(), DevicesActivity.class).putExtra("type", 0));
                break;
            case R.id.rl_question:
                BurriedPointUtil.burriedPoint("首页我的车辆", null);

                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.login_first));
                    return;
                }
                startActivity(new Intent(getActivity(), DevicesActivity.class).putExtra("type", 1));
                break;
            case R.id.rl_maintion:
                BurriedPointUtil.burriedPoint("首页我的车辆", null);

                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.login_first));
                    return;
                }
                startActivity(new Intent(getActivity(), DevicesActivity.class).putExtra("type", 2));

                break;
            case R.id.push:
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.login_first));
                    return;
                }
                startActivity(new Intent(getActivity(), MsgActivity.class));
                break;
            case R.id.ll_hot:
                startActivity(new Intent(getActivity(), HotActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("sss", "onHiddenChanged " + hidden);
        // Showing or hiding the fragment does not run init again, so becoming visible reloads all
        // home data through initData.
        this.isHidden = hidden;
        if (!hidden) {
            initData();
        }
    }

    boolean isHidden;

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        // isCallPhone is set when showCallPhone opens its dialog and cleared each time the
        // fragment resumes.
        isCallPhone = false;
    }

    @Override
    protected void init() {
        // Starts the loading indicator; the banner, hot, questionnaire-count and
        // questionnaire-list callbacks end it with exitLoading, while the count and menu-order
        // callbacks do not.
        loading();

        // Only pull-to-refresh is used; its listener runs initData again.
        smart.setEnableLoadMore(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        initData();
        // The version check runs only here, not on refresh or when the fragment is shown again. It
        // sends osType 1 with the installed version name.
        HashMap<String, String> map = new HashMap<>(2);
        map.put("osType", "1");
        map.put("versionNo", getVersion());

        VersionController versionController = new VersionController(this.versionController, map);
        versionController.getInfo();
        // initIconRecycle adds the layout manager and item spacing once; initRecycleView only sets
        // adapters, so menuOrderDisplayer can call it again without stacking item decorations.
        initIconRecycle();
        initRecycleView(icon, tvList);
        initRecy();
    }

    /**
     * Builds the tab grid from itemIcon and itemList. The third tab needs a saved token before it
     * opens its screen; the first two open without one.
     */
    private void initRecy() {
        HomeTabAdapter homeTabAdapter = new HomeTabAdapter(itemIcon, itemList);
        recy_item.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        recy_item.setAdapter(homeTabAdapter);
        homeTabAdapter.setOnItemClickListener(new HomeTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), LeaseActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), UsedCarSellActivity.class));
                        break;
                    case 2:
                        if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ToastUtil.show(LWZG.getInstance().getStr(R.string.login_first));
                            return;
                        }
                        startActivity(new Intent(getActivity(), PointStoreHomeActvity.class));
                        break;
                    case 3: {
                        if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ToastUtil.show(LWZG.getInstance().getStr(R.string.login_first));
                            return;
                        }
                        startActivity(new Intent(getActivity(), LoanActivity.class));

                        break;
                    }
                }
            }
        });
    }

    /**
     * Sends six requests, each answered through its own displayer: banners, the first 4 hot
     * activities, vehicle counts, the icon order, the open-questionnaire count and the first 3
     * questionnaires. The displayers write to separate views and lists.
     */
    private void initData() {
        BannerController bannerController = new BannerController(bannerUiDisplayer);
        bannerController.addBannerUrl();
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("pageNum", "1");
        map2.put("pageSize", "4");

        HotActiveController hotActiveController = new HotActiveController(hotActiveUiDisplayer, map2);
        hotActiveController.getHotData();

        CarCountController carCountController = new CarCountController(carUiDisplayer);
        carCountController.addCarCountUrl();
        MenuOrderController menuOrderController = new MenuOrderController(menuOrderDisplayer);
        menuOrderController.getMenuOrder();
        QAListController QAListController = new QAListController(QADisplayer);
        QAListController.getData2();

        HashMap<String, String> qaMap = new HashMap<>();
        qaMap.put("pageNum", "1");
        qaMap.put("pageSize", "3");

        // Without a token the list comes from getData5, with one from getData; both use page 1
        // with 3 rows and the same QAListDisplayer.
        if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
            QAListController qaListController = new QAListController(QAListDisplayer, qaMap);
            qaListController.getData5();
        } else {
            QAListController qaListController = new QAListController(QAListDisplayer, qaMap);
            qaListController.getData();
        }
    }


    /**
     * On any failure it returns a fixed fallback text instead of a version name. That text is then
     * sent as versionNo in init and compared by versionController.
     */
    private String getVersion() {
        try {
            // ---get the package info---
            PackageManager pm = getActivity().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            String versionName = pi.versionName;
            Log.e("ss", "当前版本号：" + versionName);
            return versionName;
        } catch (Exception e) {
            Log.e("ss", "当前版本号：" + e.getMessage());
            return "无法获取到版本号";
        }
    }

    /**
     * Displayer for the version check: it reads the installed version again and shows the upgrade
     * dialog only when Tools.isNeedUpdate reports that the server's version needs an update. A
     * failure does nothing.
     */
    UIDisplayer versionController = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            VersionEntity bean = (VersionEntity) o;

            boolean b = Tools.isNeedUpdate(getVersion(), bean.getData().getVersionNo());
            if (b) {
                showUpgradeDialog(bean.getData());
            }

        }

        @Override
        public void onFailure(String error) {

        }
    };

    /**
     * 打开浏览器下载
     *
     * @param u 要打开的地址
     */
    public void openBrowser(String u) {
        // Builds a VIEW intent for the URL and shows it through a chooser, so the user picks the
        // app that opens it. If no activity can handle the URL, resolveActivity returns null and
        // nothing is shown.
        final Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        final Uri content_url = Uri.parse(u);
        intent.setData(content_url);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            intent.resolveActivity(getActivity().getPackageManager());
            getActivity().startActivity(Intent.createChooser(intent, LWZG.getInstance().getStr(R.string.select_browser)));
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes imgList and bannerList alike, since bannerList was built with one
        // entry per imgList item. A banner with a link opens BannerActivity on that link. One
        // without opens BannerImgActivity with all images and the tapped index.
        if (imgList != null && imgList.size() > 0) {
            BurriedPointUtil.burriedPoint("首页banner", imgList.get(position).getImgId());

            String linkUrl = imgList.get(position).getLinkUrl();
            if (TextUtils.isEmpty(linkUrl)) {
                // The joined string ends with a trailing comma; with two images it is the first
                // URL, a comma, the second URL and a comma.
                StringBuffer stringBuffer = new StringBuffer();
                for (String s : bannerList) {
                    stringBuffer.append(s + ",");
                }
                Intent intent = new Intent(getContext(), BannerImgActivity.class);
                intent.putExtra("photo", stringBuffer.toString());
                intent.putExtra("index", position);
                startActivity(intent);

            } else {
                Intent intent = new Intent(getContext(), BannerActivity.class);
                intent.putExtra("url", linkUrl);
                startActivity(intent);
            }
        }
    }

    private void initIconRecycle() {
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 4);


        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Spreads the width left after 15dp margins on both sides and four 60dp icons over the
        // three gaps between four columns. At density 3 on a 1080px screen: 1080 - 2*45 - 4*180 =
        // 270, so each gap is 90px.
        int spacing = (width - ScreenUtils.dip2px(getActivity(), 15) * 2 - ScreenUtils.dip2px(getActivity(), 60) * 4) / 3;
        recyclerView.addItemDecoration(new SpaceItemDecoration(4, spacing, false));
        recyclerView.setLayoutManager(layout);
    }

    /**
     * Sets new adapters on the icon grid, the hot list and the questionnaire list each time it
     * runs. It is called from init and again from menuOrderDisplayer with the reordered lists.
     */
    private void initRecycleView(List<Integer> list, List<String> tvList) {
        iconAdapter = new IconAdapter(getActivity(), list, tvList, this);
        recyclerView.setAdapter(iconAdapter);
        items.bindRecyclerView(recyclerView);

        hotAdapter = new HotItemAdapter(hotData, 1);
        hotAdapter.setOnItemClickListener(new HotItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BurriedPointUtil.burriedPoint("热门活动", hotData.get(position).getSlideId());

                // An empty showLink opens the in-app detail screen with the row itself; otherwise
                // the link opens in MyWebActivity.
                if (TextUtils.isEmpty(hotData.get(position).getShowLink())) {
                    startActivity(new Intent(getActivity(), MsgDetailActivity.class).putExtra("bean", hotData.get(position)));

                } else
                    startActivity(new Intent(getActivity(), MyWebActivity.class).putExtra("url", hotData.get(position).getShowLink()));
                // Each tap also reports the slideId through addHot; that response goes to
                // hotActiveUiDisplayer in the same way as a page load.
                HashMap<String, String> map = new HashMap<>();
                map.put("slideId", hotData.get(position).getSlideId());
                HotActiveController hotActiveController = new HotActiveController(hotActiveUiDisplayer, map);
                hotActiveController.addHot();
            }
        });
        hot_events.setAdapter(hotAdapter);
        qaTitleItemAdapter = new QATitleItemAdapter(qaListrows, 1);
        recyclerView_qa.setAdapter(qaTitleItemAdapter);
        qaTitleItemAdapter.setOnItemClickListener(new QATitleItemAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position) {
                BurriedPointUtil.burriedPoint("调研问卷", qaListrows.get(position).getQuestionnaireId());
                // Request code 300: returning with RESULT_OK reloads the questionnaire list in
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), QADetailActivity.class).putExtra("bean", qaListrows.get(position)), 300);
            }
        });
    }

    /**
     * Run on every banner response; images advance every 3000 ms and taps go to OnBannerClick on
     * this fragment.
     */
    private void initBanner() {
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);


        banner.setImages(bannerList)
                .setImageLoader(new Imageloders())
                .start();
        banner.setOnBannerListener(this);
    }

    private void showUpgradeDialog(VersionEntity.DataDTO data) {

        // Builds a new dialog on each call from the server's content, version number and isForce
        // value.
        UpgradeDialog upgradeDialog = new UpgradeDialog(getActivity(), R.style.UpgradeDialog);
        //设置布局的描述
        upgradeDialog.setMessage(data.getContent());
        // 设置对话框的标题
        upgradeDialog.setTitle("有新版本了");
        //设置显示新的版本
        upgradeDialog.setVersion(data.getVersionNo());
        //设置强制更新
        upgradeDialog.setForce(data.getIsForce());
        upgradeDialog.setNoOnclickListener(new UpgradeDialog.onNoOnclickListener() {
            @Override
            public void onNoOnclick() {
                upgradeDialog.dismiss();
            }

        });
        //点击升级监听
        upgradeDialog.setYesOnclickListener(new UpgradeDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                // With isForce equal to 1 the dialog is not dismissed, so it is still shown when
                // the user comes back from the browser; any other value dismisses it before the
                // download page opens.
                if (data.getIsForce() != 1)
                    upgradeDialog.dismiss();

                openBrowser("https://portal.example:7200/original//anon/download/latest/version");
            }

        });
        upgradeDialog.show();
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Matches the tapped label text, so routing still works after menuOrderDisplayer reorders
        // tvList. The branches differ only in the number saved under Constants.TYPE before
        // FavoritesWebActivity starts, with no extra on the intent. Labels without a branch, and
        // the last branch, do nothing.
        if (tvList.get(postion).equals("热卖机型")) {
            SharedPreferencesTool.newInstance().saveData(Constants.TYPE, 8);
            startActivity(new Intent(getActivity(), FavoritesWebActivity.class));
        } else if (tvList.get(postion).equals("配件商城")) {
            SharedPreferencesTool.newInstance().saveData(Constants.TYPE, 1);
            startActivity(new Intent(getActivity(), FavoritesWebActivity.class));
        } else if (tvList.get(postion).equals("金币商城")) {
            SharedPreferencesTool.newInstance().saveData(Constants.TYPE, 7);
            startActivity(new Intent(getActivity(), FavoritesWebActivity.class));

        } else if (tvList.get(postion).equals("论坛天地")) {
            SharedPreferencesTool.newInstance().saveData(Constants.TYPE, 3);
            startActivity(new Intent(getActivity(), FavoritesWebActivity.class));

        } else if (tvList.get(postion).equals("租赁平台")) {
            SharedPreferencesTool.newInstance().saveData(Constants.TYPE, 6);
            startActivity(new Intent(getActivity(), FavoritesWebActivity.class));
        } else if (tvList.get(postion).equals("寻找机手")) {
        }

    }

    @Override
    public void onItemLongClick(int position) {
        // Long-pressing any icon opens the reorder screen with the current names and images.
        // Copies go into ArrayLists because the array-list intent extras take that type. Request
        // code 100 has no branch in onActivityResult.
        ArrayList<String> iconNames = new ArrayList<>(tvList);
        ArrayList<Integer> iconImgs = new ArrayList<>(icon);
        startActivityForResult(new Intent(getActivity(), HomeMenuOrderActivity.class)
                .putStringArrayListExtra("iconNames", iconNames)
                .putIntegerArrayListExtra("iconImgs", iconImgs), 100);
    }

    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.number2)
    TextView number2;
    @BindView(R.id.number3)
    TextView number3;

    @BindView(R.id.tv_car_total)
    TextView tv_car_total;
    /**
     * Writes the working, alarm, maintenance and total counts into four text views. Appending ""
     * turns each value into text, so an int count is not read by setText as a string resource id.
     */
    UIDisplayer carUiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            CarCountEntity bean = (CarCountEntity) o;
            CarCountEntity.DataBean data = bean.getData();
            number.setText(data.getWorkNum() + "");
            number2.setText(data.getAlarmNum() + "");
            number3.setText(data.getMaintainNum() + "");
            tv_car_total.setText(data.getTotalNum() + "");
        }

        @Override
        public void onFailure(String error) {

        }
    };

    UIDisplayer deviceDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            exitLoading();
            DevicesEntity bean = (DevicesEntity) o;

        }

        @Override
        public void onFailure(String error) {
            exitLoading();

            ToastUtil.show(error);


        }
    };
    boolean deviceCanClick = false;

    private void requestPermission() {

        // Asks for CALL_PHONE at runtime. Once it is granted, ACTION_CALL dials the service number
        // directly, and this needs that permission; if it is denied, a toast asks the user to
        // allow it.
        AndPermission.with(this).runtime().permission(Manifest.permission.CALL_PHONE).onGranted(data -> {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data2 = Uri.parse("tel:" + "4000000000");
            intent.setData(data2);
            startActivity(intent);
        }).onDenied(data -> MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission))).start();
    }

    boolean isCallPhone;

    /**
     * The permission is requested only after the user confirms the call in this dialog; the cancel
     * button just closes it.
     */
    void showCallPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(LWZG.getInstance().getStr(R.string.phone_400));
        isCallPhone = true;
        builder.setPositiveButton(LWZG.getInstance().getStr(R.string.confirm), new DialogInterface.OnClickListener() {//添加"Yes"按钮
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                requestPermission();

            }
        });

        builder.setNeutralButton(LWZG.getInstance().getStr(R.string.cancel), new DialogInterface.OnClickListener() {//添加取消
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.create().show();
    }

    /**
     * Serves both initData and onActivityResult. Rows are replaced in place for the same reason as
     * hotData, and the refresh layout is finished here as well.
     */
    UIDisplayer QAListDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            exitLoading();

            smart.finishRefresh();
            smart.finishLoadMore();

            QAListEntity bean = (QAListEntity) o;
            qaListrows.clear();
            qaListrows.addAll(bean.getRows());
            qaTitleItemAdapter.notifyDataSetChanged();

        }

        @Override
        public void onFailure(String error) {
            exitLoading();

            ToastUtil.show(error);

        }
    };
    QATitleItemAdapter qaTitleItemAdapter;
    @BindView(R.id.recyclerView_qa)
    RecyclerView recyclerView_qa;
    /**
     * Shared with each QATitleItemAdapter; the click handler reads the tapped row from it by
     * position.
     */
    private List<QAListEntity.RowsDTO> qaListrows = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from QADetailActivity, request 300, reloads the list. It always
        // uses getData, the call initData makes when a token is saved.
        if (resultCode == Activity.RESULT_OK && requestCode == 300) {
            HashMap<String, String> qaMap = new HashMap<>();
            qaMap.put("pageNum", "1");
            qaMap.put("pageSize", "3");

            QAListController qaListController = new QAListController(QAListDisplayer, qaMap);
            qaListController.getData();

        }
    }

    void showPowerSupplyTip() {
        // Shows a tip dialog with two buttons, both drawn in the color bound to c2.
        TipDialog tipDialog = new TipDialog(getActivity());
        tipDialog.setTitle("温馨提示");
        tipDialog.setContent("您的机器未关闭电源");
        tipDialog.setOpera("我知道了", c2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tipDialog.setOpera2("查看列表", c2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tipDialog.show();
    }
}
