/*
 * Fetches device detail for one parameter map from either getDevicesDetail or getDevicesDetail2 on
 * NetManager's API. Both parse the reply into a DetailCarEntity and call onSuccess when its code
 * is 200. They differ in failure reporting. addDetailCarUrl maps errors to localized strings and
 * retries unreadable replies as an ErrorEntity. addDetailCarUrl2 passes raw exception or throwable
 * messages to onFailure. Both methods share the same stored map.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.DetailCarEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailCarController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Shared by both request methods and held by reference, so any changes the caller makes
     * between calls are what gets sent.
     */
    private HashMap<String, String> map;


    public DetailCarController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }


    /**
     * Asynchronous; the UIDisplayer hears the result later, or immediately through onFailure when
     * offline.
     */
    public void addDetailCarUrl() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getDevicesDetail(map).enqueue(new Callback<ResponseBody>() {

                // Field so the catch block can retry the already-read text as an ErrorEntity.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        string = response.body().string();
                        // Logs the full response text at error level.
                        Log.e("onResponse", "onResponse111: " + string);
                        DetailCarEntity mEntity = GsonUtil.getInstance().toBean(string, DetailCarEntity.class);
                        if (mEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == mEntity.getCode()) {
                            uiDisplayer.onSuccess(mEntity);
                        } else {
                            uiDisplayer.onFailure(mEntity.getMsg());
                        }
                    } catch (Exception e) {
                        // A body that was read but not handled is parsed as an ErrorEntity. A null
                        // result or blank msg gives data_exception, and so does a missing body.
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
                    // Only an exact "java.net.SocketTimeoutException: timeout" text maps to
                    // access_timeout; everything else gives failed_get_data.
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
     * Same success path as addDetailCarUrl, against getDevicesDetail2, but with no localized error
     * mapping and no ErrorEntity retry.
     */
    public void addDetailCarUrl2() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getDevicesDetail2(map).enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        // Local here, since the catch block does not look at the body.
                        String string = response.body().string();
                        DetailCarEntity mEntity = GsonUtil.getInstance().toBean(string, DetailCarEntity.class);
                        if (mEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == mEntity.getCode()) {
                            uiDisplayer.onSuccess(mEntity);
                        } else {
                            uiDisplayer.onFailure(mEntity.getMsg());
                        }
                    } catch (Exception e) {
                        // String.valueOf turns a null message into the text "null" for the log
                        // line only.
                        Log.e("Exception", String.valueOf(e.getMessage()));
                        // The raw exception message is shown as is and may be null. For example, a
                        // non-2xx status gives a null body, and the resulting
                        // NullPointerException's message is passed along.
                        uiDisplayer.onFailure(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The throwable's own message goes straight to onFailure, and getMessage may
                    // return null.
                    uiDisplayer.onFailure(t.getMessage());
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
