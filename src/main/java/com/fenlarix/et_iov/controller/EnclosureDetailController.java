/*
 * Fetches one fence's details with the constructor's map through getEnclostreDetail2 and reports
 * the result to the UIDisplayer. The reply text is parsed as EnclosureEntity, and code 200 passes
 * that entity to onSuccess. A null parse reports failed_get_data and another code reports the
 * server msg. Exceptions fall back to ErrorEntity's msg or data_exception, and an offline device
 * gets network_unavailable without a request.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.EnclosureEntity;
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
 * 围栏详情 处理类
 */
public class EnclosureDetailController extends BaseController {
    private HashMap<String, String> map;
    private UIDisplayer uiDisplayer;

    public EnclosureDetailController(UIDisplayer uiDisplayer, HashMap < String, String > map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * Queues the request asynchronously and returns at once; results arrive only through the
     * displayer.
     */
    public void addEnclosureDetailUrl() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getEnclostreDetail2(map).enqueue(new Callback<ResponseBody>() {

                // Raw reply text kept so the catch block can retry it as ErrorEntity; it is null
                // if the read failed.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Non-2xx replies give a null body in Retrofit, so this throws and
                        // data_exception is reported.
                        string = response.body().string();
                        Log.e("onResponse", "getAdvice: "+string );
                        EnclosureEntity enclosureEntity = GsonUtil.getInstance().toBean(string, EnclosureEntity.class);
                        // A null parse is reported directly as failed_get_data, bypassing the
                        // ErrorEntity retry.
                        if (null == enclosureEntity) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            return;
                        }
                        if (200 == enclosureEntity.getCode()) {
                            uiDisplayer.onSuccess(enclosureEntity);
                        } else {
                            // The msg is passed unchanged, so a null msg arrives as null.
                            uiDisplayer.onFailure(enclosureEntity.getMsg());
                        }
                    } catch (Exception e) {
                        // Covers read, parse and displayer exceptions; only non-empty text with a
                        // non-empty msg shows the server's wording.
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
                    // Only the exact "java.net.SocketTimeoutException: timeout" text counts as a
                    // timeout.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }

            });

        } else {
            // No call is queued offline; the failure is delivered immediately on the calling
            // thread.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
