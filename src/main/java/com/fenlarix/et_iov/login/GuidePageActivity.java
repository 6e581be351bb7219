/*
 * Runs the splash screen. init makes the status bar transparent and waits two seconds before
 * checking whether the privacy agreement was accepted. If it was not, a YszcDialog asks:
 * cancelling finishes this activity, while accepting records the answer in AppData and continues.
 * LWZG initSDK runs only after acceptance. next then routes the user according to the stored
 * isfirst flag and token.
 */
package com.fenlarix.et_iov.login;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.main.MainActivity;
import com.fenlarix.et_iov.newBase.util.AppData;
import com.fenlarix.et_iov.newBase.view.YszcDialog;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import pl.droidsonroids.gif.GifImageView;

public class GuidePageActivity extends BaseActivity {


    @BindView(R.id.iv_bird)
    GifImageView iv_bird;

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();

        deLayed();
    }

    private void checkYszc() {
        if (!AppData.getIsYsAgree()) {
            YszcDialog dialog = new YszcDialog(GuidePageActivity.this);
            dialog.setOnClickListener(new YszcDialog.OnClickListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onOk() {
                    LWZG.getInstance().initSDK();
                    AppData.setIsYsAgress(true);
                    next();
                }
            });
            dialog.show();
        } else {
            LWZG.getInstance().initSDK();
            next();
        }
    }

    private void deLayed() {
        new Handler().postDelayed(() -> checkYszc(), 2000);
    }

    private void next() {
        // LoadPageActivity sets isfirst to 1 when the user leaves the intro, so until then every
        // launch shows the intro. Once the flag is set, a non-empty token skips login and opens
        // MainActivity directly.
        if (SharedPreferencesTool.newInstance().getIntData("isfirst") == 1) {
            if (!TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token")))
                startActivity(new Intent(this, MainActivity.class));
            else
                startActivity(new Intent(this, LoginActivity.class).putExtra("from", "500"));
        } else {
            startActivity(new Intent(this, LoadPageActivity.class));
        }
        finish();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_guidepage;
    }
}
