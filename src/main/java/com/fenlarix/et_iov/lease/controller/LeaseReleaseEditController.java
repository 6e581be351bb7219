/*
 * Publishes a rental listing. goLeaseRelease sends a ReleaseParams, reads the raw reply, parses it
 * into LeaseReleaseAddBean and reports success to the UIDisplayer only when the bean's code is
 * 200. Every other outcome becomes an onFailure message string, from no network to a timeout or an
 * unparseable body. The two-argument constructor stores map, but no method here reads it.
 */
package com.fenlarix.et_iov.lease.controller;

import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.lease.bean.LeaseReleaseAddBean;
import com.fenlarix.et_iov.lease.bean.ReleaseParams;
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
 * description：租赁页面逻辑类
 */
public class LeaseReleaseEditController extends BaseController {
    /**
     * Receives each goLeaseRelease outcome, either as a LeaseReleaseAddBean or as a message
     * string.
     */
    private UIDisplayer uiDisplayer;
    private HashMap<String,String> map;

    public LeaseReleaseEditController(UIDisplayer displayer, HashMap<String,String> map){
        this.uiDisplayer = displayer;
        this.map = map;
    }

    public LeaseReleaseEditController(UIDisplayer uiDisplayer) {
        this.uiDisplayer = uiDisplayer;
    }

    /**
     * 租赁车源发布
     */
    public void goLeaseRelease(ReleaseParams param) {
        // No connection means no request, and network_unavailable is reported before the method
        // returns.
        if (isNetworkConnected()) {
            Call<ResponseBody> call =NetManager.getInstance().createApi().addLease(param);
            call.enqueue(new Callback<ResponseBody>() {
                // Keeps the body text for the catch block, because a ResponseBody can be read only
                // once.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body for non-2xx replies. That throws here with
                        // string still null, and the catch block reports the failure.
                        string = response.body().string();
                        // Logs every raw reply at error level, successes included.
                        Logger.e("onResponse","goLeaseRelease: "+string);
                        LeaseReleaseAddBean bean= GsonUtil.getInstance().toBean(string,LeaseReleaseAddBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if(200 == bean.getCode()){
                            // Success is decided by the bean's code being 200, not by the HTTP
                            // status. A code such as 500 sends the server's msg to onFailure
                            // instead.
                            uiDisplayer.onSuccess(bean);
                        }else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // An empty body reports failed_get_data. Otherwise the server's msg is taken from
                        // the generic error shape, or data_exception is used.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity entity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (entity != null && !TextUtils.isEmpty(entity.getMsg())){
                                uiDisplayer.onFailure(entity.getMsg());
                            }else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                            }
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Only a toString of exactly "java.net.SocketTimeoutException: timeout" maps
                    // to access_timeout. Timeouts with another message, and every other failure,
                    // give failed_get_data.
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
