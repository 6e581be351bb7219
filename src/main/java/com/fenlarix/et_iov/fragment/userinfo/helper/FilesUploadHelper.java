/*
 * Builds one multipart POST from text fields and files, sends it through a shared OkHttp client,
 * and reports back through CallBack on the main looper. The target URL is taken apart and rebuilt
 * on the base URL's origin before the request is built. The token is read from
 * SharedPreferencesTool at call time, and the response text is read on OkHttp's thread, before
 * being posted to the main thread.
 */
package com.fenlarix.et_iov.fragment.userinfo.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Multipart upload of text fields and files. The request goes to the given URL's path on the
 * scheme, host and port of R.string.base_url, with the login token in the "token" header; the
 * callback runs on the main thread with the response body, or with an error text.
 */
public class FilesUploadHelper {
    /**
     * A single client shared by every upload, so connections and threads are reused; writes and
     * reads allow 60 s for large files, connecting 15 s.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void uploadFile(Context context, String url, Map<String, String> params, Map<String, File> files, CallBack callBack) {
        // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
        // https URL, both here and for url below, on the caller's thread before any request.
        HttpUrl base = HttpUrl.get(context.getString(R.string.base_url));
        // Only scheme, host and port are replaced: a url whose path is /upload?x=1 ends up on the
        // base URL's host and port with that same path and query, and the base URL's own path is
        // not prepended.
        HttpUrl target = HttpUrl.get(url).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field, so the part is kept rather than dropped.
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // The MIME type is guessed from the file extension; unknown extensions fall back
                // to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                // The map key becomes the form field name and the file's own name the part's
                // filename; the file is read when OkHttp writes the body, on its own thread.
                body.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            }
        }
        Request.Builder request = new Request.Builder().url(target).post(body.build());
        // A missing or empty token sends the request without the header.
        String token = SharedPreferencesTool.newInstance().getStringData("token");
        if (!TextUtils.isEmpty(token)) {
            request.header("token", token);
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures and timeouts hide the exception; the callback gets the same
                // failed_get_data text as a non-2xx reply.
                MAIN.post(() -> callBack.error(LWZG.getInstance().getStr(R.string.failed_get_data)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() blocks while reading, so it runs here on OkHttp's thread and only the
                // finished text crosses to the main thread.
                String text = response.body() == null ? "" : response.body().string();
                // Only 2xx codes count as success; a 2xx reply with no body still calls success
                // with an empty string.
                boolean ok = response.isSuccessful();
                MAIN.post(() -> {
                    if (ok) {
                        callBack.success(text);
                    } else {
                        callBack.error(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                });
            }
        });
    }

    public interface CallBack {
        void success(String msg);

        void error(String msg);
    }
}
