/*
 * Submits an icon ordering held in the constructor's map through NetManager2's API and reports the
 * SimpleEntity result to a UIDisplayer. getInfo checks connectivity, enqueues the call, and turns
 * the parsed body code into onSuccess for 200 or onFailure with the server msg for any other code.
 * Timeouts and bodies that cannot be read or parsed map to fixed resource strings.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.SimpleEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IconOrderController extends BaseController{
    private UIDisplayer uiDisplayer;
    /**
     * The ordering parameters, held by reference and read only when getInfo sends the request.
     */
    private HashMap<String, String> map;

    public IconOrderController(UIDisplayer uiDisplayer ,HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * 提交图标排序
     */
    public void getInfo() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().iconOrder(map).enqueue(new Callback<ResponseBody>() {
                // A field so the catch block can fall back on the raw body text; it stays null if
                // the body could not be read.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "version: " + string);
                        SimpleEntity simpleEntity = GsonUtil.getInstance().toBean(string, SimpleEntity.class);
                        if (simpleEntity == null) {
                            Log.e("onResponse", "null: " );
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            // Code 200 is the only success; the displayer receives the whole
                            // SimpleEntity.
                            if (200 == simpleEntity.getCode()) {
                                Log.e("onResponse", "200: " );
                                uiDisplayer.onSuccess(simpleEntity);
                            } else {
                                // This log tag is written for every code other than 200, not only
                                // 100; the server msg is then shown, so code 401 with msg "x"
                                // shows "x".
                                Log.e("onResponse", "100: " );
                                uiDisplayer.onFailure(simpleEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // Unreadable or unparseable replies are tried as an ErrorEntity so a
                        // server message can still reach the user; otherwise data_exception is
                        // shown.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity == null || TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            } else {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            }
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Only this exact toString text counts as a timeout; any other failure shows
                    // failed_get_data.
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
