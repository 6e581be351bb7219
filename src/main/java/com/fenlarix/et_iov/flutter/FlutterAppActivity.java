/*
 * Full-screen Flutter host that starts a fresh Flutter engine running the Dart "main" entrypoint,
 * with the string passed to start used as the initial route. During onCreate it wires three
 * channels on that engine: "wg/native_get" for Dart-to-native calls that close this screen or open
 * the points store, "wg/native_post" for pushing the stored token and avatar when Dart starts
 * listening, and "flutter_and_native" for two-way messages. initParams must be read before
 * super.onCreate because creating the engine and choosing the route both read it. The engine is
 * destroyed together with this activity, so each launch gets a new one.
 */
package com.fenlarix.et_iov.flutter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.store.activity.PointStoreHomeActvity;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import io.flutter.FlutterInjector;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class FlutterAppActivity extends FlutterActivity {
    /**
     * Intent extra key under which start stores the route string that onCreate reads back.
     */
    public static final String INIT_PARAMS = "initParams";
    private BasicMessageChannel<Object> mMessageChannel;
    private String initParams;

    /**
     * Launches this activity carrying initParams, for example FlutterUtil.MALL ("mall"), which
     * becomes the Flutter initial route.
     */
    public static void start(Context context, String initParams) {
        Intent intent = new Intent(context, FlutterAppActivity.class);
        intent.putExtra(INIT_PARAMS, initParams);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate creates the engine through provideFlutterEngine and asks getInitialRoute
        // for the route, and both read initParams, so it has to be set before that call.
        initParams = getIntent().getStringExtra(INIT_PARAMS);
        super.onCreate(savedInstanceState);
        //透明化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, hence the version check; older devices
            // keep the default status bar.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Runs after super.onCreate because getFlutterEngine only returns the engine once the
        // superclass has attached it.
        methodChannelFunction();
        messageChannelFunction();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @NonNull
    @Override
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        // A new FlutterEngineGroup and engine on every call; the third argument is the initial
        // route, so initParams "mall" starts Dart main on the "mall" route.
        FlutterEngine mEngine = new FlutterEngineGroup(context).createAndRunEngine(context,
                new DartExecutor.DartEntrypoint(
                        FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                        "main"
                ), initParams);
        // The event channel is registered before the engine is handed back, so its handler is in
        // place when the Dart side starts listening.
        eventChannelFunction(mEngine);
        return mEngine;
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
    }

    /**
     * Returning true ties the engine's life to this activity: it is destroyed with the activity
     * and is not kept for reuse.
     */
    @Override
    public boolean shouldDestroyEngineWithHost() {
        return true;
    }

    @NonNull
    @Override
    public String getInitialRoute() {
        // Without the extra the default route from FlutterActivity is used; otherwise the extra
        // string itself is the route.
        if (initParams == null) {
            return super.getInitialRoute();
        }
        return initParams;
    }

    /**
     * 创建单向消息通道
     * android application 接收 方法
     */
    MethodChannel mMethodChannel;
    /**
     * Handles calls Dart makes on "wg/native_get": "dismissCurrentVc" replies and closes the
     * screen, "goldCoinMall" opens PointStoreHomeActvity, and any other name is answered with
     * notImplemented.
     */
    private void methodChannelFunction() {
        mMethodChannel = new MethodChannel(getFlutterEngine().getDartExecutor().getBinaryMessenger(), "wg/native_get");
        mMethodChannel.setMethodCallHandler((call, result) -> {
            //接收flutter传递过来的 method 名称
            String method = call.method;
            //判断 当flutter主动通知dismissCurrentVc的时候，做了什么操作
            if (method.equals("dismissCurrentVc")) {
                // The reply is sent before finish so the Dart caller gets its result before the
                // activity starts closing.
                result.success("成功");
                finish();
            } else if (method.equals("goldCoinMall")) {
                Intent intent = new Intent(FlutterAppActivity.this, PointStoreHomeActvity.class);
                startActivity(intent);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    /**
     * Holds the sink while Dart is listening on "wg/native_post"; it is set in onListen and
     * cleared in onCancel.
     */
    EventChannel.EventSink mEventSink;

    /**
     * Each time Dart subscribes, onListen sends one map with the saved "token" and the AVATAR
     * constant under "header"; nothing else is pushed on this stream.
     */
    private void eventChannelFunction(FlutterEngine mEngine) {
        new EventChannel(mEngine.getDartExecutor().getBinaryMessenger(), "wg/native_post").setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object o, EventChannel.EventSink eventSink) {
                //把token和头像传递给flutter
                LogUtils.e("收到Flutter的值", o);
                mEventSink = eventSink;
                HashMap<String, Object> token = new HashMap<>();
                token.put("token", SharedPreferencesTool.newInstance().getStringData("token"));
                token.put("header", Constants.AVATAR);
                mEventSink.success(token);
            }

            @Override
            public void onCancel(Object o) {
                mEventSink = null;
                LogUtils.e("onCancel");
            }
        });
    }

    //消息通道 双向通信
    private  void messageChannelFunction() {
        // Two-way message channel; the handler reads the incoming map and answers every message
        // with the same fixed map whose code is 200.
        mMessageChannel = new BasicMessageChannel<Object>(getFlutterEngine().getDartExecutor().getBinaryMessenger(), "flutter_and_native", StandardMessageCodec.INSTANCE);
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
        // Called only after the handler is registered, so a reply from Dart to the first message
        // arrives on a channel that is already listening.
        channelSendMessage();
    }


    //主动向flutter发送token和头像
    private void channelSendMessage() {
        // Sends the token and avatar as soon as the channel exists, without waiting for Dart to
        // ask; Dart's reply is only logged.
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
