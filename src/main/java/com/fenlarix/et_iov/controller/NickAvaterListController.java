/*
 * Fetches a list through NetManager2's nickAvaterList with the caller's parameter map and hands
 * the parsed AccountListEntity or an error message to the UIDisplayer. A code of 200 gives
 * onSuccess, and any other code sends the entity's message to onFailure. A reply that cannot be
 * read or handled gets a second parse as ErrorEntity before the generic data_exception text is
 * used.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.AccountListEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NickAvaterListController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Query parameters sent unchanged to nickAvaterList; the caller's map reference is kept, not
     * copied.
     */
    private HashMap<String, String> map;

    public NickAvaterListController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * Despite its name, this method calls nickAvaterList and parses the reply as
     * AccountListEntity; a missing connection yields network_unavailable synchronously.
     */
    public void getAdInfo() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().nickAvaterList(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit returns a null body() for a non-2xx HTTP status, so string()
                        // throws here, string stays null and the catch reports data_exception.
                        string = response.body().string();
                        Log.e("onResponse", "onResponse11111: " + string);
                        AccountListEntity adInfoEntity = GsonUtil.getInstance().toBean(string, AccountListEntity.class);
                        // A null parse counts as failed_get_data, separate from the data_exception
                        // used when something throws.
                        if (adInfoEntity == null) {
                            Log.e("onResponse", "null: ");
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            if (200 == adInfoEntity.getCode()) {
                                Log.e("onResponse", "200: ");
                                uiDisplayer.onSuccess(adInfoEntity);
                            } else {
                                Log.e("onResponse", "100: ");
                                uiDisplayer.onFailure(adInfoEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // The saved text is tried again as ErrorEntity so that a server message
                        // still reaches the user when the list parse or a callback fails.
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
                    // Only a SocketTimeoutException whose toString text matches exactly gets
                    // access_timeout; all other transport errors give failed_get_data.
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
