/*
 * Fetches an oil-consumption report through a Retrofit call and reports the outcome to a
 * UIDisplayer. The caller builds the query map and the display callback, constructs the
 * controller, then calls addOilReportUrl; each call enqueues a new asynchronous request. The body
 * is parsed as a YearReportEntity: code 200 goes to onSuccess, and any other code, an unreadable
 * body or a transport failure goes to onFailure with a message string.
 */
package com.fenlarix.et_iov.consumptionReport.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.timeReport.entity.YearReportEntity;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description：油耗报告
 */
public class OilReportController extends BaseController {
    private UIDisplayer uiDisplayer;
    private HashMap<String, String> map;

    public OilReportController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }


    /**
     * Connectivity is checked first; when offline no request is made and network_unavailable is
     * reported at once, on the caller's thread.
     */
    public void addOilReportUrl() {
        if (isNetworkConnected()) {
            //创建api
            Call<ResponseBody> responseBodyCall = NetManager.getInstance().createApi().
                    getOilReport(map);
            //调用异步请求
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                // Keeps the raw body text so the catch block can parse it again as an ErrorEntity;
                // it stays null if reading the body throws.
                String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body makes this line throw, and the catch then sees string still
                        // null and reports failed_get_data.
                        string = response.body().string();
                        Log.e("onResponse", "addYearReportUrl: " + string);
                        YearReportEntity tripListEntity = GsonUtil.getInstance().toBean(string, YearReportEntity.class);
                        if (tripListEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            if (200 == tripListEntity.getCode()) {
                                uiDisplayer.onSuccess(tripListEntity);
                            } else {
                                uiDisplayer.onFailure(tripListEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // When the text was read but handling failed, it is parsed again as an
                        // ErrorEntity; a non-empty msg is shown, otherwise data_exception.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Only a throwable whose toString is exactly this text maps to access_timeout;
                    // every other failure reports failed_get_data.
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
