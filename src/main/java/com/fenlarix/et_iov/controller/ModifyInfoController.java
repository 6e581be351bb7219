/*
 * Sends profile-change requests and reports each server reply to the UIDisplayer given at
 * construction. The requests cover phone, nickname, password, verification code and avatar upload.
 * Each public method checks connectivity, then enqueues an asynchronous Retrofit call. Four
 * methods send the shared parameter map through NetManager2; the avatar upload sends a multipart
 * file through NetManager. The reply text is parsed with GsonUtil into a typed entity: code 200
 * goes to onSuccess, and any other code or a null parse goes to onFailure. If reading or parsing
 * throws, the saved text is parsed again as an ErrorEntity to recover a server message, with a
 * generic string as fallback.
 */
package com.fenlarix.et_iov.controller;

import android.text.TextUtils;
import android.util.Log;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.CodeEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.FileEntity;
import com.fenlarix.et_iov.entity.ModifyPhoneEntity;
import com.fenlarix.et_iov.entity.SimpleEntity;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.NetManager2;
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

public class ModifyInfoController extends BaseController {

    /**
     * Receives every result and error message produced by the callbacks below; all requests
     * started on one instance report to this same object.
     */
    private UIDisplayer uiDisplayer;
    /**
     * Request parameters for every endpoint except uploadFace. The constructor keeps the caller's
     * reference, so entries changed before a method runs are what gets sent.
     */
    HashMap<String, String> map;

    public ModifyInfoController(UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
    }

    /**
     * 修改手机
     */

    public void modifyPhone() {
        // With no connection no request is made, and onFailure gets network_unavailable at once,
        // on the caller's thread rather than from a callback.
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().modifyPhone(map).enqueue(new Callback<ResponseBody>() {
                // Kept as a field of the callback rather than a local so the catch block can still
                // see the body text read before a failure; it stays null if reading the body
                // failed.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body() for a non-2xx HTTP status, so string()
                        // throws here and string stays null. OkHttp's string() consumes the body
                        // and can be read only once, which is why the text is saved for the
                        // fallback parse.
                        string = response.body().string();
                        Log.e("modifyPhone", string);
                        ModifyPhoneEntity modifyPhoneEntity = GsonUtil.getInstance().toBean(string, ModifyPhoneEntity.class);
                        // toBean returning null, rather than throwing, counts as unusable data and
                        // yields the failed_get_data text.
                        if (modifyPhoneEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            // Only code 200 counts as success. For example, a reply with code 401
                            // sends that entity's getMsg() text to onFailure, so whatever message
                            // the server gave is shown unchanged.
                            if (200 == modifyPhoneEntity.getCode()) {
                                uiDisplayer.onSuccess(modifyPhoneEntity);
                            } else {
                                uiDisplayer.onFailure(modifyPhoneEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // The fallback reuses the saved text: a body that did not fit
                        // ModifyPhoneEntity may still parse as ErrorEntity and carry a message. A
                        // null or empty body, or an ErrorEntity without a message, ends in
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
                    // The match is on the exact toString text. Only a SocketTimeoutException whose
                    // message is exactly "timeout" gets access_timeout; a timeout with any other
                    // message, and every other error, gets failed_get_data.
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
     * 修改昵称
     */
    public void modifyNickName() {
        // Same flow as modifyPhone but calls modifyName, and the reply is parsed as SimpleEntity,
        // which is also the object onSuccess receives.
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().modifyName(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "onResponse7771 " + string);
                        SimpleEntity simpleEntity = GsonUtil.getInstance().toBean(string, SimpleEntity.class);
                        if (simpleEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            if (200 == simpleEntity.getCode()) {
                                uiDisplayer.onSuccess(simpleEntity);
                            } else {
                                uiDisplayer.onFailure(simpleEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // As in modifyPhone, a non-empty saved body gets a second parse as
                        // ErrorEntity before the generic data_exception text is used.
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
     * 上传头像
     */
    public void uploadFace(File file) {
        // The avatar upload does not use map and goes through NetManager instead of NetManager2;
        // the inner repeat of the same connectivity check has no else, so only this outer branch
        // reports being offline.
        if (isNetworkConnected()) {
            if (isNetworkConnected()) {
                // The file is sent as the multipart form field "file", with its own file name and
                // media type image/jpg; any request fields beyond this part must be set by the
                // createApi interface.
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                NetManager.getInstance().createApi().uploadFace(body).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String string = response.body().string();
                            Log.e("onResponse", "onResponse:111 " + string);
                            FileEntity userInfoEntity = GsonUtil.getInstance().toBean(string, FileEntity.class);
                            if (userInfoEntity == null) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            } else {
                                // Unlike the map-based methods, a non-200 code here gives the
                                // generic failed_get_data text instead of the server message. Any
                                // exception in the try also gives failed_get_data, since there is
                                // no ErrorEntity fallback.
                                if (200 == userInfoEntity.getCode()) {
                                    uiDisplayer.onSuccess(userInfoEntity);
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
                        // The throwable is logged, and every transport error, timeouts included,
                        // is reported as failed_get_data.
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
     * 修改密码
     */
    public void modifyPsw() {
        // Sends map through setPsw; reply handling matches modifyNickName, with the parsed
        // SimpleEntity passed to onSuccess on code 200.
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().setPsw(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "onResponse7771 " + string);
                        SimpleEntity simpleEntity = GsonUtil.getInstance().toBean(string, SimpleEntity.class);
                        if (simpleEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            if (200 == simpleEntity.getCode()) {
                                uiDisplayer.onSuccess(simpleEntity);
                            } else {
                                uiDisplayer.onFailure(simpleEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // A body that could be read but not handled gets a second parse as
                        // ErrorEntity, so a server error message still reaches the user.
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
     * 获取验证码
     */

    public void modifyGetCode() {
        // Sends map through modifyGetCode. A 200 reply hands the parsed CodeEntity to onSuccess,
        // so the caller reads any returned data from that object.
        if (isNetworkConnected()) {
            NetManager2.getInstance().createApi().modifyGetCode(map).enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "onResponse7771 " + string);
                        CodeEntity codeEntity = GsonUtil.getInstance().toBean(string, CodeEntity.class);
                        if (codeEntity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            if (200 == codeEntity.getCode()) {
                                uiDisplayer.onSuccess(codeEntity);
                            } else {
                                uiDisplayer.onFailure(codeEntity.getMsg());
                            }
                        }
                    } catch (Exception e) {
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
                    // Same exact-text timeout test as the other methods: only a
                    // SocketTimeoutException whose message is "timeout" maps to access_timeout.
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
