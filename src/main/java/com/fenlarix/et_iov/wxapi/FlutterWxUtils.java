package com.fenlarix.et_iov.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat callback handling of NewWXEntryActivity while the Flutter tab is current. The Flutter
 * side that would take the results is not part of this app, so a result just closes the entry
 * screen.
 */
public class FlutterWxUtils {
    public static final FlutterWxUtils INSTANCE = new FlutterWxUtils();
    private IWXAPI api;

    private FlutterWxUtils() {
    }

    public void onCreate(Activity activity, IWXAPIEventHandler handler) {
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        handle(activity, activity.getIntent(), handler);
    }

    public void onNewIntent(Activity activity, Intent intent, IWXAPIEventHandler handler) {
        activity.setIntent(intent);
        handle(activity, intent, handler);
    }

    private void handle(Activity activity, Intent intent, IWXAPIEventHandler handler) {
        if (api == null || !api.handleIntent(intent, handler)) {
            activity.finish();
        }
    }

    public void onReq(BaseReq req, Activity activity) {
        activity.finish();
    }

    public void onResp(BaseResp resp, Activity activity) {
        activity.finish();
    }
}
