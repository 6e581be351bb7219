/*
 * Supports publishing or editing a used-car entry in three independent steps: looking up car
 * models by name, uploading one picture, and submitting the entry. getCarModelList and goRelease
 * send the constructor's parameter map and parse the reply with GsonUtil. uploadPictures instead
 * sends a multipart file part and ignores the map. Each reply with code 200 goes to
 * UIDisplayer.onSuccess as a bean, and anything else goes to onFailure as text. The caller usually
 * uploads pictures first and puts the results into the map before goRelease, but the class itself
 * enforces no order.
 */
package com.fenlarix.et_iov.usedcar.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.FileEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.usedcar.bean.QueryModelByNameBean;
import com.fenlarix.et_iov.usedcar.bean.ReleaseUpdateBean;
import com.fenlarix.et_iov.util.GsonUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：发布和编辑
 */
public class ReleaseEditController extends BaseController {
    /**
     * Receives a QueryModelByNameBean, FileEntity or ReleaseUpdateBean on success, depending on
     * which method ran.
     */
    private UIDisplayer uiDisplayer;
    /**
     * The same map reference serves the model lookup and the submit, so its entries must match the
     * request about to be made.
     */
    private HashMap<String, String> map;

    public ReleaseEditController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * Looks up models through modelInfoByName; the search terms come only from map.
     */
    public void getCarModelList() {
        if (isNetworkConnected()) {
            // Asynchronous; each call creates its own Callback, so string is never shared between
            // lookups.
            NetManager.getInstance().createApi().modelInfoByName(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "getCarModelList: " + string);
                        // Parsing into QueryModelByNameBean either gives null, which reports
                        // failed_get_data, or a bean whose code decides success.
                        QueryModelByNameBean queryModelByNameBean = GsonUtil.getInstance().toBean(string, QueryModelByNameBean.class);
                        if (queryModelByNameBean == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else if (200 == queryModelByNameBean.getCode()) {
                            uiDisplayer.onSuccess(queryModelByNameBean);
                        } else {
                            uiDisplayer.onFailure(queryModelByNameBean.getMsg());
                        }
                    } catch (Exception e) {
                        // Falls back to reading the same text as ErrorEntity, and shows
                        // data_exception when there is no text or no non-empty msg.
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

                    // Only an exact toString() match of this timeout text gives access_timeout;
                    // every other error gives failed_get_data.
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
     * Uploads one image as the multipart form field "file", named after the local file. When
     * offline, it reports network_unavailable.
     */
    public void uploadPictures(File file) {
        if (isNetworkConnected()) {
            if (isNetworkConnected()) {
                // The media type is always image/jpg, whatever the file's real format; the file's
                // bytes become the request body.
                final RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                // The server receives the part under field name "file", with the file's own name
                // as the filename.
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                // This request takes only the multipart part, so nothing in map is sent.
                NetManager.getInstance().createApi().uploadPictures(body).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A local variable here, unlike the other callbacks, so the catch
                            // block has no body text to fall back on.
                            String string = response.body().string();
                            Log.e("onResponse", "uploadPictures===" + string);
                            FileEntity fileEntity = GsonUtil.getInstance().toBean(string, FileEntity.class);
                            if (fileEntity == null) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            } else if (200 == fileEntity.getCode()) {
                                uiDisplayer.onSuccess(fileEntity);
                            } else {
                                // A non-200 code reports the generic failed_get_data rather than
                                // any message from the server.
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            }
                        } catch (Exception e) {
                            // Any exception, including a null body, ends as failed_get_data; there
                            // is no data_exception or ErrorEntity path in this method.
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport errors are logged and then reported as failed_get_data;
                        // timeouts get no separate message here.
                        Log.e("onResponse", "onFailure: " + t.toString());
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));

                    }
                });
            }
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }


    /**
     * Submits the entry through addOrUpdate; whether it is a new entry or an edit depends only on
     * the fields the caller put in map.
     */
    public void goRelease() {
        if (isNetworkConnected()) {
            // Enqueued without blocking; the outcome arrives later in uiDisplayer.
            NetManager.getInstance().createApi().addOrUpdate(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "goRelease: " + string);
                        ReleaseUpdateBean releaseBean = GsonUtil.getInstance().toBean(string, ReleaseUpdateBean.class);
                        if (releaseBean == null) {
                            // A null parse here reports a literal string rather than the
                            // failed_get_data resource the other methods use.
                            uiDisplayer.onFailure("获取数据失败111");
                        } else if (200 == releaseBean.getCode()) {
                            // Only code 200 counts as a successful submit, and the caller receives
                            // the ReleaseUpdateBean.
                            uiDisplayer.onSuccess(releaseBean);
                        } else {
                            uiDisplayer.onFailure(releaseBean.getMsg());
                        }
                    } catch (Exception e) {
                        // When handling failed after the body was read, any non-empty msg from an
                        // ErrorEntity parse is shown instead of data_exception.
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

                    // The exact-text timeout check matches the other map-based methods, unlike
                    // uploadPictures.
                    if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                    } else {
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                }
            });
        } else {
            // Offline submits are refused before anything is sent, with network_unavailable
            // reported synchronously.
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
