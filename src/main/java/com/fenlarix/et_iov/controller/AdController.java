/*
 * Fetches advertisement data and reports the outcome to the UIDisplayer given at construction.
 * getAdInfo first checks connectivity through the inherited isNetworkConnected, then enqueues an
 * asynchronous call from NetManager2's API, so it returns before any result arrives. The body is
 * parsed into an AdEntity, and only a body code of 200 reaches onSuccess; other outcomes go to
 * onFailure with either a server message or a fixed string.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.AdEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdController extends BaseController {
    private UIDisplayer uiDisplayer;

    public AdController(UIDisplayer uiDisplayer) {
        this.uiDisplayer = uiDisplayer;
    }

    public void getAdInfo() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call = NetManager2.getInstance().createApi().getAd();
            call.enqueue(new Callback<ResponseBody>() {
                // Kept on the callback rather than as a local so the catch block can still see the
                // raw text; it stays null when the body read itself throws, as when Retrofit gives
                // a null body for a non-2xx status.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "onResponse: " + string);
                        AdEntity adEntity = GsonUtil.getInstance().toBean(string, AdEntity.class);
                        if (adEntity == null){
                            Log.e("onResponse", "null: " );
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }else{
                            // Success is decided by the code inside the JSON body, not the HTTP
                            // status: code 200 reaches onSuccess, while for example code 100
                            // passes the server's msg to onFailure, logged under the same tag for
                            // every non-200 code.
                            if (200 == adEntity.getCode()) {
                                Log.e("onResponse", "200: " );
                                uiDisplayer.onSuccess(adEntity);
                            } else {
                                Log.e("onResponse", "100: " );
                                uiDisplayer.onFailure(adEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("onResponse", String.valueOf(e.getMessage()));
                        // When text was read but handling failed, it is re-parsed as an
                        // ErrorEntity to recover a server message; with no text, or no msg in it,
                        // the fixed data_exception string is shown.
                        if(!TextUtils.isEmpty(string)){
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity != null && errorEntity.getMsg() != null) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        }else{
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // Throwable.toString() gives the class name, a colon and the message, so only
                    // a SocketTimeoutException whose message is exactly timeout shows
                    // access_timeout; every other failure shows failed_get_data.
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
