/*
 * Backs a screen that lists a user's own used-car entries and collected entries, and deletes an
 * entry. Each of the three methods sends the constructor's parameter map to a different endpoint
 * through an asynchronous Retrofit call, parses the raw body with GsonUtil, and reports to
 * UIDisplayer. A reply whose code is 200 goes to onSuccess as a bean; a null parse, another code,
 * an exception or a transport error goes to onFailure as text. All three methods share the same
 * map, so the caller must fill it with the right keys for the request about to be made.
 */
package com.fenlarix.et_iov.usedcar.controller;

import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.usedcar.bean.DeleteUsedCarBean;
import com.fenlarix.et_iov.usedcar.bean.UsedCarListBean;
import com.fenlarix.et_iov.util.GsonUtil;
import com.fenlarix.et_iov.util.Logger;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：我的发布
 */
public class MyReleaseController extends BaseController {
    /**
     * The only output channel: beans go to onSuccess, and all error text goes to onFailure.
     */
    private UIDisplayer uiDisplayer;
    /**
     * Shared by getUserCarList, getCollectionList and delete; whatever entries it holds when a
     * method runs become that request's parameters.
     */
    private HashMap<String, String> map;

    /**
     * No validation happens here, so a null map or displayer only surfaces when a request is made
     * or a result is delivered.
     */
    public MyReleaseController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * Non-blocking; the list arrives later in onSuccess as a UsedCarListBean.
     */
    public void getUserCarList() {
        if (isNetworkConnected()) {
            // The anonymous Callback is created per request, so its string field belongs to this
            // request alone.
            NetManager.getInstance().createApi().getUserCarList(map).enqueue(new Callback<ResponseBody>() {
                // A field, not a local, so that the catch block can see what was read before the
                // exception.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // If the body is null this throws, string stays null, and the catch block
                        // reports data_exception without trying ErrorEntity.
                        string = response.body().string();
                        // Logs through the project Logger rather than android.util.Log, as the
                        // other controllers do.
                        Logger.e("onResponse", "getUserCarList: " + string);
                        UsedCarListBean usedCarListBean = GsonUtil.getInstance().toBean(string, UsedCarListBean.class);
                        // GsonUtil returning null means the text gave no bean, and that is
                        // reported as failed_get_data.
                        if (usedCarListBean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == usedCarListBean.getCode()) {
                            uiDisplayer.onSuccess(usedCarListBean);
                        } else {
                            uiDisplayer.onFailure(usedCarListBean.getMsg());
                        }
                    } catch (Exception e) {
                        // Second chance for an error message: the same text is parsed as
                        // ErrorEntity, so a body such as {"msg":"x"} that failed the first
                        // handling still shows "x".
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

                    // Compares the whole toString() text, so only a SocketTimeoutException whose
                    // message is exactly "timeout" maps to access_timeout.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            // Offline is detected before any request is built, and onFailure runs synchronously in
            // that case.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

    /**
     * Same flow as getUserCarList, but it targets the getMyCollectionList endpoint.
     */
    public void getCollectionList() {
        if (isNetworkConnected()) {
            // Uses the same shared map, so the caller must set the collection-query keys before
            // calling.
            NetManager.getInstance().createApi().getMyCollectionList(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Logger.e("onResponse", "getMyCollectionList: " + string);
                        // Both lists parse into UsedCarListBean, so onSuccess alone does not tell
                        // the caller which list arrived; it has to track which method it called.
                        UsedCarListBean usedCarListBean = GsonUtil.getInstance().toBean(string, UsedCarListBean.class);
                        if (usedCarListBean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == usedCarListBean.getCode()) {
                            uiDisplayer.onSuccess(usedCarListBean);
                        } else {
                            uiDisplayer.onFailure(usedCarListBean.getMsg());
                        }
                    } catch (Exception e) {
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

    /**
     * Deletes through the deleteUsedCar endpoint; which entry is removed is decided only by the
     * entries in map.
     */
    public void delete() {
        if (isNetworkConnected()) {
            // The request is enqueued and this method returns before the server answers, so the
            // caller learns the outcome only through uiDisplayer.
            NetManager.getInstance().createApi().deleteUsedCar(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Logger.e("onResponse", "deleteUsedCar: " + string);
                        // The reply is parsed as DeleteUsedCarBean, so onSuccess receives that
                        // type here rather than a list.
                        DeleteUsedCarBean deleteBeanBean = GsonUtil.getInstance().toBean(string, DeleteUsedCarBean.class);
                        if (deleteBeanBean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == deleteBeanBean.getCode()) {
                            // A code of 200 is the only signal that the delete worked; the caller
                            // must refresh any list itself.
                            uiDisplayer.onSuccess(deleteBeanBean);
                        } else {
                            uiDisplayer.onFailure(deleteBeanBean.getMsg());
                        }
                    } catch (Exception e) {
                        // An empty or null string skips the ErrorEntity attempt and goes straight
                        // to data_exception.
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

                    // Network errors other than this exact timeout text all become
                    // failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            // With no connection, nothing is enqueued and the failure is reported at once.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

}
