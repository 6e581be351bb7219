/*
 * Shows the installed app's version name and offers three actions: a server version check and
 * links to the agreement and privacy screens. init fills the version text from the package
 * manager. Tapping the edition row sends osType "1" and the local version to a VersionController.
 * Its callback compares the local and server version numbers with Tools.isNeedUpdate, then either
 * opens an UpgradeDialog or shows a toast saying the app is current. getVersion supplies the
 * display, the request and the comparison, so all three use the same string.
 */
package com.fenlarix.et_iov.fragment.about;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.VersionController;
import com.fenlarix.et_iov.customvView.UpgradeDialog;
import com.fenlarix.et_iov.entity.VersionEntity;
import com.fenlarix.et_iov.login.AgreementActivity;
import com.fenlarix.et_iov.login.AgreementPrivateActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.fenlarix.et_iov.util.Tools;

import java.util.HashMap;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.version_c)
    TextView versionC;

    @Override
    protected void init() {
        String versionC = getVersion();
        this.versionC.setText(versionC);
    }

    /**
     * Reads versionName from the PackageManager entry for this package. On any exception it
     * returns a localized message string rather than null. That text then becomes the "version"
     * wherever this is called: it is shown, sent as versionNo and compared in onSuccess.
     */
    private String getVersion() {
        String versionName = null;
        try {
            // 拿到版本号
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            Log.e("ss", "当前版本号：" + versionName);

        } catch (Exception e) {
            Log.e("ss", "当前版本号：" + e.getMessage());
            return LWZG.getInstance().getStr(R.string.unable_get_version_number);
        }
        return versionName;
    }

    @OnClick({R.id.edition, R.id.agreement, R.id.policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edition:
                // The capacity of 2 matches the two keys put below.
                HashMap<String, String> map = new HashMap<>(2);
                map.put("osType", "1");
                String version = getVersion();
                map.put("versionNo", version);
                // A new controller is built for each click, and its result arrives at the
                // versionController callback below.
                new VersionController(versionController, map).getInfo();
                break;
            case R.id.agreement:
                Intent intent = new Intent(AboutActivity.this, AgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.policy:
                Intent intent2 = new Intent(this, AgreementPrivateActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * 版本更新接口
     */
    UIDisplayer versionController = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            // The cast relies on the controller handing this displayer a VersionEntity.
            VersionEntity versionEntity = (VersionEntity) object;
            String versionName = getVersion();
            String newVersionName = versionEntity.getData().getVersionNo();
            Logger.i("==versionName=" + versionName + "===versionNameService===" + newVersionName);
            // The local version is passed first and the server version second; the dialog opens
            // only when isNeedUpdate returns true.
            if (Tools.isNeedUpdate(versionName, newVersionName)) {
                showUpgradeDialog(versionEntity.getData());
            } else {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.latest_version));
            }
        }

        @Override
        public void onFailure(String msg) {
            ToastUtil.show(msg);
        }
    };

    /**
     * 版本更新
     */
    private void showUpgradeDialog(VersionEntity.DataDTO data) {
        UpgradeDialog upgradeDialog = new UpgradeDialog(AboutActivity.this, R.style.UpgradeDialog);
        upgradeDialog.setMessage(data.getContent());
        upgradeDialog.setTitle(LWZG.getInstance().getStr(R.string.new_version_found));
        upgradeDialog.setVersion(data.getVersionNo());
        // The server's force flag goes to the dialog unchanged.
        int forceUpdateFlag = data.getIsForce();
        upgradeDialog.setForce(forceUpdateFlag);
        upgradeDialog.setNoOnclickListener(new UpgradeDialog.onNoOnclickListener() {
            @Override
            public void onNoOnclick() {
                upgradeDialog.dismiss();
            }
        });
        // Both buttons only dismiss the dialog; neither listener starts a download or any
        // navigation.
        upgradeDialog.setYesOnclickListener(new UpgradeDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                upgradeDialog.dismiss();
            }
        });
        upgradeDialog.show();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_aboutactivity;
    }
}
