/*
 * Sends a rename request built from the constructor's map through the upName API and reports the
 * result to the UIDisplayer. When offline it reports network_unavailable and sends nothing.
 * Otherwise the reply text is parsed as DeleteEntity, and code 200 passes that entity to
 * onSuccess. Every other outcome becomes an onFailure string.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.DeleteEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DevicesNameController extends BaseController {
    private HashMap<String, String> map;
    private UIDisplayer uiDisplayer;

    /**
     * Keeps the map reference, so edits the caller makes before addDevicesNameUrl runs are
     * included in the request.
     */
    public DevicesNameController(UIDisplayer uiDisplayer, HashMap < String, String > map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * 修改设备名称
     */
    public void addDevicesNameUrl() {
        if (isNetworkConnected()) {
            //修改设备名称
            NetManager.getInstance().createApi().upName(map).enqueue(new Callback<ResponseBody>() {
                // Holds the raw reply so the catch block can retry it; it stays null if reading
                // the body threw.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // For non-2xx replies Retrofit gives a null body, so this throws and the
                        // catch reports data_exception.
                        string = response.body().string();
                        Log.e("onResponse", "addDevicesNameUrl: "+string );
                        DeleteEntity deleteEntity = GsonUtil.getInstance().toBean(string, DeleteEntity.class);
                        // A null parse is reported directly as failed_get_data here, with no
                        // ErrorEntity retry and no call to getErrorMsg.
                        if (null == deleteEntity) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            return;
                        }
                        if (200 == deleteEntity.getCode()) {
                            uiDisplayer.onSuccess(deleteEntity);
                        } else {
                            // The msg is passed unchanged, so a null msg reaches the displayer as
                            // null.
                            uiDisplayer.onFailure(deleteEntity.getMsg());
                        }
                    } catch (Exception e) {
                        // Only non-empty text is retried as ErrorEntity; its msg is used when
                        // present, and otherwise data_exception is reported.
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
                    // Only the exact string "java.net.SocketTimeoutException: timeout" counts as a
                    // timeout; every other failure reports failed_get_data.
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
