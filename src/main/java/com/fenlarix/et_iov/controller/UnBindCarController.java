/*
 * Sends an unbind-vehicle request with the constructor's parameter map through the NetManager API
 * and reports the result to the UIDisplayer. addUnBindCarUrl checks connectivity, enqueues the
 * call asynchronously, parses the reply as UnBindCarEntity and calls onSuccess only for code 200.
 * Every other outcome becomes one onFailure message, whether it comes from a missing network, a
 * bad code, a parse error or a transport error.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.UnBindCarEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnBindCarController extends BaseController{
    private UIDisplayer uiDisplayer;
    /**
     * Package-private, unlike the other field, and sent unchanged as the unbind request
     * parameters.
     */
    HashMap<String ,String> map;

    public UnBindCarController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * 解绑车辆
     */
    public void addUnBindCarUrl() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call = NetManager.getInstance().createApi()
                    .getUnBindCar(map);

            call.enqueue(new Callback<ResponseBody>() {

                // Holds the raw body text so the catch block can reparse it; it remains null if
                // reading the body throws.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "addUnBindCarUrl: " + string);
                        UnBindCarEntity unBindCarEntity = GsonUtil
                                .getInstance().toBean(string,
                                        UnBindCarEntity.class);
                        if (unBindCarEntity == null) {
                            // 获取数据失败
                            uiDisplayer.onFailure(LWZG.getInstance()
                                    .getStr(R.string.failed_get_data));
                        } else {
                            // A non-200 code is reported with the generic failed-data text, not
                            // the server msg; a server message only reaches the user through the
                            // ErrorEntity path after an exception.
                            if (200 == unBindCarEntity.getCode()) {
                                uiDisplayer.onSuccess(unBindCarEntity);
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance()
                                        .getStr(R.string.failed_get_data));
                            }
                        }
                    } catch (Exception e) {
                        // On an exception a non-empty body is tried as ErrorEntity and its
                        // non-empty msg is shown; otherwise the data-exception text is shown.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil
                                    .getInstance().toBean(string,
                                            ErrorEntity.class);
                            if (errorEntity != null
                                    && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                // 数据异常
                                uiDisplayer.onFailure(LWZG.getInstance()
                                        .getStr(R.string.data_exception));
                            }
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance()
                                    .getStr(R.string.data_exception));
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Only a throwable whose toString is exactly this timeout text gets the
                    // access-timeout message.
                    if ("java.net.SocketTimeoutException: timeout".equals(t
                            .toString())) {
                        // 访问超时
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                R.string.access_timeout));
                    } else {
                        // 获取数据失败
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                R.string.failed_get_data));
                    }
                }
            });

        } else {
            // 没有可用网络
            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                    R.string.network_unavailable));
        }
    }
}
