/*
 * Sends a device authorization request built from a caller-supplied map and reports the parsed
 * AuthorizationSuccessfulEntity, or an error message, through a UIDisplayer. addMachineUrl checks
 * connectivity and enqueues setMachine through NetManager. The callback treats code 200 as success
 * and any other code as a failure carrying the server's msg.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.AuthorizationSuccessfulEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设备授权
 */
public class MachineController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * This map is passed unchanged as the setMachine request parameters.
     */
    private HashMap<String, String> map;

    public MachineController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    public void addMachineUrl() {
        if (isNetworkConnected()) { //判断网络连接
            NetManager.getInstance().createApi()
                    .setMachine(map)
                    .enqueue(new Callback<ResponseBody>() {
                        // This is a field so the catch block can reach the body text read in the
                        // try; it is null if reading failed.
                        private String string;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // Retrofit leaves body() null for non-2xx replies, so those throw
                                // here and reach the catch with string null, which reports
                                // data_exception.
                                string = response.body().string();
                                android.util.Log.e("onResponse", "onResponse: "+string );
                                AuthorizationSuccessfulEntity entity = GsonUtil.getInstance().toBean(string, AuthorizationSuccessfulEntity.class);
                                if (entity == null) {
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                                } else if (200 == entity.getCode()) {
                                    uiDisplayer.onSuccess(entity);
                                } else {
                                    uiDisplayer.onFailure(entity.getMsg());
                                }
                            } catch (Exception e) {
                                // On an exception, the raw text is re-parsed as ErrorEntity. An
                                // empty or missing msg, or no text at all, falls back to
                                // data_exception, whereas a null parse in the try reports
                                // failed_get_data.
                                if (!TextUtils.isEmpty(string)) {
                                    ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                                    if(errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())){
                                        uiDisplayer.onFailure(errorEntity.getMsg());
                                    }else{
                                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                                    }
                                } else {
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Only a SocketTimeoutException whose message is exactly "timeout"
                            // gives this toString() text; other timeouts get failed_get_data.
                            if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                            else
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
