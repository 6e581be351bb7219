/*
 * Sends user feedback to the server through NetManager's API and reports the outcome to a
 * UIDisplayer. addFeedbackUrl posts the constructor's string map as the feedback form, while
 * addFeedbackUrl2 uploads one image file as a multipart part with fixed path parameters. Both
 * check connectivity first and, when offline, report network_unavailable without making a request.
 * Each reply is parsed from the raw body text: a JSON code of 200 goes to onSuccess with the
 * parsed entity, and any other outcome goes to onFailure with a message string.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.FeedEntity;
import com.fenlarix.et_iov.entity.FileEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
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

public class FeedbackController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Form fields for addFeedbackUrl, held by reference, so whatever the caller has put in it by
     * the time the method runs is what gets sent; it stays null when the one-argument constructor
     * is used.
     */
    HashMap<String, String> map;

    public FeedbackController(UIDisplayer uiDisplayer, HashMap<String, String> map) {

        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * Suits callers that only upload a file, since addFeedbackUrl2 builds its own parameters and
     * never reads map.
     */
    public FeedbackController(UIDisplayer uiDisplayer) {

        this.uiDisplayer = uiDisplayer;
    }

    /**
     * 提交反馈
     */
    public void addFeedbackUrl() {
        if (isNetworkConnected()) {
            NetManager.getInstance().createApi().setFeed(map).enqueue(new Callback<ResponseBody>() {
                // Kept as a field of the callback rather than a local so the catch block can still
                // read the body text after a later step throws; it stays null if reading the body
                // itself fails.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        // The body is read once as a string; for a non-2xx HTTP status Retrofit
                        // leaves body() null, so this throws and control reaches the catch with
                        // string still null.
                        string = response.body().string();
                        Log.e("onResponse", "onResponse:111 " + string);
                        FeedEntity feedEntity = GsonUtil.getInstance().toBean(string, FeedEntity.class);
                        if (feedEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            // Only the JSON code 200 counts as success; any other code shows the
                            // server's own msg, so code 500 with msg "x" shows "x".
                            if (200 == feedEntity.getCode()) {
                                uiDisplayer.onSuccess(feedEntity);
                            } else {
                                uiDisplayer.onFailure(feedEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // Fallback when parsing or a callback throws: if text was received, it is
                        // read again as an ErrorEntity and its msg is shown; with no text, or no
                        // msg in it, data_exception is shown.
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
                    // A timeout is recognised only by this exact toString text; a
                    // SocketTimeoutException with any other message, such as "connect timed out",
                    // falls through to failed_get_data.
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
     * Uploads a single image file; its fields in pathMap are fixed, and nothing from the map field
     * is sent.
     */
    public void addFeedbackUrl2(File file) {
        if (isNetworkConnected()) {
            if (isNetworkConnected()) {

                HashMap<String, String> pathMap = new HashMap<>();
//        上传途径
                pathMap.put("interfaceType", "1");
//        文件类型  1-图片
                pathMap.put("fileType", "1");
                // The file is always declared as image/jpg, whatever its real format, and goes out
                // under the form field uploadFile with its own file name.
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part uploadFile = MultipartBody.Part.
                        createFormData("uploadFile", file.getName(), requestBody);
                // Unlike addFeedbackUrl, every non-200 code, parse failure and transport error
                // here shows the same failed_get_data string, so the server's msg is dropped and
                // timeouts are not told apart.
                NetManager.getInstance().createApi().setFeed2(pathMap, uploadFile).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String string = response.body().string();
                            Log.e("onResponse", "onResponse:111 " + string);
                            FileEntity fileEntity = GsonUtil.getInstance().toBean(string, FileEntity.class);
                            if (fileEntity == null) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            } else {
                                if (200 == fileEntity.getCode()) {
                                    uiDisplayer.onSuccess(fileEntity);
                                } else {
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                                }
                            }
                        } catch (Exception e) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Only this path logs the failure cause before the generic message is
                        // shown.
                        Log.e("onResponse", "onFailure: " + t.toString());
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                    }
                });
            }

        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
