/*
 * Collects a mobile number for a third-party sign-in and, once the server accepts it, hands off to
 * CodeActivity. init() reads nickName, openId and type from the launching intent. A click on the
 * login view validates the input and sends a LoginController request. The result comes back
 * through uiDisplayer, which forwards the number and the stored extras and then finishes this
 * screen.
 */
package com.fenlarix.et_iov.login;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.LoginController;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;

public class MobileActity extends BaseActivity {


    @BindView(R.id.et_input)
    EditText etInput;
    private String nickName;
    private String openId;
    private String type;
    private String mobile;

    @Override
    protected void init() {
        // A missing extra stays null and is forwarded to CodeActivity as null.
        nickName = getIntent().getStringExtra("nickName");
        openId = getIntent().getStringExtra("openId");
        type = getIntent().getStringExtra("type");

    }


    @OnClick(R.id.login)
    public void onViewClicked() {
        String input = etInput.getText().toString();
        if (TextUtils.isEmpty(input)) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.enter_mobile_number));
        } else if (input.length() == 11) {
            mobile = input;
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            // The request always sends type as "1", while CodeActivity receives the type extra
            // that came in with the intent.
            params.put("type", "1");
            new LoginController(uiDisplayer, params).addLoginUrl();

        } else {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.mobile_number_length_error));
        }
    }


    /**
     * Initialized as a field, so it exists from construction and is ready before any click can
     * send a request.
     */
    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            // mobile is the field set when a request is sent, so a later request before this callback
            // changes the number that is forwarded.
            Intent mIntent = new Intent(MobileActity.this, CodeActivity.class);
            mIntent.putExtra("mobile", mobile);
            mIntent.putExtra("from", "100");
            mIntent.putExtra("openId", openId);
            mIntent.putExtra("nickName", nickName);
            mIntent.putExtra("type", type);
            startActivity(mIntent);
            // finish() removes this screen, so going back from CodeActivity skips it.
            finish();
        }

        @Override
        public void onFailure(String errMsg) {
            ToastUtil.show(errMsg);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_mobile;
    }
}
