/*
 * Sends the caller's parameter map to the getUnAuthorzation endpoint through NetManager and hands
 * the outcome to a UIDisplayer: a parsed MachineEntity when the reply's code is 200, otherwise a
 * message string. The constructor only stores its arguments, and nothing is sent until
 * addAuthorzationUrl is called. The result comes back later through the Retrofit callback, not as
 * a return value. No connection, transport errors, unparsable bodies and non-200 codes are all
 * turned into onFailure text.
 */
package com.fenlarix.et_iov.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.MachineEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthorzationController extends BaseController {

    private UIDisplayer uiDisplayer;

    /**
     * Stored by reference, not copied, so whatever the caller has put into this map by the time
     * addAuthorzationUrl runs is what the request sends.
     */
    private HashMap<String, String> map;

    private Context context;

    public AuthorzationController(Context context, UIDisplayer uiDisplayer, HashMap<String, String> params) {
        this.uiDisplayer = uiDisplayer;

        this.map = params;

        this.context = context;
    }

    public void addAuthorzationUrl() {


        // Connectivity is checked before any request is built; with no connection the displayer
        // gets the network_unavailable text and no call is made.
        if (isNetworkConnected()) {

            NetManager.getInstance().createApi().getUnAuthorzation(map)
                    .enqueue(new Callback<ResponseBody>() {
                        // A field rather than a local so the catch block can still read the body
                        // text when the exception came after the read; if the read itself throws,
                        // it stays null and the catch falls back to data_exception.
                        private String string;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {

                                string = response.body().string();
                                Log.e("onResponse", "未授权当前机手车辆===: " + string);
                                MachineEntity bean = GsonUtil.getInstance().toBean(string, MachineEntity.class);

                                // When parsing yields no bean, the raw body is handed to the
                                // inherited getErrorMsg to build the failure text.
                                if (bean == null) {
                                    uiDisplayer.onFailure(getErrorMsg(string));
                                } else if (200 == bean.getCode()) {
                                    uiDisplayer.onSuccess(bean);
                                } else {
                                    // Concatenating with the empty string means a missing msg
                                    // reaches the displayer as the text "null" rather than a null
                                    // reference.
                                    uiDisplayer.onFailure("" + bean.getMsg());
                                }
                            } catch (Exception e) {
                                // The body may still be an error envelope, so its msg is shown if
                                // present; an empty msg or an unparsable body gets the generic
                                // data_exception text.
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
                            // Matches only the exact toString of a SocketTimeoutException whose
                            // message is "timeout"; a timeout carrying any other message gets the
                            // generic failed_get_data text.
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
