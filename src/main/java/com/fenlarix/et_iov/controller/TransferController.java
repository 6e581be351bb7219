/*
 * Fetches and submits transfer data through the NetManager API, using the one parameter map given
 * to the constructor for both requests. getTransferUrl parses the reply as MachineEntity and
 * setTransferUrl as AuthorizationSuccessfulEntity. Each method checks connectivity first, enqueues
 * its call asynchronously, and hands either the parsed entity to onSuccess or a message to
 * onFailure. They differ in how failures are worded: the getter passes on server messages, while
 * the setter reports the generic failed-data text for every error.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.AuthorizationSuccessfulEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.MachineEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferController extends BaseController {

    private UIDisplayer uiDisplayer;

    /**
     * Sent as the request parameters of both calls; the reference is kept, so it must be filled
     * before either method is called, and later changes show up in later calls.
     */
    private HashMap<String, String> map;

    public TransferController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * 获取转移数据
     */
    public void getTransferUrl() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call = NetManager.getInstance().createApi().getTransfer(map);

            call.enqueue(new Callback<ResponseBody>() {

                // Lives outside onResponse's try block so the catch block can retry the same text
                // as ErrorEntity; it is still null if reading the body throws, for example when
                // body() returns null.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "getTransferUrl: " + string);
                        MachineEntity machineEntity = GsonUtil.getInstance().toBean(string,
                                MachineEntity.class);
                        if (machineEntity == null) {
                            // 获取数据失败
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        } else {
                            // Only code 200 counts as success; for any other code the msg carried
                            // by MachineEntity is used as the failure text.
                            if (200 == machineEntity.getCode()) {
                                uiDisplayer.onSuccess(machineEntity);
                            } else {
                                uiDisplayer.onFailure(machineEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // Any exception during reading, parsing or delivery lands here: a
                        // non-empty body is parsed again as ErrorEntity and its msg is shown when
                        // present, otherwise the data-exception text is used.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string,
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
                            // 数据异常
                            uiDisplayer.onFailure(LWZG.getInstance()
                                    .getStr(R.string.data_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Timeouts are matched by the exact toString text, so only that form gets the
                    // access-timeout message; every other network error is a generic fetch
                    // failure.
                    if ("java.net.SocketTimeoutException: timeout"
                            .equals(t.toString())) {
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

    /**
     * 提交信息
     */
    public void setTransferUrl() {
        if (isNetworkConnected()) {
            // Posts the same map to setTransfer; the reply is read as an authorization result
            // rather than transfer data.
            Call<ResponseBody> call = NetManager.getInstance().createApi().setTransfer(map);

            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    try {
                        // The body text is local here because every exception in this method ends
                        // in the same generic message and never needs the raw reply.
                        String string = response.body().string();
                        Log.e("onResponse", "onResponse2: " + string);
                        AuthorizationSuccessfulEntity authorizationSuccessfulEntity = GsonUtil.getInstance().toBean(string,
                                AuthorizationSuccessfulEntity.class);
                        if (authorizationSuccessfulEntity == null) {
                            // 获取数据失败
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                    R.string.failed_get_data));
                        } else {

                            if (200 == authorizationSuccessfulEntity.getCode()) {
                                uiDisplayer.onSuccess(authorizationSuccessfulEntity);
                            } else {
                                // For a non-200 code the server's msg is not shown; the user sees
                                // only the generic failed-data text.
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                        R.string.failed_get_data));
                            }
                        }
                    } catch (Exception e) {
                        // 获取数据失败
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                R.string.failed_get_data));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Same timeout test as in getTransferUrl: exact toString match, otherwise a
                    // generic failure.
                    if ("java.net.SocketTimeoutException: timeout"
                            .equals(t.toString())) {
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
