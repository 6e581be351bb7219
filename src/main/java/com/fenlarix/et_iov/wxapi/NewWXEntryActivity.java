/*
 * Receives WeChat SDK callbacks for login authorization and message sharing, and either forwards
 * every event to FlutterWxUtils or handles it natively, depending on Constants.TYPE_FLUTTER read
 * at creation. In the native path, a successful auth response starts a chain of three asynchronous
 * WeChat HTTP calls: code to tokens, token refresh, then user info. The last call posts the openid
 * and nickname to LoginController, and uiDisplayer3 then opens MainActivity or MobileActity. A
 * successful share response instead asks ShareController for coins chosen by the static
 * Constants.SHARE_TYPE, which is reset to 0 afterward. Each native outcome ends in finish().
 */
package com.fenlarix.et_iov.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.LoginController;
import com.fenlarix.et_iov.entity.AccountSaveEntity;
import com.fenlarix.et_iov.entity.SANEntity;
import com.fenlarix.et_iov.login.MobileActity;
import com.fenlarix.et_iov.main.MainActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.bean.ShareBean;
import com.fenlarix.et_iov.newBase.controller.ShareController;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newMine.util.UserUtil;
import com.fenlarix.et_iov.util.HttpUtils;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NewWXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Fixed once in onCreate and used to route every later callback, so changing
     * Constants.TYPE_FLUTTER afterward does not affect this instance.
     */
    private boolean isFlutter;
    /**
     * Set only in the native branch and stays null in Flutter mode; onNewIntent uses it only when
     * isFlutter is false.
     */
    private IWXAPI iwxapi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constants.TYPE_FLUTTER == 1) {
            isFlutter = true;
        } else {
            isFlutter = false;
        }

        if (isFlutter) {
            FlutterWxUtils.INSTANCE.onCreate(this, this);
        } else {
            iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            // handleIntent parses the launch intent and calls back onReq or onResp on this
            // activity.
            iwxapi.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isFlutter) {
            FlutterWxUtils.INSTANCE.onNewIntent(this, intent, this);
        } else {
            // Replaces the stored intent so later getIntent() calls see this one rather than the
            // launch intent.
            setIntent(intent);
            iwxapi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Native mode ignores incoming requests; only responses are acted on.
        if (isFlutter) {
            FlutterWxUtils.INSTANCE.onReq(baseReq, this);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (isFlutter) {
            FlutterWxUtils.INSTANCE.onResp(baseResp, this);
        } else {
            // Any non-zero errCode closes the activity with no further work.
            if (baseResp.errCode != 0) {
                finish();
            } else {
                // In the WeChat SDK, type 2 is a send-message (share) response and type 1 is a
                // SendAuth (login) response; any other type just closes.
                if (baseResp.getType() == 2) {
                    shareCoins();
                } else if (baseResp.getType() == 1) {
                    // The cast holds because type 1 responses are SendAuth.Resp; code is the
                    // one-time authorization code used to start the token chain.
                    getOpenID(((SendAuth.Resp) baseResp).code);
                } else {
                    finish();
                }
            }
        }
    }


    /**
     * First step: exchanges the authorization code at the token endpoint. The callback reads the
     * refresh_token field (not access_token) and the openid, then passes both to refreshToken. If
     * either field is missing, a JSONException is thrown and the activity closes.
     */
    private void getOpenID(String code) {
        String getAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + "YOUR_WECHAT_APP_ID" +
                "&secret=" + "YOUR_WECHAT_APP_SECRET" +
                "&code=" + code +
                "&grant_type=authorization_code";
        HttpUtils.doGetAsyn(getAccessTokenUrl, new HttpUtils.CallBack() {
            @Override
            public void onRequestComplete(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    //获取到的凭证
                    String accessToken = jsonObject.getString("refresh_token");
                    String openID = jsonObject.getString("openid");
                    refreshToken(accessToken, openID);
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });
    }


    /**
     * Second step: sends the value named accessToken as the refresh_token parameter, then reads
     * the returned access_token and passes it, along with openID, to getInfo.
     */
    private void refreshToken(String accessToken, String openID) {

        String refreshAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token?" +
                "appid=" + "YOUR_WECHAT_APP_ID" + "&grant_type=refresh_token&refresh_token=" + accessToken;
        HttpUtils.doGetAsyn(refreshAccessTokenUrl, new HttpUtils.CallBack() {
            @Override
            public void onRequestComplete(String result) {
                try {
                    //刷新获取到的accessToken
                    JSONObject jsonObject = new JSONObject(result);
                    String refreshAccessToken = jsonObject.getString("access_token");

                    getInfo(refreshAccessToken, openID);
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });
    }

    /**
     * Third step: fetches the user profile with the refreshed token. openID is final so the
     * anonymous callback can capture it.
     */
    private void getInfo(String refreshAccessToken, final String openID) {
        String getUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?" +
                "access_token=" + refreshAccessToken + "&openid=" + openID + "&lang=zh_CN";
        HttpUtils.doGetAsyn(getUserInfoUrl, new HttpUtils.CallBack() {
            @Override
            public void onRequestComplete(String result) {
                Log.e("dddd", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    HashMap<String, String> thirtyParams = new HashMap<>();
                    thirtyParams.put("openId", openID);
                    thirtyParams.put("nickname", jsonObject.getString("nickname"));
                    // The same "type" value 2 is also passed to MobileActity as an extra in
                    // uiDisplayer3.
                    thirtyParams.put("type", "2");
                    // Kept in fields because uiDisplayer3 runs later and needs them when the
                    // account has no bound mobile.
                    tempNickName = jsonObject.getString("nickname");
                    tempOpenId = openID;
                    new LoginController(uiDisplayer3, thirtyParams).addLoginUrl2();
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });
    }

    /**
     * Written by getInfo before the login call and read only in uiDisplayer3's no-mobile branch.
     */
    String tempNickName, tempOpenId;

    /**
     * Receives the LoginController result; the cast in onSuccess assumes a SANEntity.
     */
    private UIDisplayer uiDisplayer3 = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            final SANEntity entity = (SANEntity) o;
            // With a bound mobile, the credentials are persisted and the main screen opens;
            // otherwise MobileActity opens, carrying the WeChat nickname and openid.
            if (entity.getData().isHasMobile()) {
                String key = entity.getData().getKey();
                SharedPreferencesTool.newInstance().saveData("mobile", entity.getData().getMobile());
                // Reads back the mobile just saved and uses it as the preference key, so the login
                // key is stored under the phone number itself.
                SharedPreferencesTool.newInstance().saveData(SharedPreferencesTool.newInstance().getStringData("mobile"), key);
                SharedPreferencesTool.newInstance().saveData("token", entity.getData().getToken());
                AccountSaveEntity accountSaveEntity = new AccountSaveEntity();
                accountSaveEntity.setMobile(entity.getData().getMobile());
                accountSaveEntity.setKey(entity.getData().getKey());
                SharedPreferencesTool.newInstance().saveAccount(accountSaveEntity);
                startActivity(new Intent(NewWXEntryActivity.this, MainActivity.class));

            } else {
                startActivity(new Intent(NewWXEntryActivity.this, MobileActity.class).
                        putExtra("nickName", tempNickName).putExtra("openId", tempOpenId).
                        putExtra("type", "2"));
            }
            // Runs after either branch, so the activity closes once the next screen has been
            // started.
            finish();
        }

        @Override
        public void onFailure(String error) {
            ToastUtil.show(error);
            finish();
        }
    };

    /**
     * 分享 获取积分
     */
    private void shareCoins() {
        // A share made while logged out, or with no SHARE_TYPE set, earns nothing. SHARE_TYPE is
        // reset so a later share response cannot reuse a stale type.
        if (!UserUtil.checkLogin() || Constants.SHARE_TYPE == 0) {
            finish();
            Constants.SHARE_TYPE = 0;
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        // SHARE_TYPE values 1, 2 and 3 map to coinType 13, 14 and 15; any other non-zero value
        // sends params without a coinType.
        if (Constants.SHARE_TYPE == 1) {
            params.put("coinType", 13);
        } else if (Constants.SHARE_TYPE == 2) {
            params.put("coinType", 14);
        } else if (Constants.SHARE_TYPE == 3) {
            params.put("coinType", 15);
        }

        new ShareController(params, new UIDisplayer() {
            @Override
            public void onSuccess(Object o) {
                ShareBean shareBean = (ShareBean) o;
                // The toast shows only when coins were added. For example, a getAddCoins() of 5
                // replaces each '#' in share_coins_tips with "5".
                if (shareBean.getData() != null && shareBean.getData().getAddCoins() != 0) {
                    String coinStr = String.valueOf(shareBean.getData().getAddCoins());
                    String str = LWZG.getInstance().getStr(R.string.share_coins_tips).replaceAll("#", coinStr);
                    MToast.INSTANCE.showMsg(str);
                }
                finish();
                // Cleared on success as well as on failure, so the next share response starts
                // without a type.
                Constants.SHARE_TYPE = 0;
            }

            @Override
            public void onFailure(String string) {
                finish();
                Constants.SHARE_TYPE = 0;
            }
        }).share();
    }
}
