/*
 * Settings screen that shows the cache size and push switch, and routes taps to account switching,
 * account cancellation, logout, about, manual, password and cache clearing. The push switch state
 * lives in the "push" preference, where true means notifications are off. Screens opened for a
 * result report RESULT_OK back; this activity then returns RESULT_OK itself and finishes, so the
 * result continues up the chain. Logout and cancellation both restart MainActivity in a fresh
 * task, but cancellation wipes all preferences while logout only blanks the token.
 */
package com.fenlarix.et_iov.fragment.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.LoginAccountController;
import com.fenlarix.et_iov.entity.UserInfoEntity;
import com.fenlarix.et_iov.fragment.about.AboutActivity;
import com.fenlarix.et_iov.fragment.manual.DownloadManualActivity;
import com.fenlarix.et_iov.fragment.password.ChangePasswordActivity;
import com.fenlarix.et_iov.fragment.password.SetPasswordActivity;
import com.fenlarix.et_iov.main.MainActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newBase.view.TipDialog;
import com.fenlarix.et_iov.util.DataCleanManager;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.size)
    TextView size;
    @BindColor(R.color.c222222)
    int textColor;
    @BindView(R.id.ispush)
    ImageView ispush;
    /**
     * Read when the activity object is constructed, before init runs; true means push is turned
     * off and shows the push_off icon.
     */
    private boolean pushClose = SharedPreferencesTool.newInstance().getBooleanData("push");

    @Override
    protected void init() {
        try {
            // If computing the cache size throws, the push icon below is not set either, since
            // both share this try block.
            String cacheSize = DataCleanManager.getTotalCacheSize(this);
            size.setText(cacheSize);

            if (pushClose) {
                ispush.setImageResource(R.mipmap.push_off);
            } else {
                ispush.setImageResource(R.mipmap.push_on);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Filled by uiDisplayer when user info arrives.
     */
    UserInfoEntity.DataBean.UserBean user;
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: AccountNumberActivity returns RESULT_OK after a switch or an
        // added account, so this screen closes too.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            // Keeps only the user part of the reply, in the user field.
            UserInfoEntity e = (UserInfoEntity) data;
            user = e.getData().getUser();

        }

        @Override
        public void onFailure(String error) {
            exitLoading();
            ToastUtil.show(error);
        }
    };

    @OnClick({R.id.switch_accounts, R.id.llAc, R.id.etix, R.id.about, R.id.llPush, R.id.manual, R.id.password_modification, R.id.clean_up_cache, R.id.dark_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_accounts:
                startActivityForResult(new Intent(SettingActivity.this, AccountNumberActivity.class), 100);
                break;
            case R.id.llAc:
                TipDialog dialog = new TipDialog(this);
                dialog.setTitle(LWZG.getInstance().getStr(R.string.reminder));
                dialog.setContent(LWZG.getInstance().getStr(R.string.account_cancellation_tips));
                // Only the confirm button starts the cancellation request, and both callbacks hide
                // the loading indicator.
                dialog.setOpera(LWZG.getInstance().getStr(R.string.confirm), textColor, view1 -> {
                    loading();
                    LoginAccountController controller = new LoginAccountController(new UIDisplayer() {
                        @Override
                        public void onSuccess(Object data) {
                            exitLoading();
                            MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.logout_succeeded));
                            // All preferences are cleared, then MainActivity starts with NEW_TASK
                            // and CLEAR_TASK so no earlier screen stays on the back stack.
                            SharedPreferencesTool.newInstance().clear();
                            startActivity(new Intent(SettingActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }

                        @Override
                        public void onFailure(String error) {
                            exitLoading();
                            MToast.INSTANCE.showMsg(error);
                        }
                    }, null);
                    controller.accountCancellation();

                });
                dialog.setOpera2(LWZG.getInstance().getStr(R.string.cancel), textColor, view1 -> {

                });
                dialog.show();
                break;
            case R.id.etix:
                // Logout blanks only the token and keeps other preferences, such as the saved
                // accounts, then restarts MainActivity in a cleared task.
                SharedPreferencesTool.newInstance().saveData("token", "");
                startActivity(new Intent(SettingActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.llPush:
                // Toggles the in-memory flag first so the icon and the stored value below agree.
                pushClose = !pushClose;

                if (pushClose) {
                    ispush.setImageResource(R.mipmap.push_off);
                } else {
                    ispush.setImageResource(R.mipmap.push_on);
                }
                SharedPreferencesTool.newInstance().saveData("push", pushClose);

                break;
            case R.id.manual:
                startActivity(new Intent(this, DownloadManualActivity.class));
                break;
            case R.id.password_modification:
                //start the password modification page.
                if (!SharedPreferencesTool.newInstance().getBooleanData(Constants.PSW)) {
                    startActivity(new Intent(this, SetPasswordActivity.class));
                } else {
                    startActivity(new Intent(this, ChangePasswordActivity.class));
                }
                break;
            case R.id.clean_up_cache:
                //confirm deletion
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(LWZG.getInstance().getStr(R.string.confirm_clean_cache));
                builder.setPositiveButton(LWZG.getInstance().getStr(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // After clearing, the size is recomputed rather than assumed; if that
                        // throws, the label shows "0K", built from 0 + "K".
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        try {
                            String cacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                            size.setText(cacheSize);
                        } catch (Exception e) {
                            size.setText(0 + "K");
                        }
                    }
                });
                builder.setNeutralButton(LWZG.getInstance().getStr(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //do nothing
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            default:
                break;
        }
    }
}
