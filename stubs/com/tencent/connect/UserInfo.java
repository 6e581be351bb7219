// Stand-in for the QQ SDK: the QQ user-info service is not rebuilt; a request reports an error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) { this.token = token; }

    public void getUserInfo(final IUiListener listener) {
        final String detail = token == null || token.getAccessToken() == null ? "no access token" : "openid " + token.getOpenId();
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new UiError(-1, "QQ用户信息服务不可用", detail)));
    }
}
