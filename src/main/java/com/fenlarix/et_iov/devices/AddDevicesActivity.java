/*
 * Collects a device serial number, nickname, owner name, ID number and remark, checks them, and
 * submits them through AddDevicesController. The serial number can be typed or filled in from a QR
 * scan. The login view's click listener checks the fields in order, stops at the first failure
 * with a toast, and otherwise fills the shared map, shows loading and starts the request.
 * uiDisplayer handles the reply. Scanning needs the camera permission to be already granted, and
 * its result comes back through onActivityResult under the request code ScanCode.
 */
package com.fenlarix.et_iov.devices;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.AddDevicesController;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;
import com.fenlarix.et_iov.util.zxing.QRCodeScanActivity;

import java.util.HashMap;

public class AddDevicesActivity extends BaseActivity {


    @BindView(R.id.carNumber)
    EditText carNumber;
    @BindView(R.id.carNickName)
    EditText carNickName;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.idCard)
    EditText idCard;
    @BindView(R.id.tv_bz)
    EditText tvBz;
    @BindView(R.id.login)
    TextView login;

    /**
     * Request code that links the scanner launch in onViewClicked to its result in
     * onActivityResult; any value works as long as both places use this field.
     */
    private final int ScanCode = 324;
    /**
     * Request body reused across submissions; each submit overwrites all five keys, so no value
     * from an earlier attempt is carried over.
     */
    private HashMap<String, String> map = new HashMap<>();
    @Override
    protected void init() {
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(carNumber.getText().toString())) {
                    ToastUtil.show(getResources().getString(R.string.enter_vehicle_number));
                    return;
                }
                // Nickname is optional: an empty value passes, but a non-empty one-character value
                // such as "A" is rejected.
                if (!carNickName.getText().toString().equals("") && carNickName.getText().toString().length() < 2) {
                    ToastUtil.show("车辆昵称不能少于两个字");
                    return;
                }
                if (TextUtils.isEmpty(realName.getText().toString())) {
                    ToastUtil.show("请输入个人/企业名称");
                    return;
                }
                if (TextUtils.isEmpty(idCard.getText().toString())) {
                    ToastUtil.show("请输入身份证号/企业代码");
                    return;
                }
                // Keys must stay spelled exactly as written, because the map is handed to
                // AddDevicesController unchanged.
                map.put("serialNo", carNumber.getText().toString());
                map.put("carNickname", carNickName.getText().toString());
                map.put("realeName", realName.getText().toString());
                map.put("idCarNo", idCard.getText().toString());
                map.put("remark", tvBz.getText().toString());
                // Each loading call must be matched by exitLoading, which both uiDisplayer
                // callbacks call.
                loading();
                new AddDevicesController(uiDisplayer, map).addAddDevicesUrl();
            }
        });

    }


    @OnClick(R.id.rl_scan)
    public void onViewClicked() {

        // Only checks for an existing grant and never requests the permission, so without it the
        // user just sees a toast and no scanner opens.
        if (getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show("请开启权限");
            return;
        }
        Intent intent = new Intent(AddDevicesActivity.this, QRCodeScanActivity.class);
        startActivityForResult(intent, ScanCode);
    }

    /**
     * Success casts the reply to String and closes the screen, so the controller must deliver a
     * String. Failure only hides loading and leaves the form filled in for a retry.
     */
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show((String) data);
            finish();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, whose result code is not RESULT_OK, leaves the serial number field
        // unchanged.
        if (requestCode == ScanCode && resultCode == RESULT_OK) {
            String code = data.getStringExtra("QRCodeScanString");
            // Concatenating with "" turns a missing extra into the text "null" instead of passing
            // null to setText.
            carNumber.setText("" + code);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_equip;
    }
}
