/*
 * Fills a personal page (nickname, mobile number, avatar, user-type badge, coin balance,
 * unread-message marker) from controller requests whose results come back through UIDisplayer
 * callbacks. onViewClicked handles the menu taps, and most entries first check for a stored token
 * and open the login screen when it is empty. A part scan runs as a chain: permissions, then the
 * QR scan screen for a result, then onActivityResult keeps the code and starts Baidu location,
 * then the location listener sends the code and position through ScanController, then an info
 * dialog or an error dialog appears. The shared flags clickType and isCallPhone are set by click
 * handlers and read later by callbacks.
 */
package com.fenlarix.et_iov.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.authorization.MyAuthorzationActivity;
import com.fenlarix.et_iov.base.BaseFragment;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.CarCountController;
import com.fenlarix.et_iov.controller.UserInfoController;
import com.fenlarix.et_iov.customvView.CircleImageView;
import com.fenlarix.et_iov.customvView.MyImageTextViewNew;
import com.fenlarix.et_iov.devices.transfer.TransferActivity;
import com.fenlarix.et_iov.entity.CarCountEntity;
import com.fenlarix.et_iov.entity.UserInfoEntity;
import com.fenlarix.et_iov.flutter.FlutterUtil;
import com.fenlarix.et_iov.fragment.advice.AdviceActivity;
import com.fenlarix.et_iov.fragment.favorites.FavoritesWebActivity;
import com.fenlarix.et_iov.fragment.scan.ScanController;
import com.fenlarix.et_iov.fragment.scan.ScanInfoBean;
import com.fenlarix.et_iov.fragment.setting.SettingActivity;
import com.fenlarix.et_iov.fragment.userinfo.PersonInfoActivity;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.maintenance.MaintenanceReminderActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.util.BurriedPointUtil;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newMine.pushMsg.activity.MsgNotificationActivity;
import com.fenlarix.et_iov.newMine.pushMsg.bean.MsgReadBean;
import com.fenlarix.et_iov.newMine.pushMsg.controller.PushMsgController;
import com.fenlarix.et_iov.newMine.util.UserUtil;
import com.fenlarix.et_iov.reportForRepair.OneClickRepairActivity;
import com.fenlarix.et_iov.signIn.SignInActivity;
import com.fenlarix.et_iov.signIn.SignInController;
import com.fenlarix.et_iov.signIn.bean.MyGoldsBean;
import com.fenlarix.et_iov.util.DialogUtils;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;
import com.fenlarix.et_iov.util.zxing.QRCodeScanActivity;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;

public class MyFragment extends BaseFragment {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.uesrid)
    TextView uesrid;
    @BindView(R.id.head_portrait)
    CircleImageView headPortrait;
    @BindView(R.id.level)
    TextView level;

    @BindView(R.id.iv_type)
    ImageView iv_type;
    private UserInfoEntity.DataBean.UserBean user;
    /**
     * Stays null until startLocate runs. Each startLocate call builds a new client and overwrites
     * this reference, and onDestroy only stops the one held last.
     */
    public LocationClient mLocationClient = null;
    /**
     * A single listener instance that is registered on each client startLocate creates and
     * unregistered again in onDestroy.
     */
    public BDLocationListener myListener = new MyLocationListener();

    @BindView(R.id.my_authorization)
    MyImageTextViewNew myAuthorization;
    @BindView(R.id.my_service)
    MyImageTextViewNew myService;
    @BindView(R.id.my_maintain)
    MyImageTextViewNew myMaintain;
    @BindView(R.id.my_car)
    MyImageTextViewNew myCar;
    @Override
    public void onResume() {
        // User info and coins reload on every resume while a token is stored. The one exception is
        // the resume right after showCallPhone set isCallPhone. The flag is cleared on the next
        // line, so only that one resume is skipped.
        super.onResume();
        Log.e("isCallPhone",isCallPhone+"");
        if(!isCallPhone){
            if (!TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                new UserInfoController(uiDisplayer).addUserInfoUrl();
                new SignInController(uiGoldDisplayer, null).getMyGoldCoins();
            }
        }
        isCallPhone=false;
        // The unread marker uses UserUtil.checkLogin rather than the token test above, and it
        // refreshes even on the resume that skipped the profile reload.
        if (UserUtil.checkLogin()) {
            new PushMsgController(this.redUIDisplayer, null).pushMessageRemind();
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with hide/show gets no onResume when it reappears, so the unread
        // marker is refreshed here each time the fragment becomes visible while logged in.
        if(!hidden) {
            if (UserUtil.checkLogin()) {
                new PushMsgController(this.redUIDisplayer, null).pushMessageRemind();
            }
        }
    }

    /**
     * Chooses which screen carUiDisplayer opens once the car count returns: 0 means the ownership
     * transfer screen (my_icon5), 1 means the authorization screen (my_authorization).
     * onViewClicked sets it before it starts the request.
     */
    int clickType;
    @Override
    protected void init() {

        // The my_car entry gets the suggestion icon and label, and its click opens the
        // FlutterUtil.COCREATE page.
        myCar.setImgResource(R.mipmap.my_suggestion);
        myCar.setText(LWZG.getInstance().getStr(R.string.my_suggestion));
        myAuthorization.setImgResource(R.mipmap.my_authorization);
        myAuthorization.setText(LWZG.getInstance().getStr(R.string.my_authorization));
        myService.setImgResource(R.mipmap.my_service);
        myService.setText(LWZG.getInstance().getStr(R.string.my_service));
        myMaintain.setImgResource(R.mipmap.my_maintain);
        myMaintain.setText(LWZG.getInstance().getStr(R.string.maintenance_reminder));

    }

    @Override
    public int getlayout() {
        return R.layout.fragment_my;
    }


    /**
     * Handles the user-info result from UserInfoController. It is reached from onResume (which
     * shows no loading view) and from onActivityResult (which does).
     */
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object bean) {
            exitLoading();
            UserInfoEntity data = (UserInfoEntity) bean;
            UserInfoEntity.DataBean.UserBean user = data.getData().getUser();
            // An empty or null nickname shows "--" instead of a blank name.
            if(TextUtils.isEmpty(user.getNickName())){
                name.setText("--");
            }else{
                name.setText(user.getNickName());
            }
            // User types 0 to 3 each map to a badge image, so type 2 shows user_control. Any other
            // value leaves whatever badge was shown before.
            if (data.getData().getUserType() == 0) {
                iv_type.setImageResource(R.mipmap.user_normal);
            } else if (data.getData().getUserType() == 1) {
                iv_type.setImageResource(R.mipmap.user_master);
            } else if (data.getData().getUserType() == 2) {
                iv_type.setImageResource(R.mipmap.user_control);
            }else if(data.getData().getUserType()==3){
                iv_type.setImageResource(R.mipmap.user_both);
            }
            UserInfoEntity.DataBean.UserBean userBean = data.getData().getUser();
            uesrid.setText(userBean.getMobile());
            // With no avatar path the default head image is shown. Otherwise the path is appended
            // to a fixed image-host prefix and Glide loads it into the circular view.
            if (TextUtils.isEmpty(userBean.getAvatar())) {
                headPortrait.setImageResource(R.mipmap.default_head);
            } else {
                Glide.with(getContext()).load("https://images.example:7200/original/" + userBean.getAvatar()).into(headPortrait);
            }

            // Written to the static Constants.AVATAR even when empty, so other screens reading it
            // see the latest value.
            Constants.AVATAR = userBean.getAvatar();
        }

        @Override
        public void onFailure(String errorMsg) {
            exitLoading();
            ToastUtil.show(errorMsg);
        }
    };

    /**
     * Shows the coin balance as the number followed by the localized coin suffix. For example, 120
     * golds gives "120" plus that suffix. A null bean leaves the old text.
     */
    private UIDisplayer uiGoldDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object bean) {
            exitLoading();
            MyGoldsBean myGoldsBean = (MyGoldsBean) bean;
            if (myGoldsBean != null) {
                level.setText(myGoldsBean.getData().getMemberGolds() + LWZG.getInstance().getStr(R.string.coin));
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            exitLoading();
            ToastUtil.show(errorMsg);
        }
    };

    /**
     * Request code for the QR scan screen. It keeps the scan result apart from the settings
     * screen, which uses 100, in onActivityResult.
     */
    final private int ScanCode = 1;
    /**
     * Holds the last scanned string between onActivityResult and the location callback that sends
     * it.
     */
    private String code;
    /**
     * Both dialogs are kept in fields so that their button listeners, created separately, can
     * dismiss them.
     */
    private Dialog scanDialog;
    private Dialog scanErrorDialog;
    /**
     * Handles the ScanController result. On success it shows the part info as parallel key and
     * value lists in one dialog. On failure it shows the error dialog, whose right button offers
     * another scan.
     */
    private UIDisplayer scanUiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object bean) {
            exitLoading();
            ScanInfoBean scanInfoBean = (ScanInfoBean) bean;
            if (scanInfoBean != null) {
                ScanInfoBean.DataBean data1 = scanInfoBean.getData();
                List<String> keys = data1.getKeys();
                List<String> values = data1.getValues();

                // keys and values are passed as two lists, so entry i of each describes the same
                // field.
                scanDialog = DialogUtils.showScanInfoDialog(getActivity(),  LWZG.getInstance().getStr(R.string.found_in_the_library), keys, values,
                        scanLeftClick, scanRightClick);

                scanDialog.show();
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            exitLoading();
            Logger.i("=====扫码获取数据失败了===");
            scanErrorDialog = DialogUtils.showScanErrorDialog(getActivity(), scanErrorLeftClick, scanErrorRightClick);
            scanErrorDialog.show();
        }
    };
    private View.OnClickListener scanLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            scanDialog.dismiss();
        }
    };
    /**
     * Right button of the info dialog: closes it and starts another scan, but only if location and
     * camera permissions are both already granted.
     */
    private View.OnClickListener scanRightClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            scanDialog.dismiss();
            //申请locatioin权限
            int location_permissionCheck = ContextCompat.checkSelfPermission(
                    getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            int coarse_permissionCheck = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
            // If either location permission is missing, both are requested together with
            // LOCATION_CODE and a toast explains why. No scan starts on this tap, so the user has
            // to tap again after granting.
            if (location_permissionCheck != PackageManager.PERMISSION_GRANTED || coarse_permissionCheck !=PackageManager
                    .PERMISSION_GRANTED) {
                // 申请
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_CODE);//自定义的code
                ToastUtil.show(getString(R.string.loc_pms));

            } else {
                // 已有权限
                //动态申请权限
                int permissionCheck = ContextCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.CAMERA);
                // Camera is checked only after location passes. A missing camera permission is
                // requested with code 1000, and again this tap ends without scanning.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                    // 申请
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA},
                            1000);//自定义的code
                    ToastUtil.show(getString(R.string.camera_pms));
                } else {
                    // 已有权限
                    Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                    // The "PARTS" type extra is sent on every scan started from this fragment.
                    intent.putExtra("type", "PARTS");
                    startActivityForResult(intent, ScanCode);
                }
            }
        }
    };
    private View.OnClickListener scanErrorLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            scanErrorDialog.dismiss();
        }
    };
    /**
     * Right button of the error dialog: runs the same permission checks and scan start as
     * scanRightClick.
     */
    private View.OnClickListener scanErrorRightClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            scanErrorDialog.dismiss();
            //申请locatioin权限
            int location_permissionCheck = ContextCompat.checkSelfPermission(
                    getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            int coarse_permissionCheck = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);

            if (location_permissionCheck != PackageManager.PERMISSION_GRANTED || coarse_permissionCheck !=PackageManager
                    .PERMISSION_GRANTED) {
                // 申请
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_CODE);//自定义的code
                ToastUtil.show(getString(R.string.loc_pms));

            } else {
                // 已有权限
                //动态申请权限
                int permissionCheck = ContextCompat.checkSelfPermission(
                        getActivity(), Manifest.permission.CAMERA);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                    // 申请
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA},
                            1000);//自定义的code
                    ToastUtil.show(getString(R.string.camera_pms));
                } else {
                    // 已有权限
                    Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                    intent.putExtra("type", "PARTS");
                    startActivityForResult(intent, ScanCode);
                }
            }
        }
    };
    /**
     * Request code for the location permission prompt issued by both dialog buttons. Those
     * requests go through the activity, so it receives the permission results.
     */
    private final int LOCATION_CODE = 2;


    /**
     * One handler for every tappable entry on the page. Most branches gate on the stored "token"
     * string, while name and llMsg use UserUtil.checkLogin instead.
     */
    @OnClick({R.id.my_icon3, R.id.my_icon2, R.id.my_icon1, R.id.my_icon5, R.id.my_icon4, R.id.rl_head, R.id.my_authorization, R.id.my_service, R.id.sign_in,R.id.llMsg,R.id.name,
    R.id.my_maintain,R.id.my_car,R.id.my_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_car:
                // With no token this opens login and skips the Flutter page. The break inside the
                // branch and the one after the if end the case the same way.
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                } else {
                    FlutterUtil.startFlutter(getActivity(),FlutterUtil.COCREATE);
                }

                break;
            case R.id.name:
                if(!UserUtil.checkLogin()){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.llMsg:
                BurriedPointUtil.burriedPoint("消息通知", null);
                if (UserUtil.checkLogin()) {
                startActivity(new Intent(getActivity(), MsgNotificationActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_icon1://我的收藏
                // Favorites has no login check and stores type 1 under Constants.TYPE before the
                // web screen opens.
                SharedPreferencesTool.newInstance().saveData(Constants.TYPE,1);
                startActivity(new Intent(getActivity(), FavoritesWebActivity.class));
                break;
            case R.id.my_icon2://意见反馈
                BurriedPointUtil.burriedPoint("意见反馈", null);
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AdviceActivity.class));
                }
                break;
            case R.id.my_icon3:
                showCallPhone();
                break;
            case R.id.my_icon4:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                // The settings screen is started for a result with code 100. Any RESULT_OK it
                // returns makes onActivityResult reload the user info.
                startActivityForResult(intent, 100);
                break;
            case R.id.my_icon5:
                BurriedPointUtil.burriedPoint("机主权限转让", null);
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // clickType has to be set before the request, because carUiDisplayer reads it
                    // only when the car count arrives.
                    clickType = 0;
                    loading();
                    new CarCountController(carUiDisplayer).addCarCountUrl();
                }
                break;
            case R.id.my_authorization:
                BurriedPointUtil.burriedPoint("我的授权", null);
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    clickType = 1;
                    loading();
                    new CarCountController(carUiDisplayer).addCarCountUrl();
                }
                break;
            case R.id.my_service:
                BurriedPointUtil.burriedPoint("我的服务", null);
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), OneClickRepairActivity.class));
                }
                break;
            case R.id.sign_in:
                // The sign-in entry is the only branch that logs the token and also shows the
                // please-login toast besides opening login.
                String token = SharedPreferencesTool.newInstance().getStringData("token");
                Logger.i("===token====" + token);
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.please_login));
                } else {
                    startActivity(new Intent(getActivity(), SignInActivity.class));
                }
                //用户签到
                break;
            case R.id.rl_head:
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                }

                break;
            case R.id.my_maintain:
                BurriedPointUtil.burriedPoint("保养提醒", null);
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MaintenanceReminderActivity.class));
                }
                break;
            // The scan entry asks for fine location, coarse location and camera in a single
            // AndPermission prompt. The scan starts only when all are granted, and any denial just
            // shows a message.
            case R.id.my_scan:
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.please_login));
                } else {
                    //AndPermission
                    AndPermission.with(this)
                            .runtime()
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.CAMERA)
                            .onGranted(permissions -> {
                                Intent intents = new Intent(getActivity(), QRCodeScanActivity.class);
                                intents.putExtra("type", "PARTS");
                                startActivityForResult(intents, ScanCode);
                            })
                            .onDenied(permissions -> {
                                MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
                            })
                            .start();
                }
                break;
        }
    }
    boolean isCallPhone;
    /**
     * Shows a confirm/cancel dialog. Only confirm moves on to the phone permission and the call.
     */
    void showCallPhone(){
        // Set before the dialog opens, so the next onResume skips the profile and coin reload even
        // if the user cancels.
        isCallPhone=true;
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
        localBuilder.setMessage(LWZG.getInstance().getStr(R.string.phone_400));
        localBuilder.setPositiveButton(LWZG.getInstance().getStr(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
                requestPermission();
            }
        });
        // The neutral button has an empty listener, so it only closes the dialog.
        localBuilder.setNeutralButton(LWZG.getInstance().getStr(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
            }
        });
        localBuilder.create().show();
    }

    /**
     * ACTION_CALL places the call immediately and requires CALL_PHONE, so the intent is only
     * started inside onGranted. A denial only shows a message.
     */
    private void requestPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(permissions -> {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:4000000000");
                    intent.setData(data);
                    startActivity(intent);
                })
                .onDenied(permissions -> {
                    MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
                })
                .start();
        
    }

    /**
     * 加入动画效果
     */
    public void slideToUp(View view) {
        // Moves the view from one full view height below its place (Y delta 1.0 of its own size)
        // up to its place over 500 ms. fillAfter keeps it at the end position.
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);//设置相对于自己的位置
        slide.setDuration(500);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        view.startAnimation(slide);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every RESULT_OK reloads the user info with the loading view, whatever the request was. A
        // scan result also does this and then goes on to the check below.
        if (resultCode == Activity.RESULT_OK) {
            loading();
            new UserInfoController(uiDisplayer).addUserInfoUrl();

        }
        //扫描带回来的二维码信息，先定位再查询
        if (requestCode == ScanCode && resultCode == Activity.RESULT_OK) {
            // The scanned text is read from the QRCodeScanString extra and kept in code until a
            // location fix arrives.
            code = data.getStringExtra("QRCodeScanString");
            startLocate();
        }
    }

    /**
     * Starts a fresh Baidu location client whose listener sends the pending scan code once a
     * usable fix arrives.
     */
    private void startLocate() {
        // Privacy consent is set before the LocationClient constructor runs. The constructor
        // declares a checked exception, which is rethrown unchecked below.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(getActivity().getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        // 设置定位配置参数，包括定位模式、经纬度类型等
        LocationClientOption locationOption = new LocationClientOption();
        //可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        locationOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        locationOption.setCoorType("bd09ll");
        //需要地址信息
        locationOption.setIsNeedAddress(true);

        //可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true
        locationOption.setOpenGps(true);

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        locationOption.setLocationNotify(true);
        //需要位置描述
        locationOption.setIsNeedLocationDescribe(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        locationOption.setIgnoreKillProcess(false);
        locationOption.SetIgnoreCacheException(false);
//设置是否开启低功耗模式的模拟GPS功能，需要搭配低功耗定位模式使用。如开启，会模拟GPS返回在其返回值中模拟快速移动或静态不动状态
        locationOption.setEnableSimulateGps(false);
        // The options take effect only when set before start(). With location notify on, the
        // listener can get repeated fixes until the client is stopped.
        mLocationClient.setLocOption(locationOption);
        //开始定位
        mLocationClient.start();
    }

    /**
     * Handles fixes from the client built in startLocate. The first fix of an accepted type ends
     * locating and sends the scan query.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null or failed fix only shows a toast and leaves the client running, so a later
            // callback can still deliver a location.
            if (null == bdLocation || (bdLocation.getLocType() != BDLocation.TypeGpsLocation
                    && bdLocation.getLocType() != BDLocation.TypeNetWorkLocation
                    && bdLocation.getLocType() != BDLocation.TypeOffLineLocation
                    && bdLocation.getLocType() != BDLocation.TypeCacheLocation)) {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.loc_failed));
            } else {
                // Only GPS, network, offline and cache fix types reach this branch.
                String locationDescribe = bdLocation.getLocationDescribe();
                String address = bdLocation.getAddrStr();
                String lat = bdLocation.getLatitude() +"";
                String lon  = bdLocation.getLongitude()+"";
                Logger.i("===adderess=="+address+"===ress=="+locationDescribe+"===lat=="+lat+"===lon=="+lon);
                // Stopping after the first usable fix keeps the client from sending further
                // results, so one location produces at most one ScanController request.
                mLocationClient.stop();
                // An empty code sends no request, but the client is already stopped.
                if (!TextUtils.isEmpty(code)) {
                    loading();
                    HashMap<String, String> paramMap = new HashMap<String, String>();
                    // The query carries the scanned code, the address text and the latitude and
                    // longitude as strings. For example, latitude 39.9 is sent as "39.9".
                    paramMap.put("param", code);
                    paramMap.put("address",address);
                    paramMap.put("lat",lat);
                    paramMap.put("lon",lon);

                    new ScanController(scanUiDisplayer, paramMap).getScanInfo();
                }
            }

        }
    }
    /**
     * Handles the unread-count request from onResume and onHiddenChanged. Any count above zero
     * shows the marker, and zero hides it. A failure leaves the marker as it was.
     */
    private UIDisplayer redUIDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object bean) {
            MsgReadBean noticeBean = (MsgReadBean) bean;
            if (noticeBean.getData() > 0) { //有未读
                tvUnRead.setVisibility(View.VISIBLE);
            } else {
                tvUnRead.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(String errorMsg) {
        }
    };
    @BindView(R.id.tvUnRead) TextView tvUnRead;

    @Override
    public void onDestroy() {
        // The null check covers the case where no scan ever started a client. The listener is
        // unregistered before stopping so no late fix reaches a destroyed fragment.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }
    /**
     * Handles the car-count result for the transfer and authorization entries. A total of 0, or a
     * clickType other than 0 or 1, shows the no-car toast. So clickType 1 with totalNum 3 opens
     * MyAuthorzationActivity, while totalNum 0 always shows the toast.
     */
    UIDisplayer carUiDisplayer = new UIDisplayer() {

        @Override
        public void onSuccess(Object bean) {
            exitLoading();
            CarCountEntity carCountEntity = (CarCountEntity) bean;
            CarCountEntity.DataBean data = carCountEntity.getData();
            if(clickType==0&&data.getTotalNum()>0){
                startActivity(new Intent(getActivity(), TransferActivity.class));
            }else if(clickType==1&&data.getTotalNum()>0){
                startActivity(new Intent(getActivity(), MyAuthorzationActivity.class));
            }else{
                ToastUtil.show(LWZG.getInstance().getStr(R.string.no_car_detail));
            }

        }

        @Override
        public void onFailure(String errorMsg) {
            // A failed count request shows the same no-car toast as an empty result, not the
            // server error text.
            exitLoading();
            ToastUtil.show(LWZG.getInstance().getStr(R.string.no_car_detail));
        }
    };



}
