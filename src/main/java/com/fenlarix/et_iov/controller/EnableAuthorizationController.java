/*
 * Sends a grant-authorization request with the constructor's map and reports a plain outcome to
 * the UIDisplayer. On code 200, onSuccess receives the localized enabled_successfully text rather
 * than the parsed SimpleEntity. A null parse or any other code gives enabled_failed, and the
 * server msg is ignored. Only the exception path can surface a server msg, through ErrorEntity.
 * When offline it reports network_unavailable and nothing is sent.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.SimpleEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 授权
 */
public class EnableAuthorizationController extends BaseController {
    private HashMap<String, String> map;
    private UIDisplayer uiDisplayer;

    /**
     * Keeps the caller's map reference, so its contents at send time form the request.
     */
    public EnableAuthorizationController(UIDisplayer uiDisplayer, HashMap < String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    // 授权
    public void addEnableAuthorizationUrl() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().EnableAuthorization(map).enqueue(new Callback<ResponseBody>() {

                // Per-request copy of the raw body, read by the catch block; it is null when
                // reading failed.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit's body is null on non-2xx replies, so this throws and the catch
                        // reports data_exception.
                        string = response.body().string();
                        // Success is the parsed code 200. Every other readable body is reported as
                        // enabled_failed.
                        SimpleEntity mEntity = GsonUtil.getInstance().toBean(string, SimpleEntity.class);
                        if (mEntity != null && 200 == mEntity.getCode()) {
                            uiDisplayer.onSuccess(LWZG.getInstance().getStr(R.string.enabled_successfully));
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.enabled_failed));
                        }
                        // Logged only after dispatch, so the log is skipped if a displayer
                        // callback throws.
                        Log.e("onResponse", "onResponse: "+string );
                    } catch (Exception e) {
                        // Also reached when a displayer callback throws. In that case the same
                        // text is retried as ErrorEntity, and onFailure may follow an earlier
                        // callback.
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
                    // Exact toString comparison decides the timeout case; everything else is
                    // reported as failed_get_data.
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
