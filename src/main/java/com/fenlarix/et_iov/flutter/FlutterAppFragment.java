/*
 * Static factory that builds a FlutterFragment backed by a newly started engine running Dart
 * "main", using initParams both as the initial route and as the key in FlutterEngineCache. Before
 * caching, it wires three channels on the engine: "wg/native_get" handles Dart requests that drive
 * the host activity (bottom bar, status-bar font, login, map navigation, vehicle detail),
 * "wg/native_post" pushes the stored token when Dart listens, and "flutter_and_native" exchanges
 * messages and immediately sends the token and avatar. The channel fields are static, so every
 * call to getInstance overwrites them and they refer only to the most recently created engine. The
 * engine must already be in the cache under initParams before the fragment that names that key is
 * attached.
 */
package com.fenlarix.et_iov.flutter;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.devices.DetailCarActivity;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.main.MainActivity;
import com.fenlarix.et_iov.newBase.navigator.NavigatorBottomDialog;
import com.fenlarix.et_iov.newVehicle.activity.ElectricVehicleDetailsActivity;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import io.flutter.FlutterInjector;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class FlutterAppFragment {

    /**
     * Static and reassigned on every getInstance call, so channelSendMessage always sends on the
     * latest engine's channel.
     */
    private static BasicMessageChannel<Object> mMessageChannel;

    /**
     * Order matters: channels are registered on the running engine, then the engine is cached, and
     * the fragment is built from the cached id, which the fragment resolves against
     * FlutterEngineCache.
     */
    public static FlutterFragment getInstance(Activity activity, String initParams) {
        FlutterEngine mEngine = new FlutterEngineGroup(activity).createAndRunEngine(activity,
                new DartExecutor.DartEntrypoint(
                        FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                        "main"
                ), initParams);
        eventChannelFunction(mEngine);
        methodChannelFunction(activity, mEngine);
        messageChannelFunction(mEngine);
        // The cache is keyed by initParams, so a second call with "service" replaces the engine
        // previously stored under "service".
        FlutterEngineCache.getInstance().put(initParams, mEngine);
        // The fragment does not own a new engine; it uses the cached one registered under the same
        // initParams key.
        return FlutterFragment.withCachedEngine(initParams)
                .transparencyMode(TransparencyMode.opaque)//透明度改为不透明
                .build();
    }

    private static MethodChannel mMethodChannel;

    /**
     * The captured activity is used for every request; the "hideShowBottomBar" branch casts it to
     * MainActivity, so that call only works when the host is a MainActivity.
     */
    private static void methodChannelFunction(Activity activity, FlutterEngine mEngine) {
        mMethodChannel = new MethodChannel(mEngine.getDartExecutor().getBinaryMessenger(), "wg/native_get");
        mMethodChannel.setMethodCallHandler((call, result) -> {
            //接收flutter传递过来的 method 名称
            String method = call.method;
            if (method.equals("hideShowBottomBar")) {
                // Switches to the UI thread before changing the bottom bar; the Dart argument must
                // be a boolean.
                activity.runOnUiThread(() -> ((MainActivity) activity).hideShowBottomBar((boolean) call.arguments));
                result.success("success");
            } else if (method.equals("statusBarBrightness")) {
                // Dart sends a boolean; true asks ImmersionBar for dark status-bar text, false for
                // light text, after resetting earlier settings.
                boolean darkMode = (boolean) call.arguments;
                ImmersionBar.with(activity)
                        .reset()
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(darkMode)
                        .init();
                result.success("success");
            } else if (method.equals("goToLogin")) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                result.success("success");
            } else if (method.equals("pushMapNavi")) {
                LogUtils.e(call.arguments);
                Map<String, Object> dataMap = (Map<String, Object>) call.arguments;
                String address = (String) dataMap.get("address");
                String longitude = (String) dataMap.get("longitude");
                String latitude = (String) dataMap.get("latitude");
                NavigatorBottomDialog dialog = new NavigatorBottomDialog(activity, address, Double.parseDouble(latitude),
                        Double.parseDouble(longitude));
                dialog.show();
                result.success("success");
            } else if (method.equals("pushCarDetail")) {
                Map<String, Object> dataMap = (Map<String, Object>) call.arguments;
                String deviceNo = (String) dataMap.get("deviceNo");
                String carId = (String) dataMap.get("carId");
                String serialNo = (String) dataMap.get("serialNo");
                Intent intent;
                // Device numbers starting with "ZE", such as "ZE0001", open the electric-vehicle
                // screen; any other prefix opens DetailCarActivity, and both receive the same
                // three extras.
                if (deviceNo.startsWith("ZE")) {
                    intent = new Intent(activity, ElectricVehicleDetailsActivity.class);
                } else {
                    intent = new Intent(activity, DetailCarActivity.class);
                }
                // The device number travels under the Constants.USERID key, so the detail screens
                // read it from there.
                intent.putExtra(Constants.USERID, deviceNo);
                intent.putExtra(Constants.CARID, carId);
                intent.putExtra(Constants.SERIALNO, serialNo);
                activity.startActivity(intent);
                result.success("success");
            }
        });
    }

    /**
     * Static sink shared across engines; it is replaced on each onListen and cleared on onCancel.
     */
    private static EventChannel.EventSink mEventSink;

    /**
     * On subscribe this handler sends only the saved token, with no avatar, unlike
     * channelSendMessage, which adds "header".
     */
    private static void eventChannelFunction(FlutterEngine mEngine) {
        new EventChannel(mEngine.getDartExecutor().getBinaryMessenger(), "wg/native_post")
                .setStreamHandler(new EventChannel.StreamHandler() {
                    @Override
                    public void onListen(Object o, EventChannel.EventSink eventSink) {
                        //把token传递给flutter
                        LogUtils.e("收到Flutter的值", o);
                        mEventSink = eventSink;
                        HashMap<String, String> token = new HashMap<>();
                        token.put("token", SharedPreferencesTool.newInstance().getStringData("token"));
                        mEventSink.success(token);
                    }

                    @Override
                    public void onCancel(Object o) {
                        mEventSink = null;
                        LogUtils.e("onCancel");
                    }
                });
    }

    /**
     * Same handler as in FlutterAppActivity: every incoming message gets the fixed reply map with
     * code 200, then the token and avatar are sent right away.
     */
    private static void messageChannelFunction(FlutterEngine mEngine) {
        mMessageChannel = new BasicMessageChannel<Object>(mEngine.getDartExecutor().getBinaryMessenger(), "flutter_and_native", StandardMessageCodec.INSTANCE);
        mMessageChannel.setMessageHandler(new BasicMessageChannel.MessageHandler<Object>() {
            @Override
            public void onMessage(@Nullable Object o, @NonNull BasicMessageChannel.Reply<Object> reply) {
                //接收传递过来的数据
                Map<String, Object> message = (Map<String, Object>) o;
                //对同一方法的多次调用可以通过传递参数对应进行不同的方法处理
                String method = (String) message.get("method");
                HashMap<String, Object> n = new HashMap<>();
                n.put("message", "reply.reply 返回给flutter的数据");
                //通过reply将数据回传给flutter
                n.put("code", 200);
                reply.reply(n);
            }
        });
        channelSendMessage();
    }

    //主动向flutter发送token和头像
    private static void channelSendMessage() {
        Map<String, Object> message = new HashMap<String, Object>();
        message.put("token", SharedPreferencesTool.newInstance().getStringData("token"));
        message.put("header", Constants.AVATAR);
        //通过mMessageChannel.send()方法主动调用数据发送
        mMessageChannel.send(message, new BasicMessageChannel.Reply<Object>() {
            @Override
            public void reply(@Nullable Object o) {
                //接受flutter的返回
                LogUtils.e("mMessageChannel", "mMessageChannel send 回调 " + o);
            }
        });
    }

}
