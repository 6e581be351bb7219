/*
 * Requests version information with the constructor's parameter map through the NetManager2 API
 * and reports the outcome to the UIDisplayer. getInfo checks connectivity, enqueues the call
 * asynchronously and parses the reply as VersionEntity; code 200 goes to onSuccess and other codes
 * forward the server msg. A null parse result and any exception both have their failure text built
 * by the inherited getErrorMsg from the raw reply.
 */
package com.fenlarix.et_iov.controller;

import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.VersionEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionController extends BaseController {

    private UIDisplayer uiDisplayer;

    private HashMap<String, String> map;

    public VersionController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * 获取版本信息
     */
    public void getInfo() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call = NetManager2.getInstance().createApi()
                    .getVersionInfo(map);

            call.enqueue(new Callback<ResponseBody>() {
                // Declared outside the try block so the catch block can pass the raw reply to
                // getErrorMsg; it is still null there if reading the body failed.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "version: " + string);
                        VersionEntity versionEntity = GsonUtil.getInstance().toBean(
                                string, VersionEntity.class);
                        // A null parse result is not mapped to a fixed resource string; the raw
                        // reply goes to getErrorMsg, the same as in the exception path.
                        if (versionEntity == null) {
                            // 获取数据失败
                            uiDisplayer.onFailure(getErrorMsg(string));
                        } else {
                            // Only code 200 is success; the extra log line marks that this branch
                            // was reached.
                            if (200 == versionEntity.getCode()) {
                                Log.e("onResponse", "200: ");
                                uiDisplayer.onSuccess(versionEntity);
                            } else {
                                uiDisplayer.onFailure(versionEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // 数据异常
                        uiDisplayer.onFailure(getErrorMsg(string));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Timeouts are matched by the exact toString text and get the access-timeout
                    // message; other transport errors get the failed-data text.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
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
