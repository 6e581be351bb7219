/*
 * Uploads image files to a fixed server endpoint via FilesUploadHelper and passes a FileEntity to
 * the UIDisplayer when the reply code is 200. The file map is handed to the helper unchanged. When
 * offline, network_unavailable is reported and no upload starts.
 */
package com.fenlarix.et_iov.controller;

import android.content.Context;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.FileEntity;
import com.fenlarix.et_iov.fragment.userinfo.helper.FilesUploadHelper;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.GsonUtil;

import java.io.File;
import java.util.HashMap;

public class ImgController extends BaseController {
    /**
     * Files to upload, keyed by string, passed to FilesUploadHelper exactly as given.
     */
    private HashMap<String, File> map;
    UIDisplayer uiDisplayer;
    private Context context;

    public ImgController(Context context, UIDisplayer uiDisplayer, HashMap<String, File> map) {
        this.map = map;
        this.uiDisplayer = uiDisplayer;
        this.context = context;
    }

    /**
     * 上传图片
     */
    public void addImgUrl() {
        if (isNetworkConnected()) {
            FilesUploadHelper.uploadFile(context,
                    "https://uploads.example:7200/original/lSysMember/appMbrImgUploadFile", null,
                    map, new FilesUploadHelper.CallBack() {
                        @Override
                        public void success(String msg) {
                            FileEntity fileEntity;
                            try {
                                // If toBean returns null, the getCode call throws, so that case
                                // also ends in the catch with failed_get_data, just as a non-200
                                // code does.
                                fileEntity = GsonUtil.getInstance().toBean(msg, FileEntity.class);
                                if (fileEntity.getCode() == 200) {
                                    uiDisplayer.onSuccess(fileEntity);
                                } else {
                                    uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                                }

                            } catch (Exception e) {
                                uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.failed_get_data));
                            }
                        }

                        @Override
                        public void error(String msg) {
                            // The helper's error text is shown unchanged, with no fallback when it
                            // is empty.
                            uiDisplayer.onFailure(msg);
                        }
                    });

        } else {
            uiDisplayer.onFailure(LWZG.getInstance().getStr(R.string.network_unavailable));
        }
    }
}
