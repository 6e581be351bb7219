/*
 * Posts the caller's parameter map to the carList endpoint through NetManager2 and reports the
 * reply to the UIDisplayer. A code of 200 gives a parsed CarListEntity via onSuccess; anything
 * else becomes an onFailure message. The map and displayer are fixed at construction, getData
 * starts the request, and the result arrives later on the Retrofit callback. Failures without a
 * server message are mapped to localized strings fetched through LWZG.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.CarListEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarListController extends BaseController {

    private UIDisplayer uiDisplayer;

    /**
     * Held by reference, so entries the caller changes after construction, for example to request
     * another page or filter, are sent on the next getData call.
     */
    private HashMap<String, String> map;

    public CarListController(UIDisplayer uiDisplayer, HashMap<String, String> params) {
        this.uiDisplayer = uiDisplayer;

        this.map = params;

    }

    public void getData() {


        // Without a connection the request is never built and network_unavailable is reported.
        if (isNetworkConnected()) {

            NetManager2.getInstance().createApi().carList(map)
                    .enqueue(new Callback<ResponseBody>() {
                        // Lives on the callback object so the catch block can see body text read
                        // before a parse failure; null means the read itself failed or there was
                        // no body.
                        private String string;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {

                                string = response.body().string();
                                Log.e("onResponse", "cccc " + string);
                                CarListEntity bean = GsonUtil.getInstance().toBean(string, CarListEntity.class);
                                // A body that parses to no CarListEntity yields failed_get_data
                                // rather than any server text.
                                if (bean == null) {
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                                } else if (200 == bean.getCode()) {
                                    uiDisplayer.onSuccess(bean);
                                } else {
                                    // For codes other than 200 the server's msg is passed straight
                                    // to the displayer.
                                    uiDisplayer.onFailure(bean.getMsg());
                                }
                            } catch (Exception e) {
                                // A body that is not a CarListEntity may still be an ErrorEntity
                                // whose msg can be shown; an empty body or an empty msg gives
                                // data_exception.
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
                            // The timeout check compares the throwable's full toString, so only a
                            // SocketTimeoutException whose message is exactly "timeout" selects
                            // access_timeout.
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
