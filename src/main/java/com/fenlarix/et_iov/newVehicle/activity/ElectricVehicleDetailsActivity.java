/*
 * Shows one electric vehicle's detail screen, keyed by the serial number and car id from the
 * launching intent. On init it styles the status bar and title bar, then fires three independent
 * requests with the same serial-number map; each callback fills only its own views: overall state
 * and battery figures, today's totals, and a grid of integers. Report buttons and a "more" popup
 * open reports, the calendar, feedback, QQ or WeChat sharing, and unbinding. Before each share the
 * static Constants.SHARE_TYPE is set so the QQ listener can choose the reward type. Location
 * sharing and the unbind prompt read carDetailBean, which stays null until the detail request
 * succeeds.
 */
package com.fenlarix.et_iov.newVehicle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.GridViewAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.calendar.CalendarActivity;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.DetailCarController;
import com.fenlarix.et_iov.controller.DetailCarDayController;
import com.fenlarix.et_iov.customvView.ShareDialog;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.entity.DetailCarDayEntity;
import com.fenlarix.et_iov.entity.DetailCarDayTimeEntity;
import com.fenlarix.et_iov.entity.DetailCarEntity;
import com.fenlarix.et_iov.fragment.feedback.FeedbackActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.bean.OperaTipBean;
import com.fenlarix.et_iov.newBase.bean.ShareBean;
import com.fenlarix.et_iov.newBase.controller.ShareController;
import com.fenlarix.et_iov.newBase.eventBus.EventBusUtil;
import com.fenlarix.et_iov.newBase.util.BurriedPointUtil;
import com.fenlarix.et_iov.newBase.util.StringUtils;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newBase.view.MyGridView;
import com.fenlarix.et_iov.newBase.view.TipDialog;
import com.fenlarix.et_iov.newMine.myDevices.controller.DevicesController;
import com.fenlarix.et_iov.newVehicle.view.CalibrationView;
import com.fenlarix.et_iov.timeReport.TimeReportActivity;
import com.fenlarix.et_iov.util.AppUtil;
import com.fenlarix.et_iov.util.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.List;

/**
 * ElectricVehicleDetailsActivity
 * 电动车详情
 */
public class ElectricVehicleDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TemplateTitleBar titleBar;
    /* 更多菜单项 */
    private String[] add = {LWZG.getInstance().getStr(R.string.sharing_of_working_conditions),
            LWZG.getInstance().getStr(R.string.user_calendar),
            LWZG.getInstance().getStr(R.string.application_feedback),
            LWZG.getInstance().getStr(R.string.location_sharing),
            LWZG.getInstance().getStr(R.string.vehicle_unbindingg)};

    /**
     * Assigned in initTitleBar and read by showPopUpWindow to place the menu, so initTitleBar must
     * run before the menu can be opened.
     */
    private View titleBarMore;  // 标题栏更多按钮
    /**
     * Rebuilt on every opening of the menu and set back to null once an item is picked.
     */
    private PopupWindow popupWindow;    //  自定义弹窗显示类

    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvTotalHours)
    TextView tvTotalHours;
    @BindView(R.id.tvTotalCharge)
    TextView tvTotalCharge;
    @BindView(R.id.tvTotalConsume)
    TextView tvTotalConsume;
    @BindView(R.id.tvTotalAc)
    TextView tvTotalAc;
    @BindView(R.id.pbEQ)
    ProgressBar pbEQ;
    @BindView(R.id.tvEQ)
    TextView tvEQ;
    /**
     * Receives the battery temperature shifted up by 30 (see the detail callback), not the raw
     * reading.
     */
    @BindView(R.id.cpMaxTp)
    CalibrationView cpMaxTp;
    @BindView(R.id.tvMaxTp)
    TextView tvMaxTp;
    @BindView(R.id.cpMinTp)
    CalibrationView cpMinTp;
    @BindView(R.id.tvMinTp)
    TextView tvMinTp;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.tvTodayHours)
    TextView tvTodayHours;
    @BindView(R.id.tvTodayDc)
    TextView tvTodayDc;
    @BindView(R.id.tvTodayAverage)
    TextView tvTodayAverage;
    @BindView(R.id.tvTWT)
    TextView tvTWT;
    @BindView(R.id.gridViewTWT)
    MyGridView gridViewTWT;

    /**
     * Taken from the intent. It is the key for all three detail requests and for the title,
     * calendar, feedback, share link and unbind request.
     */
    private String serialNo;
    /**
     * Only forwarded to the report screens. It is null if the intent did not carry it.
     */
    private String carId;
    /**
     * Null until the first detail request succeeds. Menu items that need it either check for null
     * or fall back to serialNo.
     */
    private DetailCarEntity.DataBean.CarDetailBean carDetailBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_electric_vehicle_details;
    }

    /**
     * Charge and consumption both open ReportFormsActivity and differ only in the "type" extra.
     * Working hours opens TimeReportActivity instead. Each tap first records a tracking point
     * under a fixed label.
     */
    @OnClick({R.id.tvCaR,R.id.tvCsR,R.id.tvHR})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.tvCaR:    //充电报表
                BurriedPointUtil.burriedPoint("充电报表",null);
                startActivity(new Intent(this,ReportFormsActivity.class)
                        .putExtra(Constants.CARID,carId)
                        .putExtra("type","charge"));
                break;
            case R.id.tvCsR:    //消耗报表
                BurriedPointUtil.burriedPoint("耗电报表",null);
                startActivity(new Intent(this,ReportFormsActivity.class)
                        .putExtra(Constants.CARID,carId)
                        .putExtra("type","consume"));
                break;
            case R.id.tvHR:    //工时报表
                BurriedPointUtil.burriedPoint("工时报表",null);
                startActivity(new Intent(this,TimeReportActivity.class)
                        .putExtra(Constants.CARID,carId)
                        .putExtra("type","dz"));
                break;
        }
    }

    @Override
    protected void init() {
        // Both extras are read before getData, because the requests and the title use serialNo.
        serialNo = getIntent().getStringExtra(Constants.SERIALNO);
        carId = getIntent().getStringExtra(Constants.CARID);
        titleBar.setTitleText(serialNo);
        // initTitleBar must come before any tap on "more", since it stores titleBarMore. getData
        // runs last, so the views are styled before data arrives.
        initImmersionBar();
        initTitleBar();
        getData();
    }

    // 获取数据
    private void getData() {
        // One map serves all three requests, so they run in parallel with the same serial number.
        // Their callbacks may arrive in any order.
        HashMap<String, String> map = new HashMap<>();
        map.put("serialNo", serialNo);
        /* 获取车辆详情[电动车专属-1] */
        new DetailCarController(new UIDisplayer() {
            @Override
            public void onSuccess(Object obj) {
                DetailCarEntity detailCarEntity = (DetailCarEntity) obj;
                // Stored so that later menu actions can use the location and model, even though
                // the views are filled right here.
                carDetailBean = detailCarEntity.getData().getCarDetail();
                tvName.setText(carDetailBean.getProductLineName() + " " + carDetailBean.getModelNo());
                tvTime.setText(LWZG.getInstance().getStr(R.string.update_time) + " :" +
                        carDetailBean.getLastLocationTime());
                tvAddress.setText(carDetailBean.getLastLocation());
                // Only device numbers starting with "ZE" swap the picture. Any other device keeps
                // the image set in the layout.
                if (carDetailBean.getDeviceNo().startsWith("ZE")){
                    ivPic.setImageResource(R.mipmap.pic_dz);
                }
                // Running state 1 means working (green) and 2 means powered on (yellow). Any other
                // value, including 0, shows offline in grey.
                if (carDetailBean.getRunningState() == 1) {
                    tvStatus.setText(LWZG.getInstance().getStr(R.string.working));
                    tvStatus.setBackgroundResource(R.drawable.bg_device_green2);
                } else if (carDetailBean.getRunningState() == 2) {
                    tvStatus.setText(LWZG.getInstance().getStr(R.string.power_on));
                    tvStatus.setBackgroundResource(R.drawable.bg_device_yeallow2);
                } else {
                    tvStatus.setText(LWZG.getInstance().getStr(R.string.off_line));
                    tvStatus.setBackgroundResource(R.drawable.bg_device_grey2);
                }
                // Each total below shows "--" when its string is null or empty. Otherwise it goes
                // through StringUtils.stringNumberFormat.
                if (TextUtils.isEmpty(carDetailBean.getWorkhour())){
                    tvTotalHours.setText("--");
                }else{
                    tvTotalHours.setText(StringUtils.stringNumberFormat(carDetailBean.getWorkhour()));
                }
                if (TextUtils.isEmpty(carDetailBean.getTotalEnergyCharge())){
                    tvTotalCharge.setText("--");
                }else{
                    tvTotalCharge.setText(StringUtils.stringNumberFormat(carDetailBean.getTotalEnergyCharge()));
                }
                if (TextUtils.isEmpty(carDetailBean.getTotelEnergyDischarge())){
                    tvTotalConsume.setText("--");
                }else{
                    tvTotalConsume.setText(StringUtils.stringNumberFormat(carDetailBean.getTotelEnergyDischarge()));
                }
                if (TextUtils.isEmpty(carDetailBean.getBatteryEnergyConsumptionAvg())){
                    tvTotalAc.setText("--");
                }else{
                    tvTotalAc.setText(StringUtils.stringNumberFormat(carDetailBean.getBatteryEnergyConsumptionAvg()));
                }
                if (TextUtils.isEmpty(carDetailBean.getBatteryElectricityStatus())){
                    tvEQ.setText("--");
                }else{
                    tvEQ.setText(carDetailBean.getBatteryElectricityStatus()+"%");
                    // The label keeps the raw string, while the bar is truncated to an int. For
                    // example "87.5" shows "87.5%" with progress 87. When the value is empty the
                    // bar keeps its previous progress.
                    pbEQ.setProgress(Double.valueOf(carDetailBean.getBatteryElectricityStatus()).intValue());
                }
                if (TextUtils.isEmpty(carDetailBean.getBatteryTemperatureMax())){
                    tvMaxTp.setText("--");
                }else{
                    // The reading is truncated toward zero and then shifted by 30, and that
                    // shifted value picks the colour. For example "25.7" gives 55, which is green.
                    // "-12" gives 18, which is blue. "65" gives 95, which is red. The text still
                    // shows the raw reading.
                    int temp = Double.valueOf(carDetailBean.getBatteryTemperatureMax()).intValue() + 30;
                    tvMaxTp.setText(carDetailBean.getBatteryTemperatureMax()+"°");
                    if (temp <= 20) {
                        tvMaxTp.setTextColor(0xFF2AA1F4);
                    } else if (20 < temp && temp <= 90) {
                        tvMaxTp.setTextColor(0xFF16C78A);
                    } else if (90 < temp) {
                        tvMaxTp.setTextColor(0xFFFF6F6F);
                    }
                    cpMaxTp.setShowProgress(temp);
                }
                if (TextUtils.isEmpty(carDetailBean.getBatteryTemperatureMin())){
                    tvMinTp.setText("--");
                }else{
                    // Same shift and colour thresholds as the maximum temperature, applied to the
                    // minimum reading and its own gauge.
                    int temp = Double.valueOf(carDetailBean.getBatteryTemperatureMin()).intValue() + 30;
                    tvMinTp.setText(carDetailBean.getBatteryTemperatureMin()+"°");
                    if (temp <= 20) {
                        tvMinTp.setTextColor(0xFF2AA1F4);
                    } else if (20 < temp && temp <= 90) {
                        tvMinTp.setTextColor(0xFF16C78A);
                    } else if (90 < temp) {
                        tvMinTp.setTextColor(0xFFFF6F6F);
                    }
                    cpMinTp.setShowProgress(temp);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure only shows a toast. carDetailBean then stays null and the views keep
                // their layout defaults.
                MToast.INSTANCE.showMsg(msg);
            }
        }, map).addDetailCarUrl2();
        /* 获取车辆按天统计[电动车专属-2] */
        new DetailCarDayController(new UIDisplayer() {
            @Override
            public void onSuccess(Object obj) {
                // Copies today's date, work time, consumption and average straight into text
                // views, with no "--" fallback for empty values.
                DetailCarDayEntity detailCarDayEntity = (DetailCarDayEntity) obj;
                DetailCarDayEntity.DataBean data = detailCarDayEntity.getData();
                tvToday.setText(data.getDate());
                tvTodayHours.setText(data.getWorkTime());
                tvTodayDc.setText(data.getOilConsumption());
                tvTodayAverage.setText(data.getAverageOil());
            }
            @Override
            public void onFailure(String msg) {
                MToast.INSTANCE.showMsg(msg);
            }
        }, map).addDetailCarDayUrl();
        /* 获取车辆按天统计时间段[电动车专属-3] */
        new DetailCarDayController(new UIDisplayer() {
            @Override
            public void onSuccess(Object obj) {
                // The date labels the grid. The integer list is handed as-is to GridViewAdapter,
                // which builds one grid for the whole day.
                DetailCarDayTimeEntity detailCarDayTimeEntity = (DetailCarDayTimeEntity) obj;
                tvTWT.setText(detailCarDayTimeEntity.getData().getDate());
                List<Integer> list = detailCarDayTimeEntity.getData().getAllData();
                gridViewTWT.setAdapter(new GridViewAdapter(ElectricVehicleDetailsActivity.this, list));
            }
            @Override
            public void onFailure(String msg) {
                MToast.INSTANCE.showMsg(msg);
            }
        }, map).addDetailCarDayUrl2();
    }

    /**
     * Installs the "more" icon and its click handler. It then looks up the icon view inside the
     * title bar so the popup can be positioned under it.
     */
    private void initTitleBar() {
        titleBar.setRightImage(R.mipmap.new_icon_more);
        titleBar.setMoreImgAction(v -> showPopUpWindow());
        titleBarMore = titleBar.findViewById(R.id.img_more2);
    }

    // 设置状态栏
    private void initImmersionBar() {
        // reset() clears any earlier immersion settings. fitsSystemWindows keeps the content below
        // the green status bar, and dark font keeps the icons readable on it.
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.color_0ce298)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
    }

    // 显示popUpWindow弹窗
    private void showPopUpWindow() {
        // The menu's top-left corner is placed 100 px from the right edge, and at one and a half
        // times the bottom of the "more" icon. For example, a 1080 px wide display with the icon's
        // bottom at 120 gives x=980 and y=180.
        int xoff = getWindowManager().getDefaultDisplay().getWidth() - 100;
        int yoff = titleBarMore.getBottom() * 3 / 2;
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_arrow2, null);
        ListView lv_dialog = (ListView) layout.findViewById(R.id.lv_dialog);
        // Items appear in the order of the add array. The click handler below depends on that
        // order: 0 condition share, 1 calendar, 2 feedback, 3 location share, 4 unbind.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.view_popview_text, R.id.tv_item, add);
        lv_dialog.setAdapter(adapter);
        // 在“更多”下方显示窗口，高度随配置项数量自适应
        popupWindow = new PopupWindow(this);
        // The width is two fifths of the display width, for example 432 px on a 1080 px display.
        // Outside-touchable plus focusable lets a tap outside the menu close it.
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth() * 2 / 5);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(layout);
        popupWindow.showAtLocation((View) findViewById(R.id.drawerLayout), Gravity.TOP | Gravity.LEFT, xoff, yoff);
        // The activity window is dimmed to half opacity while the menu shows. The dismiss listener
        // below restores full opacity, whether the menu closes from an outside tap or an item tap.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1.0f;
            getWindow().setAttributes(lp1);
        });
        // Every item first dismisses the menu, which also triggers the opacity restore, and then
        // drops the reference.
        lv_dialog.setOnItemClickListener((adapterView, view, i, l) -> {
            popupWindow.dismiss();
            popupWindow = null;
            if (i == 0) {   // 工况分享
                BurriedPointUtil.burriedPoint("工况分享",null);
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.show();
                shareDialog.setCallBack((type) -> {
                    shareDialog.dismiss();
                    // The share type is set only after the user chooses a channel. qqListener
                    // later reads it to decide which reward type to request. The WeChat path sends
                    // a screenshot of the current screen.
                    Constants.SHARE_TYPE = 1;
                    if (type.equals("0")) { //qq好友
                        shareQQPic();
                    } else if (type.equals("1")) {  // 微信好友
                        WxShareUtils.sharePicture(this, AppUtil.activityShot(this), SendMessageToWX.Req.WXSceneSession);
                    }
                });
            } else if (i == 1) {    // 日历
                BurriedPointUtil.burriedPoint("用户日历",null);
                startActivity(new Intent(this,CalendarActivity.class)
                        .putExtra(Constants.SERIALNO,serialNo));
            } else if (i == 2) {    // 反馈
                BurriedPointUtil.burriedPoint("应用反馈",null);
                startActivity(new Intent(this, FeedbackActivity.class)
                        .putExtra(Constants.SERIALNO, serialNo));
            } else if (i == 3) {    // 位置分享
                // The share link needs the last coordinates, so location sharing is refused with a
                // toast until the detail request has succeeded. This check is also what makes
                // shareQQWeb's unguarded use of carDetailBean reachable only with data.
                if (carDetailBean == null) {
                    MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.failed_get_device_information));
                    return;
                }
                BurriedPointUtil.burriedPoint("位置分享",null);
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.show();
                shareDialog.setCallBack((type) -> {
                    shareDialog.dismiss();
                    Constants.SHARE_TYPE = 2;
                    if (type.equals("0")) { //qq好友
                        shareQQWeb();
                    } else if (type.equals("1")) {  // 微信好友
                        // The link carries the last longitude, latitude and serial number. The
                        // app's share image is used as the thumbnail, and the localized
                        // location-sharing string serves as both title and description.
                        String url = "https://share.example:7200/original/h5/car?lastLocationLng="
                                + carDetailBean.getLastLocationLog() + "&lastLocationLat=" + carDetailBean.getLastLocationLat()
                                + "&serialNo=" + serialNo;
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_share_app);
                        WxShareUtils.shareWeb(this,
                                "YOUR_WECHAT_APP_ID",
                                url,
                                LWZG.getInstance().getStr(R.string.location_sharing),
                                LWZG.getInstance().getStr(R.string.location_sharing), bitmap);
                    }
                });
            } else if (i == 4) {    // 解绑
                BurriedPointUtil.burriedPoint("车辆解绑",null);
                TipDialog tipDialog = new TipDialog(this);
                tipDialog.setTitle(LWZG.getInstance().getStr(R.string.reminder));
                // The prompt names the product line and model once details have loaded. Before
                // that it falls back to the bare serial number.
                tipDialog.setContent(LWZG.getInstance().getStr(R.string.ubind_tips) +
                        (carDetailBean == null ? serialNo
                                : carDetailBean.getProductLineName() + " " + carDetailBean.getModelNo()) +
                        LWZG.getInstance().getStr(R.string.vehicle) + "?");
                tipDialog.setOpera(LWZG.getInstance().getStr(R.string.cancel), Color.parseColor("#333333"), v -> {
                    //点击取消按钮
                });
                // Only the confirm button triggers the request. Cancel just closes the dialog.
                tipDialog.setOpera2(LWZG.getInstance().getStr(R.string.confirm), Color.parseColor("#333333"), v -> {
                    unboundCar();
                });
                tipDialog.show();
            }
        });
    }

    // 解绑车辆
    private void unboundCar() {
        // On success the message returned by the server is shown. An event carrying the localized
        // success string is then posted, and the activity closes. On failure the screen stays open
        // with a toast.
        HashMap<String, Object> map = new HashMap<>();
        map.put("serialNo", serialNo);
        new DevicesController(map, new UIDisplayer() {
            @Override
            public void onSuccess(Object obj) {
                OperaTipBean bean = (OperaTipBean) obj;
                MToast.INSTANCE.showMsg((String) bean.getData());
                EventBusUtil.pushEvent(LWZG.getInstance().getStr(R.string.unbinding_succeeded));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                MToast.INSTANCE.showMsg(msg);
            }
        }).unboundCar();
    }

    /**
     * Only onComplete acts. Errors, cancels and warnings are ignored, so no reward is requested
     * for them.
     */
    private IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            HashMap<String, Object> map = new HashMap<>();
            // Share type 1 (condition share) maps to coin type 13 and type 2 (location share) to
            // 14. Any other value returns without contacting the server.
            if (Constants.SHARE_TYPE == 1) {
                map.put("coinType",13);
            } else if (Constants.SHARE_TYPE == 2) {
                map.put("coinType",14);
            } else {
                return;
            }
            new ShareController(map, new UIDisplayer() {
                @Override
                public void onSuccess(Object obj) {
                    ShareBean shareBean = (ShareBean) obj;
                    // A toast appears only when the response has data and a non-zero coin count. A
                    // failed reward request stays silent.
                    if (shareBean.getData() != null && shareBean.getData().getAddCoins() != 0) {
                        MToast.INSTANCE.showMsg("分享成功，增加" + shareBean.getData().getAddCoins() + "金币");
                    }
                }

                @Override
                public void onFailure(String msg) {
                }
            }).share();

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    };

    // QQ 分享图片
    private void shareQQPic() {
        // The current screen is captured and inserted into the media store. The returned URI is
        // turned into a file path, and that local path is what the QQ image share sends.
        Bitmap btp = AppUtil.activityShot(this);
        final String file_path;
        Bundle imgParams = new Bundle();
        file_path = AppUtil.getRealFilePath(this, Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), btp, null, null)));
        imgParams.putInt("req_type", 5);
        imgParams.putString("imageLocalUrl", file_path);
        LWZG.getmTencent().shareToQQ(this, imgParams, qqListener);
    }

    // QQ 分享网页
    private void shareQQWeb() {
        Bundle params = new Bundle();
        // Builds the same link as the WeChat location share, from the last coordinates and serial
        // number. It is sent as a web share titled with the localized location-sharing string and
        // the app name.
        String url = "https://share.example:7200/original/h5/car?lastLocationLng="
                + carDetailBean.getLastLocationLog() + "&lastLocationLat=" + carDetailBean.getLastLocationLat()
                + "&serialNo=" + serialNo;
        params.putInt("req_type", 1);
        params.putString("title", LWZG.getInstance().getStr(R.string.location_sharing));
        params.putString("summary", LWZG.getInstance().getStr(R.string.location_sharing));
        params.putString("targetUrl", url);
        params.putString("appName", LWZG.getInstance().getStr(R.string.app_name));
        LWZG.getmTencent().shareToQQ(this, params, qqListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LWZG.getmTencent();
        // QQ returns its share result through the activity result. Forwarding it lets qqListener
        // receive onComplete and so request the reward.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        // For this one request code and these three result codes, the data is also passed to
        // handleResultData with the same listener.
        if (requestCode == 10100) {
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                LWZG.getmTencent();
                Tencent.handleResultData(data, qqListener);
            }
        }
    }

}
