/*
 * Fetches the maintenance list and one maintenance detail record with a shared parameter map,
 * reporting results through a UIDisplayer. getData calls maintainList and parses
 * MaintainListEntity, while getData2 calls maintainDetail and parses MaintainDetailEntity. Both go
 * through NetManager2 and otherwise handle replies the same way. A reply counts as success only
 * when it parses and its code is 200. Exceptions fall back to reading the text as ErrorEntity, and
 * transport errors are split into timeout and generic failure.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.MaintainDetailEntity;
import com.fenlarix.et_iov.entity.MaintainListEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取维保列表
 *
 */
public class MaintainListController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Both requests share this map, so a caller using both needs a map that carries the parameters
     * each endpoint expects.
     */
    private Map<String, String> map;

    public MaintainListController(UIDisplayer uiDisplayer, Map<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * Requests the list and returns nothing; the outcome reaches uiDisplayer asynchronously once
     * the callback runs.
     */
    public void getData() {
        if (isNetworkConnected()) { //判断网络连接
            NetManager2.getInstance().createApi()
                    .maintainList(map)
                    .enqueue(new Callback<ResponseBody>() {
                        // This is a field rather than a local so the catch block sees the body
                        // text; it stays null if body() was null or reading it threw.
                        private String string;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // Reading the body consumes it. For non-2xx statuses Retrofit
                                // gives a null body(), so this call throws and the catch reports
                                // failed_get_data.
                                string = response.body().string();
                                android.util.Log.e("onResponse", "onResponse: "+string );
                                MaintainListEntity entity = GsonUtil.getInstance().toBean(string, MaintainListEntity.class);
                                if (entity == null) {
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                                }else if (200 == entity.getCode()){
                                    uiDisplayer.onSuccess(entity);
                                }else {
                                    uiDisplayer.onFailure(entity.getMsg());
                                }
                            } catch (Exception e) {
                                // The text is re-parsed as ErrorEntity so a server msg still
                                // reaches the user when the normal parse or the displayer call
                                // threw. A non-null but empty msg is passed on as is.
                                if (!TextUtils.isEmpty(string)) {
                                    ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                                    if(errorEntity != null && errorEntity.getMsg() != null){
                                        uiDisplayer.onFailure(errorEntity.getMsg());
                                        // This return stops the generic failure below from being
                                        // sent as a second onFailure.
                                        return;
                                    }
                                }
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // This matches only the toString() of a SocketTimeoutException with
                            // message "timeout"; other timeout messages get failed_get_data.
                            if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                            else
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    });
        } else {
            // When offline, no request is made and the failure arrives synchronously before this
            // method returns.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

    /**
     * Handles replies the same way as getData, but fetches one detail record via maintainDetail
     * with the same map.
     */
    public void getData2() {
        if (isNetworkConnected()) { //判断网络连接
            NetManager2.getInstance().createApi()
                    .maintainDetail(map)
                    .enqueue(new Callback<ResponseBody>() {
                        private String string;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                string = response.body().string();
                                android.util.Log.e("onResponse", "onResponse: "+string );
                                MaintainDetailEntity entity = GsonUtil.getInstance().toBean(string, MaintainDetailEntity.class);
                                if (entity == null) {
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                                }else if (200 == entity.getCode()){
                                    uiDisplayer.onSuccess(entity);
                                }else {
                                    uiDisplayer.onFailure(entity.getMsg());
                                }
                            } catch (Exception e) {
                                if (!TextUtils.isEmpty(string)) {
                                    ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                                    // As in getData, a non-null msg, even an empty one, is
                                    // forwarded; otherwise failed_get_data is reported.
                                    if(errorEntity != null && errorEntity.getMsg() != null){
                                        uiDisplayer.onFailure(errorEntity.getMsg());
                                        return;
                                    }
                                }
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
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
