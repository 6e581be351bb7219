/*
 * Sends hot-model requests over Retrofit and reports each result to the UIDisplayer given at
 * construction. Every request method reads the same parameter map. The list, detail and VR queries
 * first check the network and report a fixed message when offline; otherwise they parse the
 * response body with Gson into a bean and call onSuccess only when it parsed and its code is 200,
 * else onFailure with the server's msg or a fixed text. The stay-time call skips the network check
 * and ignores both outcomes. Requests run asynchronously, so the displayer hears back after the
 * method has returned.
 */
package com.fenlarix.et_iov.newHotModels.controller;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newHotModels.bean.HotModelsDataBean;
import com.fenlarix.et_iov.newHotModels.bean.HotModelsDataDetailBean;
import com.fenlarix.et_iov.newHotModels.bean.VrBean;
import com.fenlarix.et_iov.util.GsonUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotModelsController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Held by reference, so values the caller puts in before a request method runs are the ones
     * sent.
     */
    private HashMap<String, Object> map;

    public HotModelsController(UIDisplayer uiDisplayer, HashMap<String, Object> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * 新版热点车型查询车型
     */
    public void hotModelPageList() {
        // When offline no request goes out and the displayer gets the network-unavailable text
        // synchronously, before this method returns.
        if (isNetworkConnected())
            NetManager.getInstance().createApi().hotModelPageList(map).enqueue(new Callback<ResponseBody>() {
                // The raw body text lives in a field of the callback object but is used only
                // inside onResponse.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Reading the body consumes it; when Retrofit gives a null body, as it
                        // does for a non-2xx response, string() throws and the catch reports the
                        // generic failure text.
                        string = response.body().string();
                        HotModelsDataBean bean = GsonUtil.getInstance().toBean(string, HotModelsDataBean.class);
                        // Success needs both a parsed bean and code 200; a parsed bean with
                        // another code reports its own msg, and a null result from the parser
                        // reports the generic text.
                        if (bean != null && 200 == bean.getCode()) {
                            uiDisplayer.onSuccess(bean);
                        } else uiDisplayer.onFailure(bean != null ? bean.getMsg() : LWZG.getInstance().getStr(R.string.failed_get_data));
                    } catch (Exception e) {
                        e.printStackTrace();
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Timeouts are recognised by the throwable's full toString text, so only a
                    // SocketTimeoutException whose message is exactly "timeout" maps to the
                    // timeout text; any other failure gives the generic text.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        else uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
    }

    /**
     * 新版热点车型查询车型详情
     */
    public void selectHotModelDetail() {
        // Same flow as hotModelPageList, against the detail endpoint and parsed into
        // HotModelsDataDetailBean.
        if (isNetworkConnected())
            NetManager.getInstance().createApi().selectHotModelDetail(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        HotModelsDataDetailBean bean = GsonUtil.getInstance().toBean(string, HotModelsDataDetailBean.class);
                        if (bean != null && 200 == bean.getCode()) {
                            uiDisplayer.onSuccess(bean);
                        } else uiDisplayer.onFailure(bean != null ? bean.getMsg() : LWZG.getInstance().getStr(R.string.failed_get_data));
                    } catch (Exception e) {
                        e.printStackTrace();
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        else uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
    }

    /**
     * 记录车型页面停留时间
     */
    public void recHotModelStayTime() {
        // No network check, and both callbacks are empty, so neither the displayer nor the caller
        // ever learns whether the stay time was recorded.
        NetManager.getInstance().createApi().recHotModelStayTime(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * 查询 VR实景图 链接
     */
    public void getVrUrl() {
        if (isNetworkConnected())
            NetManager.getInstance().createApi().getVrUrl((String) map.get("id")).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        VrBean data = GsonUtil.getInstance().toBean(string, VrBean.class);
                        // Same rule as the other queries: the displayer gets the bean only when it
                        // parsed and its code is 200.
                        if (data != null && 200 == data.getCode()) {
                            uiDisplayer.onSuccess(data);
                        } else uiDisplayer.onFailure(data != null ? data.getMsg() : LWZG.getInstance().getStr(R.string.failed_get_data));
                    } catch (Exception e) {
                        e.printStackTrace();
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        else uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
    }
}
