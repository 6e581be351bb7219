/*
 * Fetches per-day device data for one parameter map from two NetManager endpoints. getDevicesDay
 * yields a DetailCarDayEntity, and getDevicesDayTime yields a DetailCarDayTimeEntity. Each method
 * checks connectivity, enqueues the call, and passes the parsed bean to onSuccess when its code is
 * 200. Otherwise it passes the server message, the exception message or the throwable message to
 * onFailure, with no localized error mapping beyond the offline case.
 */
package com.fenlarix.et_iov.controller;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.DetailCarDayEntity;
import com.fenlarix.et_iov.entity.DetailCarDayTimeEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailCarDayController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * One map serves both request methods and is held by reference.
     */
    private HashMap<String, String> map;


    public DetailCarDayController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }


    /**
     * Returns at once; results arrive through the UIDisplayer callbacks.
     */
    public void addDetailCarDayUrl() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getDevicesDay(map).enqueue(new Callback<ResponseBody>() {

                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        string = response.body().string();
                        // The reply is parsed into a DetailCarDayEntity.
                        DetailCarDayEntity mEntity = GsonUtil.getInstance().toBean(string, DetailCarDayEntity.class);
                        if (mEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == mEntity.getCode()) {
                            uiDisplayer.onSuccess(mEntity);
                        } else {
                            uiDisplayer.onFailure(mEntity.getMsg());
                        }
                    } catch (Exception e) {
                        // The exception's message is shown unchanged and may be null. A null body,
                        // as on a non-2xx status, reaches this block as a NullPointerException.
                        uiDisplayer.onFailure(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport errors pass their raw message, possibly null, with no timeout
                    // special case.
                    uiDisplayer.onFailure(t.getMessage());
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }




    /**
     * Same flow as addDetailCarDayUrl, but against getDevicesDayTime.
     */
    public void addDetailCarDayUrl2() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getDevicesDayTime(map).enqueue(new Callback<ResponseBody>() {

                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        string = response.body().string();
                        // The reply is parsed into a DetailCarDayTimeEntity.
                        DetailCarDayTimeEntity mEntity = GsonUtil.getInstance().toBean(string, DetailCarDayTimeEntity.class);
                        if (mEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == mEntity.getCode()) {
                            uiDisplayer.onSuccess(mEntity);
                        } else {
                            // Non-200 codes forward the server's msg unchanged.
                            uiDisplayer.onFailure(mEntity.getMsg());
                        }
                    } catch (Exception e) {
                        // Raw exception message, possibly null, as in addDetailCarDayUrl.
                        uiDisplayer.onFailure(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Raw throwable message, with no localized mapping.
                    uiDisplayer.onFailure(t.getMessage());
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
