/*
 * Fetches carousel banner data through NetManager's API and hands a BannerBean to the UIDisplayer
 * when the JSON code is 200. The request takes no parameters. When offline, it reports
 * network_unavailable without making a request.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.bean.BannerBean;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotController extends BaseController{
    private UIDisplayer uiDisplayer;

    public HotController(UIDisplayer uiDisplayer) {
        this.uiDisplayer = uiDisplayer;
    }

    /**
     * 获取轮播图数据
     */
    public void addHotUrl() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().getBanner().enqueue(new Callback<ResponseBody>() {
                // Kept outside onResponse's try so the catch can still see the body text; it stays
                // null if reading the body fails.
                private String string;
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "onResponse: " + string);
                        BannerBean bannerBean = GsonUtil.getInstance().toBean(string, BannerBean.class);
                        if (bannerBean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            // A non-200 code shows the generic failed_get_data instead of the
                            // server msg, while the catch path below can still show an ErrorEntity
                            // msg.
                            if (200 == bannerBean.getCode()) {
                                uiDisplayer.onSuccess(bannerBean);
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            }
                        }
                    } catch (Exception e) {
                        // Body text that could not be handled is tried as an ErrorEntity; with no
                        // text, or no msg in it, data_exception is shown.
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
                    // Every transport error, timeouts included, shows failed_get_data; this
                    // callback has no timeout check.
                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                }
            });
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
