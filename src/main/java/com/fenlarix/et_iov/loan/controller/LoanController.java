/*
 * Issues the loan-related HTTP calls through Retrofit and turns each reply into a callback on the
 * UIDisplayer given at construction. Every public method follows the same path. If the device
 * reports a connection, it enqueues an asynchronous call, reads the raw body as text and parses it
 * with Gson into the matching bean. It then calls onSuccess when the code is 200, or onFailure
 * with a message otherwise. Request parameters come from the map passed to the two-argument
 * constructor, and getLoanNum is the only call that does not read it.
 */
package com.fenlarix.et_iov.loan.controller;

import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.loan.bean.LoanDetailBean;
import com.fenlarix.et_iov.loan.bean.LoanListBean;
import com.fenlarix.et_iov.loan.bean.LoanNumBean;
import com.fenlarix.et_iov.loan.bean.RefundHistoryBean;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;
import com.fenlarix.et_iov.util.Logger;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-request state besides its two fields, so one instance can start several requests;
 * each callback keeps its own copy of the body text.
 */
public class LoanController extends BaseController {
    /**
     * Receives every result. It is never null-checked, so it must be supplied.
     */
    private UIDisplayer uiDisplayer;

    /**
     * Use this constructor for getLoanList, getLoanDetail and getRedundHistory, which send map as
     * their request parameters.
     */
    public LoanController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * Leaves map null. That suits getLoanNum, which sends no parameters.
     */
    public LoanController(UIDisplayer uiDisplayer) {
        this.uiDisplayer = uiDisplayer;
    }

    /**
     * The same map object the caller passed. It is read each time a method builds its call, so
     * changes the caller makes before calling a method show up in that request.
     */
    private HashMap<String, String> map;

    /**
     * Requests the loan count. Unlike the other three methods, it hands the whole LoanNumBean to
     * onSuccess rather than its data block.
     */
    public void getLoanNum() {
        // The check runs before anything is enqueued, so an offline device gets the
        // network_unavailable message at once and no call is built.
        if (isNetworkConnected()) {
            // enqueue returns immediately, and the callbacks run later, after this method has
            // returned.
            NetManager.getInstance().createApi().getLoanListNum().enqueue(new Callback<ResponseBody>() {
                // Kept as a callback field rather than a local so the catch block can still read
                // the text. OkHttp's ResponseBody.string() consumes the stream, so the body can be
                // read only once.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // onResponse also runs for HTTP error statuses. Retrofit then returns null
                    // from body(), which is reported as a failure before the body is read.
                    if (response.body() == null) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        return;
                    }
                    try {
                        string = response.body().string();
                        Logger.e("onResponse", "getRentOutList: " + string);
                        LoanNumBean bean = GsonUtil.getInstance().toBean(string, LoanNumBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            // A reply with a non-200 code still parses here, and only its msg is
                            // passed on; for example, {"code":500,"msg":"busy"} reports "busy".
                            if (200 == bean.getCode()) {
                                uiDisplayer.onSuccess(bean);
                            } else {
                                uiDisplayer.onFailure(bean.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // Runs when parsing or a UI callback throws after the text was stored. The
                        // text is parsed again as the generic error shape so a server message
                        // still reaches the user, and data_exception is shown when it carries
                        // none.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity1 = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity1 == null || TextUtils.isEmpty(errorEntity1.getMsg())) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            } else {
                                uiDisplayer.onFailure(errorEntity1.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Compares the full toString() text, so only a SocketTimeoutException whose
                    // message is exactly "timeout" maps to access_timeout. Any other failure,
                    // including a timeout with different wording, shows failed_get_data.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            // Offline path. Here onFailure runs on the calling thread before the method returns,
            // unlike the network paths.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

    /**
     * Fetches the loan list with map as parameters and passes only bean.getData() to onSuccess.
     */
    public void getLoanList() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getLoanList(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() == null) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        return;
                    }
                    try {
                        string = response.body().string();
                        Logger.e("onResponse", "getRentOutList: " + string);
                        LoanListBean bean = GsonUtil.getInstance().toBean(string, LoanListBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            if (200 == bean.getCode()) {
                                uiDisplayer.onSuccess(bean.getData());
                            } else {
                                uiDisplayer.onFailure(bean.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity1 = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity1 == null || TextUtils.isEmpty(errorEntity1.getMsg())) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            } else {
                                uiDisplayer.onFailure(errorEntity1.getMsg());
                            }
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
     * Same flow as getLoanList, but the reply is parsed as LoanDetailBean.
     */
    public void getLoanDetail() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getLoanDetail(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() == null) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        return;
                    }
                    try {
                        string = response.body().string();
                        Logger.e("onResponse", "getRentOutList: " + string);
                        LoanDetailBean bean = GsonUtil.getInstance().toBean(string, LoanDetailBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            if (200 == bean.getCode()) {
                                uiDisplayer.onSuccess(bean.getData());
                            } else {
                                uiDisplayer.onFailure(bean.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity1 = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity1 == null || TextUtils.isEmpty(errorEntity1.getMsg())) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            } else {
                                uiDisplayer.onFailure(errorEntity1.getMsg());
                            }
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
     * Fetches refund history with map as parameters. On code 200, onSuccess receives a
     * RefundHistoryBean.DataBean, which is null if the reply had no data key.
     */
    public void getRedundHistory() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getRedundHistory(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() == null) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        return;
                    }
                    try {
                        string = response.body().string();
                        Logger.e("onResponse", "getRentOutList: " + string);
                        // The records inside keep their mixed String and Object field types, so
                        // the receiver must handle Double values where numbers arrive in Object
                        // fields.
                        RefundHistoryBean bean = GsonUtil.getInstance().toBean(string, RefundHistoryBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            if (200 == bean.getCode()) {
                                uiDisplayer.onSuccess(bean.getData());
                            } else {
                                uiDisplayer.onFailure(bean.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity errorEntity1 = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (errorEntity1 == null || TextUtils.isEmpty(errorEntity1.getMsg())) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            } else {
                                uiDisplayer.onFailure(errorEntity1.getMsg());
                            }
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
}
