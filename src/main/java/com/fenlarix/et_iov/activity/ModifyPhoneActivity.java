/*
 * Changes the account's mobile number in two steps: getCode asks for a code for the new number,
 * then getData sends the number together with the code. A successful code request starts the
 * 60-second countdown in time(). The countdown drives the get-code label and, through the shared
 * time field, blocks new requests until it resets. After a successful change, the new number
 * replaces the stored "mobile" preference and the screen closes. accountuiDisplayer stores the
 * account, mobile and token from an AccountEntity response and then closes the screen.
 */
package com.fenlarix.et_iov.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.ModifyInfoController;
import com.fenlarix.et_iov.entity.AccountEntity;
import com.fenlarix.et_iov.entity.AccountSaveEntity;
import com.fenlarix.et_iov.entity.CodeEntity;
import com.fenlarix.et_iov.entity.ModifyPhoneEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;

public class ModifyPhoneActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.et_phone) EditText et_phone;
  @BindView(R.id.et_code) EditText et_code;
  @BindView(R.id.tv_resend) TextView tv_resend;
  @BindView(R.id.tv_commit) TextView tv_commit;
  @BindView(R.id.tv_get) TextView tv_get;
  @BindView(R.id.tv_now_phone) TextView tv_now_phone;
  String nickName;
  String phone;
  int type;
  @Override protected void init() {
      // Shows the number stored under "mobile", which a successful change below overwrites.
      tv_now_phone.setText(LWZG.getInstance().getStr(R.string.current_mobile)+SharedPreferencesTool.newInstance().getStringData("mobile"));
  }

  void getData() {
    if (TextUtils.isEmpty(et_phone.getText().toString())) {
      ToastUtil.show(LWZG.getInstance().getStr(R.string.enter_new_mobile_number));
      return;
    }
    // The checks run in order and stop at the first failure: phone present and exactly 11
    // characters, then code present and exactly 6 characters.
    if (et_phone.getText().toString().length() != 11) {
      ToastUtil.show(LWZG.getInstance().getStr(R.string.enter_new_mobile_number_error));
      return;
    }
    if (TextUtils.isEmpty(et_code.getText().toString())) {
      ToastUtil.show(LWZG.getInstance().getStr(R.string.enter_verification_code));
      return;
    }
    if (et_code.getText().toString().length() != 6) {
      ToastUtil.show(LWZG.getInstance().getStr(R.string.enter_verification_code_error));
      return;
    }
    HashMap<String, String> map = new HashMap<>();
    map.put("newMobile", et_phone.getText().toString());
    map.put("verifiCode", et_code.getText().toString());
    new ModifyInfoController(sendDisplayer, map).modifyPhone();
  }

  UIDisplayer sendDisplayer = new UIDisplayer() {
    @Override public void onSuccess(Object object) {
      ModifyPhoneEntity entity = (ModifyPhoneEntity) object;
      // The stored number is read back from the input field, not from the response.
      SharedPreferencesTool.newInstance().saveData("mobile", et_phone.getText().toString());
      ToastUtil.show(LWZG.getInstance().getStr(R.string.modification_succeeded));
      finish();
    }

    @Override public void onFailure(String message) {
      ToastUtil.show(message);
    }
  };

  @Override protected int getViewId() {
    return R.layout.activity_modify_phone;
  }

  /**
   * Seconds left in the countdown. The value 60 means idle, and onClick accepts a get-code tap
   * only at that value.
   */
  int time = 60;
  UIDisplayer codeDisplayer = new UIDisplayer() {
    @Override public void onSuccess(Object object) {
      // Both outcomes close the loading indicator that getCode shows before it sends the request.
      exitLoading();
      CodeEntity entity = (CodeEntity) object;
      time();
    }

    @Override public void onFailure(String message) {
      exitLoading();
      ToastUtil.show(message);
    }
  };

  UIDisplayer accountuiDisplayer = new UIDisplayer() {
    @Override public void onSuccess(Object object) {
      exitLoading();
      AccountEntity entity = (AccountEntity) object;
      String account = entity.getData().getKey();
      if (entity.getData().isHasMobile()) {//本地存储电话
        SharedPreferencesTool.newInstance().saveData("mobile", entity.getData().getMobile());
      }
      AccountSaveEntity accountSaveEntity = new AccountSaveEntity();
      accountSaveEntity.setKey(account);
      accountSaveEntity.setMobile(entity.getData().getMobile());
      SharedPreferencesTool.newInstance().saveAccount(accountSaveEntity);
      // The key is whatever "mobile" holds at this point: the number saved just above when the
      // response has one, otherwise the number stored earlier.
      SharedPreferencesTool.newInstance().saveData(SharedPreferencesTool.newInstance().getStringData("mobile"),account);
      SharedPreferencesTool.newInstance().saveData("token",entity.getData().getToken());
      finish();
    }

    @Override public void onFailure(String message) {
      ToastUtil.show(message);
      exitLoading();
    }
  };

  private void time() {
    // Each call subtracts one and schedules the next call a second later, so the label shows the
    // value after the decrement: 59 after one second, down to 0 after sixty. The call after that
    // finds time at 0, restores the label and its color, and sets time back to 60. Because time
    // drops to 59 on the first call, get-code taps are refused as soon as the countdown starts.
    if (time > 0) {
      time--;
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          tv_get.setText(time+LWZG.getInstance().getStr(R.string.reacquire_in_seconds));
          time();
        }
      }, 1000L);
    } else {
      tv_get.setText(LWZG.getInstance().getStr(R.string.reacquire));
      tv_get.setTextColor(Color.parseColor("#ffffff"));
      time = 60;
    }
  }

  void getCode() {
    // Only the length of the number is checked before the code request is sent.
    if (et_phone.getText().toString().length() != 11) {
      ToastUtil.show(LWZG.getInstance().getStr(R.string.correct_mobile_number));
      return;
    }
    loading();
    HashMap<String, String> map = new HashMap<>();
    map.put("newMobile", et_phone.getText().toString());

    new ModifyInfoController(codeDisplayer,map).modifyGetCode();
  }

  @OnClick({ R.id.tv_get, R.id.tv_resend, R.id.tv_commit }) @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_commit:
        getData();
        break;
      case R.id.tv_get:
        if (time == 60) {
          getCode();
        }
        break;
      case R.id.tv_resend:
        // Resend goes ahead only when the label shows the get-code or reacquire text. The
        // countdown replaces both with its seconds text while it runs.
        if ((tv_get.getText().toString().equals(LWZG.getInstance().getStr(R.string.get_verification_code)))||tv_get.getText().toString().equals(LWZG.getInstance().getStr(R.string.reacquire))) {
          getCode();
        }
        break;
    }
  }
}
