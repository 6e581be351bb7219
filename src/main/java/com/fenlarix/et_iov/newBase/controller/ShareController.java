/*
 * Requests the gold coin reward for a finished share and reports the result to a UIDisplayer. When
 * offline, share reports a network-unavailable message at once. Otherwise it turns the map values
 * into text and enqueues the request on the shared NetManager client, which posts the callbacks
 * and so the displayer calls to the main thread. The screen receives a ShareBean on success and an
 * error text in every other case.
 */
package com.fenlarix.et_iov.newBase.controller;

import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.bean.ShareBean;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Claims the gold coin reward of a finished share (map: coinType). Code 200 delivers the
 * ShareBean, whose data.addCoins is the reward.
 */
public class ShareController extends BaseController {
    private final HashMap<String, Object> map;
    private final UIDisplayer uiDisplayer;

    public ShareController(HashMap<String, Object> map, UIDisplayer uiDisplayer) {
        this.map = map;
        this.uiDisplayer = uiDisplayer;
    }

    public void share() {
        if (!isNetworkConnected()) {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        NetManager.getInstance().createApi().share(params).enqueue(new Callback<ResponseBody>() {
            // Holds the raw body so that the catch block can still pass it to getErrorMsg; it is
            // still null if reading the body is what failed.
            private String string;

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    string = response.body().string();
                    Log.e("onResponse", "share: " + string);
                    ShareBean bean = GsonUtil.getInstance().toBean(string, ShareBean.class);
                    // Success needs both a parsed bean and code 200; a reply such as code 500 goes
                    // to getErrorMsg with the raw text instead.
                    if (bean != null && bean.getCode() == 200) {
                        uiDisplayer.onSuccess(bean);
                    } else {
                        uiDisplayer.onFailure(getErrorMsg(string));
                    }
                } catch (Exception e) {
                    // Any exception from reading or parsing ends here, for example a null body on
                    // a non-2xx reply or JSON that does not fit ShareBean.
                    uiDisplayer.onFailure(getErrorMsg(string));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No reply was received, so there is no server message and a generic
                // failed-to-get-data text is shown.
                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
            }
        });
    }
}
