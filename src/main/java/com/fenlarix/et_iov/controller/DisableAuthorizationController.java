/*
 * Sends a cancel-authorization request with the constructor's map and tells the UIDisplayer only
 * whether it worked. Unlike the controllers that return entities, onSuccess receives the localized
 * disable_successfully text rather than the parsed SimpleEntity. Any msg in a normally parsed
 * reply is dropped. When offline it reports network_unavailable without sending anything.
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

public class DisableAuthorizationController extends BaseController {
    private HashMap<String, String> map;
    private UIDisplayer uiDisplayer;

    /**
     * Stores the map reference, not a copy, so the request reflects the map's contents at the time
     * it is sent.
     */
    public DisableAuthorizationController(UIDisplayer uiDisplayer, HashMap < String, String > map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    // 取消授权
    public void addDisableAuthorizationUrl() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().disableAuthorization(map).enqueue(new Callback<ResponseBody>() {

                // Stays null when the body could not be read, which steers the catch block to
                // data_exception.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body for non-2xx HTTP replies, so this throws and
                        // the catch handles the failure.
                        string = response.body().string();
                        // Success is the parsed code 200. Every other readable body is reported as
                        // disable_failed.
                        SimpleEntity mEntity = GsonUtil.getInstance().toBean(string, SimpleEntity.class);
                        if (mEntity != null && 200 == mEntity.getCode()) {
                            uiDisplayer.onSuccess(LWZG.getInstance().getStr(R.string.disable_successfully));
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.disable_failed));
                        }
                        // Logging runs after dispatch, so it is skipped whenever a displayer
                        // callback throws.
                        Log.e("onResponse", "onResponse: "+string );
                    } catch (Exception e) {
                        // This is the only path where a server msg reaches the user: the read text
                        // is retried as ErrorEntity after something in the try throws.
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
                    // A timeout is recognised only by an exact toString match; any other throwable
                    // gives failed_get_data.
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
