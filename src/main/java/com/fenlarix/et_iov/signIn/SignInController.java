/*
 * Sends the sign-in feature's six requests and turns each reply into a single outcome for a
 * UIDisplayer. Every public method checks connectivity, enqueues an asynchronous Retrofit call,
 * reads the raw body as text, and parses it with GsonUtil into that request's bean type. It then
 * reports onSuccess with the bean when its code is 200, or onFailure with a message otherwise. The
 * constructor's parameter map is sent only by getSignInCalendar and continuitySign. Every request
 * reports to the same displayer, and callbacks arrive in the order the network completes rather
 * than the order of the calls. A caller running several requests at once must therefore tell
 * results apart by bean type.
 */
package com.fenlarix.et_iov.signIn;

import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.signIn.bean.CalendarBean;
import com.fenlarix.et_iov.signIn.bean.CheckContinuitySignBean;
import com.fenlarix.et_iov.signIn.bean.MyGoldsBean;
import com.fenlarix.et_iov.signIn.bean.ToSignInBean;
import com.fenlarix.et_iov.signIn.bean.TodayIsSignedBean;
import com.fenlarix.et_iov.util.GsonUtil;
import com.fenlarix.et_iov.util.Logger;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInController extends BaseController {

    /**
     * Shared by every request's callbacks; each outcome, including the offline case, is reported
     * through it.
     */
    private UIDisplayer uiDisplayer;
    /**
     * Stored by reference, so entries the caller changes after construction are sent by later
     * getSignInCalendar or continuitySign calls.
     */
    private HashMap<String, String> map;

    public SignInController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * If BaseController's connectivity check fails, this reports network_unavailable at once and
     * sends nothing; otherwise the result arrives later through the callback below.
     */
    public void getSignInCalendar() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getSignInCalendar(this.map).enqueue(new Callback<ResponseBody>() {

                // A field of the callback rather than a local so the catch block can reparse
                // whatever text was read in the try; it stays null if the failure happened before
                // the read finished.
                private String responseText;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // string() reads and closes the whole body, so it can only be read once.
                        // For a non-2xx HTTP status Retrofit leaves body() null, so this line
                        // throws and control jumps to the catch with responseText unset.
                        responseText = response.body().string();
                        Logger.i("onResponse", "getSignInCalendar: " + responseText);
                        CalendarBean bean = GsonUtil.getInstance()
                                .toBean(responseText, CalendarBean.class);
                        // A null bean from GsonUtil is reported as failed_get_data rather than
                        // treated as an exception.
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        ErrorEntity errorEntity = GsonUtil.getInstance().toBean(responseText, ErrorEntity.class);
                        // An ErrorEntity with a null or empty msg falls back to the generic
                        // data_exception string.
                        if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                            uiDisplayer.onFailure(errorEntity.getMsg());
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Compares the throwable's full toString text. Only a SocketTimeoutException
                    // whose message is exactly "timeout" maps to access_timeout; any other
                    // failure, including other timeout messages, gives failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            // The offline path calls the displayer synchronously, before this method returns,
            // unlike every network outcome.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

    /**
     * Same flow as getSignInCalendar but sends no parameters; success delivers a MyGoldsBean.
     */
    public void getMyGoldCoins() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getMyGoldCoins().enqueue(new Callback<ResponseBody>() {

                private String responseText;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        responseText = response.body().string();
                        Logger.i("onResponse", "getMyGoldCoins: " + responseText);
                        MyGoldsBean bean = GsonUtil.getInstance()
                                .toBean(responseText, MyGoldsBean.class);
                        // Null-bean, non-200 and exception handling match getSignInCalendar
                        // exactly.
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        ErrorEntity errorEntity = GsonUtil.getInstance().toBean(responseText, ErrorEntity.class);
                        if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                            uiDisplayer.onFailure(errorEntity.getMsg());
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Same exact-text timeout test as in getSignInCalendar.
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
     * Sends no parameters; a reply with code 200 is delivered as a TodayIsSignedBean.
     */
    public void todayIsSigned() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().todayIsSigned().enqueue(new Callback<ResponseBody>() {

                private String responseText;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        responseText = response.body().string();
                        Logger.i("onResponse", "todayIsSigned: " + responseText);
                        TodayIsSignedBean bean = GsonUtil.getInstance()
                                .toBean(responseText, TodayIsSignedBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // Reparses the text read in the try; if reading failed, responseText is
                        // still null here.
                        ErrorEntity errorEntity = GsonUtil.getInstance().toBean(responseText, ErrorEntity.class);
                        if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                            uiDisplayer.onFailure(errorEntity.getMsg());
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
     * Sends no parameters; a reply with code 200 is delivered as a ToSignInBean. Any meaning of
     * that reply for the calendar or coin totals is left to the displayer.
     */
    public void signIn() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().signIn().enqueue(new Callback<ResponseBody>() {

                private String responseText;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        responseText = response.body().string();
                        Logger.i("onResponse", "signIn: " + responseText);
                        ToSignInBean bean = GsonUtil.getInstance()
                                .toBean(responseText, ToSignInBean.class);
                        // A null parse here reports failed_get_data, the same string as a
                        // non-timeout network failure.
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        ErrorEntity errorEntity = GsonUtil.getInstance().toBean(responseText, ErrorEntity.class);
                        if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                            uiDisplayer.onFailure(errorEntity.getMsg());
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
     * Sends no parameters; success delivers a CheckContinuitySignBean, the same type
     * continuitySign delivers.
     */
    public void checkContinuitySign() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().checkContinuitySign().enqueue(new Callback<ResponseBody>() {

                private String responseText;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        responseText = response.body().string();
                        Logger.i("onResponse", "checkContinuitySignBean: " + responseText);
                        CheckContinuitySignBean bean = GsonUtil.getInstance()
                                .toBean(responseText, CheckContinuitySignBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // Same ErrorEntity fallback as the other requests.
                        ErrorEntity errorEntity = GsonUtil.getInstance().toBean(responseText, ErrorEntity.class);
                        if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                            uiDisplayer.onFailure(errorEntity.getMsg());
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
     * Posts the stored map to continuitySignReward and parses the reply as
     * CheckContinuitySignBean. The displayer cannot tell this result from checkContinuitySign's by
     * bean type, so the two should not overlap.
     */
    public void continuitySign() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().continuitySignReward(map).enqueue(new Callback<ResponseBody>() {

                private String responseText;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        responseText = response.body().string();
                        Logger.i("onResponse", "continuitySign: " + responseText);
                        CheckContinuitySignBean bean = GsonUtil.getInstance()
                                .toBean(responseText, CheckContinuitySignBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == bean.getCode()) {
                            uiDisplayer.onSuccess(bean);
                        } else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        ErrorEntity errorEntity = GsonUtil.getInstance().toBean(responseText, ErrorEntity.class);
                        if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg())) {
                            uiDisplayer.onFailure(errorEntity.getMsg());
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Exact-text timeout test, as in each other callback.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            // Reported synchronously when offline; the map is not sent.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
