/*
 * Deletes a lease car record over the network and reports the outcome to the UIDisplayer given at
 * construction. delete checks connectivity first, then sends the stored parameter map
 * asynchronously through the shared NetManager API. The Retrofit callback parses the body as a
 * DeleteUsedCarBean. An application code of 200 leads to onSuccess, and every other path ends in
 * onFailure with either the server's message or a localized string.
 */
package com.fenlarix.et_iov.lease.controller;

import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.usedcar.bean.DeleteUsedCarBean;
import com.fenlarix.et_iov.util.GsonUtil;
import com.fenlarix.et_iov.util.Logger;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyLeaseController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Request parameters sent unchanged as the delete body; the caller builds this map and keeps
     * owning it.
     */
    private HashMap<String, String> map;

    public MyLeaseController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    public void delete() {
        // Without a connection no request is made, and network_unavailable is reported at once.
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().deleteleaseCar(map).enqueue(new Callback<ResponseBody>() {
                // The raw body text is kept on the callback so the catch block can still inspect
                // it after a later step throws.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit's body() is null for non-2xx HTTP responses, so this line
                        // throws, and the catch reports failed_get_data because string is still
                        // null.
                        string = response.body().string();
                        Logger.e("onResponse", "deleteleaseoutCar: " + string);
                        DeleteUsedCarBean bean = GsonUtil.getInstance().toBean(string, DeleteUsedCarBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            // Success depends on the code field in the JSON, not on the HTTP
                            // status; for example, code 500 with msg "x" reports "x" through
                            // onFailure.
                            if (200 == bean.getCode()) {
                                uiDisplayer.onSuccess(bean);
                            } else {
                                uiDisplayer.onFailure(bean.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // A body was read but could not be handled as a DeleteUsedCarBean, so it
                        // is parsed again as an ErrorEntity to recover a server message.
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
                    // Only an exact match on the throwable's text counts as a timeout; any other
                    // failure, including a timeout with different text, falls through to
                    // failed_get_data.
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
