/*
 * Loads and records hot activities through NetManager2's API and reports to a single UIDisplayer.
 * getHotData fetches the list with the constructor's map and passes a HotEntity to onSuccess on
 * code 200; addHot posts the same map to a separate endpoint. Both methods share the map and the
 * displayer given at construction and follow the same order: connectivity check, asynchronous
 * request, parse of the raw body, then a callback. When offline, each reports network_unavailable
 * and sends nothing.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.HotEntity;
import com.fenlarix.et_iov.entity.SimpleEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotActiveController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Request parameters for both calls, held by reference, so whatever it holds when a method
     * runs is what gets sent.
     */
    HashMap<String, String> map;
    public HotActiveController(UIDisplayer uiDisplayer, HashMap<String, String> map) {

        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * 获取热门活动数据
     */
    public void getHotData() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().getHotActive(map).enqueue(new Callback<ResponseBody>() {
                // A field rather than a local so the catch block can reuse the body text; it stays
                // null when reading the body throws, for example when body() is null on a non-2xx
                // status.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        string = response.body().string();
                        Log.e("sss", string);
                        HotEntity hotEntity = GsonUtil.getInstance().toBean(string, HotEntity.class);
                        if (hotEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            // Code 200 passes the parsed HotEntity on; any other code shows the
                            // server msg, so code 403 with msg "x" shows "x".
                            if (200 == hotEntity.getCode()) {
                                uiDisplayer.onSuccess(hotEntity);
                            } else {
                                uiDisplayer.onFailure(hotEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // If text arrived but could not be handled, it is tried as an ErrorEntity
                        // so a server error message can still be shown; otherwise data_exception
                        // is shown.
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
                    // Only the exact text "java.net.SocketTimeoutException: timeout" maps to
                    // access_timeout; every other failure, including other timeout messages, shows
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

    /**
     * Sends the same map as getHotData, but to the addHotActive endpoint.
     */
    public void addHot() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().addHotActive(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "onResponse777 success");
                        Log.e("onResponse", "onResponse7771 " + string);
                        // A refusal is reported; success is not, as HomeFragment hands in the hot
                        // list's displayer, which reads any success as a HotEntity.
                        SimpleEntity mEntity = GsonUtil.getInstance().toBean(string, SimpleEntity.class);
                        if (mEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 != mEntity.getCode()) {
                            uiDisplayer.onFailure(mEntity.getMsg());
                        }

                    } catch (Exception e) {
                        // Same fallback as getHotData: ErrorEntity msg if there is body text that
                        // carries one, otherwise data_exception.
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
                    // Transport failures are mapped to access_timeout or failed_get_data exactly
                    // as in getHotData.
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
