/*
 * Requests authorization data with a parameter map fixed at construction and reports the result to
 * a UIDisplayer. addAuthortionUrl checks connectivity, enqueues an asynchronous NetManager call
 * and parses the body as an AuthortionEntity, treating a body code of 200 as success. Other
 * outcomes go to onFailure with a server message when one can be recovered, otherwise with a fixed
 * string.
 */
package com.fenlarix.et_iov.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.AuthortionEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthortionController extends BaseController {
    private UIDisplayer uiDisplayer;
    private HashMap<String, String> map;
    Context context;

    public AuthortionController(Context context, UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
        this.context = context;
    }

    public void addAuthortionUrl() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call = NetManager.getInstance().createApi().getAuthorzation(map);
            call.enqueue(new Callback<ResponseBody>() {
                // Held on the callback so the catch block can re-parse text read before the
                // failure; it stays null if the body read threw.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "addDevicesUrl: " + string);
                        AuthortionEntity addQrentity = GsonUtil.getInstance().toBean(string, AuthortionEntity.class);
                        // A body that does not parse defers to the inherited getErrorMsg with the
                        // raw text, rather than to a fixed string.
                        if (addQrentity == null) {
                           uiDisplayer.onFailure(getErrorMsg(string));
                        } else {
                            if (200 == addQrentity.getCode()) {
                                uiDisplayer.onSuccess(addQrentity);
                            } else {
                                // Non-200 body codes show the server's msg, for example code 100
                                // with its accompanying text.
                                uiDisplayer.onFailure(addQrentity.getMsg() + "");
                            }
                        }
                    } catch (Exception e) {
                        // Recovery: non-empty text is tried as an ErrorEntity and its msg is shown
                        // only when non-empty; otherwise data_exception.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Exact match on toString, so only a SocketTimeoutException with message
                    // timeout maps to access_timeout; all other failures show failed_get_data.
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
