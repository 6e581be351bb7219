/*
 * Deletes one fence, identified by a single id string, through NetManager's deleteNewFence call
 * and reports the result through the UIDisplayer. The request is enqueued only when a connection
 * is available. The reply text is parsed into a DeleteEntity, and a body code of 200 is a success.
 * The server's message, an ErrorEntity fallback or a localized string covers every other outcome.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.DeleteEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//删除电子围栏
public class DeleteEnclostreController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Passed unchanged to deleteNewFence; it is not checked for null or empty here.
     */
    private String fenceId;


    public DeleteEnclostreController(UIDisplayer uiDisplayer, String fenceId) {
        this.uiDisplayer = uiDisplayer;
        this.fenceId = fenceId;
    }


    /**
     * Each call enqueues a fresh request with a new callback, so calling it twice sends two
     * deletes.
     */
    public void addDeleteEnclostreUrl() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().deleteNewFence(fenceId).enqueue(new Callback<ResponseBody>() {

                // Field rather than local so the catch block can reuse the text already read.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        string = response.body().string();
                        Log.e("onResponse", "getEnclostreDetail: " + string);
                        // The reply is parsed into a DeleteEntity.
                        DeleteEntity mEntity = GsonUtil.getInstance().toBean(string, DeleteEntity.class);
                        if (mEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == mEntity.getCode()) {
                            uiDisplayer.onSuccess(mEntity);
                        } else {
                            uiDisplayer.onFailure(mEntity.getMsg());
                        }
                    } catch (Exception e) {
                        // Text that was read but could not be handled is tried as an ErrorEntity.
                        // A null result or blank msg falls back to data_exception.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity mErrorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (mErrorEntity == null || TextUtils.isEmpty(mErrorEntity.getMsg())) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            } else {
                                uiDisplayer.onFailure(mErrorEntity.getMsg());
                            }
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A timeout is recognised only by the exact toString text. Any other message
                    // yields failed_get_data.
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
