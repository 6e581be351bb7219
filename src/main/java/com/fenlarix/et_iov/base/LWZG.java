package com.fenlarix.et_iov.base;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.Locale;

/**
 * The Application: string lookup and language for the whole app; the QQ and WeChat SDKs are set up
 * by initSDK, which runs only once the user has accepted the privacy policy.
 */
public class LWZG extends Application {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    public static Context applicationContext;
    private static LWZG instance;
    private static Tencent mTencent;
    private static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
    }

    public static LWZG getInstance() {
        return instance;
    }

    public String getStr(int resId) {
        return getResources().getString(resId);
    }

    public boolean isZh() {
        Locale locale = getResources().getConfiguration().locale;
        return locale != null && "zh".equals(locale.getLanguage());
    }

    public void initSDK() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
            api.registerApp(WECHAT_APP_ID);
        }
        if (mTencent == null) {
            mTencent = Tencent.createInstance(QQ_APP_ID, this);
        }
    }

    public static Tencent getmTencent() {
        return mTencent;
    }

    public static IWXAPI getApi() {
        return api;
    }
}
