/*
 * Runs a GET on one shared OkHttpClient. OkHttp runs the call on its own threads, and the text is
 * then posted to a main-looper Handler, so the CallBack may touch views.
 */
package com.fenlarix.et_iov.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain asynchronous HTTP GET; the body text is handed to the callback on the main thread. A
 * failed request is only logged.
 */
public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void doGetAsyn(String url, CallBack callBack) {
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e("HttpUtils", "GET failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp passes HTTP error statuses here too, so a 404 or 500 body reaches the
                // callback like any other. string() reads the whole body on OkHttp's thread before
                // the post.
                String body = response.body() == null ? "" : response.body().string();
                MAIN.post(() -> callBack.onRequestComplete(body));
            }
        });
    }

    public interface CallBack {
        void onRequestComplete(String result);
    }
}
