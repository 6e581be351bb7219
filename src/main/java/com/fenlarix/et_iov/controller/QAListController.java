/*
 * Fetches question-and-answer data from five endpoints and reports each outcome to the UIDisplayer
 * given at construction. Each getDataN checks connectivity, enqueues a Retrofit call and, in the
 * callback, reads the body as text and parses it with GsonUtil into that endpoint's entity. It
 * calls onSuccess when the entity's code is 200 and onFailure with its msg for any other code. The
 * constructor chosen decides which input is set: map feeds getData, getData4 and getData5, map2
 * feeds getData3, and getData2 needs neither. When a step throws, the text is retried as an
 * ErrorEntity before a fixed data_exception message is used.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.QADetailEntity;
import com.fenlarix.et_iov.entity.QAListEntity;
import com.fenlarix.et_iov.entity.QAUndoEntity;
import com.fenlarix.et_iov.entity.SimpleEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QAListController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Parameters passed to QAList, getQADetail and qaNoLogin. It is null unless the two-argument
     * constructor was used.
     */
    HashMap<String, String> map;
    /**
     * Raw JSON text that getData3 posts as its body. Only the three-argument constructor sets it.
     */
    String map2;


    /**
     * Leaves both map and map2 null, which suits getData2 because QAUndo takes no arguments.
     */
    public QAListController(UIDisplayer uiDisplayer) {
        this.uiDisplayer = uiDisplayer;
    }

    /**
     * Use this constructor before getData, getData4 or getData5, since each of them passes map to
     * its endpoint.
     */
    public QAListController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * Stores only map2, for the JSON body of getData3, and leaves map null.
     */
    public QAListController(UIDisplayer uiDisplayer, String map2, int aaa) {
        this.uiDisplayer = uiDisplayer;
        this.map2 = map2;
    }


    /**
     * Loads the list through QAList(map). Unlike the other four methods, it reports a null parse
     * result through getErrorMsg with the raw text instead of the fixed failed_get_data string.
     */
    public void getData() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().QAList(map).enqueue(new Callback<ResponseBody>() {
                // Kept outside the try so the catch block can still read the body text. It is null
                // when the exception came before assignment, for example when body() is null on a
                // non-2xx status.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // string() consumes the body, so the text is read once and kept for both
                        // the entity parse and the ErrorEntity fallback.
                        string = response.body().string();
                        Log.e("onResponse", "onResponse QA: " + string);
                        QAListEntity entity = GsonUtil.getInstance().toBean(string, QAListEntity.class);
                        if (entity == null) {
                            uiDisplayer.onFailure(getErrorMsg(string));
                        } else if (200 == entity.getCode()) {
                            Log.e("onResponse", "200: ");
                            uiDisplayer.onSuccess(entity);
                        } else {
                            // Logged for every code other than 200, not only for 100.
                            Log.e("onResponse", "100: ");
                            uiDisplayer.onFailure(entity.getMsg());
                        }
                    } catch (Exception e) {
                        // The fallback runs when any step in the try throws. If the stored text
                        // parses as an ErrorEntity with a non-empty msg, that msg is shown. If it
                        // doesn't, or if the text is empty or null because the body was never
                        // read, data_exception is shown.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        } else
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    // This is an exact string comparison, so a SocketTimeoutException with any
                    // other message, or any other exception type, falls to failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(e.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            // Without a connection no request is made, and the failure is reported synchronously
            // on the calling thread.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

    /**
     * Fetches QAUndo, which takes no parameters, so any constructor works. A null parse and any
     * non-200 code both end in onFailure.
     */
    public void getData2() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().QAUndo().enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "onResponse QA: " + string);
                        QAUndoEntity entity = GsonUtil.getInstance().toBean(string, QAUndoEntity.class);
                        // A null result here gives the fixed failed_get_data text, whereas getData
                        // would call getErrorMsg with the raw body.
                        if (entity == null) {
                            Log.e("onResponse", "null: ");
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == entity.getCode()) {
                            Log.e("onResponse", "200: ");
                            uiDisplayer.onSuccess(entity);
                        } else {
                            Log.e("onResponse", "100: ");
                            uiDisplayer.onFailure(entity.getMsg());
                        }
                    } catch (Exception e) {
                        // Same fallback order as getData: ErrorEntity msg first, then
                        // data_exception.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        } else
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    if ("java.net.SocketTimeoutException: timeout".equals(e.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

    /**
     * Posts map2 as the request body. map2 must already be JSON text, because it is sent as-is
     * under the application/json UTF-8 media type and is not serialised here.
     */
    public void getData3() {
        if (isNetworkConnected()) {

            // The body is built before the connectivity-checked call is enqueued. A map2 left
            // unset by the constructor reaches this call as null.
            RequestBody body =
                    RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            map2);

            NetManager2.getInstance().createApi().QAAnswer(body).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "onResponse QA: " + string);
                        // Only the code and msg of the SimpleEntity decide the outcome; the whole
                        // entity is then passed to onSuccess.
                        SimpleEntity entity = GsonUtil.getInstance().toBean(string, SimpleEntity.class);
                        if (entity == null) {
                            Log.e("onResponse", "null: ");
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == entity.getCode()) {
                            Log.e("onResponse", "200: ");
                            uiDisplayer.onSuccess(entity);
                        } else {
                            Log.e("onResponse", "100: ");
                            uiDisplayer.onFailure(entity.getMsg());
                        }
                    } catch (Exception e) {
                        // As in the other methods, text that is empty or that fails the
                        // ErrorEntity parse ends in data_exception.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        } else
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    if ("java.net.SocketTimeoutException: timeout".equals(e.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

    /**
     * Loads one question's detail through getQADetail(map) into a QADetailEntity. Its success,
     * failure and fallback handling matches getData2.
     */
    public void getData4() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().getQADetail(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "onResponse QA: " + string);
                        QADetailEntity entity = GsonUtil.getInstance().toBean(string, QADetailEntity.class);
                        // A null parse gives failed_get_data here, not a server message.
                        if (entity == null) {
                            Log.e("onResponse", "null: ");
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == entity.getCode()) {
                            Log.e("onResponse", "200: ");
                            uiDisplayer.onSuccess(entity);
                        } else {
                            Log.e("onResponse", "100: ");
                            uiDisplayer.onFailure(entity.getMsg());
                        }
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        } else
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    if ("java.net.SocketTimeoutException: timeout".equals(e.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }


    /**
     * Queries qaNoLogin with map and parses into QAListEntity, like getData. It reports a null
     * parse with failed_get_data instead of getErrorMsg.
     */
    public void getData5() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().qaNoLogin(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "onResponse QA: " + string);
                        QAListEntity entity = GsonUtil.getInstance().toBean(string, QAListEntity.class);
                        if (entity == null) {
                            Log.e("onResponse", "null: ");
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == entity.getCode()) {
                            Log.e("onResponse", "200: ");
                            uiDisplayer.onSuccess(entity);
                        } else {
                            Log.e("onResponse", "100: ");
                            uiDisplayer.onFailure(entity.getMsg());
                        }
                    } catch (Exception e) {
                        // Example: a body that fails parsing but carries an ErrorEntity msg shows
                        // that msg, while an empty body shows data_exception.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        } else
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    if ("java.net.SocketTimeoutException: timeout".equals(e.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

}
