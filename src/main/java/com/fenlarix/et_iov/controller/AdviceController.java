/*
 * Drives the suggestion feature: loading details, deleting, listing and submitting suggestions,
 * each reporting to one UIDisplayer. The query methods send the parameter map held in a field, set
 * by the three-argument constructor; the two-argument constructor leaves it null until the
 * no-image branch of addAdviceUrl2 assigns one. Each method checks connectivity, enqueues an
 * asynchronous call from NetManager, parses the body with GsonUtil and treats a body code of 200
 * as success. Submitting with images instead writes the pictures to PNG files and sends them
 * through FilesUploadHelper.
 */
package com.fenlarix.et_iov.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.AdviceDetailEntity;
import com.fenlarix.et_iov.entity.AdviceEntity;
import com.fenlarix.et_iov.entity.DeleteAdviceEntity;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.entity.SimpleEntity;
import com.fenlarix.et_iov.fragment.userinfo.helper.FilesUploadHelper;
import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.FileUtil;
import com.fenlarix.et_iov.util.GsonUtil;
import com.fenlarix.et_iov.util.ItmapUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdviceController extends BaseController {
    private UIDisplayer uiDisplayer;
    /**
     * Shared request parameters; the no-image branch of addAdviceUrl2 overwrites this field, so
     * later calls of the other methods send protocolContent, name and phone instead of the map
     * given at construction.
     */
    private HashMap<String, String> map;
    Context context;

    /**
     * Keeps the map reference as given, without copying it.
     */
    public AdviceController(Context context, UIDisplayer uiDisplayer, HashMap<String, String> map) {
        this.uiDisplayer = uiDisplayer;
        this.map = map;
        this.context = context;
    }

    /**
     * Leaves map null; addAdviceUrl2 works without it, while the other methods pass the field to
     * the API as is.
     */
    public AdviceController(Context context, UIDisplayer uiDisplayer) {
        this.uiDisplayer = uiDisplayer;
        this.context = context;
    }

    /**
     * Loads one suggestion's details: the body is parsed as AdviceDetailEntity, a failed parse
     * defers to the inherited getErrorMsg on the raw text, and a non-200 code shows the server's
     * msg.
     */
    public void addAdviceUrl() {
        if (isNetworkConnected()) {
            Call<ResponseBody> call = NetManager.getInstance().createApi().queryDetails(map);
            call.enqueue(new Callback<ResponseBody>() {
                // A callback field so the catch branch can re-parse whatever text was read before
                // the failure; it stays null if the body read threw.
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "getAdvice444: " + string);
                        AdviceDetailEntity addAdviceUrl111 = GsonUtil.getInstance().toBean(string, AdviceDetailEntity.class);
                        if (addAdviceUrl111 == null) {
                            uiDisplayer.onFailure(getErrorMsg(string));
                        } else {
                            if (200 == addAdviceUrl111.getCode()) {

                                uiDisplayer.onSuccess(addAdviceUrl111);
                            } else {
                                uiDisplayer.onFailure(addAdviceUrl111.getMsg() + "");
                            }
                        }
                    } catch (Exception e) {
                        // Recovery path: readable text is tried as an ErrorEntity, and its msg is
                        // shown only when non-empty; otherwise data_exception is shown.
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
                    // Matches only the exact toString of a SocketTimeoutException with message
                    // timeout; a failure with any other text falls to failed_get_data.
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
     * Deletes a suggestion using the map field; a parsed DeleteAdviceEntity with code 200 goes to
     * onSuccess, while a null parse or any other code shows the fixed failed_get_data text rather
     * than the server's msg.
     */
    public void addAdviceUrl1() {

        if (isNetworkConnected()) {
            Call<ResponseBody> call = NetManager.getInstance().createApi().deleteSuggest(map);

            call.enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "getAdvice555: " + string);
                        DeleteAdviceEntity getAdviceentity = GsonUtil.getInstance().toBean(string, DeleteAdviceEntity.class);
                        if (getAdviceentity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            if (200 == getAdviceentity.getCode()) {

                                uiDisplayer.onSuccess(getAdviceentity);
                            } else {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            }
                        }

                    } catch (Exception e) {
                        // Same recovery as the details call: an ErrorEntity msg if one is present
                        // and non-empty, else data_exception.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity getAdviceentity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (getAdviceentity != null && !TextUtils.isEmpty(getAdviceentity.getMsg())) {
                                uiDisplayer.onFailure(getAdviceentity.getMsg());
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
     * Submits a new suggestion with content, name and phone. With at least one image the pictures
     * go through FilesUploadHelper together with the three text fields; with none, the fields
     * alone go through the saveMaintain call. The context argument, not the field, is what reaches
     * the upload helper.
     */
    public void addAdviceUrl2(Context context, String protocolContent, String name, String phone, List<LocalMedia> imageList) {

        if (isNetworkConnected()) {
            // A null or empty image list takes the text-only branch below.
            if (imageList != null && imageList.size() > 0) {
                //带图片的
                Map<String, File> map = new HashMap<>();
                // The file map declared just above is a local that shadows the field; it collects
                // files under keys file1, file2 and file3 in list order and leaves the field
                // untouched on this branch.
                if (imageList.size() == 1) {
                    try {
                        String path = imageList.get(0).getPath();
                        // When FileUtil.isAndroidQ() is true, the path from getAndroidQToPath
                        // replaces getPath for reading the image.
                        if (FileUtil.isAndroidQ()) {
                            path = imageList.get(0).getAndroidQToPath();
                        }
                        // The image is loaded through ItmapUtils and written back out as a PNG
                        // file that goes into the upload map.
                        Bitmap bitmap = ItmapUtils.getBitmapByPath(path, 4);
                        // The name is the current millisecond count followed by an index digit,
                        // e.g. 1234 gives 12340.png; the digit keeps names within one upload
                        // distinct when all are made in the same millisecond.
                        String fileName = System.currentTimeMillis() + "0" + ".png";
                        File file = ItmapUtils.saveFile(bitmap, fileName);
                        map.put("file1", file);
                    } catch (IOException e) {
                        e.printStackTrace();
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        return;
                    }
                } else if (imageList.size() == 2) {
                    try {
                        String path = imageList.get(0).getPath();
                        if (FileUtil.isAndroidQ()) {
                            path = imageList.get(0).getAndroidQToPath();
                        }
                        String path1 = imageList.get(1).getPath();
                        if (FileUtil.isAndroidQ()) {
                            path1 = imageList.get(1).getAndroidQToPath();
                        }
                        Bitmap bitmap = ItmapUtils.getBitmapByPath(path, 4);
                        String fileName = System.currentTimeMillis() + "0" + ".png";
                        File file = ItmapUtils.saveFile(bitmap, fileName);
                        map.put("file1", file);

                        Bitmap bitmap1 = ItmapUtils.getBitmapByPath(path1, 4);
                        String fileName1 = System.currentTimeMillis() + "1" + ".png";
                        File file1 = ItmapUtils.saveFile(bitmap1, fileName1);
                        map.put("file2", file1);
                    } catch (IOException e) {
                        e.printStackTrace();
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        return;
                    }
                } else if (imageList.size() == 3) {
                    try {
                        String path = imageList.get(0).getPath();
                        if (FileUtil.isAndroidQ()) {
                            path = imageList.get(0).getAndroidQToPath();
                        }
                        String path1 = imageList.get(1).getPath();
                        if (FileUtil.isAndroidQ()) {
                            path1 = imageList.get(1).getAndroidQToPath();
                        }
                        String path2 = imageList.get(2).getPath();
                        if (FileUtil.isAndroidQ()) {
                            path2 = imageList.get(2).getAndroidQToPath();
                        }
                        Bitmap bitmap = ItmapUtils.getBitmapByPath(path, 4);
                        String fileName = System.currentTimeMillis() + "0" + ".png";
                        File file = ItmapUtils.saveFile(bitmap, fileName);
                        map.put("file1", file);

                        Bitmap bitmap1 = ItmapUtils.getBitmapByPath(path1, 4);
                        String fileName1 = System.currentTimeMillis() + "1" + ".png";
                        File file1 = ItmapUtils.saveFile(bitmap1, fileName1);
                        map.put("file2", file1);
                        Bitmap bitmap2 = ItmapUtils.getBitmapByPath(path2, 4);
                        // Index 2 names the third file, e.g. 12342.png for millisecond 1234,
                        // stored as file3.
                        String fileName2 = System.currentTimeMillis() + "2" + ".png";
                        File file2 = ItmapUtils.saveFile(bitmap2, fileName2);
                        map.put("file3", file2);
                    } catch (IOException e) {
                        e.printStackTrace();
                        uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.data_exception));
                        return;
                    }
                }

                // The text fields travel as a separate string map next to the file map.
                Map<String, String> params = new HashMap<String, String>();
                params.put("protocolContent", protocolContent);
                params.put("name", name);
                params.put("phone", phone);

                // The upload reports back through its own CallBack: success text goes straight to
                // onSuccess as a String, not a parsed entity, and error text to onFailure.
                FilesUploadHelper.uploadFile(context,
                        "https://api.service.example:7200/original/lBizSuggest/saveMaintain", params, map, new FilesUploadHelper.CallBack() {
                            @Override
                            public void success(String msg) {
                                uiDisplayer.onSuccess(msg);
                            }

                            @Override
                            public void error(String msg) {
                                uiDisplayer.onFailure(msg);
                            }
                        });

            } else {
                //不带图片的
                map = new HashMap<>();
                // The assignment just above targets the field, since the local file map exists
                // only in the image branch; the field now holds these three values for any later
                // call.
                map.put("protocolContent", protocolContent);
                map.put("name", name);
                map.put("phone", phone);
                Call<ResponseBody> call = NetManager.getInstance().createApi().saveMaintain(map);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        // Here the body text is a local, so the catch cannot re-parse it and
                        // passes on the exception's own message instead.
                        try {
                            String string = response.body().string();
                            Log.e("onResponse", "getAdvice: " + string);
                            SimpleEntity addEntity = GsonUtil.getInstance().toBean(string, SimpleEntity.class);
                            if (addEntity == null) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            } else {
                                // A 200 body code gives the parsed SimpleEntity to onSuccess; any
                                // other code, for example 500, shows the server's msg.
                                if (200 == addEntity.getCode()) {
                                    uiDisplayer.onSuccess(addEntity);
                                } else {
                                    uiDisplayer.onFailure(addEntity.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            uiDisplayer.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        // Same exact-string timeout test as the other callbacks.
                        if ("java.net.SocketTimeoutException: timeout".equals(t.toString())) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.access_timeout));
                        } else {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        }
                    }

                });
            }
        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }

    /**
     * Lists suggestions with the map field as parameters: the body is parsed as AdviceEntity, code
     * 200 goes to onSuccess, other codes show the server's msg, and failures follow the same
     * recovery and timeout check as the details call.
     */
    public void addAdviceUrl3() {
        if (isNetworkConnected()) {

            Call<ResponseBody> call = NetManager.getInstance().createApi().getAdvice(map);
            call.enqueue(new Callback<ResponseBody>() {
                private String string;

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        string = response.body().string();
                        Log.e("onResponse", "getAdvice333: " + string);
                        AdviceEntity getAdviceentity = GsonUtil.getInstance().toBean(string, AdviceEntity.class);
                        if (getAdviceentity == null) {
                            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                        } else {
                            if (200 == getAdviceentity.getCode()) {
                                uiDisplayer.onSuccess(getAdviceentity);
                            } else {
                                uiDisplayer.onFailure(getAdviceentity.getMsg());
                            }
                        }

                    } catch (Exception e) {
                        // Text read before the failure is re-parsed as ErrorEntity; an empty or
                        // missing msg falls back to data_exception.
                        if (!TextUtils.isEmpty(string)) {
                            ErrorEntity getAdviceentity = GsonUtil.getInstance().toBean(string, ErrorEntity.class);
                            if (getAdviceentity != null && !TextUtils.isEmpty(getAdviceentity.getMsg())) {
                                uiDisplayer.onFailure(getAdviceentity.getMsg());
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
}
