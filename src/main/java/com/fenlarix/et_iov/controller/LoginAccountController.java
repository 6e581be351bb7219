/*
 * Runs account login and account cancellation through NetManager2's API and reports each outcome
 * to the UIDisplayer. Login posts the constructor's map and passes an AccountEntity to onSuccess
 * on code 200; cancellation sends no parameters and passes an OperaTipBean. Both check
 * connectivity first and report network_unavailable without a request when offline. Both map a
 * transport failure to access_timeout only when its text exactly matches the timeout string.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.AccountEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.bean.OperaTipBean;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginAccountController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Login parameters, held by reference and read both for the request and for the key log in
     * onResponse.
     */
    private HashMap<String, String> map;

    public LoginAccountController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }
    /**
     * 账号登录
     */
    public void addLoginAccountUrl() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().getLogin(map).enqueue(new Callback<ResponseBody>() {
                // A field so the catch block can still inspect the body text after parsing fails;
                // it stays null when the body could not be read.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        string = response.body().string();
                        // 只记录参数名，不记录登录凭据
                        for (String key : map.keySet()) {
                            Log.e("request", key);
                        }
                        Log.e("response", string);
                        AccountEntity accountEntity = GsonUtil.getInstance().toBean(string, AccountEntity.class);
                        if (accountEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            // Code 200 is the only successful login; any other code shows the
                            // server msg, so code 401 with msg "x" shows "x".
                            if (200 == accountEntity.getCode()) {
                                uiDisplayer.onSuccess(accountEntity);
                            } else {
                                uiDisplayer.onFailure(accountEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // Text that could not be handled is tried as an ErrorEntity so a server
                        // message can still be shown; with no text, or no msg, data_exception is
                        // shown.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity == null || TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            } else {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            }
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Only the exact text "java.net.SocketTimeoutException: timeout" shows
                    // access_timeout; all other failures show failed_get_data.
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
     * 注销用户账户
     */
    public void accountCancellation() {
        // Sends no parameters and never reads map, so the map from the constructor plays no part
        // here.
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().accountCancellation().enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        string = response.body().string();
                        OperaTipBean operaTipBean = GsonUtil.getInstance().toBean(string, OperaTipBean.class);
                        // A null bean and a non-200 code share one branch: a non-200 code shows
                        // the server msg, so code 500 with msg "x" shows "x", while a null bean
                        // shows failed_get_data.
                        if (operaTipBean == null || 200 != operaTipBean.getCode()) {
                            uiDisplayer.onFailure(operaTipBean != null ? operaTipBean.getMsg() : LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            uiDisplayer.onSuccess(operaTipBean);
                        }
                    } catch (Exception e) {
                        // Unlike login, a read or parse failure here never tries ErrorEntity; it
                        // prints the stack trace and shows failed_get_data.
                        e.printStackTrace();
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures are mapped to access_timeout or failed_get_data in the
                    // same way as in login.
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
