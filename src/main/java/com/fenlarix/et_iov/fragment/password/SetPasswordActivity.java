/*
 * Sets a password for the signed-in account and then signs in again with it. onClick validates the
 * new and confirmation fields and sends both through ModifyInfoController, with no current
 * password. On success uiDisplayer2 starts a login with the stored mobile number and the new
 * password. accountuiDisplayer then saves the returned account details and token, stores true
 * under Constants.PSW and closes the screen. A failure at either step shows the server message and
 * keeps the screen open.
 */
package com.fenlarix.et_iov.fragment.password;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.LoginAccountController;
import com.fenlarix.et_iov.controller.ModifyInfoController;
import com.fenlarix.et_iov.entity.AccountEntity;
import com.fenlarix.et_iov.entity.AccountSaveEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_2)
    EditText et_2;

    @BindView(R.id.et_3)
    EditText et_3;
    private UIDisplayer uiDisplayer2 = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            HashMap<String, String> account = new HashMap<>();
            account.put("mobile", SharedPreferencesTool.newInstance().getStringData("mobile"));
            // et_2 is read when the reply arrives, so the login uses the field's text at that
            // moment. Loading is shown again for this second request.
            account.put("password", et_2.getText().toString());
            loading();
            new LoginAccountController(accountuiDisplayer, account).addLoginAccountUrl();
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            ToastUtil.show(message);
        }
    };
    UIDisplayer accountuiDisplayer = new UIDisplayer() {

        @Override
        public void onSuccess(Object data) {
            exitLoading();
            AccountEntity entity = ((AccountEntity) data);
            String key = entity.getData().getKey();
            // The stored mobile changes only when the reply has one, and the lookup in the key
            // save below reads it after this update.
            if (entity.getData().isHasMobile()) {
                SharedPreferencesTool.newInstance().saveData("mobile", entity.getData().getMobile());
            }
            AccountSaveEntity account = new AccountSaveEntity();
            account.setKey(key);
            account.setMobile(entity.getData().getMobile());
            SharedPreferencesTool.newInstance().saveAccount(account);
            // The key is stored under a preference named by the mobile number, so this line
            // depends on the mobile being saved first.
            SharedPreferencesTool.newInstance().saveData(SharedPreferencesTool.newInstance().getStringData("mobile"), key);
            SharedPreferencesTool.newInstance().saveData("token", entity.getData().getToken());
            // This is written only after the follow-up login succeeds, so a failed login leaves
            // the flag as it was.
            SharedPreferencesTool.newInstance().saveData(Constants.PSW, true);
            finish();
        }

        @Override
        public void onFailure(String message) {
            ToastUtil.show(message);
            exitLoading();
        }
    };

    @Override
    protected void init() {
        setEditTextInhibitInputSpace(et_2);
        setEditTextInhibitInputSpace(et_3);
    }

    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Drops only an insertion that is exactly one space, and pasted text with spaces
                // passes. setFilters replaces any existing filters on the field.
                if (source.equals(" "))
                    return "";
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }


    /**
     * 密码校验
     */
    private boolean checkPsw() {
        // Allows 6 to 24 characters drawn from ASCII letters, digits and the listed symbols.
        // "abc123" passes, while "abc12" and "abc 123" fail.
        String pswRegex = "^[A-Za-z0-9`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]{6,24}$";
        Pattern p = Pattern.compile(pswRegex);
        Matcher m = p.matcher(et_2.getText().toString());
        boolean b = m.matches();
        return b;
    }

    @Override
    @OnClick({R.id.tv_commit})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit) {
            // Both empty checks show the same message. Checks stop at the first failure, and the
            // format check runs on et_2 only.
            if (TextUtils.isEmpty(et_2.getText().toString())) {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.please_enter_password));
                return;
            }
            if (TextUtils.isEmpty(et_3.getText().toString())) {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.please_enter_password));
                return;
            }
            if (!et_2.getText().toString().equals(et_3.getText().toString())) {
                ToastUtil.show((LWZG.getInstance().getStr(R.string.two_passwords_are_inconsistent)));
                return;
            }
            if (!checkPsw()) {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.Password_format_error));
                return;
            }
            HashMap<String, String> param = new HashMap<>();
            param.put("newPassword", et_2.getText().toString());
            param.put("confirmPassword", et_3.getText().toString());
            loading();
            new ModifyInfoController(uiDisplayer2, param).modifyPsw();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setpassword;
    }
}
