/*
 * Entry points for opening Flutter content: named route strings, an engine pre-warm step, and
 * shortcuts that open FlutterAppActivity or build a fragment through FlutterAppFragment. init
 * starts an engine and stores it in FlutterEngineCache under initParams, the same key
 * FlutterAppFragment.getInstance writes, so a later getInstance call with that key replaces the
 * pre-warmed engine.
 */
package com.fenlarix.et_iov.flutter;

import android.app.Activity;
import android.content.Context;

import io.flutter.FlutterInjector;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterUtil {

    /**
     * flutter 初始路由
     */
    public static String MALL = "mall";
    /**
     * Public, non-final statics like MALL, so any code can reassign them, and every later launch
     * uses the new value.
     */
    public static String SERVICE = "service";
    public static String COCREATE = "co_create";

    /**
     * Here initParams is the second DartEntrypoint argument, which names the Dart function to run,
     * so init("mall") needs a top-level Dart function called "mall"; the running engine is then
     * cached under the same string.
     */
    public static void init(Context context, String initParams) {
        FlutterEngine flutterEngine = new FlutterEngine(context);
        String entryPoint = FlutterInjector.instance().flutterLoader().findAppBundlePath();
        flutterEngine.getDartExecutor().executeDartEntrypoint(new DartExecutor.DartEntrypoint(entryPoint, initParams));
        FlutterEngineCache.getInstance().put(initParams, flutterEngine);
    }

    /**
     * Opens FlutterAppActivity with initParams as the route; that activity creates its own engine
     * and does not read the cache.
     */
    public static void startFlutter(Activity activity, String initParams) {
        FlutterAppActivity.start(activity, initParams);
    }

    /**
     * Each call starts and caches a new engine through FlutterAppFragment.getInstance, so calling
     * it twice with the same key replaces the cached engine.
     */
    public static FlutterFragment getFlutterFragment(Activity activity, String initParams) {
        return FlutterAppFragment.getInstance(activity, initParams);
    }
}
