/*
 * Handles the verification-code step of sign-in. init reads the caller's extras, wires the code
 * view so that a complete entry calls login, and starts a 60-second resend countdown on tv3. login
 * checks for six characters and sends them through CodeController; when from is "100" it uses the
 * extended request. A successful reply stores the token, key and password flag through
 * SharedPreferencesTool and opens MainActivity as a fresh task. Tapping tv3 after the countdown
 * requests a new code through LoginController, and a successful resend reruns init.
 */
package com.fenlarix.et_iov.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.CodeController;
import com.fenlarix.et_iov.controller.LoginController;
import com.fenlarix.et_iov.customvView.SecurityCodeView;
import com.fenlarix.et_iov.entity.AccountSaveEntity;
import com.fenlarix.et_iov.entity.TokenEntity;
import com.fenlarix.et_iov.main.MainActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;

public class CodeActivity extends BaseActivity implements SecurityCodeView.InputCompleteListener {
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.codeview)
    SecurityCodeView codeview;

    private String from;
    private String type;
    private String mobile;
    private String openId;
    private String nickName;

    /**
     * Holds the seconds left before a new code may be requested. time() counts it down, and init
     * shows its starting value.
     */
    int time = 60;
    @Override
    protected void init() {
        from = getIntent().getStringExtra("from");
        openId = getIntent().getStringExtra("openId");
        nickName = getIntent().getStringExtra("nickName");
        mobile = getIntent().getStringExtra("mobile");
        type = getIntent().getStringExtra("type");
        tv3.setText(time+ LWZG.getInstance().getStr(R.string.reacquire_in_seconds));
        // With this anonymous listener registered, entering the last digit submits the code at
        // once; the activity's own inputComplete stays empty.
        codeview.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                login();
            }

            @Override
            public void deleteContent(boolean isDeleted) {

            }
        });
        time();
    }

    // Resend countdown: ticks once per second until zero, then offers "reacquire"
    private void time() {
        // Each call decrements the counter and schedules the next call one second later. Starting
        // from 60, the label reads 59, 58 and so on down to 0. The following call finds 0,
        // switches to the reacquire text and resets time to 60 for the next round.
        if (time>0) {
            time--;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv3.setText(time+LWZG.getInstance().getStr(R.string.reacquire_in_seconds));
                    time();
                }
            }, 1000);
        }else {
            tv3.setText(LWZG.getInstance().getStr(R.string.reacquire));
            tv3.setTextColor(Color.parseColor("#FAC313"));
            time=60;
        }
    }

    private void login(){
        String editContent = codeview.getEditContent();
        // The length check is exact: five or seven characters are rejected with a toast, and no
        // request is sent.
        if (TextUtils.isEmpty(editContent)||editContent.length()!=6) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.enter_verification_code_error));
            return;
        }

        // A from value of "100" selects the request that carries openId, type and nickname
        // alongside mobile and captcha. Any other value, including null, sends only mobile and
        // captcha.
        if (from!=null&&from.equals("100")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("openId", openId);
            map.put("type", type);
            map.put("mobile", mobile);
            map.put("captcha", editContent);
            map.put("nickname", nickName);
            loading();
            new CodeController(this.codeUIDisplayer, map).addCodeUrl2();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("captcha", editContent);
            loading();
            new CodeController(this.codeUIDisplayer, map).addCodeUrl();
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_code;
    }


    @Override
    public void inputComplete() {
    }

    @Override
    public void deleteContent(boolean isDeleted) {

    }

    UIDisplayer codeUIDisplayer=new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();
            TokenEntity entity = (TokenEntity) object;
            String key = entity.getData().getKey();

            SharedPreferencesTool.newInstance().saveData("mobile",mobile);
            // The mobile is saved first and then read back for use as a preference name, so the
            // account key ends up stored under the mobile number itself.
            SharedPreferencesTool.newInstance().saveData(SharedPreferencesTool.newInstance().getStringData("mobile"), key);
            SharedPreferencesTool.newInstance().saveData("token",entity.getData().getToken());
            SharedPreferencesTool.newInstance().saveData(Constants.PSW,entity.getData().isHasPassword());
            AccountSaveEntity aentity = new AccountSaveEntity();
            aentity.setMobile(mobile);
            aentity.setKey(key);
            SharedPreferencesTool.newInstance().saveAccount(aentity);

            // NEW_TASK combined with CLEAR_TASK empties the existing task, so pressing back from
            // MainActivity does not return to the login screens.
            startActivity(new Intent(CodeActivity.this,MainActivity.class)
                    .setFlags( Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
        @Override
        public void onFailure(String error) {
           ToastUtil.show(error);
           exitLoading();
        }
    };

    @OnClick({R.id.back, R.id.tv3, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login:
                login();
                break;
            case R.id.tv3:
                // Resend fires only after the countdown has replaced the label with the reacquire
                // text.
                if (tv3.getText().equals(LWZG.getInstance().getStr(R.string.reacquire))) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put("mobile", mobile);
                    map.put("type", "1");
                    loading();
                    new LoginController(this.uiDisplayer, map).addLoginUrl();

                }
                break;
        }

    }


    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
           exitLoading();
           ToastUtil.show(LWZG.getInstance().getStr(R.string.resend_succeeded));
           tv3.setTextColor(Color.parseColor("#474747"));
           // Rerunning init reads the extras again, restores the 60-second label and starts a new
           // countdown. This works because time() reset the counter to 60 when it expired.
           init();
        }

        @Override
        public void onFailure(String error) {
          exitLoading();
          ToastUtil.show(error);
        }
    };


}
