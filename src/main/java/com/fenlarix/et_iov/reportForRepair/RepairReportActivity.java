/*
 * Lets the user fill in a report for one car and attach up to three pictures. The car arrives in
 * the starting intent under "bean". On start the activity requests the user's profile to prefill
 * contact and mobile, and the car detail to prefill working hours; name, model and last location
 * come straight from the intent. Chosen pictures upload one after another through imageDisplayer,
 * whose callbacks build the comma-joined URL string uploadImg. _submit then validates the form and
 * sends the fields with those URLs, and a 200 reply ends the activity with RESULT_OK.
 */
package com.fenlarix.et_iov.reportForRepair;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.ReportPicAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.DetailCarController;
import com.fenlarix.et_iov.controller.ReportSubmitController;
import com.fenlarix.et_iov.controller.UploadImageController;
import com.fenlarix.et_iov.controller.UserInfoController;
import com.fenlarix.et_iov.entity.CarListEntity;
import com.fenlarix.et_iov.entity.DetailCarEntity;
import com.fenlarix.et_iov.entity.FileEntity;
import com.fenlarix.et_iov.entity.ReportSubmitEntity;
import com.fenlarix.et_iov.entity.UserInfoEntity;
import com.fenlarix.et_iov.fragment.advice.FullyGridLayoutManager;
import com.fenlarix.et_iov.fragment.advice.GlideEngine;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newBase.view.NoDoubleClickListener;
import com.fenlarix.et_iov.util.MoneyTextWatcher;
import com.fenlarix.et_iov.util.StringUtils;
import com.fenlarix.et_iov.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class RepairReportActivity extends BaseActivity {

    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_type_car)
    TextView tv_type_car;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_location)
    EditText et_location;
    @BindView(R.id.et_work_time)
    EditText et_work_time;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_desc_count)
    TextView tv_desc_count;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    ReportPicAdapter reportImageAdapter;
    /**
     * Car chosen on the previous screen, read from the "bean" extra in init. When it is null the
     * header stays empty and _submit stops with a data-exception toast.
     */
    CarListEntity.DataDTO mData;
    /**
     * Fills the working-hours field from the car detail request started in init. The
     * MoneyTextWatcher is registered on that field before the request is sent, so the prefilled
     * text also passes through it.
     */
    UIDisplayer workTImeDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            DetailCarEntity detailCarEntity = (DetailCarEntity) data;
            et_work_time.setText(detailCarEntity.getData().getCarDetail().getWorkhour());
        }

        @Override
        public void onFailure(String errorMsg) {
            exitLoading();
            ToastUtil.show(errorMsg);
        }
    };
    /**
     * Prefills contact and mobile from the user-info request. The member name is trimmed and
     * passed through StringUtils.replaceWrongUnicode with an empty replacement before it is shown.
     */
    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object t) {
            exitLoading();
            UserInfoEntity dataBeanX = (UserInfoEntity) t;
            UserInfoEntity.DataBean.UserBean data = dataBeanX.getData().getUser();
            String memberName = data.getMemberName().trim();
            et_contact.setText(StringUtils.replaceWrongUnicode(memberName, ""));
            et_mobile.setText(data.getMobile());
        }

        @Override
        public void onFailure(String errorMsg) {
            exitLoading();
            ToastUtil.show(errorMsg);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_repairreport;
    }

    @Override
    protected void init() {
        UserInfoController userInfoController = new UserInfoController(uiDisplayer);
        userInfoController.addUserInfoUrl();
        // Parameters for every picture upload; uploadPic hands this field map to each
        // UploadImageController it creates.
        map.put("interfaceType", "2");
        map.put("fileType", "1");
        mData = (CarListEntity.DataDTO) getIntent().getSerializableExtra("bean");
        et_work_time.addTextChangedListener(new MoneyTextWatcher(et_work_time));
        // Shows the live character count; for example, 12 characters gives "12/50". The count is
        // only displayed here and is not enforced.
        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_desc_count.setText(s.length() + "/50");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text rather than s, filters it with getChineseOrEnglish,
                // and rewrites the field only when filtering changed something. setText runs this
                // watcher again, and the equality check ends that repeat once the text stays the
                // same. setSelection puts the cursor after the last filtered character.
                String content = et_contact.getText().toString();
                String keepSpaceString = com.fenlarix.et_iov.newBase.util.StringUtils.getChineseOrEnglish(content);
                if(!content.equals(keepSpaceString)){
                    et_contact.setText(keepSpaceString);
                    et_contact.setSelection(keepSpaceString.length());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        initImgAdapter();
        // This local map shadows the field map, so the car-detail query leaves the upload
        // parameters untouched.
        if (mData != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("serialNo", mData.getSerialNo());
            DetailCarController detailCarController = new DetailCarController(workTImeDisplayer, map);
            detailCarController.addDetailCarUrl2();
            String lastStr = mData.getSerialNo();
            // Keeps only the last six characters of the serial number; for example, "ABC1234567"
            // gives "234567". The serial needs at least six characters, since substring throws
            // otherwise.
            String substring = lastStr.substring(lastStr.length() - 6, lastStr.length());
            tv_id.setText(mData.getNickname() + "(" + substring + ")");
            if (mData.getProductLineId() == 1) {
                tv_type_car.setText(LWZG.getInstance().getStr(R.string.excavator) + " " + mData.getModelCode());
            } else {
                tv_type_car.setText(LWZG.getInstance().getStr(R.string.loader) + " " + mData.getModelCode());

            }
            et_location.setText(mData.getLastLocation());
        } else {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.data_exception));
        }
        tv_submit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                _submit();
            }
        });

    }

    /**
     * Builds the picture grid on imgData and handles adding, previewing and deleting pictures.
     */
    private void initImgAdapter() {
        reportImageAdapter = new ReportPicAdapter();
        reportImageAdapter.setData(imgData);
        reportImageAdapter.setOnItemClickListener(new ReportPicAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position) {
                // A position equal to the picture count opens the picker once camera and storage
                // permissions are granted. Any lower position previews that picture.
                if (position == imgData.size()) {
                    AndPermission.with(RepairReportActivity.this)
                            .runtime()
                            .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    // Allows at most three compressed images. The current list is
                                    // passed as selectionData so chosen pictures start out
                                    // selected, and the reply arrives in onActivityResult under
                                    // CHOOSE_REQUEST.
                                    PictureSelector.create(RepairReportActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(3)
                                            .isCompress(true)
                                            .compressQuality(60)// 图片压缩后输出质量 0~ 100
                                            .selectionData(imgData)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
                                }
                            })
                            .start();
                } else {
                    PictureSelector.create(RepairReportActivity.this).themeStyle(R.style.picture_default_style)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, imgData);
                }
            }

            @Override
            public void onDeleteListener(int position) {
                imgData.remove(position);
                reportImageAdapter.notifyDataSetChanged();
                // Removes the URL at the same index as the deleted picture. This relies on
                // uploadImg holding URLs in the same order as imgData, which the sequential upload
                // gives. Only pictures before uploadIndex have a URL.
                if (position < uploadIndex) {
                    // Example: with URLs "a,b,c" and uploadIndex 3, deleting position 1 leaves
                    // "a,c" and uploadIndex 2. The indexes still line up with imgData afterwards.
                    List<String> split = new ArrayList<String>(Arrays.asList(uploadImg.split(",")));
                    split.remove(position);
                    uploadImg = TextUtils.join(",", split);
                    uploadIndex--;
                }
            }
        });
        // Three columns, with 8 dp spacing between pictures.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(RepairReportActivity.this,
                3, GridLayoutManager.VERTICAL, false);
        rv_img.setLayoutManager(manager);
        rv_img.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(RepairReportActivity.this, 8), false));
        rv_img.setAdapter(reportImageAdapter);
    }

    /**
     * Service type sent with the report. It is -1 until a radio button is checked, then 1 for rbMt
     * or 2 for rbRp. _submit refuses to send while it is -1.
     */
    int type = -1;

    @OnCheckedChanged({R.id.rbMt, R.id.rbRp})
    void onRadioCheck(CompoundButton compoundButton, boolean checked) {
        // Only the checked event counts, so the unchecked event of the other button leaves type as
        // it is.
        if (checked) {
            switch (compoundButton.getId()) {
                case R.id.rbMt:
                    type = 1;
                    break;
                case R.id.rbRp:
                    type = 2;
                    break;
            }
        }
    }


    /*********
     * 上传图片image
     ***************************/
    List<LocalMedia> imgData = new ArrayList<>();
    /**
     * Index in imgData of the next picture to upload. It is kept equal to the number of URLs in
     * uploadImg.
     */
    int uploadIndex;
    /**
     * Upload URLs joined by commas in imgData order and sent as picUrlList. It is empty until a
     * picture has been uploaded.
     */
    String uploadImg = "";
    HashMap<String, String> map = new HashMap<>();
    /**
     * Each successful upload appends its URL, advances uploadIndex and calls uploadPic for the
     * next picture, so pictures upload strictly one at a time. On failure the chain stops at the
     * current index after a toast.
     */
    UIDisplayer imageDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            FileEntity fileEntity = (FileEntity) data;
            uploadIndex++;
            if (!TextUtils.isEmpty(uploadImg)) {
                uploadImg = uploadImg + "," + fileEntity.getData();
            } else {
                uploadImg = fileEntity.getData();
            }
            Log.e("uploadImg", uploadImg);
            uploadPic();


        }

        @Override
        public void onFailure(String errorMsg) {
            exitLoading();
            ToastUtil.show(errorMsg);

        }
    };

    /**
     * Uploads the picture at uploadIndex and does nothing once the index reaches the list size.
     * The file comes from the first non-empty path in this order: the compressed path, then the
     * Android Q copy path, then the original path.
     */
    private void uploadPic() {
        if (imgData.size() > 0 && uploadIndex < imgData.size()) {
            loading();
            if (!TextUtils.isEmpty(imgData.get(uploadIndex).getCompressPath())) {
                UploadImageController imageController = new UploadImageController(imageDisplayer, map);
                imageController.upload(new File(imgData.get(uploadIndex).getCompressPath()));
            } else if (!TextUtils.isEmpty(imgData.get(uploadIndex).getAndroidQToPath())) {
                UploadImageController imageController = new UploadImageController(imageDisplayer, map);
                imageController.upload(new File(imgData.get(uploadIndex).getAndroidQToPath()));
            } else {
                UploadImageController imageController = new UploadImageController(imageDisplayer, map);
                imageController.upload(new File(imgData.get(uploadIndex).getPath()));
            }

        }
    }

    /**
     * Only reply code 200 returns RESULT_OK and closes the screen. Any other code just dismisses
     * the loading indicator and leaves the form open.
     */
    UIDisplayer submitDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ReportSubmitEntity reportSubmitEntity = (ReportSubmitEntity) data;
            if (reportSubmitEntity.getCode() == 200) {
                setResult(RESULT_OK);
                finish();

            }
        }

        @Override
        public void onFailure(String errorMsg) {
            exitLoading();
            ToastUtil.show(errorMsg);

        }
    };

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: service type;
     * non-blank description; 11-character mobile; a contact of 1 to 10 characters that is all
     * Chinese or English; non-empty working hours not above 100000; and a present car. Only then
     * is the report posted, with whatever uploadImg holds at that moment.
     */
    void _submit() {
        if (type == -1) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.select_service_type));
            return;
        }
        if (TextUtils.isEmpty(et_desc.getText().toString().trim())) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.description_tips));
            return;
        }
        // The length test uses the untrimmed text. Any 11-character entry such as 12345678901
        // passes, while 10 digits, or 11 digits plus a trailing space, fail.
        if (!(!TextUtils.isEmpty(et_mobile.getText().toString().trim()) && et_mobile.getText().toString().length() == 11)) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.wrong_mobile_number));
            return;
        }
        if (!(!TextUtils.isEmpty(et_contact.getText().toString().trim())&&et_contact.getText().toString().length()<=10 && com.fenlarix.et_iov.newBase.util.StringUtils.isAllChineseOrEnglish(et_contact.getText().toString()))) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.contact_filling_error));
            return;
        }
        if (TextUtils.isEmpty(et_work_time.getText().toString())) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.fill_working_hours));
            return;
        }
        // Example: 100000 is accepted and 100000.5 is refused. parseDouble needs the field text to
        // be a number.
        if(Double.parseDouble(et_work_time.getText().toString())>100000){
            ToastUtil.show(LWZG.getInstance().getStr(R.string.fill_working_hours_tips));
            return;
        }
        if (mData == null) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.data_exception));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("carId", mData.getCarId());
        map.put("type", type + "");
        map.put("contacts", et_contact.getText().toString());
        map.put("phone", et_mobile.getText().toString());
        map.put("carAddress", et_location.getText().toString());
        map.put("workHours", et_work_time.getText().toString());
        map.put("faultDesc", et_desc.getText().toString().trim());
        map.put("picUrlList", uploadImg);
        loading();
        ReportSubmitController submitController = new ReportSubmitController(submitDisplayer, map);
        submitController.getData();
    }
    /**
     * Deletes every character outside U+4E00 to U+9FA5 and returns true only when nothing was
     * deleted. For example, "张三" gives true and "张a" gives false; an empty string also gives true.
     */
    public boolean filterChinese(String str) {
        String regex="[^\\u4E00-\\u9FA5]";
        String replaceStr = Pattern.compile(regex).matcher(str).replaceAll("");
        return replaceStr.trim().length() == str.length();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // A new selection replaces imgData as a whole, so the upload state resets and every
            // selected picture uploads again from index 0. The adapter is handed the new list
            // because it still holds the old one.
            imgData = PictureSelector.obtainMultipleResult(data);
            uploadIndex = 0;
            uploadImg = "";
            uploadPic();
            reportImageAdapter.setData(imgData);
            reportImageAdapter.notifyDataSetChanged();
        }

    }
}
