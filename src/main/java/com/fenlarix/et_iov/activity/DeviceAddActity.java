/*
 * Screen that binds a device by the VIN the user types. A tap on the OK button checks the field,
 * puts the text into a one-entry request map under "vin" and passes it with the callback below to
 * DevicesController.bindDevice. The callback shows the outcome as a toast and, on code 200,
 * returns RESULT_OK to the caller and closes.
 */
package com.fenlarix.et_iov.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.DevicesController;
import com.fenlarix.et_iov.entity.SimpleEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;

public class DeviceAddActity extends BaseActivity {
    @BindView(R.id.et_input)
    EditText etInput;

    @Override
    protected int getViewId() {
        return R.layout.activity_add_car;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // An empty field stops here with a hint toast, so no request is made.
        if (TextUtils.isEmpty(etInput.getText().toString())) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.binding_tips));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("vin", etInput.getText().toString());
        DevicesController devicesController = new DevicesController(uiDisplayer, map);
        devicesController.bindDevice();
    }

    /**
     * Field initializer, so the callback exists before any click can use it.
     */
    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            SimpleEntity simpleEntity = (SimpleEntity) object;
            // Any other code leaves the screen open and shows nothing.
            if (simpleEntity.getCode() == 200) {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.binding_succeeded));
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void onFailure(String message) {
            ToastUtil.show(message);
        }
    };
}
