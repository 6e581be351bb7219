/*
 * Fetches user information through the NetManager API and reports the parsed UserInfoEntity to the
 * UIDisplayer. addUserInfoUrl checks connectivity, enqueues the parameterless getUserInfo call
 * asynchronously and parses the reply. Code 200 goes to onSuccess, code 1401 becomes a fixed
 * not-logged-in message, and other codes pass the server msg on. Parse exceptions fall back to an
 * ErrorEntity reparse, and transport errors are split into timeout and generic failure.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.UserInfoEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoController extends BaseController {

    /**
     * The only state; no parameter map is kept because getUserInfo takes no arguments.
     */
    private UIDisplayer uiDisplayer;

    /**
     * @param uiDisplayer 用于状态的回调
     */
    public UserInfoController(UIDisplayer uiDisplayer) {
        this.uiDisplayer = uiDisplayer;
    }

    /**
     * 获取用户信息
     */
    public void addUserInfoUrl() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call = NetManager.getInstance().createApi()
                    .getUserInfo();

            call.enqueue(new Callback<ResponseBody>() {

                // Holds the raw reply for reuse in the catch block; it stays null if reading the
                // body throws.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "addUserInfoUrl: " + string);
                        UserInfoEntity userInfoEntity = GsonUtil.getInstance().toBean(string,
                                UserInfoEntity.class);
                        if (userInfoEntity == null) {
                            // 获取数据失败
                            uiDisplayer.onFailure(LWZG.getInstance()
                                    .getStr(R.string.failed_get_data));
                        } else {
                            if (200 == userInfoEntity.getCode()) {
                                uiDisplayer.onSuccess(userInfoEntity);
                            } else {
                                // Code 1401 is reported with the fixed text "未登录" (not logged in)
                                // instead of the server msg; any other non-200 code forwards
                                // getMsg.
                                if (1401 == userInfoEntity.getCode()) {
                                    uiDisplayer.onFailure("未登录");
                                } else {
                                    uiDisplayer.onFailure(userInfoEntity.getMsg());
                                }
                            }
                        }
                    } catch (Exception e) {
                        // After an exception a non-empty body is tried as ErrorEntity, and its msg
                        // is used if non-empty; otherwise the data-exception text is shown.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string,
                                    ErrorEntity.class);
                            if (errorEntity != null
                                    && !TextUtils.isEmpty(errorEntity.getMsg())) {
                                uiDisplayer.onFailure(errorEntity.getMsg());
                            } else {
                                // 数据异常
                                uiDisplayer.onFailure(LWZG.getInstance()
                                        .getStr(R.string.data_exception));
                            }
                        } else {
                            // 数据异常
                            uiDisplayer.onFailure(LWZG.getInstance()
                                    .getStr(R.string.data_exception));
                        }


                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A timeout is detected by the exact toString text of the throwable; anything
                    // else is a generic fetch failure.
                    if ("java.net.SocketTimeoutException: timeout".equals(t
                            .toString())) {
                        // 访问超时
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                R.string.access_timeout));
                    } else {
                        // 获取数据失败
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                R.string.failed_get_data));
                    }
                }
            });

        } else {
            // 没有可用网络
            uiDisplayer.onFailure(LWZG.getInstance().getStr(
                    R.string.network_unavailable));
        }
    }

}
