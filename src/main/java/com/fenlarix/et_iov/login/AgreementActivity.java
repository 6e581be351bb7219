/*
 * Shows an agreement text fetched from the server. init builds a request map with protocalType
 * "3", shows the loading indicator and hands the map to TextController, whose reply arrives on
 * textuiDisplayer. On success the entity's title fills tv1 and its content fills tv2; on failure
 * the error string is shown as a toast. Both callbacks dismiss the loading indicator that init
 * started.
 */
package com.fenlarix.et_iov.login;

import android.widget.TextView;

import butterknife.BindView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.TextController;
import com.fenlarix.et_iov.entity.AgreementEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @Override
    protected void init() {
        HashMap<String,String> map =new HashMap<>();
        map.put("protocalType", "3");
        loading();
        new TextController(this.textuiDisplayer,map).addTextUrl();
    }

    UIDisplayer textuiDisplayer=new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();
            // The cast assumes the controller delivers an AgreementEntity; any other object type
            // throws ClassCastException here.
            AgreementEntity entity= (AgreementEntity) object;
            String protocolContent = entity.getData().getProtocolContent();
            String title = entity.getData().getTitle();
            tv2.setText(protocolContent);
            tv1.setText(title);

        }

        @Override
        public void onFailure(String error) {
          exitLoading();
          ToastUtil.show(error);
        }
    };
    @Override
    protected int getViewId() {
        return R.layout.activity_agreement;
    }
}
