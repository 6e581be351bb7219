/*
 * Shows the live status and work summaries of one device, identified by the serial number in the
 * launching Intent, and offers sharing, report, calendar, feedback and unbinding actions. init()
 * starts three independent requests, and their UIDisplayer callbacks fill the header, gauges and
 * totals, the day summary, and the hourly grid. The detail callback also stores carDetailBean and
 * the last coordinates, which the title-bar popup menu later reads for location sharing and
 * unbinding. QQ shares report back through one shared IUiListener. That listener reads the static
 * Constants.SHARE_TYPE, set just before each share, to choose a coin reward type, and
 * onActivityResult forwards QQ results to it.
 */
package com.fenlarix.et_iov.devices;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.GridViewAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.calendar.CalendarActivity;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.consumptionReport.ConsumptionActivity;
import com.fenlarix.et_iov.controller.DetailCarController;
import com.fenlarix.et_iov.controller.DetailCarDayController;
import com.fenlarix.et_iov.customvView.ShareDialog;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.customvView.indicator.CircleProgress;
import com.fenlarix.et_iov.entity.DetailCarDayEntity;
import com.fenlarix.et_iov.entity.DetailCarDayTimeEntity;
import com.fenlarix.et_iov.entity.DetailCarEntity;
import com.fenlarix.et_iov.fragment.feedback.FeedbackActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.bean.OperaTipBean;
import com.fenlarix.et_iov.newBase.bean.ShareBean;
import com.fenlarix.et_iov.newBase.controller.ShareController;
import com.fenlarix.et_iov.newBase.eventBus.EventBusUtil;
import com.fenlarix.et_iov.newBase.util.ArithUtil;
import com.fenlarix.et_iov.newBase.util.BurriedPointUtil;
import com.fenlarix.et_iov.newBase.util.StringUtils;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newBase.view.TipDialog;
import com.fenlarix.et_iov.newMine.myDevices.controller.DevicesController;
import com.fenlarix.et_iov.timeReport.TimeReportActivity;
import com.fenlarix.et_iov.util.AppUtil;
import com.fenlarix.et_iov.util.ToastUtil;
import com.fenlarix.et_iov.util.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.List;

public class DetailCarActivity extends BaseActivity {
    /**
     * Taken from the Intent. It is sent as "serialNo" in all three requests, shown as the title,
     * and appended to the calendar, feedback and location-share targets.
     */
    private String serialno;
    /**
     * Only passed on to the consumption and time report screens in onViewClicked.
     */
    private String carid;
    @BindView(R.id.tt)
    TemplateTitleBar tt;
    @BindView(R.id.userid)
    TextView userid;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.timenew)
    TextView timenew;
    @BindView(R.id.oil_z)
    TextView oilZ;
    @BindView(R.id.time_z)
    TextView timeZ;
    @BindView(R.id.engineSpeed)
    TextView engineSpeed;
    @BindView(R.id.oil_t)
    TextView oilT;
    @BindView(R.id.oil)
    TextView oil;
    @BindView(R.id.waterTemp)
    TextView waterTemp;
    @BindView(R.id.working)
    TextView working;
    @BindView(R.id.cp_1)
    CircleProgress cp_1; //测速
    @BindView(R.id.cp_2)
    CircleProgress cp_2; //油量
    @BindView(R.id.cp_3)
    CircleProgress cp_3; //温度
    @BindView(R.id.tvTcKm)
    TextView tvTcKm;
    @BindView(R.id.tvTcOil)
    TextView tvTcOil;
    @BindView(R.id.tvAfc)
    TextView tvAfc;
    @BindView(R.id.llTcKm)
    LinearLayout llTcKm;
    @BindView(R.id.llTcOil)
    LinearLayout llTcOil;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.tvNowGear)
    TextView tvNowGear;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tv_car_status)
    TextView tv_car_status;
    /**
     * Text colour for both buttons of the unbind confirmation dialog.
     */
    @BindColor(R.color.c222222)
    int c2;
    /**
     * Set by the detail callback and null until that request succeeds, which is why the unbind
     * menu item checks it before opening its dialog.
     */
    private DetailCarEntity.DataBean.CarDetailBean carDetailBean;

    /**
     * Puts fixed mid-range values on the three gauges, using the same ranges the detail callback
     * uses: 0–3000, 0–100 and 0–120.
     */
    private void testProgress() {
        cp_1.setIndicatorValue(0, 3000, 1500, "", 1500, new float[]{60});
        cp_2.setIndicatorValue(0, 100, 30, "", 30, new float[]{60});
        cp_3.setIndicatorValue(0, 120, 90, "", 90, new float[]{60});
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_detailcar;
    }

    @Override
    protected void init() {
        // The more-button reference is kept because showPop() derives the popup's vertical offset
        // from its bottom edge.
        tt.setRightImage(R.mipmap.icon_add);
        more = tt.findViewById(R.id.img_more2);
        tt.setMoreImgAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        // The same extra keys are read elsewhere: SERIALNO is forwarded to the calendar and
        // feedback screens, and CARID to the report screens.
        Intent intent = getIntent();
        String userid = intent.getStringExtra(Constants.USERID);
        serialno = intent.getStringExtra(Constants.SERIALNO);
        carid = intent.getStringExtra(Constants.CARID);
        tt.setTitleText(serialno);



        // One map holding only the serial number is handed to all three controllers.
        HashMap<String, String> map = new HashMap<>();
        map.put("serialNo", serialno);

        // Each of the three loading() calls is matched by one exitLoading() in its displayer, on
        // success and on failure alike. The requests do not depend on each other, so their
        // callbacks may arrive in any order.
        loading();

        new DetailCarController(uiDisplayer, map).addDetailCarUrl2();

        loading();

        new DetailCarDayController(dayuiDisplayer, map).addDetailCarDayUrl();

        loading();
        new DetailCarDayController(daytimeuiDisplayer, map).addDetailCarDayUrl2();
    }


    /**
     * Fills the day summary row with the date, work time, fuel consumption and average fuel
     * exactly as the response strings give them, with no formatting.
     */
    UIDisplayer dayuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            DetailCarDayEntity.DataBean bean = ((DetailCarDayEntity) data).getData();
            time1.setText(bean.getDate());
            tv1.setText(bean.getWorkTime());
            tv2.setText(bean.getOilConsumption());
            tv3.setText(bean.getAverageOil());
        }

        @Override
        public void onFailure(String ErrorMsg) {
            exitLoading();
            ToastUtil.show(ErrorMsg);
        }
    };


    /**
     * Fills the hourly grid: the integer list from getAllData() becomes the data of a new
     * GridViewAdapter, which replaces any earlier adapter.
     */
    UIDisplayer daytimeuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            DetailCarDayTimeEntity detailCarDayTimeEntity = (DetailCarDayTimeEntity) data;
            time2.setText(detailCarDayTimeEntity.getData().getDate());
            List<Integer> bean = detailCarDayTimeEntity.getData().getAllData();
            gridview.setAdapter(new GridViewAdapter(DetailCarActivity.this, bean));
        }

        @Override
        public void onFailure(String ErrorMsg) {
            exitLoading();
            ToastUtil.show(ErrorMsg);
        }
    };


    /**
     * Menu labels, resolved through LWZG when the activity object is constructed. Their order
     * fixes the positions handled in onItemClick: 0 is working-condition share, 1 calendar, 2
     * feedback, 3 location share and 4 unbind. Reordering the labels therefore means reordering
     * those branches too.
     */
    private String[] add = new String[]{LWZG.getInstance().getStr(com.fenlarix.et_iov.R.string.sharing_of_working_conditions), LWZG.getInstance().getStr(com.fenlarix.et_iov.R.string.user_calendar), LWZG.getInstance().getStr(com.fenlarix.et_iov.R.string.application_feedback), LWZG.getInstance().getStr(com.fenlarix.et_iov.R.string.location_sharing), LWZG.getInstance().getStr(com.fenlarix.et_iov.R.string.vehicle_unbindingg)};
    LinearLayout layout;
    ListView listView;

    PopupWindow popupWindow;
    View more;

    void showPop() {
        // Places the popup 100px left of the display's right edge, at one and a half times the
        // more-button's bottom. For example, a 1080px-wide display and getBottom() of 60 give
        // x=980 and y=60*3/2=90, using integer arithmetic.
        int x = getWindowManager().getDefaultDisplay().getWidth() - 100;
        int y = more.getBottom() * 3 / 2;
        showAddPopupWindow(x, y);
    }

    /**
     * Changes the alpha of the whole activity window. It is 0.5 while the menu is shown and goes
     * back to 1.0 in the popup's dismiss listener.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public void showAddPopupWindow(int x, int y) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        // A fresh content view and list are inflated on every call, so each showPop() builds a new
        // popup rather than reusing the previous one.
        layout = (LinearLayout) inflater.inflate(R.layout.view_arrow2,
                null);
        listView = (ListView) layout.findViewById(R.id.lv_dialog);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.view_popview_text,
                R.id.tv_item, add));

        popupWindow = new PopupWindow(this);
        popupWindow.setBackgroundDrawable(null);
        // The popup is two fifths of the display width, e.g. 1080*2/5 = 432px.
        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth() * 2 / 5);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(layout);
        // The offsets are measured from the top-left corner, because gravity is TOP|LEFT against
        // the drawerLayout view.
        popupWindow.showAtLocation((View) findViewById(R.id.drawerLayout), Gravity.TOP | Gravity.LEFT, x, y);
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        // Registered after showing, and fires on any dismissal, including the explicit dismiss()
        // in onItemClick. Every path out of the menu therefore restores full window brightness.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupWindow隐藏时恢复屏幕正常透明度
                setBackgroundAlpha(1.0f);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Dismissing first lets the dismiss listener undim the window before any dialog or
                // new screen appears.
                popupWindow.dismiss();
                popupWindow = null;
                if (position == 0) {
                    BurriedPointUtil.burriedPoint("工况分享", null);
                    ShareDialog shareDialog = new ShareDialog(DetailCarActivity.this);
                    shareDialog.show();
                    shareDialog.setCallBack(new ShareDialog.ChooseCallBack() {
                        @Override
                        public void callBack(String obj) {
                            shareDialog.dismiss();
                            // SHARE_TYPE is a static field that the QQ listener reads when a share
                            // completes. It is 1 here and 2 in the location branch, and the last
                            // value written decides the reward type.
                            Constants.SHARE_TYPE = 1;
                            // "0" shares a screenshot to QQ. "1" captures the activity and sends
                            // it as a picture to a WeChat chat session.
                            if (obj.equals("0")) {
                                shareQQWork();
                            } else if (obj.equals("1")) {
                                // The share dialog is dismissed before this capture runs.
                                Bitmap bitmap = AppUtil.activityShot(DetailCarActivity.this);
                                WxShareUtils.sharePicture(DetailCarActivity.this, bitmap, SendMessageToWX.Req.WXSceneSession);
                            } else if (obj.equals("2")) {

                            }
                        }
                    });

                } else if (position == 1) {
                    BurriedPointUtil.burriedPoint("用户日历", null);
                    Intent intent = new Intent(DetailCarActivity.this, CalendarActivity.class);
                    // The calendar screen receives only the serial number.
                    intent.putExtra(com.fenlarix.et_iov.constant.Constants.SERIALNO, serialno);
                    startActivity(intent);
                } else if (position == 2) {
                    BurriedPointUtil.burriedPoint("应用反馈", null);
                    Intent intent = new Intent(DetailCarActivity.this, FeedbackActivity.class);
                    intent.putExtra(com.fenlarix.et_iov.constant.Constants.SERIALNO, serialno);
                    startActivity(intent);
                } else if (position == 3) {
                    // Location sharing sends a link built from lastLocationLog, lastLocationLat
                    // and serialno, all of which the detail response fills in.
                    BurriedPointUtil.burriedPoint("位置分享", null);
                    ShareDialog shareDialog = new ShareDialog(DetailCarActivity.this);
                    shareDialog.show();
                    shareDialog.setCallBack(new ShareDialog.ChooseCallBack() {
                        @Override
                        public void callBack(String obj) {
                            shareDialog.dismiss();
                            Constants.SHARE_TYPE = 2;
                            if (obj.equals("0")) {
                                share();
                            } else if (obj.equals("1")) {
                                // WeChat gets the same page address that share() builds. The
                                // location-sharing string serves as both title and description,
                                // with the app share image as thumbnail.
                                String webpage = "https://share.example:7200/original/h5/car?lastLocationLng=" + lastLocationLog + "&lastLocationLat=" + lastLocationLat + "&serialNo=" + serialno;
                                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.img_share_app);
                                WxShareUtils.shareWeb(DetailCarActivity.this, "YOUR_WECHAT_APP_ID", webpage, LWZG.getInstance().getStr(R.string.location_sharing), LWZG.getInstance().getStr(R.string.location_sharing), bmp);

                            } else if (obj.equals("2")) {

                            }
                        }
                    });

                } else if (position == 4) {
                    // Unbinding needs the serial number from the detail response, so the dialog is
                    // refused until that response has arrived.
                    if (null == carDetailBean) {
                        MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.failed_get_device_information));
                        return;
                    }
                    BurriedPointUtil.burriedPoint("车辆解绑", null);
                    TipDialog tipDialog = new TipDialog(DetailCarActivity.this);
                    tipDialog.setTitle(LWZG.getInstance().getStr(R.string.reminder));
                    // The prompt is built as the unbind tip, then product line name, a space,
                    // model number, the vehicle string and "?".
                    tipDialog.setContent(LWZG.getInstance().getStr(R.string.ubind_tips) + carDetailBean.getProductLineName() + " " + carDetailBean.getModelNo() + LWZG.getInstance().getStr(R.string.vehicle) + "?");
                    // The cancel handler is empty; only the confirm button calls unboundCar().
                    tipDialog.setOpera(LWZG.getInstance().getStr(R.string.cancel), c2, v -> {
                    });
                    tipDialog.setOpera2(LWZG.getInstance().getStr(R.string.confirm), c2, v -> {
                        unboundCar();
                    });
                    tipDialog.show();
                }
            }
        });
    }


    /**
     * Saves a screenshot of the activity into the MediaStore image collection, resolves the
     * returned content URI to a file path, and hands that path to the QQ SDK as a local image
     * share. The result comes back through listener.
     */
    private void shareQQWork() {
        Bitmap bitmap = AppUtil.activityShot(this);
        Uri imgUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
        String filepath = AppUtil.getRealFilePath(this, imgUri);//图片的绝对路径
        Bundle bundle = new Bundle();
        int SSharetype = 5;// 当type=5时本地照片可加载
        bundle.putInt("req_type", SSharetype);
        bundle.putString("imageLocalUrl", filepath);
        LWZG.getmTencent().shareToQQ(DetailCarActivity.this, bundle, listener);
    }


    /**
     * Shares a web link to QQ with req_type 1. Title and summary both use the location-sharing
     * string, and the page address carries the last coordinates and the serial number.
     */
    public void share() {
        Bundle bundle = new Bundle();
        // lastLocationLog supplies the lastLocationLng parameter, and lastLocationLat the
        // lastLocationLat parameter.
        String webpage = "https://share.example:7200/original/h5/car?lastLocationLng=" + lastLocationLog + "&lastLocationLat=" + lastLocationLat + "&serialNo=" + serialno;
        bundle.putInt("req_type", 1);
        bundle.putString("title", LWZG.getInstance().getStr(R.string.location_sharing));// 标题
        bundle.putString("summary", LWZG.getInstance().getStr(R.string.location_sharing));// 摘要
        bundle.putString("targetUrl", webpage);// 内容地址
        bundle.putString("appName", LWZG.getInstance().getStr(R.string.app_name));// 应用名称
        Log.e("share: ", "share: " + webpage);
        LWZG.getmTencent().shareToQQ(this, bundle, listener);
    }

    /**
     * Coordinates from the latest detail response. They are kept as strings and used only to build
     * the share page address.
     */
    private String lastLocationLat;
    private String lastLocationLog;
    /**
     * Handles the detail request. It normalises missing readings, fills totals and the fuel rows
     * for the product line, sets the mode and gear row, the status badge and the update time, and
     * finally drives the three gauges.
     */
    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            DetailCarEntity.DataBean.CarDetailBean bean = ((DetailCarEntity) data).getData().getCarDetail();
            carDetailBean = bean;
            userid.setText(bean.getProductLineName() + " " + bean.getModelNo());
            // Engine speed and water temperature are forced to "0" when missing or when running
            // state is 3, a state that falls into the offline branch of the badge below. Oil is
            // forced to "0" only when missing. Writing "0" back into the bean means the
            // Float.parseFloat calls at the end get "0" rather than null or an empty string.
            if (TextUtils.isEmpty(bean.getEngineSpeed()) || bean.getRunningState() == 3) {
                bean.setEngineSpeed("0");
                engineSpeed.setText("0");
            }
            if (TextUtils.isEmpty(bean.getOil())) bean.setOil("0");
            if (TextUtils.isEmpty(bean.getWaterTemp()) || bean.getRunningState() == 3) {
                bean.setWaterTemp("0");
            }
            // Empty totals show "0"; other totals go through StringUtils.stringNumberFormat.
            if (TextUtils.isEmpty(bean.getWorkhour())) timeZ.setText("0");
            else timeZ.setText(StringUtils.stringNumberFormat(bean.getWorkhour()));
            if (TextUtils.isEmpty(bean.getTotalOil())) oilZ.setText("0");
            else oilZ.setText(StringUtils.stringNumberFormat(bean.getTotalOil()));
            // Product line "3" shows the mileage and per-hundred fuel rows and takes the average
            // fuel from the server. Other lines compute the average in the else branch.
            if ("3".equals(bean.getProductLineId())) {
                llTcKm.setVisibility(View.VISIBLE);
                llTcOil.setVisibility(View.VISIBLE);
                // Each of these three values falls back to "--" when null or empty.
                if (null != bean.getAverageFuelConsumption() && !TextUtils.isEmpty(bean.getAverageFuelConsumption())) {
                    tvAfc.setText(StringUtils.stringNumberFormat(bean.getAverageFuelConsumption()));
                } else {
                    tvAfc.setText("--");
                }
                if (null != bean.getMileage() && !TextUtils.isEmpty(bean.getMileage())) {
                    tvTcKm.setText(StringUtils.stringNumberFormat(bean.getMileage()));
                } else {
                    tvTcKm.setText("--");
                }
                if (null != bean.getHundredFuelConsumption() && !TextUtils.isEmpty(bean.getHundredFuelConsumption())) {
                    tvTcOil.setText(StringUtils.stringNumberFormat(bean.getHundredFuelConsumption()));
                } else {
                    tvTcOil.setText("--");
                }
            } else {
                // The average is computed only when both work hours and total oil are non-empty
                // and ArithUtil.compareString against "0" returns at least 1. Total oil and work
                // hours go to ArithUtil.div with scale argument 2, and the double is turned into a
                // string with yy + "" before formateRate and replace. Otherwise the average shows
                // "--".
                if (!TextUtils.isEmpty(bean.getWorkhour()) && ArithUtil.compareString(bean.getWorkhour(), "0") >= 1 && !TextUtils.isEmpty(bean.getTotalOil()) && ArithUtil.compareString(bean.getTotalOil(), "0") >= 1) {
                    double yy = ArithUtil.div(bean.getTotalOil(), bean.getWorkhour(), 2);
                    tvAfc.setText(StringUtils.replace(StringUtils.formateRate(yy + "")));
                } else {
                    tvAfc.setText("--");
                }
            }

            // The mode and gear row appears only for product line "1" and only when the running
            // state is not 3; in every other case it is hidden.
            if ("1".equals(bean.getProductLineId()) && bean.getRunningState() != 3) {
                llStatus.setVisibility(View.VISIBLE);
                String mode = bean.getWorkingMode();
                if (TextUtils.isEmpty(mode)) mode = "";
                // The null check above turns a null mode into "", because a switch on a null
                // String throws NullPointerException. Codes S, B, H and L map to display names,
                // and anything else shows an empty mode.
                switch (mode) {
                    case ("S"):
                        mode = "ECO";
                        break;
                    case ("B"):
                        mode = "B";
                        break;
                    case ("H"):
                        mode = "POWER";
                        break;
                    case ("L"):
                        mode = "SMART";
                        break;
                    default:
                        mode = "";
                        break;
                }
                tvStatus.setText(LWZG.getInstance().getStr(R.string.mode) + " : " + mode);

                // The gear is shown as the server sends it, with null turned into an empty string.
                String rank = bean.getWorkingRank();
                if (TextUtils.isEmpty(rank)) rank = "";
                tvNowGear.setText(LWZG.getInstance().getStr(R.string.gear) + " : " + rank);
            } else {
                llStatus.setVisibility(View.GONE);
            }

            // Devices whose number starts with one of these prefixes get the work-hour and fuel
            // views hidden. These are the views onViewClicked listens on, so their report screens
            // cannot be opened for such devices.
            String serialNo = bean.getDeviceNo();
            if (serialNo.startsWith("W31118") || serialNo.startsWith("Z11") || serialNo.startsWith("Z10") || serialNo.startsWith("W20") || serialNo.startsWith("W30")) {
                working.setVisibility(View.GONE);
                oil.setVisibility(View.GONE);
            } else {
                working.setVisibility(View.VISIBLE);
                oil.setVisibility(View.VISIBLE);
            }
            {
                // These read the values normalised above, adding "%" to oil and "℃" to water
                // temperature.
                engineSpeed.setText(bean.getEngineSpeed());
                oilT.setText(bean.getOil() + "%");
                waterTemp.setText(bean.getWaterTemp() + "℃");
            }
            String model = bean.getProductLineName();
            // Product line ids "1", "2" and "3" pick the device image. Any other id leaves
            // whatever image the layout already shows.
            if ("1".equals(bean.getProductLineId())) {
                iv.setImageDrawable(getResources().getDrawable(R.mipmap.machine));
            } else if ("2".equals(bean.getProductLineId())) {
                iv.setImageDrawable(getResources().getDrawable(R.mipmap.loader));
            } else if ("3".equals(bean.getProductLineId())) {
                iv.setImageDrawable(getResources().getDrawable(R.mipmap.special_car));
            }

            city.setText(bean.getLastLocation());
            String time = bean.getLastLocationTime();
            // Stored only for the location-share links; they do not affect the rest of this
            // screen.
            lastLocationLog = bean.getLastLocationLog();
            lastLocationLat = bean.getLastLocationLat();

            // The badge is hidden when the state name is empty. Otherwise running state 1 shows
            // working in green, 2 shows power on in yellow, and any other value shows offline in
            // grey.
            if (TextUtils.isEmpty(bean.getRunningStateName())) {
                tv_car_status.setVisibility(View.GONE);
            } else if (bean.getRunningState() == 1) {
                tv_car_status.setText(LWZG.getInstance().getStr(R.string.working));
                tv_car_status.setTextColor(getResources().getColor(R.color.white));
                tv_car_status.setBackground(getResources().getDrawable(R.drawable.bg_device_green2));
            } else if (bean.getRunningState() == 2) {
                tv_car_status.setText(LWZG.getInstance().getStr(R.string.power_on));
                tv_car_status.setTextColor(getResources().getColor(R.color.white));
                tv_car_status.setBackground(getResources().getDrawable(R.drawable.bg_device_yeallow2));
            } else {
                tv_car_status.setText(LWZG.getInstance().getStr(R.string.off_line));
                tv_car_status.setTextColor(getResources().getColor(R.color.white));
                tv_car_status.setBackground(getResources().getDrawable(R.drawable.bg_device_grey2));
            }

            // An empty time clears the line rather than showing the label with no value.
            if (TextUtils.isEmpty(time)) {
                timenew.setText("");
            } else {
                timenew.setText(LWZG.getInstance().getStr(R.string.update_time) + " :" + time);
            }

            // Gauge ranges are 0–3000 for engine speed, 0–100 for oil and 0–120 for temperature.
            // For example, oil "45" places cp_2 at 45 of 100, and a running state of 3 puts the
            // speed and temperature gauges at 0.
            float oil = Float.parseFloat(bean.getOil());
            float speed = Float.parseFloat(bean.getEngineSpeed());
            float temp = Float.parseFloat(bean.getWaterTemp());
            cp_1.setIndicatorValue(0, 3000, speed, "", speed, new float[]{60});
            cp_2.setIndicatorValue(0, 100, oil, "", oil, new float[]{60});
            cp_3.setIndicatorValue(0, 120, temp, "", temp, new float[]{60});
        }

        @Override
        public void onFailure(String ErrorMsg) {
            // Unlike the other displayers, this one shows the message before exitLoading().
            ToastUtil.show(ErrorMsg);
            exitLoading();
        }
    };

    /**
     * Both handlers log an analytics point and open a report screen for this carid: the oil view
     * opens consumption, the working view opens time report.
     */
    @OnClick({R.id.oil, R.id.working})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.oil://油耗报表
                BurriedPointUtil.burriedPoint("油耗报表", null);
                intent = new Intent(this, ConsumptionActivity.class);
                intent.putExtra(Constants.CARID, carid);
                startActivity(intent);
                break;
            case R.id.working://工时报表
                BurriedPointUtil.burriedPoint("工时报表", null);
                intent = new Intent(this, TimeReportActivity.class);
                intent.putExtra(Constants.CARID, carid);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the serial number from the detail response, not the one from the Intent. It is reached
     * only through the confirm button, after the null check on carDetailBean.
     */
    void unboundCar() {
        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("serialNo", carDetailBean.getSerialNo());
        new DevicesController(mMap, unboundCarUiDisplayer).unboundCar();
    }


    /**
     * On success it shows the message carried in the response data (cast to String), posts the
     * unbinding-succeeded string through EventBusUtil, and closes this screen. On failure it shows
     * the error and the screen stays open.
     */
    private UIDisplayer unboundCarUiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            OperaTipBean bean = (OperaTipBean) data;
            MToast.INSTANCE.showMsg((String) bean.getData());
            EventBusUtil.pushEvent(LWZG.getInstance().getStr(R.string.unbinding_succeeded));
            finish();
        }

        @Override
        public void onFailure(String ErrorMsg) {
            MToast.INSTANCE.showMsg(ErrorMsg);
        }
    };
    /**
     * Receives the results of both QQ shares in this screen. Only onComplete acts: it reports the
     * share for a coin reward. The error, cancel and warning callbacks take no action.
     */
    private IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            HashMap<String, Object> map = new HashMap<>();
            // SHARE_TYPE 1, the working-condition share, maps to coinType 13, and 2, the location
            // share, to 14. Any other value returns without reporting.
            switch (Constants.SHARE_TYPE) {
                case 1:
                    map.put("coinType", 13);
                    break;
                case 2:
                    map.put("coinType", 14);
                    break;
                default:
                    return;
            }
            new ShareController(map, new UIDisplayer() {
                @Override
                public void onSuccess(Object data) {
                    ShareBean bean = (ShareBean) data;
                    // A toast appears only when the response has data and a non-zero coin count;
                    // e.g. addCoins 5 shows the message with 5 in it. A failed report is ignored
                    // silently.
                    if (null != bean.getData() && bean.getData().getAddCoins() != 0) {
                        MToast.INSTANCE.showMsg("分享成功，增加" + bean.getData().getAddCoins() + "金币");
                    }
                }

                @Override
                public void onFailure(String ErrorMsg) {

                }
            }).share();
        }


        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the Tencent instance with the shared listener, so QQ
        // completions reach onComplete above. For the listed request and result code pairs,
        // handleResultData is also called with the same listener.
        LWZG.getmTencent().onActivityResultData(requestCode, resultCode, data, listener);
        // QQ share result codes
        if (requestCode == 10100 &&
                (resultCode == 10103 ||
                        resultCode == 10104 ||
                        resultCode == 11103)) {
            LWZG.getmTencent().handleResultData(data, listener);
        }
    }
}
