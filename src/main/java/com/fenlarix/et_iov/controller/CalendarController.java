/*
 * Wraps four note requests on NetManager (getMemo, setMemo, getNoteByMonth and deleteNote). All of
 * them send the same parameter map given to the constructor and report through the same
 * UIDisplayer. Each public method stands alone: it checks connectivity, enqueues its call, and
 * later parses the reply into its own entity type. Three of the methods react to code 1401 by
 * opening LoginActivity with the stored context instead of notifying the displayer. setCalendarUrl
 * collapses every failure into one generic message. Because the map is shared, its contents at the
 * moment a method is called decide what that request sends.
 */
package com.fenlarix.et_iov.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.calendar.entity.GetEntity;
import com.fenlarix.et_iov.calendar.entity.SetEntuty;
import com.fenlarix.et_iov.entity.CarNotListEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.SimpleEntity;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarController extends BaseController {

    private UIDisplayer uiDisplayer;

    /**
     * One map serves all four requests and is held by reference, so the caller must put in it what
     * the next method's endpoint expects before calling that method.
     */
    private HashMap<String, String> map;

    /**
     * Used only to start LoginActivity when a reply carries code 1401.
     */
    Context context;

    public CalendarController(Context context, UIDisplayer uiDisplayer, HashMap<String, String> params) {
        this.uiDisplayer = uiDisplayer;

        this.map = params;

        this.context = context;
    }

    /**
     * 获取日历数据
     */
    public void addCalendarUrl() {


        // Skips the request and reports network_unavailable when no connection is reported.
        if (isNetworkConnected()) {

            NetManager.getInstance().createApi().getMemo(map)
                    .enqueue(new Callback<ResponseBody>() {
                        // Kept as a field so the catch block can reuse the body text if parsing,
                        // not reading, threw; it stays null when the read fails or the body is
                        // missing.
                        private String string;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {

                                string = response.body().string();
                                Log.e("onResponse", "getAdvice: " + string);
                                GetEntity bean = GsonUtil.getInstance().toBean(string, GetEntity.class);
                                // A body that parses to nothing gets the fixed failed_get_data
                                // text, not a server message.
                                if (bean == null) {
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                                } else {
                                    if (200 == bean.getCode()) {
                                        uiDisplayer.onSuccess(bean);
                                    } else if (1401 == bean.getCode()){
                                        //1401时返回登陆界面重新登陆
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        // On this path the displayer receives neither onSuccess
                                        // nor onFailure, so the caller hears nothing back from
                                        // this request.
                                        context.startActivity(intent);
                                    }else{
                                        // Any code other than 200 or 1401 forwards the server's
                                        // msg field unchanged.
                                        uiDisplayer.onFailure(bean.getMsg());
                                    }
                                }
                            } catch (Exception e) {
                                // Falls back to reading the text as an ErrorEntity so a server
                                // message can still be shown; no text or an empty msg gives
                                // data_exception.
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
                            // Only the exact string of a SocketTimeoutException with message
                            // "timeout" selects access_timeout; other errors get failed_get_data.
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
     * 保存日历数据
     */
    public void setCalendarUrl() {


        if (isNetworkConnected()) {

            // This save path has no 1401 branch and does not tell timeouts apart: parse failures,
            // non-200 codes, exceptions and transport errors all yield failed_get_data.
            NetManager.getInstance().createApi().setMemo(map)
                    .enqueue(new Callback<ResponseBody>() {

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {

                                // A local is enough here because the catch block never looks at
                                // the body text.
                                String string = response.body().string();
                                Log.e("onResponse", "getAdvice: " + string);
                                SetEntuty bean = GsonUtil.getInstance().toBean(string, SetEntuty.class);
                                if (bean == null) {
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                                } else if (200 == bean.getCode()) {
                                    uiDisplayer.onSuccess(bean);
                                } else {
                                    // The server's msg is dropped for any non-200 code, so a 1401
                                    // reply also ends up here and does not open the login screen.
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                                }
                            } catch (Exception e) {
                                // Any exception while reading or parsing ends here, including a
                                // missing body, whose string() call throws.
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

    /**
     * 根据月份获取日志
     */
    public void getCalendarByMonth() {
        // Same flow as addCalendarUrl, but against getNoteByMonth with the reply parsed into
        // CarNotListEntity.
        if (isNetworkConnected()) {

            NetManager.getInstance().createApi().getNoteByMonth(map)
                    .enqueue(new Callback<ResponseBody>() {
                        private String string;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {

                                string = response.body().string();
                                Log.e("onResponse", "getAdvice11: " + string);
                                CarNotListEntity bean = GsonUtil.getInstance().toBean(string, CarNotListEntity.class);
                                if (bean == null) {
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                                } else {
                                    if (200 == bean.getCode()) {
                                        uiDisplayer.onSuccess(bean);
                                    } else if (1401 == bean.getCode()){
                                        //1401时返回登陆界面重新登陆
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        // As with the other 1401 branches, the login screen opens
                                        // and no displayer callback fires.
                                        context.startActivity(intent);
                                    }else{
                                        uiDisplayer.onFailure(bean.getMsg());
                                    }
                                }
                            } catch (Exception e) {
                                // When the body was read but did not parse as CarNotListEntity,
                                // its msg as an ErrorEntity is tried before falling back to
                                // data_exception.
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
                            // Timeout detection relies on the exception's full toString text, so
                            // only a message of exactly "timeout" selects access_timeout.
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
     * Sends the shared map to the deleteNote endpoint and reads the reply as a SimpleEntity. A 200
     * goes to onSuccess, 1401 opens LoginActivity, and any other code shows the server's msg.
     */
    public void deleteNote() {
        if (isNetworkConnected()) {

            NetManager.getInstance().createApi().deleteNote(map)
                    .enqueue(new Callback<ResponseBody>() {
                        private String string;

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {

                                string = response.body().string();
                                Log.e("onResponse", "getAdvice11: " + string);
                                SimpleEntity bean = GsonUtil.getInstance().toBean(string, SimpleEntity.class);
                                if (bean == null) {
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                                } else {
                                    if (200 == bean.getCode()) {
                                        uiDisplayer.onSuccess(bean);
                                    } else if (1401 == bean.getCode()){
                                        //1401时返回登陆界面重新登陆
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        // No failure is reported to the displayer here, so a
                                        // caller waiting on the deletion result gets no callback.
                                        context.startActivity(intent);
                                    }else{
                                        uiDisplayer.onFailure(bean.getMsg());
                                    }
                                }
                            } catch (Exception e) {
                                // A body that failed to parse may still carry an ErrorEntity msg;
                                // without one, data_exception is shown.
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
                            // Transport errors other than the exact "timeout"
                            // SocketTimeoutException fall through to failed_get_data.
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
