/*
 * Runs the login screen, which offers an SMS code login, a one-click login for a mobile number
 * saved earlier, an account and password login, and QQ, WeChat and Google sign-in. Button clicks
 * arrive in onViewClicked, which reads the shared flag field to pick which controller to call and
 * with which parameter map. Each controller reports back through a UIDisplayer callback. On
 * success, that callback writes the mobile, account, key and token into SharedPreferencesTool and
 * then opens MainActivity. The QQ path runs in two steps through onComplete, and the code path
 * hands off to CodeActivity, whose result comes back in onActivityResult.
 */
package com.fenlarix.et_iov.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.LoginAccountController;
import com.fenlarix.et_iov.controller.LoginController;
import com.fenlarix.et_iov.controller.OneLoginController;
import com.fenlarix.et_iov.entity.AccountEntity;
import com.fenlarix.et_iov.entity.AccountSaveEntity;
import com.fenlarix.et_iov.entity.SANEntity;
import com.fenlarix.et_iov.entity.TokenEntity;
import com.fenlarix.et_iov.main.MainActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.util.AppUtils;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newBase.view.TipDialog;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IUiListener so the Tencent SDK can send both the QQ login result and the later
 * user-info result straight to this activity.
 */
public class LoginActivity extends BaseActivity implements IUiListener {
    @BindView(R.id.mobile_number)
    TextView mobile_number;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.tv_skip)
    TextView tv_skip;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.tvreg)
    TextView tvreg;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.onetv)
    TextView onetv;
    @BindView(R.id.ciphertextf)
    ImageView ciphertextf;

    @BindView(R.id.oneclick)
    RelativeLayout oneclick;


    @BindView(R.id.other_account)
    LinearLayout other_account;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.re_edit)
    RelativeLayout re_edit;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_accountpassword)
    LinearLayout etAccountpassword;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_checked)
    ImageView iv_checked;

    /**
     * The confirm button colour for the Google tip dialog.
     */
    @BindColor(R.color.c222222)
    int c2;


    /**
     * Starts false, and only the iv_checked toggle changes it; the QQ, WeChat, Google and login
     * buttons do nothing but show a toast until it is true.
     */
    boolean agreementChecked;

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    /**
     * The request code used to start the Google sign-in intent, matched again in onActivityResult.
     */
    private static int RC_SIGN_IN = 666;
    private static String SCId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Selects the login mode for the login button: 0 is code login, 1 is one-click with the saved
     * number, 2 is account and password; init, iv_back, other and account switch it together with
     * the matching layout.
     */
    private int flag = 0;
    /**
     * The mobile saved under the "mobile" preference at startup; it is null or empty when no
     * earlier login stored one.
     */
    private String data;
    /**
     * Passed on to CodeActivity unchanged; the value "500" also reveals the skip button.
     */
    private String from;
    /**
     * Set only by the code-login branch, so the uiDisplayer success callback can forward the
     * number to CodeActivity.
     */
    private String mobile;

    /**
     * Sets up Google sign-in, then switches to one-click mode when a saved number exists, and
     * finally turns the agreement text into two tappable links.
     */
    @Override
    protected void init() {
        initGoogle();
        data = SharedPreferencesTool.newInstance().getStringData("mobile");
        from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from) && from.equals("500")) {
            tv_skip.setVisibility(View.VISIBLE);
        }
        // Only an exactly 11-character saved value enables one-click mode, which the substrings
        // below depend on; for example, "12345678901" is shown as "123****8901".
        if (!TextUtils.isEmpty(data) && data.length() == 11) {
            mobile_number.setText(data.substring(0, 3) + "****" + data.substring(7, 11));
            iv_back.setVisibility(View.GONE);
            flag = 1;
            oneclick.setVisibility(View.VISIBLE);
            other_account.setVisibility(View.VISIBLE);
            tvreg.setVisibility(View.GONE);
            re_edit.setVisibility(View.GONE);
            etAccountpassword.setVisibility(View.GONE);
            login.setText(LWZG.getInstance().getStr(R.string.one_click_login_of_account_number));
        }
        String agreementTips = LWZG.getInstance().getStr(R.string.agreement_policy_tips);
        String userAgreement = LWZG.getInstance().getStr(R.string.user_agreement);
        String privacyPolicy = LWZG.getInstance().getStr(R.string.privacy_policy);
        // Both titles must occur inside the tips string, because indexOf gives -1 otherwise and
        // setSpan rejects a negative start.
        int userAgreementIndex = agreementTips.indexOf(userAgreement);
        int privacyPolicyIndex = agreementTips.indexOf(privacyPolicy);
        SpannableString ss = new SpannableString(agreementTips);
        ss.setSpan(new MyClickableSpan(userAgreement), userAgreementIndex, userAgreementIndex + userAgreement.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new MyClickableSpan(privacyPolicy), privacyPolicyIndex, privacyPolicyIndex + privacyPolicy.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvText.setText(ss);
        // Without LinkMovementMethod the ClickableSpans would draw but would not react to taps.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the Google tip when a SIM operator code is present and does not begin with "460", and
     * always builds the client used by googleLogin.
     */
    private void initGoogle() {
        String simOperator = AppUtils.getSimOperator(this);
        if (!TextUtils.isEmpty(simOperator)) {
            if (!simOperator.startsWith("460")) {
                showGoogleTip();
            }
        }
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestIdToken(SCId)
                .requestEmail()
                .build();
        // The options ask for an ID token for the SCId server client, and postGoogleAccount sends
        // that token to the backend.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    private void showGoogleTip() {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setTitle(LWZG.getInstance().getStr(R.string.reminder));
        tipDialog.setContent(LWZG.getInstance().getStr(R.string.login_google_tips));
        // The confirm handler is empty, so tapping it runs no extra action.
        tipDialog.setOpera(LWZG.getInstance().getStr(R.string.confirm), c2, v -> {
        });
        tipDialog.show();
    }


    /**
     * Reuses the account cached by Play Services when there is one, which skips the picker;
     * otherwise it starts the sign-in intent, whose result comes back in onActivityResult under
     * RC_SIGN_IN.
     */
    private void googleLogin() {
// Check for existing Google Sign In account, if the user is already signed in
// the GoogleSignInAccount will be non-null.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            postGoogleAccount(account);
        } else {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, so only a real
            // account reaches postGoogleAccount.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            postGoogleAccount(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            LogUtils.e("signInResult:failed code=" + e.getStatusCode());
            MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.login_failed));
        }
    }

    /**
     * Sends the Google ID token and email to the backend as login type "4", and on success stores
     * the returned mobile, account and token, then opens MainActivity.
     */
    private void postGoogleAccount(GoogleSignInAccount account) {
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("accessToken", account.getIdToken());
        map1.put("email", account.getEmail());
        map1.put("sysType", "Android");
        map1.put("type", "4");
        LogUtils.e(map1.keySet());
        loading();
        new LoginController(new UIDisplayer() {

            @Override
            public void onSuccess(Object data) {
                exitLoading();
                TokenEntity bean = (TokenEntity) data;
                String key = bean.getData().getKey();
                AccountSaveEntity saveEntity = new AccountSaveEntity();
                saveEntity.setKey(key);
                saveEntity.setMobile(bean.getData().getMobile());
                SharedPreferencesTool.newInstance().saveData("mobile", bean.getData().getMobile());
                SharedPreferencesTool.newInstance().saveAccount(saveEntity);
                SharedPreferencesTool.newInstance().saveData("token", bean.getData().getToken());
                // NEW_TASK with CLEAR_TASK removes the login screen and everything under it, so
                // Back from MainActivity cannot come back here.
                startActivity(new Intent(LoginActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                exitLoading();
                MToast.INSTANCE.showMsg(msg);
            }
        }, map1).googleLogin();
    }


    /**
     * Handles three kinds of result: the CodeActivity result, the Tencent SDK callback, and the
     * Google sign-in result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the CodeActivity started by uiDisplayer; a successful code login passes
        // RESULT_OK up to whoever opened this screen and then closes it.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else {
            // Every other result, RC_SIGN_IN included, is offered to the Tencent SDK, which routes
            // a QQ result to onComplete, onError or onCancel on this activity.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        // This check is separate from the if/else above, so a Google result is processed even
        // after the Tencent call.
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

    }

    /**
     * 0 表示验证码登录
     * 1 表示一键登录
     * 2 表示其他账户 账号密码登录
     */
    @OnClick({R.id.login, R.id.wechat, R.id.qq, R.id.other, R.id.account, R.id.iv_back, R.id.ciphertextf, R.id.tv_skip, R.id.iv_checked, R.id.google})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qq:
                // The agreement check comes first, so an unchecked box never starts the SDK login.
                if (!agreementChecked) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.check_ap));
                    return;
                }
                // Resetting the counter makes the first onComplete callback be handled as the
                // login result and not as user info.
                typeCount = 0;
                mTencent = LWZG.getmTencent();
                mTencent.login(LoginActivity.this, Scope, LoginActivity.this);
                break;
            case R.id.wechat:
                if (!agreementChecked) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.check_ap));
                    return;
                }
                // The request is only sent from here; this activity contains no handler for the
                // WeChat response.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                LWZG.getApi().sendReq(req);
                break;
            // Starts MainActivity without finishing this screen and without the agreement check.
            case R.id.tv_skip:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.iv_back:
                // Going back to one-click mode needs the same 11-character saved number that init
                // checks; without it, a toast is shown and the layout stays as it is.
                if (data == null || data.length() != 11) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.one_click_error_tips));
                    return;
                }
                mobile_number.setText(data.substring(0, 3) + "****" + data.substring(7, 11));
                flag = 1;
                iv_back.setVisibility(View.GONE);
                oneclick.setVisibility(View.VISIBLE);
                tvreg.setVisibility(View.GONE);
                other_account.setVisibility(View.VISIBLE);
                other.setVisibility(View.VISIBLE);
                account.setVisibility(View.VISIBLE);
                re_edit.setVisibility(View.GONE);
                etAccountpassword.setVisibility(View.GONE);
                login.setText(LWZG.getInstance().getStr(R.string.one_click_login_of_account_number));
                break;
            // Switches to code-login mode: the phone input and the register link are shown, and
            // the login button reads "get code".
            case R.id.other:
                if (!TextUtils.isEmpty(data)) {
                    iv_back.setVisibility(View.VISIBLE);
                }
                flag = 0;
                iv_back.setVisibility(View.VISIBLE);
                other_account.setVisibility(View.VISIBLE);
                other.setVisibility(View.INVISIBLE);
                account.setVisibility(View.VISIBLE);
                oneclick.setVisibility(View.GONE);
                tvreg.setVisibility(View.VISIBLE);
                re_edit.setVisibility(View.VISIBLE);
                etAccountpassword.setVisibility(View.GONE);
                login.setText(LWZG.getInstance().getStr(R.string.get_code));
                break;
            case R.id.login:
                if (!agreementChecked) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.check_ap));
                    return;
                }
                // The flag set by the last layout switch decides the request; any other value
                // falls through and sends nothing.
                if (flag == 0) {
                    String input = etInput.getText().toString();
                    // Only the length is checked, so any 11 characters are sent as the mobile.
                    if (input.length() != 11) {
                        ToastUtil.show(LWZG.getInstance().getStr(R.string.mobile_enough));
                        return;
                    }
                    mobile = input;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("mobile", mobile);
                    map.put("type", "1");
                    loading();
                    new LoginController(uiDisplayer, map).addLoginUrl();
                } else if (flag == 1) {
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("mobile", data);
                    // The one-click key is read from a preference whose name is the mobile itself;
                    // oneuiDisplayer and accountuiDisplayer write it under that name.
                    map2.put("key", SharedPreferencesTool.newInstance().getStringData(data));
                    loading();
                    new OneLoginController(oneuiDisplayer, map2).addLoginUrl();

                } else if (flag == 2) {
                    // This local mobile hides the field, so the code-login number stays unchanged.
                    String mobile = etAccount.getText().toString();
                    String password = etPassword.getText().toString();
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.show(LWZG.getInstance().getStr(R.string.mobile_enough));
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.show(LWZG.getInstance().getStr(R.string.password_empty));
                        return;
                    }
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("mobile", mobile);
                    map2.put("password", password);
                    loading();
                    new LoginAccountController(accountuiDisplayer, map2).addLoginAccountUrl();
                }

                break;
            // Switches to account and password mode: the password row is shown, and the other
            // button gives a way back to code login.
            case R.id.account:
                if (!TextUtils.isEmpty(data)) {
                    iv_back.setVisibility(View.VISIBLE);
                }
                flag = 2;
                iv_back.setVisibility(View.GONE);
                other_account.setVisibility(View.VISIBLE);
                other.setVisibility(View.VISIBLE);
                account.setVisibility(View.INVISIBLE);
                oneclick.setVisibility(View.GONE);
                tvreg.setVisibility(View.GONE);
                re_edit.setVisibility(View.GONE);
                etAccountpassword.setVisibility(View.VISIBLE);
                login.setText(LWZG.getInstance().getStr(R.string.login));
                break;
            // isPassword starts true, so the first tap turns it false and masks the password; the
            // second tap shows it again.
            case R.id.ciphertextf:
                isPassword = !isPassword;
                if (isPassword) {
                    //显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                break;
            // Toggles the agreement state and swaps the checkbox image to match.
            case R.id.iv_checked:
                agreementChecked = !agreementChecked;
                if (agreementChecked) {
                    iv_checked.setImageResource(R.mipmap.login_checked);
                } else {
                    iv_checked.setImageResource(R.mipmap.login_unchecked);
                }
                break;
            case R.id.google:
                if (!agreementChecked) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.check_ap));
                    return;
                }
                googleLogin();
                break;
            default:
                break;
        }
    }

    /**
     * The code-login callback; success means the code was requested, so CodeActivity is opened
     * with request 100 and this screen stays until that result returns.
     */
    UIDisplayer uiDisplayer = new UIDisplayer() {

        @Override
        public void onSuccess(Object data) {
            exitLoading();
            Intent intent = new Intent(LoginActivity.this, CodeActivity.class);
            intent.putExtra("mobile", mobile);
            intent.putExtra("from", from);
            startActivityForResult(intent, 100);
        }

        @Override
        public void onFailure(String msg) {
            ToastUtil.show(msg);
            exitLoading();
        }
    };
    /**
     * The one-click callback; it stores the new key under the preference named by the saved
     * mobile, which renews what the next one-click login will read.
     */
    UIDisplayer oneuiDisplayer = new UIDisplayer() {

        @Override
        public void onSuccess(Object data) {
            exitLoading();
            TokenEntity bean = (TokenEntity) data;
            String key = bean.getData().getKey();
            SharedPreferencesTool.newInstance().saveData(SharedPreferencesTool.newInstance().getStringData("mobile"), key);
            AccountSaveEntity saveEntity = new AccountSaveEntity();
            saveEntity.setKey(key);
            saveEntity.setMobile(bean.getData().getMobile());
            SharedPreferencesTool.newInstance().saveAccount(saveEntity);
            SharedPreferencesTool.newInstance().saveData("token", bean.getData().getToken());
            startActivity(new Intent(LoginActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }

        @Override
        public void onFailure(String msg) {
            ToastUtil.show(msg);
            exitLoading();
        }
    };
    /**
     * The account login callback; it keeps the saved mobile only when the server reports one, and
     * stores the has-password flag under Constants.PSW.
     */
    UIDisplayer accountuiDisplayer = new UIDisplayer() {

        @Override
        public void onSuccess(Object data) {
            exitLoading();
            AccountEntity bean = (AccountEntity) data;
            String key = bean.getData().getKey();
            if (bean.getData().isHasMobile()) {
                SharedPreferencesTool.newInstance().saveData("mobile", bean.getData().getMobile());
            }
            SharedPreferencesTool.newInstance().saveData(Constants.PSW, bean.getData().isHasPassword());
            AccountSaveEntity saveEntity = new AccountSaveEntity();
            saveEntity.setKey(key);
            saveEntity.setMobile(bean.getData().getMobile());
            SharedPreferencesTool.newInstance().saveAccount(saveEntity);
            // This must come after the "mobile" save above, because it reads "mobile" back as the
            // preference name. If the account has no mobile, no key is filed.
            if (bean.getData().isHasMobile()) {
                SharedPreferencesTool.newInstance().saveData(SharedPreferencesTool.newInstance().getStringData("mobile"), key);
            }
            SharedPreferencesTool.newInstance().saveData("token", bean.getData().getToken());
            startActivity(new Intent(LoginActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }


        @Override
        public void onFailure(String msg) {
            ToastUtil.show(msg);
            exitLoading();
        }
    };


    /**
     * Filled during the QQ flow and forwarded to MobileActity when the QQ account has no linked
     * mobile.
     */
    String nickName;     //昵称
    String openId;     //openid
    String thirdType;   //1 qq
    /**
     * Counts the onComplete calls of one QQ login: 0 means the login result is expected, and any
     * later value means user info.
     */
    int typeCount;


    //=================qq
    private Tencent mTencent;
    /**
     * The permission scope passed to mTencent.login.
     */
    private String Scope = "all";

    /**
     * Called twice per QQ login: first with the login result, then with the user info requested
     * inside it.
     */
    @Override
    public void onComplete(Object o) {
        JSONObject json = (JSONObject) o;
        Log.e("JSONObject", json.has("access_token") ? "qq login response" : json.toString());
        //注意：qq会回调两次：1、登录结果  2、用户信息
        try {

            // Stores the openid and token in mTencent so that getQQToken gives a valid token for
            // the UserInfo request.
            if (typeCount == 0) {
                String openID = json.getString("openid");
                String accessToken = json.getString("access_token");
                String expires = json.getString("expires_in");
                openId = openID;
                thirdType = "1";
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                //用 QQToken 创建 UserInfo 获取用户信息
                UserInfo info = new UserInfo(LoginActivity.this, mTencent.getQQToken());
                // Passing this as the listener brings the user info back into onComplete, where
                // the raised typeCount selects the else branch.
                info.getUserInfo(this);
                typeCount++;
            } else {

                // With the nickname and the openid kept from the first call, the backend login is
                // sent as type "1".
                nickName = json.getString("nickname");
                HashMap<String, String> map = new HashMap<>();
                map.put("openId", openId);
                map.put("nickname", nickName);
                map.put("type", "1");
                loading();
                // A missing JSON field is printed and ignored, so the loading indicator started
                // above stays visible when the request is never sent.
                new LoginController(uiDisplayer3, map).addLoginUrl2();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * QQ errors, cancels and warnings are received here with empty bodies, so nothing is shown to
     * the user.
     */
    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWarning(int i) {

    }

    /**
     * The QQ backend callback; a linked mobile finishes the login like the other paths, otherwise
     * the user is sent to MobileActity to bind a number.
     */
    private UIDisplayer uiDisplayer3 = new UIDisplayer() {

        @Override
        public void onSuccess(Object data) {
            exitLoading();

            SANEntity bean = (SANEntity) data;
            if (bean.getData().isHasMobile()) {
                String key = bean.getData().getKey();
                SharedPreferencesTool.newInstance().saveData("mobile", bean.getData().getMobile());
                SharedPreferencesTool.newInstance().saveData(SharedPreferencesTool.newInstance().getStringData("mobile"), key);
                SharedPreferencesTool.newInstance().saveData("token", bean.getData().getToken());
                SharedPreferencesTool.newInstance().saveData(Constants.PSW, bean.getData().getHasPassword());
                AccountSaveEntity saveEntity = new AccountSaveEntity();
                saveEntity.setMobile(bean.getData().getMobile());
                saveEntity.setKey(bean.getData().getKey());
                SharedPreferencesTool.newInstance().saveAccount(saveEntity);
                startActivity(new Intent(LoginActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();


            } else {
                // This screen is not finished, so the user can come back here from MobileActity.
                startActivity(new Intent(LoginActivity.this, MobileActity.class).putExtra("nickName", nickName).putExtra("openId",
                        openId).putExtra("type", "1"));
            }
        }

        @Override
        public void onFailure(String msg) {
            ToastUtil.show(msg);
            exitLoading();
        }
    };

    /**
     * Makes one agreement title in tvText tappable; the text given to it decides which page it
     * opens.
     */
    class MyClickableSpan extends ClickableSpan {
        private String text;

        public MyClickableSpan(String text) {
            this.text = text;
        }

        @Override
        public void onClick(View widget) {
            // The span text is compared again with the two resource strings, so a span whose text
            // matches neither does nothing when tapped.
            if (text.equals(LWZG.getInstance().getStr(R.string.user_agreement))) {
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                startActivity(intent);
            } else if (text.equals(LWZG.getInstance().getStr(R.string.privacy_policy))) {
                Intent intent = new Intent(LoginActivity.this, AgreementPrivateActivity.class);
                startActivity(intent);
            }
        }

        /**
         * Draws the link in a fixed colour and removes the underline that ClickableSpan adds by
         * default.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FAC313"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Tracks the password field's visibility state for the ciphertextf toggle.
     */
    private boolean isPassword = true;
}
