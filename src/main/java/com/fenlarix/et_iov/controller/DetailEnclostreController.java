/*
 * Fetches fence detail for one id string through NetManager's getEnclostreDetail call and reports
 * it through the UIDisplayer. The request is enqueued only when a connection is available. The
 * reply is parsed into a NewFenceDatailEntity, and a body code of 200 goes to onSuccess. Unlike
 * the other controllers, a non-200 code shows the generic failed_get_data string instead of the
 * server's msg. Unreadable replies and transport errors are mapped to localized strings.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.NewFenceDatailEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailEnclostreController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Passed unchanged to getEnclostreDetail; it is not checked for null or empty here.
     */
    private String carId;


    public DetailEnclostreController(UIDisplayer uiDisplayer, String carId) {
        this.uiDisplayer = uiDisplayer;
        this.carId = carId;
    }


    /**
     * Asynchronous; offline calls fail immediately through onFailure without a request.
     */
    public void addDetailEnclostreUrl() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getEnclostreDetail(carId).enqueue(new Callback<ResponseBody>() {

                // Field so the catch block can retry the read text as an ErrorEntity.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        string = response.body().string();
                        // Logs the full response text at error level.
                        Log.e("onResponse", "getEnclostreDetail: " + string);
                        NewFenceDatailEntity mEntity = GsonUtil.getInstance().toBean(string, NewFenceDatailEntity.class);
                        if (mEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == mEntity.getCode()) {
                            uiDisplayer.onSuccess(mEntity);
                        } else {
                            // The server's msg is ignored here; every non-200 code shows
                            // failed_get_data.
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    } catch (Exception e) {
                        // Text that was read but could not be handled is parsed as an ErrorEntity.
                        // A null result, blank msg or missing body all give data_exception.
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
                    // Only the exact "java.net.SocketTimeoutException: timeout" text maps to
                    // access_timeout. Any other error gives failed_get_data.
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
