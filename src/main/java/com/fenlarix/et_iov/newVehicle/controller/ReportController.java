/*
 * Fetches a charge or consume report over the network and reports the outcome to a UIDisplayer. It
 * calls onSuccess with the parsed entity when the server code is 200, and onFailure with a message
 * otherwise. The parameter map given at construction is passed to the API on every call, so
 * callers change the query by editing that map or building a new controller.
 */
package com.fenlarix.et_iov.newVehicle.controller;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.net.NetApi;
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
 * 报表相关
 */
public class ReportController extends BaseController {
    private UIDisplayer uiDisplayer;
    private HashMap<String, String> map;

    public ReportController(HashMap<String, String> map, UIDisplayer uiDisplayer) {
        this.map = map;
        this.uiDisplayer = uiDisplayer;
    }

    /**
     * Only the types charge and consume start a request; any other value enqueues nothing and
     * calls no displayer method. With no network, the displayer gets the unavailable message at
     * once.
     */
    public void getReport(String type) {
        if (isNetworkConnected()) {//联网状态
            NetApi api = NetManager.getInstance().createApi();
            Callback<ResponseBody> callBack = new Callback<ResponseBody>() {

                // Keeps the raw body text of the latest response.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> respone) {
                    try {
                        // Retrofit gives a null body for a non-2xx response, so that case throws
                        // here and reaches the catch branch.
                        string = respone.body().string();
                        YearReportEntity entity = GsonUtil.getInstance().toBean(string, YearReportEntity.class);
                        // A null entity from GsonUtil is reported with the generic failed-data
                        // message rather than a server message.
                        if (entity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            return;
                        }
                        if (200 == entity.getCode()) {
                            uiDisplayer.onSuccess(entity);
                        } else {
                            uiDisplayer.onFailure(entity.getMsg());
                        }
                    } catch (Exception e) {
                        uiDisplayer.onFailure(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    // Transport errors such as timeouts pass only the throwable's message, which
                    // may be null.
                    uiDisplayer.onFailure(throwable.getMessage());
                }
            };
            if ("charge".equals(type)) {
                api.getChargeRF(map).enqueue(callBack);
            } else if ("consume".equals(type)) {
                api.getConsumeRF(map).enqueue(callBack);
            }
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
