/*
 * Requests a one-login token with the parameter map given at construction and reports the outcome
 * to the UIDisplayer. addLoginUrl checks connectivity first and reports network_unavailable
 * synchronously, with no request, when offline. Otherwise it enqueues getOneLogin, and the
 * Retrofit callback parses the body text into a TokenEntity, calling onSuccess when its code is
 * 200 and onFailure with a message in every other case.
 */
package com.fenlarix.et_iov.controller;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.TokenEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneLoginController extends BaseController {
    private UIDisplayer uiDisplayer;
    private HashMap<String, String> map;


    public OneLoginController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    public void addLoginUrl() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().getOneLogin(map).enqueue(new Callback<ResponseBody>() {
                // Holds the raw body text so the catch block can still pass it to getErrorMsg. It
                // stays null if the exception happens before assignment, for example when Retrofit
                // gives a null body for a non-2xx status.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        TokenEntity entity = GsonUtil.getInstance().toBean(string, TokenEntity.class);
                        // A null parse result is reported through getErrorMsg with the raw text
                        // rather than with a fixed string resource.
                        if (entity == null) {
                            uiDisplayer.onFailure(getErrorMsg(string));
                        } else if (200 == entity.getCode()) {
                            uiDisplayer.onSuccess(entity);
                        } else {
                            uiDisplayer.onFailure(entity.getMsg());
                        }
                    } catch (Exception e) {
                        uiDisplayer.onFailure(getErrorMsg(string));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    // The whole toString text is compared, so only a SocketTimeoutException whose
                    // message is exactly "timeout" shows access_timeout. Any other throwable,
                    // including a timeout with a different message, shows failed_get_data.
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
