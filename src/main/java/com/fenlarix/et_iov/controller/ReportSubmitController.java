/*
 * Submits a report through addReport with the map given at construction, and hands the parsed
 * ReportSubmitEntity to the UIDisplayer when the response code is 200. Any other code, a null
 * parse, an exception while reading or parsing, or a transport failure becomes an onFailure
 * message. The failure paths also log through LogUtils. Without a connection nothing is sent and
 * network_unavailable is reported at once.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.ReportSubmitEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportSubmitController extends BaseController {
    private UIDisplayer uiDisplayer;
    private HashMap<String, String> map;


    public ReportSubmitController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    public void getData() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().addReport(
                    map).enqueue(new Callback<ResponseBody>() {
                // Kept on the callback so the catch block can retry the same text as an
                // ErrorEntity. It stays null when body() was null.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "ddddd " + string);
                        ReportSubmitEntity entity = GsonUtil.getInstance().toBean(string, ReportSubmitEntity.class);
                        if (entity == null) {
                            // A null parse is logged first, then reported with the generic
                            // failed_get_data text rather than any message from the server.
                            LogUtils.e("onResponse失败");

                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == entity.getCode()) {
                            uiDisplayer.onSuccess(entity);
                        } else {
                            uiDisplayer.onFailure(entity.getMsg());
                        }
                    } catch (Exception e) {
                        // The exception is logged before the fallback, so the cause is kept even
                        // when the user sees only data_exception.
                        LogUtils.e(e.toString());
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        } else
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    // Exact comparison: only a SocketTimeoutException with the message "timeout"
                    // maps to access_timeout.
                    if ("java.net.SocketTimeoutException: timeout".equals(e.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                    // Logged after the UIDisplayer is notified, so the throwable is recorded in
                    // both the timeout branch and the general branch.
                    LogUtils.e(e.toString());
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

}
