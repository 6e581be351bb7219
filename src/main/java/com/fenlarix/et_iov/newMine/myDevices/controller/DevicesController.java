/*
 * Sends an unbind-vehicle request with the map given to the constructor and reports the outcome to
 * the UIDisplayer. unboundCar checks connectivity first and only then enqueues the call
 * asynchronously. The response body is parsed into an OperaTipBean, and only code 200 counts as
 * success. Parse errors, null beans and transport failures become localized error strings passed
 * to onFailure.
 */
package com.fenlarix.et_iov.newMine.myDevices.controller;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.bean.OperaTipBean;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//解绑车辆
public class DevicesController extends BaseController {
    private UIDisplayer uiDisplayer;
    private HashMap<String, Object> map;

    public DevicesController(HashMap<String, Object> map,UIDisplayer uiDisplayer) {
        this.map = map;
        this.uiDisplayer = uiDisplayer;
    }

    /**
     * Without a network, the failure is reported at once and no request is made.
     */
    public void unboundCar() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().unboundCar(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body for non-2xx responses, so this throws and the
                        // catch below reports the generic failure text.
                        string = response.body().string();
                        OperaTipBean userBean = GsonUtil.getInstance().toBean(string, OperaTipBean.class);
                        if (null != userBean && 200 == userBean.getCode()) {
                            uiDisplayer.onSuccess(userBean);
                        } else {
                            // A bean with any code other than 200 shows the server's own msg; only
                            // a null bean falls back to the generic text.
                            uiDisplayer.onFailure(null == userBean ? LWZG.getInstance().getStr(R.string.failed_get_data) : userBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Timeouts are recognised by the throwable's exact toString, so a
                    // SocketTimeoutException with another message gets the generic text.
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
