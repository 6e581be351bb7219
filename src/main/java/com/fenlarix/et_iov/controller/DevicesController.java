/*
 * Sends three device requests through the shared NetManager API and reports each outcome to one
 * UIDisplayer: the device list, the warning information for one car id, and a device binding. Each
 * request method first checks isNetworkConnected; when that fails it reports network_unavailable
 * and sends nothing. Otherwise the reply is read as text and parsed with GsonUtil into a
 * method-specific entity, and a code of 200 means success. Other codes, unreadable bodies and
 * transport errors all end in onFailure, carrying either the server's msg or a localized string.
 * The list and bind calls send the constructor's map as their payload, so it must be filled before
 * they run.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.bean.WarningInformBean;
import com.fenlarix.et_iov.entity.DevicesEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.SimpleEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设备管理处理类
 */
public class DevicesController extends BaseController {
    /**
     * Payload sent as-is by addDevicesUrl and bindDevice; getWarningInform ignores it and uses its
     * own argument instead.
     */
    private HashMap<String, String> map;
    /**
     * Receives every success and failure this class produces, including failures found before any
     * request is sent.
     */
    private UIDisplayer uiDisplayer;

    /**
     * Only the references are stored, so changes the caller makes to the map before a request
     * method runs are what gets sent.
     */
    public DevicesController(UIDisplayer uiDisplayer, HashMap < String, String > map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }


    /**
     * Fetches the device list using map and delivers the parsed DevicesEntity on code 200. The
     * call is queued asynchronously, so this method returns before any displayer callback fires.
     */
    public void addDevicesUrl() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getDevices(map).enqueue(new Callback<ResponseBody>() {
                // Kept on the callback rather than as a local so the catch block can still inspect
                // the raw text after a later step throws. It stays null if reading the body itself
                // failed.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit returns a null body for non-2xx HTTP replies, so this line
                        // throws in that case. The catch then reports data_exception because
                        // string is still null.
                        string = response.body().string();
                        Log.e("onResponse", "getDevices: "+string );
                        DevicesEntity devicesEntity = GsonUtil.getInstance().toBean(string, DevicesEntity.class);
                        // A null parse result is handed to the inherited getErrorMsg with the raw
                        // text. This method then returns without calling the displayer itself.
                        if (devicesEntity==null){
                            getErrorMsg(string);
                            return;
                        }
                        // Success is decided by the code field inside the JSON, not by the HTTP
                        // status.
                        if (200 == devicesEntity.getCode()) {
                            uiDisplayer.onSuccess(devicesEntity);
                        } else {
                            // Concatenating with "" turns a null msg into the text "null" instead
                            // of passing null on.
                            uiDisplayer.onFailure("" + devicesEntity.getMsg());
                        }
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure("" + errorEntity.getMsg());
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
                    // The match is exact on the throwable's toString. Only a
                    // SocketTimeoutException whose message is exactly "timeout" gives
                    // access_timeout; any other message or exception type falls to
                    // failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            // Nothing is queued when offline, and the displayer is called at once on the calling
            // thread.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

    /**
     * Follows the same flow as addDevicesUrl, but the request is keyed only by carId and the reply
     * is parsed as WarningInformBean; the map field plays no part.
     */
    public void getWarningInform(String carId) {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getWarningInform(carId).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "getWarningInform: "+string );
                        WarningInformBean devicesEntity = GsonUtil.getInstance().toBean(string, WarningInformBean.class);
                        if (devicesEntity==null){
                            getErrorMsg(string);
                            return;
                        }
                        if (200 == devicesEntity.getCode()) {
                            uiDisplayer.onSuccess(devicesEntity);
                        } else {
                            uiDisplayer.onFailure("" + devicesEntity.getMsg());
                        }
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure("" + errorEntity.getMsg());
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

    // 绑定设备
    public void bindDevice() {
        // Binds a car using map and passes the SimpleEntity to onSuccess on code 200; its error
        // handling matches addDevicesUrl.
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().bindCar(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "addDevicesUrl: "+string );
                        SimpleEntity simpleEntity = GsonUtil.getInstance().toBean(string, SimpleEntity.class);
                        if (simpleEntity==null){
                            getErrorMsg(string);
                            return;
                        }
                        if (200 == simpleEntity.getCode()) {
                            uiDisplayer.onSuccess(simpleEntity);
                        } else {
                            uiDisplayer.onFailure("" + simpleEntity.getMsg());
                        }
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                // Here the msg is passed without "" concatenation; the isEmpty
                                // check above already ensures it is non-null.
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
