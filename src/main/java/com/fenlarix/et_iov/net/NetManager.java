/*
 * Builds the app's one NetApi for the backend and hands it out. getInstance lazily creates the
 * single instance under the class lock, and the constructor creates the NetApi from build(), which
 * NetManager2 also calls for its own NetApi. build sets up an OkHttpClient whose interceptor reads
 * the saved token on every request, and a Retrofit whose callbacks are posted to the main thread.
 */
package com.fenlarix.et_iov.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit client of the app's backend (base URL R.string.base_url); sends the saved login token as header "token". */
public class NetManager {

    private static NetManager instance;
    private final NetApi api;

    private NetManager() {
        api = build().create(NetApi.class);
    }

    /**
     * Because the method is synchronized, two threads calling it at once still get the same
     * instance.
     */
    public static synchronized NetManager getInstance() {
        if (instance == null) {
            instance = new NetManager();
        }
        return instance;
    }

    public NetApi createApi() {
        return api;
    }

    static Retrofit build() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read per request rather than when the client is built, so a
                    // token saved after login applies to the next call without rebuilding
                    // anything.
                    String token = SharedPreferencesTool.newInstance().getStringData("token");
                    Request request = chain.request();
                    // A null or empty token sends the request unchanged; header() replaces any
                    // "token" header the request already carries.
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Posting callbacks through a main-looper Handler means every Callback of this client, and
        // any UI code it calls, runs on the UI thread.
        Handler main = new Handler(Looper.getMainLooper());
        // The base URL is read from resources through LWZG.applicationContext, which must be set
        // before the first getInstance call.
        return new Retrofit.Builder()
                .baseUrl(LWZG.applicationContext.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }
}
