/*
 * Loads a report list with the parameter map given at construction and reports the result to the
 * UIDisplayer. getData checks connectivity, then enqueues getReportList. The callback parses the
 * body text into a ReportListEntity and calls onSuccess for code 200, or onFailure with the
 * entity's msg otherwise. Null parses, exceptions and transport errors each map to a fixed string
 * resource. The exception is an error body with a readable msg, which is shown directly.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.ReportListEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportController extends BaseController {
    private UIDisplayer uiDisplayer;
    private HashMap<String, String> map;


    public ReportController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    public void getData() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().getReportList(
                    map).enqueue(new Callback<ResponseBody>() {
                // A field rather than a local, so the catch block can reuse the text. It stays
                // null if reading body() itself failed.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        // Logs the full response text at error level on every response.
                        Log.e("onResponse", "ddddd " + string);
                        ReportListEntity entity = GsonUtil.getInstance().toBean(string, ReportListEntity.class);
                        // A null parse gives the generic failed_get_data text, with nothing from
                        // the server shown.
                        if (entity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == entity.getCode()) {
                            uiDisplayer.onSuccess(entity);
                        } else {
                            uiDisplayer.onFailure(entity.getMsg());
                        }
                    } catch (Exception e) {
                        // Fallback order: the ErrorEntity msg if the text parses and msg is
                        // non-empty, otherwise data_exception. An empty or null string skips the
                        // second parse.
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
                    // Only an exact toString match counts as a timeout; every other failure shows
                    // failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(e.toString())) {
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
