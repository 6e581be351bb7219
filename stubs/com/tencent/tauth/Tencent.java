// Stand-in for the QQ SDK: there is no QQ app or QQ service on this host, so sign-in and share report an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) { token = new QQToken(appId); }

    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    public int login(Activity activity, String scope, IUiListener listener) {
        return unavailable(listener, "login " + scope);
    }

    public int shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        return unavailable(listener, "share req_type " + params.getInt("req_type"));
    }

    public void setOpenId(String openId) { token.setOpenId(openId); }

    public void setAccessToken(String accessToken, String expiresIn) { token.setAccessToken(accessToken, expiresIn); }

    public QQToken getQQToken() { return token; }

    /** No QQ activity is ever started here, so no result belongs to QQ. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    private static int unavailable(final IUiListener listener, final String what) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new UiError(-6, "未安装QQ", what)));
        return -1;
    }
}
