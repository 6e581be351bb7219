/*
 * Submits a new fence through NetManager's setNewFence with the parameter map and reports the
 * parsed NewFenceEntity or an error message to the UIDisplayer. It follows the same connectivity
 * check, 200-code test and ErrorEntity fallback as the other controllers. Here, though, a reply
 * that parses to null is reported as data_exception rather than failed_get_data.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.NewFenceEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewFenceController extends BaseController {

    private UIDisplayer uiDisplayer;
    /**
     * Fence parameters, passed by reference to setNewFence when addNewFenceUrl runs.
     */
    private HashMap<String, String> map;

    public NewFenceController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    public void addNewFenceUrl() {
        // Offline callers get network_unavailable at once from this thread, and no request is
        // made.
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().setNewFence(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The text is saved in the callback's field because the body can be read
                        // only once, and the catch needs it for a second parse.
                        string = response.body().string();
                        Log.e("onResponse", "addUnBindCarUrl: " + string);
                        NewFenceEntity newFenceEntity = GsonUtil.getInstance().toBean(string, NewFenceEntity.class);
                        if (newFenceEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));

                        } else {
                            // Only code 200 is success; for any other code the entity's message is
                            // shown as is.
                            if ((200 == newFenceEntity.getCode())) {
                                uiDisplayer.onSuccess(newFenceEntity);
                            } else {
                                uiDisplayer.onFailure(newFenceEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // A body that could be read but not handled gets a second parse as
                        // ErrorEntity. A null or empty body, or one with no message, ends in
                        // data_exception.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The timeout text is chosen only on an exact toString match. A
                    // SocketTimeoutException with a different message falls through to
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
