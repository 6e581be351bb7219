/*
 * Fetches a paged list of gold log entries and a gold count from the server, and reports each
 * outcome to the UIDisplayer given at construction. Each public method checks connectivity first.
 * It then enqueues a Retrofit call whose callback reads the raw body as text, parses it into a
 * bean with GsonUtil, and calls onSuccess only when the bean's code is 200. Every other path ends
 * in one onFailure call carrying either the server's msg or a string resource. The query map is
 * held by reference, so entries a caller changes before calling getGoldDetail go out with that
 * request.
 */
package com.fenlarix.et_iov.store.controller;

import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.bean.GoldDetailBean;
import com.fenlarix.et_iov.store.bean.GoldNumberBean;
import com.fenlarix.et_iov.util.GsonUtil;
import com.fenlarix.et_iov.util.Logger;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoldDetailController  extends BaseController {

    private UIDisplayer uiDisplayer;
    /**
     * Query parameters passed unchanged to goldLogPageList; getGoldNumber does not use them.
     */
    private HashMap<String, String> map;

    public GoldDetailController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * The result arrives later through uiDisplayer rather than as a return value, so no data is
     * available when this method returns.
     */
    public void getGoldDetail() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().goldLogPageList(map).enqueue(new Callback<ResponseBody>() {

                // Kept as a callback field rather than a local so the catch block can still see
                // the body text after parsing or bean handling fails.
                private String responseText;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // string() consumes the body, which can be read only once, so the text is
                        // stored for the error path. For a non-2xx reply Retrofit gives a null
                        // body(), and the resulting exception lands in the catch with responseText
                        // still unset.
                        responseText = response.body().string();
                        Logger.e("onResponse", "getGoldDetail: " + responseText);
                        GoldDetailBean bean = GsonUtil.getInstance().toBean(responseText, GoldDetailBean.class);
                        // A null result from toBean is reported with the same generic text as an
                        // unreadable body.
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // If reading the body threw, responseText is still empty and the generic
                        // failed-to-get-data text is shown.
                        if (!TextUtils.isEmpty(responseText)) {
                            // Reparses the same text as an ErrorEntity, so a reply that failed as
                            // a GoldDetailBean but still carries a msg shows that message;
                            // otherwise the data-exception text is used.
                            ErrorEntity entity = GsonUtil.getInstance().toBean(responseText, ErrorEntity.class);
                            if (entity != null && !TextUtils.isEmpty(entity.getMsg())) {
                                uiDisplayer.onFailure(entity.getMsg());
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
                    // Matches the exact toString of OkHttp's timeout exception. A
                    // SocketTimeoutException with any other message, and any other failure, gets
                    // the generic text.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance()
                                .getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance()
                                .getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            // When offline no request is made, and the failure callback runs before this method
            // returns.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

    /**
     * Follows the same flow as getGoldDetail but for the gold count; it sends no parameters, so
     * map plays no part here.
     */
    public void getGoldNumber() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().goldLogNum().enqueue(new Callback<ResponseBody>() {

                // Field rather than local for the same reason as in getGoldDetail: the catch block
                // needs the text that was read.
                private String responseText;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        responseText = response.body().string();
                        Logger.e("onResponse", "getGoldNumber: " + responseText);
                        GoldNumberBean bean = GsonUtil.getInstance().toBean(responseText, GoldNumberBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // An empty responseText means the body was never read, so only the generic
                        // failed-to-get-data text can be given.
                        if (!TextUtils.isEmpty(responseText)) {
                            ErrorEntity entity = GsonUtil.getInstance().toBean(responseText, ErrorEntity.class);
                            if (entity != null && !TextUtils.isEmpty(entity.getMsg())) {
                                uiDisplayer.onFailure(entity.getMsg());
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
                    // Only this exact timeout string maps to access_timeout; all other transport
                    // failures report the generic text.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance()
                                .getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance()
                                .getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
