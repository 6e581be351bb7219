/*
 * Fetches a collection list with the parameters held in map and reports it to a UIDisplayer as a
 * RentListBean, the same bean the rental listing uses. The request is queued with Retrofit, and
 * the reply text is logged and parsed. onSuccess is called only when the parsed code is 200. No
 * connection, a transport failure, a null body or an unparseable reply each becomes an onFailure
 * message string.
 */
package com.fenlarix.et_iov.lease.controller;

import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.lease.bean.RentListBean;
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
 * description：我的收藏页面逻辑类
 */
public class MyCollectionCotroller extends BaseController {

    private UIDisplayer uiDisplayer;
    /**
     * Set once by the only constructor and sent on every getCollectPageList call. It is held by
     * reference, so later changes by the caller go into the next request.
     */
    private HashMap<String,String> map;

    public MyCollectionCotroller(UIDisplayer displayer, HashMap<String,String> map){
        this.uiDisplayer = displayer;
        this.map = map;
    }


    /**
     * 获取收藏列表
     */
    public void getCollectPageList() {
        // Without a connection no call is made, and network_unavailable is reported synchronously.
        if (isNetworkConnected()) {
            Call<ResponseBody> call =NetManager.getInstance().createApi().getCollectPageList(map);
            call.enqueue(new Callback<ResponseBody>() {
                // Keeps the body text so the catch block can parse it again after the first parse
                // fails.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body on a non-2xx reply throws before string is set, and the
                        // catch block reports a generic failure.
                        string = response.body().string();
                        Logger.e("onResponse","getCollectPageList: "+string);
                        // Parsed with the same RentListBean as the rental listing, so a change to
                        // that bean affects both requests.
                        RentListBean bean= GsonUtil.getInstance().toBean(string,RentListBean.class);
                        if (bean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if(200 == bean.getCode()){
                            // Only a bean code of 200 counts as success. Any other code passes the
                            // server's msg to onFailure.
                            uiDisplayer.onSuccess(bean);
                        }else {
                            uiDisplayer.onFailure(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // An empty or unread body gets failed_get_data. Otherwise the generic error
                        // shape is tried for a message.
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
                    // Only the exact "java.net.SocketTimeoutException: timeout" text maps to
                    // access_timeout. Anything else gives failed_get_data.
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
