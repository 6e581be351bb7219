/*
 * Sends one caller-supplied parameter map to one of two endpoints on NetManager2's API and reports
 * the outcome through the UIDisplayer. Both methods follow the same path. First they check
 * connectivity. Then they enqueue the call and read the reply body as text, parsing it into a
 * TokenEntity. A body code of 200 goes to onSuccess. Anything else goes to onFailure, carrying
 * either the server's message or a localized string. A connectivity miss, a transport error or an
 * unreadable reply all end in onFailure with a localized string.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.TokenEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeController extends BaseController {

    private UIDisplayer uiDisplayer;
    private HashMap<String, String> map;


    /**
     * Stores the map by reference, so both request methods send whatever the map holds when they
     * run.
     */
    public CodeController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }


    //发送第三方注册
    public void addCodeUrl2() {
        // Without a connection no request is made, and onFailure receives network_unavailable
        // straight away on the caller's thread.
        if (isNetworkConnected()) {
            // enqueue runs the request asynchronously, so this method returns before either
            // callback fires.
            NetManager2.getInstance().createApi().thirdRegiste(map).enqueue(new Callback<ResponseBody>() {

                // Kept as a callback field rather than a local so the catch block can still see
                // the body text if a later step throws. It stays null if reading the body failed.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        // Retrofit gives a null body() for a non-2xx HTTP status. The dereference
                        // then throws NullPointerException, which lands in the catch with string
                        // still null.
                        string = response.body().string();
                        // the body carries a token, so it is not written to the log
                        Log.e("onResponse", "onResponse");
                        TokenEntity mEntity = GsonUtil.getInstance().toBean(string, TokenEntity.class);
                        // A null result from toBean is reported as failed_get_data, not
                        // data_exception.
                        if (mEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == mEntity.getCode()) {
                            uiDisplayer.onSuccess(mEntity);
                        } else {
                            // The server's msg is passed through unchanged, even if it is empty.
                            uiDisplayer.onFailure(mEntity.getMsg());
                        }
                    } catch (Exception e) {
                        // Fallback for text that was read but not handled: it is parsed again as
                        // an ErrorEntity. For example, if the TokenEntity step throws but the body
                        // holds msg "x", the user sees "x".
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity mErrorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            // A null ErrorEntity and a blank msg both fall back to the generic
                            // data_exception string.
                            if (mErrorEntity == null || TextUtils.isEmpty(mErrorEntity.getMsg())) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            } else {
                                uiDisplayer.onFailure(mErrorEntity.getMsg());
                            }
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Compares the whole toString text, so only a SocketTimeoutException whose
                    // message is exactly "timeout" maps to access_timeout. Every other throwable
                    // gets failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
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



    //发送验证码
    public void addCodeUrl() {
        // Same flow and error handling as addCodeUrl2, except the map goes to the setCode
        // endpoint.
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().setCode(map).enqueue(new Callback<ResponseBody>() {

                // Per-call copy of the body text, read again by the catch block below.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        string = response.body().string();
                        // the body carries a token, so it is not written to the log
                        Log.e("onResponse", "onResponse");
                        TokenEntity mEntity = GsonUtil.getInstance().toBean(string, TokenEntity.class);
                        if (mEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == mEntity.getCode()) {
                            uiDisplayer.onSuccess(mEntity);
                        } else {
                            uiDisplayer.onFailure(mEntity.getMsg());
                        }
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity mErrorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (mErrorEntity == null || TextUtils.isEmpty(mErrorEntity.getMsg())) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            } else {
                                uiDisplayer.onFailure(mErrorEntity.getMsg());
                            }
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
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
