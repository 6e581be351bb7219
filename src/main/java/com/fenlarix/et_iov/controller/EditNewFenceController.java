/*
 * Updates one fence by passing the fence id and a map of fields to editNewFence, then parses the
 * reply as NewFenceEntity. Code 200 hands that entity to onSuccess. A null parse gives
 * failed_get_data, another code passes the server msg, and an exception falls back to
 * ErrorEntity's msg or data_exception. No request is sent when offline, and network_unavailable is
 * reported instead.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.NewFenceEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改围栏 处理类
 */
public class EditNewFenceController extends BaseController {
    private HashMap<String, String> map;
    private UIDisplayer uiDisplayer;
    /**
     * Sent separately from map, as the first argument of editNewFence.
     */
    private String fenceid;

    /**
     * The references are stored without checks, so a null fenceid reaches the API call unchanged.
     */
    public EditNewFenceController(UIDisplayer uiDisplayer, String fenceid, HashMap < String, String > map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
        this.fenceid = fenceid;
    }


    // 修改围栏 Controller
    public void addEditNewFenceUrl() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().editNewFence(fenceid, map).enqueue(new Callback<ResponseBody>() {

                // Raw reply text kept for the catch block; it is null if reading the body failed.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A non-2xx reply has a null body in Retrofit, so this throws and leads to
                        // data_exception.
                        string = response.body().string();
                        NewFenceEntity newFenceEntity = GsonUtil.getInstance().toBean(string, NewFenceEntity.class);
                        // A null parse gets failed_get_data directly and does not go through the
                        // ErrorEntity retry.
                        if (null == newFenceEntity) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            return;
                        }

                        if (200 == newFenceEntity.getCode()) {
                            uiDisplayer.onSuccess(newFenceEntity);
                        } else {
                            // The server msg is passed as is, including when it is null.
                            uiDisplayer.onFailure(newFenceEntity.getMsg());
                        }


                    } catch (Exception e) {
                        // Non-empty text is retried as ErrorEntity; its msg is shown only when
                        // non-empty, and otherwise the localized data_exception string is used.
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
                    // Requires the exact text "java.net.SocketTimeoutException: timeout"; other
                    // timeouts or errors give failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }

            });
        } else {
            // This is reported synchronously on the calling thread, since no call was queued.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
