/*
 * Sends a caller-supplied parameter map to the deleteAuthorization endpoint of NetManager's API
 * and reports the result through the UIDisplayer. The call is asynchronous and runs only when a
 * connection is available. The reply is parsed into a SimpleEntity, and a body code of 200 goes to
 * onSuccess. Other codes, unreadable replies and transport errors end in onFailure with the
 * server's message or a localized string.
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

//删除授权
public class DeleteAuthorizationController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Held by reference and read only when addDeleteAuthorizationUrl runs.
     */
    private HashMap<String, String> map;


    public DeleteAuthorizationController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }


    /**
     * Returns at once; the result always arrives later through one of the callbacks, or
     * immediately through onFailure when offline.
     */
    public void addDeleteAuthorizationUrl() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().deleteAuthorization(map).enqueue(new Callback<ResponseBody>() {

                // Field so the catch block can retry the body text as an ErrorEntity.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        string = response.body().string();
                        // Writes the whole response text to the error log on every reply that has
                        // a body.
                        Log.e("onResponse", "addDevicesUrl: " + string);

                        SimpleEntity mEntity = GsonUtil.getInstance().toBean(string, SimpleEntity.class);
                        if (mEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == mEntity.getCode()) {
                            uiDisplayer.onSuccess(mEntity);
                        } else {
                            uiDisplayer.onFailure(mEntity.getMsg());
                        }
                    } catch (Exception e) {
                        // If a body was read, a server message carried as ErrorEntity.msg is still
                        // shown. A missing body or blank msg gives data_exception.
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
                    // Only an exact "java.net.SocketTimeoutException: timeout" string maps to
                    // access_timeout. All other errors give failed_get_data.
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
