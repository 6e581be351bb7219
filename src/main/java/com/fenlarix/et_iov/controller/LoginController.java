/*
 * Sends three login-related requests built from one parameter map and turns each reply into a call
 * on a UIDisplayer. Each public method first checks connectivity through the inherited
 * isNetworkConnected. It then enqueues an asynchronous Retrofit call whose callback reads the body
 * as text, parses it with GsonUtil and reports onSuccess only when the parsed entity's code is
 * 200. addLoginUrl and addLoginUrl2 go through NetManager2, and googleLogin goes through
 * NetManager. No method returns a value, so callers learn the outcome only through the displayer.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.CodeEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.SANEntity;
import com.fenlarix.et_iov.entity.TokenEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取手机验证码
 *
 */
public class LoginController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * These are the request parameters, passed unchanged to whichever endpoint is called; all
     * three methods share them, so the map must hold the keys the chosen endpoint expects.
     */
    private HashMap<String, String> map;

    public LoginController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * Requests a code via getCode. A parsed entity with code 200 goes to onSuccess, and code 20005
     * gets a fixed "requested too often" message instead of the server's text. Any other code
     * forwards the server's msg.
     */
    public void addLoginUrl() {
        if (isNetworkConnected()) { //判断网络连接
            NetManager2.getInstance().createApi()
                    .getCode(map)
                    .enqueue(new Callback<ResponseBody>() {
                        // This is a field rather than a local so the catch block can still see the
                        // body text read in the try; it stays null if reading the body threw.
                        private String string;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // ResponseBody.string() reads and closes the body, so it can be
                                // consumed only once. Retrofit leaves body() null for non-2xx
                                // statuses, so such replies throw here and reach the catch with
                                // string still null.
                                string = response.body().string();
                                android.util.Log.e("onResponse", "onResponse: "+string );
                                CodeEntity entity = GsonUtil.getInstance().toBean(string, CodeEntity.class);
                                // When parsing yields no entity, the raw text goes to the
                                // inherited getErrorMsg to build the message.
                                if (entity == null) {
                                    uiDisplayer.onFailure(getErrorMsg(string));
                                } else if (200 == entity.getCode()) {
                                    uiDisplayer.onSuccess(entity);
                                } else {
                                    if(20005 == entity.getCode()){
                                        uiDisplayer.onFailure("获取验证码太频繁");
                                    }else{
                                        uiDisplayer.onFailure(entity.getMsg());
                                    }
                                }
                            } catch (Exception e) {
                                // Every exception from reading, parsing or the displayer call ends
                                // here, and the possibly null body text is handed to getErrorMsg.
                                uiDisplayer.onFailure(getErrorMsg(string));
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Throwable.toString() gives the class name, ": " and the message, so
                            // only a SocketTimeoutException whose message is exactly "timeout"
                            // matches. For example, one reading "connect timed out" gets the
                            // generic failed_get_data text.
                            if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                            else
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    });
        } else {
            // When offline, no request is sent and the failure is reported at once on the caller's
            // thread.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
    /**
     * Works like addLoginUrl but calls getOpenId and parses into SANEntity. A null parse reports
     * failed_get_data instead of using getErrorMsg, and no code gets special text.
     */
    public void addLoginUrl2() {
        if (isNetworkConnected()) { //判断网络连接
            NetManager2.getInstance().createApi()
                    .getOpenId(map)
                    .enqueue(new Callback<ResponseBody>() {
                        private String string;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                string = response.body().string();
                                android.util.Log.e("onResponse", "onResponse: "+string );
                                SANEntity entity = GsonUtil.getInstance().toBean(string, SANEntity.class);
                                if (entity == null) {
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                                } else if (200 == entity.getCode()) {
                                    uiDisplayer.onSuccess(entity);
                                } else {
                                    uiDisplayer.onFailure(entity.getMsg());
                                }
                            } catch (Exception e) {
                                // If any text was read, it is re-parsed as ErrorEntity so a
                                // server-supplied msg can still reach the user. For example, an
                                // HTTP error status leaves string null, skips this step and
                                // reports failed_get_data.
                                if (!TextUtils.isEmpty(string)) {
                                    ErrorEntity errorEntity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                                    if (errorEntity != null) {
                                        uiDisplayer.onFailure(errorEntity.getMsg());
                                        // This return keeps the generic failure below from being
                                        // sent as a second onFailure.
                                        return;
                                    }
                                }
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                            else
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
    /**
     * 谷歌注册
     */
    public void googleLogin(){
        if (isNetworkConnected()) { //判断网络连接
            // Unlike the other two methods, this one goes through NetManager and does not log the
            // raw body.
            NetManager.getInstance().createApi()
                    .googleLogin(map)
                    .enqueue(new Callback<ResponseBody>() {
                        private String string;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                string = response.body().string();
                                TokenEntity entity= GsonUtil.getInstance().toBean(string,TokenEntity.class);
                                // Success needs both a parsed entity and code 200. Otherwise the
                                // entity's msg is used if it parsed, and the generic text if it
                                // did not.
                                if (entity != null&&200==entity.getCode()) {
                                    uiDisplayer.onSuccess(entity);
                                } else {
                                    uiDisplayer.onFailure(entity != null ? entity.getMsg() : LWZG.getInstance().getStr(R.string.failed_get_data));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            if ("java.net.SocketTimeoutException: timeout".equals(t.toString()))
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                            else
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
