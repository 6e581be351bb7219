package com.fenlarix.et_iov.newLogin.activity;

import android.content.Intent;
import android.view.View;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.login.LoginActivity;

/** Entry for users abroad; its button leads to the login screen (which holds Google sign-in). */
public class OverseasLoginActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_overseas_login;
    }

    @Override
    protected void init() {
    }

    void onViewClicked(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
