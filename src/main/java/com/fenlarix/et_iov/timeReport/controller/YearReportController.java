/*
 * Fetches the year report by passing map to getReport and reports the outcome to uiDisplayer.
 * Without a network connection it fails at once and sends no request. Otherwise the Retrofit call
 * runs asynchronously: onResponse parses the body, while onFailure covers transport errors.
 * Parsing runs in two stages: the body is read as a YearReportEntity first, and only if that path
 * throws is it read again as an ErrorEntity for a message.
 */
package com.fenlarix.et_iov.timeReport.controller;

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
 * Requests the year report and passes the outcome to uiDisplayer, one callback per path.
 */
public class YearReportController extends BaseController {

    private UIDisplayer uiDisplayer;
    private HashMap<String, String> map;

    public YearReportController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    public void addYearReportUrl() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call = NetManager.getInstance().createApi().getReport(map);
            call.enqueue(new Callback<ResponseBody>() {
                // Held on the callback so the catch block can still see the body text read before
                // an exception.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // If body() is null, the exception leaves string empty, and the catch
                        // reports the generic failure.
                        string = response.body().string();
                        Log.e("onResponse", "addYearReportUrl: " + string);
                        YearReportEntity entity = GsonUtil.getInstance().toBean(string, YearReportEntity.class);
                        if (entity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            return;
                        } else {
                            // Only code 200 counts as success; for example an entity whose
                            // getCode() is 500 sends its getMsg() text to onFailure.
                            if (200 == entity.getCode()) {
                                uiDisplayer.onSuccess(entity);
                            } else {
                                uiDisplayer.onFailure(entity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // An exception after the body was read, including one thrown from
                        // onSuccess, reaches here with string set, so the body is parsed again as
                        // an ErrorEntity.
                        if (TextUtils.isEmpty(string)) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            return;
                        }
                        ErrorEntity entity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                        // A missing or empty message falls back to the generic data_exception
                        // text.
                        if (entity == null || TextUtils.isEmpty(entity.getMsg())) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        } else {
                            uiDisplayer.onFailure(entity.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Timeouts are recognised only when the throwable's toString equals this exact
                    // text; any other failure gets the generic message.
                    if ("java.net.SocketTimeoutException: timeout".equals(t+"")){
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    }else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
