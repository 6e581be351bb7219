/*
 * Fetches scan information from the server for the parameters given at construction and reports
 * the outcome to the UIDisplayer. getScanInfo checks connectivity first, then enqueues an
 * asynchronous Retrofit call. The callback reads the body once into a string, parses it as
 * ScanInfoBean and treats code 200 as success. Other paths end in onFailure with either the
 * server's message or a localized string; these include a server error code, a failed parse and a
 * timeout.
 */
package com.fenlarix.et_iov.fragment.scan;

import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;
import com.fenlarix.et_iov.util.Logger;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanController extends BaseController {

    private UIDisplayer uiDisplayer;

    /**
     * Query parameters, passed unchanged as the request map in getScanInfo.
     */
    private HashMap<String, String> map;

    public ScanController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }


    public void getScanInfo() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call = NetManager.getInstance().createApi().getScanInfo(map);
            call.enqueue(new Callback<ResponseBody>() {
                // Holds the raw body text so the catch block can still inspect it after a later
                // parse failure; it stays null if reading the body itself failed.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The body can be read only once, so the text is kept here for both the
                        // ScanInfoBean parse and the ErrorEntity fallback.
                        string = response.body().string();
                        Logger.e("onResponse", "getScanInfo: " + string);
                        ScanInfoBean result = GsonUtil.getInstance().toBean(string, ScanInfoBean.class);
                        if (result == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == result.getCode()) {
                            uiDisplayer.onSuccess(result);
                        } else {
                            uiDisplayer.onFailure(result.getMsg());
                        }
                    } catch (Exception e) {
                        // If the body text is empty or was never read, failed_get_data is sent.
                        if (!TextUtils.isEmpty(string)) {
                            // A non-empty body that failed as a ScanInfoBean is retried as an
                            // ErrorEntity. Its msg is used only when non-empty; otherwise
                            // data_exception is shown.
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
                    // Matches the exact toString of a SocketTimeoutException whose message is
                    // "timeout"; a timeout with any other message text falls through to
                    // failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    else
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        } else {
            // When offline no request is made, and the displayer is told at once on the calling
            // thread.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

}
