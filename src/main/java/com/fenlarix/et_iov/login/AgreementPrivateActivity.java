/*
 * Follows the same flow as the other agreement screen, but requests protocalType "4" and inflates
 * activity_agreement_p. init sends the map through TextController, and textuiDisplayer writes the
 * returned title to tv1 and the content to tv2, or shows the error as a toast. Both callbacks
 * dismiss the loading indicator started in init.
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

public class AgreementPrivateActivity extends BaseActivity {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @Override
    protected void init() {
        HashMap<String,String> map=new HashMap<>();
        map.put("protocalType", "4");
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
           ToastUtil.show(error);
            exitLoading();
        }
    };
    @Override
    protected int getViewId() {
        return R.layout.activity_agreement_p;
    }
}
