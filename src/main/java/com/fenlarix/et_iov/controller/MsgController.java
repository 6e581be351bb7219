/*
 * Loads a message list and, separately, sends a status update; both go through NetManager2 and
 * report to a UIDisplayer. The constructor decides which parameter map is set. The two-argument
 * form fills map for getInfo, and the three-argument form fills map2 for getInfo2, so each
 * instance is built for one of the two calls. getInfo parses the reply and checks for code 200,
 * with an ErrorEntity fallback. getInfo2 only logs a readable reply and reports failures.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.MsgListEntity;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MsgController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Parameters for msgList; set only by the two-argument constructor.
     */
    private HashMap<String, String> map;
    /**
     * Parameters for UpadateMsgStatus; set only by the three-argument constructor.
     */
    private HashMap<String, String> map2;

    public MsgController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * The int parameter lets this overload differ from the two-argument one, which would otherwise
     * have exactly the same parameter types and could not coexist with it.
     */
    public MsgController(UIDisplayer uiDisplayer, HashMap<String, String> map2, int i) {
        this.uiDisplayer = uiDisplayer;
        this.map2 = map2;
    }

    /**
     * Sends map2 through UpadateMsgStatus. A readable reply is only logged and nothing reaches
     * uiDisplayer. The displayer hears from this call only through the catch, the
     * transport-failure handler or the offline branch.
     */
    public void getInfo2() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().UpadateMsgStatus(map2).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "onResponse: " + string);

                    } catch (Exception e) {
                        // string is still null when body() was null, for example on a non-2xx HTTP
                        // status, so that case ends in data_exception.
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
     * Sends map through msgList. A parsed MsgListEntity with code 200 goes to onSuccess; any other
     * code passes the entity's own message to onFailure.
     */
    public void getInfo() {
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().msgList(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "onResponse: " + string);
                        MsgListEntity msgListEntity = GsonUtil.getInstance().toBean(string, MsgListEntity.class);
                        if (msgListEntity == null) {
                            Log.e("onResponse", "null: ");
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            if (200 == msgListEntity.getCode()) {
                                Log.e("onResponse", "200: ");
                                uiDisplayer.onSuccess(msgListEntity);
                            } else {
                                Log.e("onResponse", "100: ");
                                uiDisplayer.onFailure(msgListEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // If parsing or the callbacks throw, the saved text gets a second parse as
                        // ErrorEntity to recover a server message before falling back to
                        // data_exception.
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
                    // Only a SocketTimeoutException whose toString is exactly
                    // "java.net.SocketTimeoutException: timeout" gets access_timeout; everything
                    // else gets failed_get_data.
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
