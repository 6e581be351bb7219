/*
 * Sends two used-car requests and turns each reply into a single UIDisplayer callback: a bound-car
 * list and a car detail. Both methods use the request parameters given to the constructor, check
 * connectivity, then enqueue an asynchronous Retrofit call whose callback reads the raw body and
 * parses it with GsonUtil. A parsed reply with code 200 goes to onSuccess, and every other outcome
 * goes to onFailure with a message string. Calls can be repeated in any order, because neither
 * method changes controller state.
 */
package com.fenlarix.et_iov.usedcar.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.usedcar.bean.BindCarDetailBean;
import com.fenlarix.et_iov.usedcar.bean.BindCarListBean;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：绑定车辆
 */
public class BindCarController extends BaseController {
    /**
     * Receives the outcome of every request from this controller: the parsed bean on success, or a
     * message string on failure.
     */
    private UIDisplayer uiDisplayer;
    /**
     * The caller's map is stored by reference, not copied, so changes the caller makes before a
     * later call change what that call sends.
     */
    private HashMap<String, String> map;

    /**
     * Both arguments are used as given; a null uiDisplayer would only fail later, when a result is
     * delivered.
     */
    public BindCarController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;

    }

    /**
     * Returns at once; the result arrives later through uiDisplayer, or straight away as
     * network_unavailable when offline.
     */
    public void getBindCarList() {
        if (isNetworkConnected()) {
            // Each call builds a new anonymous Callback, so its string field starts empty and is
            // never shared between two requests.
            NetManager.getInstance().createApi().getTransfer(map).enqueue(new Callback<ResponseBody>() {
                // Kept as a field rather than a local so the catch block can still see the body
                // text read before parsing failed.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body makes this line throw inside the try, which leaves string
                        // null, so the catch block reports data_exception.
                        string = response.body().string();
                        Log.e("onResponse", "getBindCarList: " + string);
                        BindCarListBean accountBean = GsonUtil.getInstance().toBean(string, BindCarListBean.class);
                        // A null bean from GsonUtil falls back to the generic failed_get_data
                        // resource rather than a server message.
                        if (accountBean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == accountBean.getCode()) {
                            uiDisplayer.onSuccess(accountBean);
                        } else {
                            uiDisplayer.onFailure(accountBean.getMsg());
                        }
                    } catch (Exception e) {
                        // When a body was read but handling it threw, the same text is parsed
                        // again as ErrorEntity, and its msg is shown only when it is non-empty.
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

                    // The match is on the exact toString() text, so a timeout with any other
                    // message falls through to failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            // No request is sent when offline, and the failure is reported synchronously on the
            // calling thread.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

    /**
     * Same flow as getBindCarList, but it calls the getCarDetail endpoint with the same map and
     * parses the reply as BindCarDetailBean.
     */
    public void getCarDetail() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getCarDetail(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Reading the body consumes it, so the text is held in string and reused
                        // for both parsing attempts.
                        string = response.body().string();
                        Log.e("onResponse", "getCarDetail: " + string);
                        BindCarDetailBean accountBean = GsonUtil.getInstance().toBean(string, BindCarDetailBean.class);
                        if (accountBean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == accountBean.getCode()) {
                            uiDisplayer.onSuccess(accountBean);
                        } else {
                            uiDisplayer.onFailure(accountBean.getMsg());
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

                    // Transport errors skip all body handling and map to either access_timeout or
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
