/*
 * Collects a feedback report for the device whose serial number arrives as the SERIALNO intent
 * extra: up to four toggled problem categories, optional text and two optional photos. Each photo
 * is picked through PictureSelector after a runtime permission check and uploaded at once with
 * FeedbackController.addFeedbackUrl2, and its callback stores the returned string in data1 or
 * data2. Submitting packs the categories, both stored strings, the serial number and the text into
 * map and sends them with addFeedbackUrl. A successful submission shows a confirmation and closes
 * the screen. Each request starts loading, and every callback, success or failure, ends it.
 */
package com.fenlarix.et_iov.fragment.feedback;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.FeedbackController;
import com.fenlarix.et_iov.entity.FileEntity;
import com.fenlarix.et_iov.fragment.advice.GlideEngine;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;

    /**
     * Local files for the two photo slots, set when a photo is picked and cleared by the matching
     * delete button; the submission sends data1 and data2, not these files.
     */
    File file, file2;

    private String serialNo;
    /**
     * Each flag is 0 or 1 and mirrors whether the matching tv1 to tv4 tag shows the highlighted
     * background.
     */
    int type1Selected = 0, type2Selected = 0, type3Selected = 0, type4Selected = 0;
    /**
     * Request codes passed to forResult so onActivityResult can tell which photo slot a picked
     * image belongs to.
     */
    private int ALBUM = 999;
    private int ALBUM2 = 998;

    /**
     * Upload results for the two slots; they stay "" until an upload succeeds and are reset by the
     * delete buttons, so a submission made before an upload finishes sends "".
     */
    String data1 = "", data2 = "";


    /**
     * First-slot upload callback: success keeps the FileEntity data as data1, failure only shows
     * the message and leaves data1 unchanged.
     */
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();

            FileEntity entity = (FileEntity) object;
            data1 = entity.getData();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };
    /**
     * Submission callback: success toasts the feedback_succeeded text and finishes the activity,
     * failure keeps the screen open so the user can submit again.
     */
    private UIDisplayer uiDisplayer3 = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();

            ToastUtil.show(LWZG.getInstance().getStr(R.string.feedback_succeeded));
            finish();


        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };
    /**
     * Behaves like uiDisplayer but writes data2, for the second photo slot.
     */
    private UIDisplayer uiDisplayer2 = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();

            FileEntity entity = (FileEntity) object;
            data2 = entity.getData();

        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };
    /**
     * Request parameters; the field is reused, and every submit writes all five keys again,
     * replacing the previous values.
     */
    private HashMap<String, String> map = new HashMap<>();


    @Override
    protected void init() {

        serialNo = getIntent().getStringExtra(Constants.SERIALNO);
        // Placeholder images depend on the app language; the delete handlers restore the same
        // pair.
        if (LWZG.getInstance().isZh()) {
            iv1.setImageResource(R.mipmap.take_base_map);
            iv2.setImageResource(R.mipmap.display);
        } else {
            iv1.setImageResource(R.mipmap.take_base_map_en);
            iv2.setImageResource(R.mipmap.display_en);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }

    @OnClick({R.id.iv1, R.id.iv2, R.id.tv1, R.id.tv2, R.id.iv_delete1, R.id.iv_delete2, R.id.login, R.id.tv3, R.id.tv4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                // Camera and storage permissions are requested first. Only when they are granted
                // does the gallery open, limited to one image compressed at quality 60, with the
                // result returned under ALBUM; a refusal just shows the agree_permission message.
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions ->
                                        PictureSelector.create(this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .isCompress(true)
                                                .compressQuality(60)
                                                .maxSelectNum(1)
                                                .forResult(ALBUM)
                        )
                        .onDenied(permissions ->
                                {
                                    MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
                                }
                        )
                        .start();
                break;
            case R.id.iv2:
                // Same flow for the second slot, with the result returned under ALBUM2.
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions ->
                                        PictureSelector.create(this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .maxSelectNum(1)
                                                .isCompress(true)
                                                .compressQuality(60)
                                                .forResult(ALBUM2)
                        )
                        .onDenied(permissions ->
                                {
                                    MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
                                }
                        )
                        .start();
                break;

            case R.id.tv1:

                // Each tap flips the flag between 0 and 1 and swaps the background between the
                // yellow and outlined drawables; tv2 to tv4 follow the same pattern.
                if (type1Selected == 0) {
                    type1Selected = 1;
                    tv1.setBackground(getDrawable(R.drawable.text_yellow_bg));
                } else {
                    type1Selected = 0;
                    tv1.setBackground(getDrawable(R.drawable.ll_line_bg));
                }

                break;

            case R.id.tv2:
                if (type2Selected == 0) {
                    type2Selected = 1;
                    tv2.setBackground(getDrawable(R.drawable.text_yellow_bg));
                } else {
                    type2Selected = 0;
                    tv2.setBackground(getDrawable(R.drawable.ll_line_bg));
                }

                break;
            case R.id.tv3:
                if (type3Selected == 0) {
                    type3Selected = 1;
                    tv3.setBackground(getDrawable(R.drawable.text_yellow_bg));
                } else {
                    type3Selected = 0;
                    tv3.setBackground(getDrawable(R.drawable.ll_line_bg));
                }

                break;
            case R.id.tv4:
                if (type4Selected == 0) {
                    type4Selected = 1;
                    tv4.setBackground(getDrawable(R.drawable.text_yellow_bg));
                } else {
                    type4Selected = 0;
                    tv4.setBackground(getDrawable(R.drawable.ll_line_bg));
                }

                break;

            // Clearing a slot drops both the local file and the uploaded value, so the next
            // submission sends "" for nameplateFile.
            case R.id.iv_delete1:
                file = null;
                data1 = "";
                if (LWZG.getInstance().isZh()) {
                    iv1.setImageResource(R.mipmap.take_base_map);
                } else {
                    iv1.setImageResource(R.mipmap.take_base_map_en);
                }
                iv_delete1.setVisibility(View.GONE);
                break;
            // Same reset for the second slot, which makes the next submission send "" for
            // displayScreenFile.
            case R.id.iv_delete2:
                file2 = null;
                data2 = "";
                if (LWZG.getInstance().isZh()) {
                    iv2.setImageResource(R.mipmap.display);
                } else {
                    iv2.setImageResource(R.mipmap.display_en);
                }

                iv_delete2.setVisibility(View.GONE);
                break;
            case R.id.login:
                // Selected categories are joined in fixed order 1 to 4, each followed by a comma
                // that is trimmed below; for example, tv1 and tv3 selected give "1,3," and then
                // "1,3".
                String questionType = "";
                if (type1Selected == 1) {
                    questionType = questionType + "1,";
                }

                if (type2Selected == 1) {
                    questionType = questionType + "2,";
                }

                if (type3Selected == 1) {
                    questionType = questionType + "3,";
                }
                if (type4Selected == 1) {
                    questionType = questionType + "4,";
                }

                // At least one category is required; with none selected it toasts
                // select_error_type and returns before loading or any request.
                if (TextUtils.isEmpty(questionType)) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.select_error_type));
                    return;
                }

                questionType = questionType.substring(0, questionType.length() - 1);

                String s = et_input.getText().toString();

                // serialNo is sent exactly as read from the intent, and the description may be
                // empty.
                map.put("serialNo", serialNo);
                map.put("questionType", questionType);
                map.put("nameplateFile", data1);
                map.put("displayScreenFile", data2);
                map.put("questionDescribe", s);

                loading();
                FeedbackController controller = new FeedbackController(uiDisplayer3, map);
                controller.addFeedbackUrl();


                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For ALBUM the compressed path is preferred, with getAndroidQToPath as the fallback when
        // it is empty; the chosen path is both previewed in iv1 and uploaded.
        if (requestCode == ALBUM) {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    List<LocalMedia> obtainMultipleResult = PictureSelector
                            .obtainMultipleResult(data);
                    Log.e("sss", String.valueOf(obtainMultipleResult.get(0).getCompressPath()));
                    if (!TextUtils.isEmpty(obtainMultipleResult.get(0).getCompressPath())) {
                        file = new File(obtainMultipleResult.get(0).getCompressPath());
                        Glide.with(this).load(obtainMultipleResult.get(0).getCompressPath()).into(iv1);
                    } else {
                        file = new File(obtainMultipleResult.get(0).getAndroidQToPath());
                        Glide.with(this).load(obtainMultipleResult.get(0).getAndroidQToPath()).into(iv1);
                    }
                    iv_delete1.setVisibility(View.VISIBLE);

                    // The upload starts right after the preview, and uiDisplayer fills data1 when
                    // it succeeds.
                    loading();
                    FeedbackController feedbackController = new FeedbackController(uiDisplayer);
                    feedbackController.addFeedbackUrl2(file);
                } catch (Exception e) {
                    // Any exception while reading the result or starting the upload is only
                    // logged, so the slot keeps whatever preview and file were set before it was
                    // thrown.
                    Log.e("Lostinai", e.toString());

                }
            }
        } else if (requestCode == ALBUM2) {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    List<LocalMedia> obtainMultipleResult = PictureSelector
                            .obtainMultipleResult(data);
                    // For ALBUM2 the order differs: getAndroidQToPath is used when present,
                    // otherwise getPath, and the compressed path is not read.
                    if (TextUtils.isEmpty(obtainMultipleResult.get(0).getAndroidQToPath())) {
                        file2 = new File(obtainMultipleResult.get(0).getPath());
                        Glide.with(this).load(obtainMultipleResult.get(0).getPath()).into(iv2);
                    } else {
                        file2 = new File(obtainMultipleResult.get(0).getAndroidQToPath());
                        Glide.with(this).load(obtainMultipleResult.get(0).getAndroidQToPath()).into(iv2);
                    }

                    iv_delete2.setVisibility(View.VISIBLE);
                    // This upload reports to uiDisplayer2, which fills data2.
                    loading();
                    FeedbackController feedbackController = new FeedbackController(uiDisplayer2);
                    feedbackController.addFeedbackUrl2(file2);
                } catch (Exception e) {
                    Log.e("Lostinai", e.toString());

                }
            }
        }

    }
}
