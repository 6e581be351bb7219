/*
 * Uploads one image file as a multipart part, together with the constructor's parameter map,
 * through the NetManager API's setFeed2 call. upload checks connectivity, builds the part from the
 * file, enqueues the request asynchronously, and hands a FileEntity with code 200 to onSuccess.
 * Every failure, whether from the network or from reading the reply, is reported with the generic
 * failed-data text.
 */
package com.fenlarix.et_iov.controller;

import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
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

public class UploadImageController extends BaseController{
    private UIDisplayer uiDisplayer;
    private HashMap<String ,String> map;

    /**
     *
     * @param uiDisplayer 用于状态的回调
     * @param map 用于提交地址参数
     */
    public UploadImageController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }


    /**
     * 文件的上传
     */
    public void upload(File file) {

        if (isNetworkConnected()) {

            if (isNetworkConnected()) {

                // The content type is fixed as image/jpg, whatever the file's real format; file
                // must be non-null, since its name is read right after.
                RequestBody fileBody = RequestBody.create(MediaType
                        .parse("image/jpg"), file);


                // The server receives the form field name uploadFile and the file's own name as
                // the filename of the part.
                MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", file.getName(), fileBody);
                Call<ResponseBody> call = NetManager.getInstance().createApi()
                        .setFeed2(map, body);

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        try {
                            // Reading the body and parsing share one try block, so a missing body,
                            // an unreadable stream or malformed JSON all end in the same
                            // failed-data message.
                            String string = response.body().string();
                            Log.e("onResponse", "onResponse:111 "+string);
                            FileEntity fileEntity = GsonUtil
                                    .getInstance().toBean(string,
                                            FileEntity.class);
                            if (fileEntity == null) {
                                // 获取数据失败
                                uiDisplayer.onFailure(LWZG.getInstance()
                                        .getStr(R.string.failed_get_data));

                            } else {

                                // Only code 200 is success; other codes drop the server's message
                                // in favour of the generic text.
                                if (200 == fileEntity.getCode()) {
                                    uiDisplayer.onSuccess(fileEntity);
                                } else {
                                    uiDisplayer.onFailure(LWZG.getInstance()
                                            .getStr(R.string.failed_get_data));
                                }
                            }
                        } catch (Exception e) {
                            // 获取数据失败
                            uiDisplayer.onFailure(LWZG.getInstance()
                                    .getStr(R.string.failed_get_data));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network errors, timeouts included, are logged and then reported with the
                        // generic failed-data text; there is no separate timeout message here.
                        Log.e("onResponse", "onFailure: "+t.toString());
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(
                                R.string.failed_get_data));
                    }
                });

            }
        } else {
            uiDisplayer.onFailure(LWZG.getInstance()
                    .getStr(R.string.network_unavailable));
        }

    }
}
