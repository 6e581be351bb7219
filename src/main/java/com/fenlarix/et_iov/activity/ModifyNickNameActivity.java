/*
 * Takes a new nickname and sends it through ModifyInfoController when commit is clicked. The
 * answer arrives in hotActiveUiDisplayer. It closes the screen with RESULT_OK only when the server
 * returns code 200, so the caller can tell a saved change from a back press.
 */
package com.fenlarix.et_iov.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.ModifyInfoController;
import com.fenlarix.et_iov.entity.SimpleEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;

public class ModifyNickNameActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.et_name) EditText et_name;

  @Override protected void init() {

  }
  void getData(){
    // An empty field stops here with a prompt, and no request is sent.
    if (TextUtils.isEmpty(et_name.getText().toString())){
      ToastUtil.show(LWZG.getInstance().getStr(R.string.enter_new_nickname));
      return;
    }
    HashMap<String,String>map=new HashMap<>();
    map.put("nickName","" +et_name.getText().toString());
    new ModifyInfoController(hotActiveUiDisplayer,map).modifyNickName();
  }
  UIDisplayer hotActiveUiDisplayer =new UIDisplayer() {
    @Override public void onSuccess(Object object) {
      SimpleEntity entity=(SimpleEntity) object;
      // Any other code leaves the screen open with no message shown.
      if (entity.getCode()==200){
        setResult(Activity.RESULT_OK);
        finish();
      }
    }

    @Override public void onFailure(String message) {
      // A failure only shows the message, so the user can edit the name and try again.
      ToastUtil.show(message);
    }
  };
  @Override protected int getViewId() {
    return R.layout.activity_modify_name;
  }

  @OnClick(R.id.tv_commit) @Override public void onClick(View v) {
    switch (v.getId()){
      case R.id.tv_commit:
        getData();
        break;
    }
  }
}
