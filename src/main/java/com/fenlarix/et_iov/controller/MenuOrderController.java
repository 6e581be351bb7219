/*
 * Fetches the home menu order and reports the parsed HomeMenuOrder, or an error message, through a
 * UIDisplayer. getMenuOrder sends no parameters, checks connectivity and enqueues getMenuOrder
 * through NetManager2. It passes entities with code 200 to onSuccess and passes the msg of any
 * other code to onFailure.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.HomeMenuOrder;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取首页菜单顺序
 *
 */
public class MenuOrderController extends BaseController {
    /**
     * This is the single receiver for every outcome of getMenuOrder.
     */
    private UIDisplayer uiDisplayer;

    public MenuOrderController(UIDisplayer uiDisplayer) {
        this.uiDisplayer = uiDisplayer;
    }

    public void getMenuOrder() {
        if (isNetworkConnected()) { //判断网络连接
            NetManager2.getInstance().createApi()
                    .getMenuOrder()
                    .enqueue(new Callback<ResponseBody>() {
                        // This is a field so the catch block can see the body text; it is null
                        // when body() is null, as Retrofit gives for non-2xx statuses.
                        private String string;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                string = response.body().string();
                                android.util.Log.e("onResponse", "onResponse888 "+string );
                                HomeMenuOrder entity = GsonUtil.getInstance().toBean(string, HomeMenuOrder.class);
                                // A null parse reports failed_get_data, while exceptions below
                                // report data_exception unless the server sent a msg.
                                if (entity == null) {
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                                }else if (200 == entity.getCode()){
                                    uiDisplayer.onSuccess(entity);
                                }else {
                                    uiDisplayer.onFailure(entity.getMsg());
                                }
                            } catch (Exception e) {
                                // This falls back to ErrorEntity parsing when reading, parsing or
                                // the displayer call threw. A missing or empty msg, or no body
                                // text at all, reports data_exception.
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
                            // Only a SocketTimeoutException with a message of exactly "timeout"
                            // produces this toString(); other timeouts get failed_get_data.
                            if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                            else
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    });
        } else {
            // When offline, no request is sent and the failure is reported synchronously.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
