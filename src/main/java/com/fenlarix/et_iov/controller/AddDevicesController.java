/*
 * Sends a caller-supplied parameter map to two endpoints, device setup and memo saving, and
 * reports each result to a UIDisplayer. The map and displayer are both fixed at construction, so
 * both methods send the same map reference. Each method checks connectivity first and enqueues an
 * asynchronous Retrofit call from NetManager, with results arriving later on the callbacks. The
 * two differ in what reaches onSuccess: the raw response text for devices, a parsed SetEntuty for
 * the memo.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.calendar.entity.SetEntuty;
import com.fenlarix.et_iov.entity.CatchEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDevicesController extends BaseController {

    private UIDisplayer uiDisplayer;
    /**
     * Request parameters shared by both methods; the reference is stored without copying, so
     * changes the caller makes before a call are sent.
     */
    private HashMap<String, String> map;


    public AddDevicesController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    public void addAddDevicesUrl() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call = NetManager.getInstance().createApi().setDevices(map);
            call.enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "onResponse: " + string);
                        // The raw body text goes to onSuccess unparsed, so any readable body
                        // counts as success here, whatever code its JSON carries.
                        uiDisplayer.onSuccess(string);

                    } catch (Exception e) {
                        // Reached when reading the body throws, for instance on a null body;
                        // string may still be null, and getErrorMsg receives it as is.
                        String errorMsg = getErrorMsg(string);
                        uiDisplayer.onFailure(errorMsg);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }


    public void setCalendarUrl() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call = NetManager.getInstance().createApi().setMemo(map);
            call.enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "getAdvice: " + string);
                        SetEntuty getAdviceentity = GsonUtil.getInstance().toBean(string, SetEntuty.class);
                        if (getAdviceentity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            // Unlike other handlers, a non-200 body code shows the fixed
                            // failed_get_data text rather than the server's msg.
                            if (200 == getAdviceentity.getCode()) {
                                uiDisplayer.onSuccess(getAdviceentity);
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            }
                        }

                    } catch (Exception e) {
                        // Text that was read but not handled is re-parsed as a CatchEntity and its
                        // msg shown; with no text the fixed failed_get_data message is used.
                        if (!TextUtils.isEmpty(string)) {
                            CatchEntity cachEntity = GsonUtil.getInstance().toBean(string, CatchEntity.class);
                            String msg = cachEntity.getMsg();
                            uiDisplayer.onFailure(msg);
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Every transport failure, a timeout included, shows failed_get_data here;
                    // this call has no separate timeout message.
                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }

            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

}
