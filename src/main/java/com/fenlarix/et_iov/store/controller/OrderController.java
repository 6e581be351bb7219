/*
 * Requests one page of gold goods orders using the caller's query map, and passes the parsed
 * GoldGoodsOrderListBean or a failure message to the UIDisplayer. The method checks connectivity,
 * enqueues the Retrofit call, and in the callback reads the body as text, parses it with GsonUtil
 * and calls onSuccess only when the code field is 200. Every other path produces one onFailure
 * message: the bean's msg, an ErrorEntity msg, or a string resource.
 */
package com.fenlarix.et_iov.store.controller;

import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.bean.GoldGoodsOrderListBean;
import com.fenlarix.et_iov.util.GsonUtil;
import com.fenlarix.et_iov.util.Logger;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderController extends BaseController {

    private UIDisplayer uiDisplayer;
    /**
     * Paging or filter parameters held by reference and sent as they stand when
     * goldGoodsOrderPageList runs.
     */
    private HashMap<String, String> map;

    public OrderController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * Asynchronous: results reach uiDisplayer later from the callback, never as a return value.
     */
    public void goldGoodsOrderPageList() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().goldGoodsOrderPageList(map).enqueue(new Callback<ResponseBody>() {

                // A callback field so the catch block can reuse whatever body text was read before
                // the failure.
                private String responseText;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        responseText = response.body().string();
                        Logger.e("onResponse", "goldGoodsOrderPageList: " + responseText);
                        GoldGoodsOrderListBean bean = GsonUtil.getInstance().toBean(responseText, GoldGoodsOrderListBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // If the body itself could not be read, responseText stays empty and
                        // the failed-to-get-data text is reported.
                        if (!TextUtils.isEmpty(responseText)) {
                            // Second attempt to parse the text as a generic error shape, used when
                            // the order-list parse or handling threw.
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
                    // Compares the full toString, so only OkHttp's plain timeout message selects
                    // the timeout text.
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
            // Reported without sending any request when the connectivity check fails.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
