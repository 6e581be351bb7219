/*
 * A screen for creating or editing a lease listing for a machine. It collects brand, product line,
 * model, factory year, work hours, region, price and unit, contact details, publish period, phone
 * visibility and up to six photos, then submits them through LeaseReleaseEditController. When the
 * intent carries any extras it runs in edit mode: it fills the form from a serialized
 * RentListBean.RowsDTO and loads the model list for that listing's product line; otherwise it
 * fetches the user profile to fill in the name and mobile. Each photo is picked, previewed,
 * uploaded on its own, and its server path is kept in a picNUrl field by that slot's UIDisplayer.
 * Submitting runs checkAllIsSuccess first, then goRelease, which builds a ReleaseParams from the
 * current fields and finishes the activity when the server replies.
 */
package com.fenlarix.et_iov.lease.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.UserInfoController;
import com.fenlarix.et_iov.entity.FileEntity;
import com.fenlarix.et_iov.entity.UserInfoEntity;
import com.fenlarix.et_iov.fragment.advice.GlideEngine;
import com.fenlarix.et_iov.lease.bean.LeaseReleaseAddBean;
import com.fenlarix.et_iov.lease.bean.ReleaseParams;
import com.fenlarix.et_iov.lease.bean.RentListBean;
import com.fenlarix.et_iov.lease.controller.LeaseReleaseEditController;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newBase.view.NoDoubleClickListener;
import com.fenlarix.et_iov.store.SelectCityDialog;
import com.fenlarix.et_iov.store.bean.CityBean;
import com.fenlarix.et_iov.usedcar.activity.BindCarActivity;
import com.fenlarix.et_iov.usedcar.bean.BindCarListBean;
import com.fenlarix.et_iov.usedcar.bean.QueryModelByNameBean;
import com.fenlarix.et_iov.usedcar.controller.ReleaseEditController;
import com.fenlarix.et_iov.util.DialogUtils;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.fenlarix.et_iov.util.Tools;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnCallbackListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Views are bound through ButterKnife by the ids below. The photo slots form two rows of three:
 * ivCar1 to ivCar3 sit in llPicContent1 with llAddPic1 as its add button, and ivCar4 to ivCar6 sit
 * in llPicContent2 with llAddPic2 as its add button.
 */
public class LeaseReleaseEditActivity extends BaseActivity {

    @BindView(R.id.ll_add_pic1)
    LinearLayout llAddPic1;
    @BindView(R.id.ll_pic_content1)
    LinearLayout llPicContent1;
    @BindView(R.id.ll_add_pic2)
    LinearLayout llAddPic2;
    @BindView(R.id.ll_pic_content2)
    LinearLayout llPicContent2;
    @BindView(R.id.tv_playselect)
    TextView tvPlayselect;//绑定车选择
    @BindView(R.id.iv_selete_productline)
    ImageView ivSeleteProductline;
    @BindView(R.id.iv_selete_model)
    ImageView ivSeleteModel;
    @BindView(R.id.rl_selet_productline)
    RelativeLayout rlSeletProductline;
    @BindView(R.id.rl_selet_model)
    RelativeLayout rlSeletModel;
    @BindView(R.id.et_input_brand)
    EditText etInputBrand;//品牌
    @BindView(R.id.tv_productid)
    EditText tvProductid;//产品线
    @BindView(R.id.tv_car_model)
    EditText tvCarModel;//机型
    @BindView(R.id.tv_product_year)
    TextView tvProductYear;//出厂年份
    @BindView(R.id.et_input_workhours)
    EditText etInputWorkhours;//工作小时
    @BindView(R.id.tv_select_position)
    TextView tvSelectPosition;//选择位置
    @BindView(R.id.et_input_price)
    EditText etInputPrice;//价格
    @BindView(R.id.et_input_name)
    EditText etInputName;//姓名
    @BindView(R.id.et_input_mobile)
    EditText etInputMobile;//手机
    @BindView(R.id.et_input_remarks)
    EditText etInputRemarks;//备注
    @BindView(R.id.btn_release)
    Button btnRelease;//发布
    @BindView(R.id.btnIsshowNumber)
    Button btnIsshowNumber;
    @BindView(R.id.btnNoShowNumber)
    Button btnNoShowNumber;
    @BindView(R.id.btn_one_month)
    Button btnOneMonth;
    @BindView(R.id.btn_three_month)
    Button btnThreeMonth;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_work_hours)
    TextView tvWorkHours;
    @BindView(R.id.tv_whitch_position)
    TextView tvWhitchPosition;
    @BindView(R.id.tv_isshow_out)
    TextView tvIsshowOut;
    @BindView(R.id.iv_car1)
    ImageView ivCar1;
    @BindView(R.id.iv_car2)
    ImageView ivCar2;
    @BindView(R.id.iv_car3)
    ImageView ivCar3;
    @BindView(R.id.iv_car4)
    ImageView ivCar4;
    @BindView(R.id.iv_car5)
    ImageView ivCar5;
    @BindView(R.id.iv_car6)
    ImageView ivCar6;
    @BindView(R.id.iv_selete_position)
    ImageView ivSeletePosition;
    @BindView(R.id.iv_selete_productyear)
    ImageView ivSeleteProductyear;
    @BindView(R.id.tv_company)
    TextView tv_company;


    /**
     * Only isPic1Success is read before submitting, in checkAllIsSuccess, so one uploaded first
     * photo is the minimum for a release. It becomes true after the first upload succeeds or when
     * edit mode loads an existing listing.
     */
    private boolean isPic1Success = false;
    private boolean isPic2Success = false;
    private boolean isPic3Success = false;
    private boolean isPic4Success = false;
    private boolean isPic5Success = false;
    private boolean isPic6Success = false;


    private int isQuality = 1;
    private int isZhaiQuan = 1;
    /**
     * Sent to the server by goRelease as the string "1" or "0" through setShowPhone. The two phone
     * buttons in onClick and the edit-mode prefill keep it in step with the highlighted button.
     */
    private int isShowOut = 1;//是否展示手机号  0 ：不展示 1： 展示
    /**
     * Sent as the string "0" or "1" through setReleasePeriod. In edit mode any stored period other
     * than 0 maps to 1, the three-month choice.
     */
    private int isOneMonth = 0;//发布周期  0 ：一个月 1 ：三个月

    /**
     * Listing id taken from the intent extras. goRelease sends it only when isUpdate is true, so a
     * new listing goes out without an id.
     */
    private String id;

    /**
     * Server paths returned by the upload calls, or read from the listing in edit mode. goRelease
     * passes all six as they are, so a slot that was never filled is sent as null.
     */
    private String pic1Url;
    private String pic2Url;
    private String pic3Url;
    private String pic4Url;
    private String pic5Url;
    private String pic6Url;
    /**
     * Region codes sent with the listing. They come either from the ids the city dialog returns or
     * from the province, city and district codes of the listing being edited.
     */
    private String provincePId;
    private String cityPId;
    private String countryPId;
    /**
     * Serial number of the bound vehicle. ResultContract passes it to BindCarActivity, and the
     * last six characters are shown in tvPlayselect. It is cleared when the binding is reset.
     */
    private String serialNo;
    /**
     * Model names for the chosen product line, filled by uiDisplayer. It is set to null whenever a
     * new product line is picked, and the model picker refuses to open while it is null or empty.
     */
    private List<String> modelList;
    private String price;
    private String name;
    private String mobile;
    private ArrayList<BindCarListBean.DataBean> usedcarList;
    /**
     * Vehicle entry that the bind-car result chose, picked from the returned list by the stored
     * position.
     */
    private BindCarListBean.DataBean dataBean;

    /**
     * True once the intent carried any extras. It decides whether goRelease adds the listing id.
     */
    private boolean isUpdate = false;//是否是编辑
    /**
     * One field shared by every bottom picker. Each picker replaces it before showing, and the
     * item and close callbacks read the field, so they always act on the dialog opened last.
     */
    private Dialog bottomDialog;
    /**
     * Created once in init and reused for every submit attempt. Values set on an earlier attempt,
     * such as the unit, stay in it when a later attempt does not overwrite them.
     */
    private ReleaseParams releaseParams;

    /**
     * Number of filled slots in the first photo row, 0 to 3. The first add button uses it to
     * choose the next slot: 0 opens slot 1, 1 opens slot 2, 2 opens slot 3.
     */
    private int isPicOne = 0;
    /**
     * Same counter for the second row, 0 to 3, choosing among slots 4, 5 and 6.
     */
    private int isPicTwo = 0;
    /**
     * Id of the bound vehicle, sent as vehicleNo. goRelease turns null into an empty string, so a
     * listing with no bound vehicle sends "".
     */
    private String carId;
    private String selectPosition;

    @Override
    protected void init() {
        // Must exist before the release button can be tapped, because goRelease writes into it
        // without creating it.
        releaseParams = new ReleaseParams();
        // When the price field gains focus, the placeholder word is removed so the user can type a
        // number. When it loses focus empty, the placeholder is put back, so a price left blank is
        // shown and sent as the placeholder rather than as an empty string.
        etInputPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {//监听输入框焦点，自动填充值
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (etInputPrice.getText().toString().trim().equals("面议")) {
                        etInputPrice.setText("");
                    }
                } else {
                    Logger.i("价格失去焦点了");
                    if (TextUtils.isEmpty(etInputPrice.getText().toString().trim())) {
                        etInputPrice.setText("面议");
                    }

                }
            }
        });
        // Fires on every change to the brand, including changes made by setText in code. When the
        // text equals the fixed brand literal, product line and model become picker-only: not
        // focusable, arrows shown, rows enabled, and prompt text put in place. Any other brand
        // makes both fields free text, clears them and disables the pickers. As a result, each
        // keystroke in the brand wipes whatever was in product line and model.
        etInputBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String brandName = s.toString().trim();
                if (brandName.equals("雷沃")) {
                    tvProductid.setText("请选择产品线");
                    tvProductid.setFocusable(false);
                    tvProductid.setFocusableInTouchMode(false);
                    ivSeleteProductline.setVisibility(View.VISIBLE);
                    rlSeletProductline.setEnabled(true);

                    tvCarModel.setText("请选择机型");
                    tvCarModel.setFocusable(false);
                    tvCarModel.setFocusableInTouchMode(false);
                    ivSeleteModel.setVisibility(View.VISIBLE);
                    rlSeletModel.setEnabled(true);
                } else {
                    tvProductid.setText("");
                    tvProductid.setHint("请输入产品线");
                    tvProductid.setFocusable(true);
                    tvProductid.setFocusableInTouchMode(true);
                    ivSeleteProductline.setVisibility(View.INVISIBLE);
                    rlSeletProductline.setEnabled(false);

                    tvCarModel.setText("");
                    tvCarModel.setHint("请输入机型");
                    tvCarModel.setFocusable(true);
                    tvCarModel.setFocusableInTouchMode(true);
                    ivSeleteModel.setVisibility(View.INVISIBLE);
                    rlSeletModel.setEnabled(false);
                }

            }
        });

        //是否存在更新参数，存在则是编辑
        Bundle extras = getIntent().getExtras();
        // Any extras at all switch the screen to edit mode, even when rowsDTO turns out to be
        // null; in that case the fields stay blank but isUpdate is still true. Without extras, the
        // profile request fills in the name and mobile through uiUserInfoDisplayer.
        if (extras != null) {
            isUpdate = true;
            id = extras.getString("id");
            Logger.i("====id===" + id);
            RentListBean.RowsDTO rowsDTO = (RentListBean.RowsDTO) extras.getSerializable("rowsDTO");
            if (rowsDTO != null) {
                String brandName = rowsDTO.getBrandName();
                Logger.i("====id===" + id + "===brandname==" + brandName);
                String productName = rowsDTO.getProductName();
                String modelName = rowsDTO.getModelName();
                String productYear = rowsDTO.getProductYear();
                String workHour = rowsDTO.getWorkHour();
                int showPhone = rowsDTO.getShowPhone();
                int releasePeriod = rowsDTO.getReleasePeriod();
                provincePId =rowsDTO.getProvinceCode();
                String provinceName = rowsDTO.getProvinceName();
                String cityName = rowsDTO.getCityName();
                String districtName = rowsDTO.getDistrictName();
                cityPId =rowsDTO.getCityCode();
                countryPId =rowsDTO.getDistrictCode();
                String priceEdit = rowsDTO.getPrice();
                String personName = rowsDTO.getPersonName();
                String phone = rowsDTO.getPhone();
                //设置发布时的备注名称
                String nickName = rowsDTO.getNickName();
                serialNo = rowsDTO.getSerialNo();
                carId = rowsDTO.getVehicleNo();
                //绑定机器的序列号
                if (!TextUtils.isEmpty(serialNo)) {
                    // Shows the nickname followed by the last six characters of the serial, for
                    // example serial "AB1234567" becomes "(234567)" after the nickname, or
                    // "(234567)" alone when there is no nickname.
                    String serialNo6 = serialNo.substring(serialNo.length() - 6, serialNo.length());
                    if (!TextUtils.isEmpty(nickName)) {
                        tvPlayselect.setText(nickName + "(" + serialNo6 + ")");
                    } else {
                        tvPlayselect.setText("(" + serialNo6 + ")");
                    }
                }
                //设置后缀标识
                String unit = rowsDTO.getUnit();
                // The listing's stored price unit replaces the layout's default unit text only
                // when it is not empty.
                if (!TextUtils.isEmpty(unit)) {
                    tv_company.setText(unit);
                }
                pic1Url = rowsDTO.getOneImgUrl();
                pic2Url = rowsDTO.getTwoImgUrl();
                pic3Url = rowsDTO.getThreeImgUrl();
                pic4Url = rowsDTO.getFourImgUrl();
                pic5Url = rowsDTO.getFiveImgUrl();
                pic6Url = rowsDTO.getSixImgUrl();
                // Edit mode treats slot 1 as already filled. It is made visible and marked
                // successful whatever pic1Url holds, and a failed load falls back to the car0
                // image. Each later slot raises the row counters only when its path is not empty.
                ivCar1.setVisibility(View.VISIBLE);
                isPic1Success = true;
                // The stored path is appended to a fixed image base URL. Glide shows car0 if the
                // load fails.
                Glide.with(LeaseReleaseEditActivity.this).load("https://pictures.example:7200/original/" + pic1Url).error(getDrawable(R.mipmap.car0)).into(ivCar1);
                isPicOne = 1;
                if (!TextUtils.isEmpty(pic2Url)) {
                    isPicOne = 2;
                    ivCar2.setVisibility(View.VISIBLE);
                    Glide.with(LeaseReleaseEditActivity.this).load("https://pictures.example:7200/original/" + pic2Url).error(getDrawable(R.mipmap.car0)).into(ivCar2);
                }
                // A third image completes the first row. The first add button is hidden, and the
                // second row and its add button are shown. For example, a listing with photos 1, 2
                // and 4 ends with isPicOne = 2 and isPicTwo = 1, and the second row stays hidden
                // because no third photo exists.
                if (!TextUtils.isEmpty(pic3Url)) {
                    isPicOne = 3;
                    ivCar3.setVisibility(View.VISIBLE);
                    llAddPic1.setVisibility(View.GONE);
                    llPicContent2.setVisibility(View.VISIBLE);
                    llAddPic2.setVisibility(View.VISIBLE);

                    Glide.with(LeaseReleaseEditActivity.this).load("https://pictures.example:7200/original/" + pic3Url).error(getDrawable(R.mipmap.car0)).into(ivCar3);
                }
                if (!TextUtils.isEmpty(pic4Url)) {
                    isPicTwo = 1;
                    ivCar4.setVisibility(View.VISIBLE);
                    Glide.with(LeaseReleaseEditActivity.this).load("https://pictures.example:7200/original/" + pic4Url).error(getDrawable(R.mipmap.car0)).into(ivCar4);
                }
                if (!TextUtils.isEmpty(pic5Url)) {
                    isPicTwo = 2;
                    ivCar5.setVisibility(View.VISIBLE);
                    Glide.with(LeaseReleaseEditActivity.this).load("https://pictures.example:7200/original/" + pic5Url).error(getDrawable(R.mipmap.car0)).into(ivCar5);
                }
                // A sixth image fills the second row, so its add button is hidden.
                if (!TextUtils.isEmpty(pic6Url)) {
                    isPicTwo = 3;
                    ivCar6.setVisibility(View.VISIBLE);
                    llAddPic2.setVisibility(View.GONE);
                    Glide.with(LeaseReleaseEditActivity.this).load("https://pictures.example:7200/original/" + pic6Url).error(getDrawable(R.mipmap.car0)).into(ivCar6);
                }

                String description = rowsDTO.getDescription();

                // Setting the brand triggers the brand watcher, which clears product line and
                // model or puts prompts in them. That is why productName and modelName are written
                // on the next lines, after the brand; reversing the order would lose them.
                etInputBrand.setText(brandName);
                tvProductid.setText(productName);
                tvCarModel.setText(modelName);
                tvProductYear.setText(productYear);
                etInputWorkhours.setText(workHour);
                tvSelectPosition.setText(provinceName + cityName + districtName);
                etInputPrice.setText(priceEdit);
                etInputName.setText(personName);
                etInputMobile.setText(phone);
                etInputRemarks.setText(description);

                // Only 1 selects "show phone"; any other stored value selects "hide".
                if (showPhone == 1) {//是否展示手机号 1 展示、0 不展示
                    isShowOut = 1;
                    btnIsshowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                    btnNoShowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                } else {
                    isShowOut = 0;
                    btnIsshowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                    btnNoShowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                }

                if (releasePeriod == 0) {//发布周期 0  一个月  1  三个月
                    isOneMonth = 0;
                    btnOneMonth.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                    btnThreeMonth.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));

                } else {
                    isOneMonth = 1;
                    btnOneMonth.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                    btnThreeMonth.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                }

                // In edit mode every required field is already filled, so the release button is
                // turned on at once with its active background.
                btnRelease.setEnabled(true);
                btnRelease.setBackground(getDrawable(R.mipmap.bt_release));

                // Requests the model list for the listing's stored product line. This lets the
                // model picker work without the user choosing the product line again.
                HashMap<String, String> params = new HashMap<>();
                params.put("name", productName);
                new ReleaseEditController(uiDisplayer, params).getCarModelList();
            }

        } else {
            //获取用户信息显示手机号和名字
            new UserInfoController(uiUserInfoDisplayer).addUserInfoUrl();
        }
        // NoDoubleClickListener filters rapid repeated taps. The loading indicator starts only
        // after validation passes, and uiReleaseDisplayer closes it when the server answers either
        // way.
        btnRelease.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Logger.i("点击了发布按钮");
                if (checkAllIsSuccess()) {
                    loading();
                    goRelease();
                }
            }
        });

    }

    /**
     * Called after every successful photo upload. By then the picked file has been sent, so
     * PictureSelector's image cache, refresh files and crop cache are deleted to stop temporary
     * files building up across uploads. The callback passed to the last call does nothing.
     */
    private void clearCache() {
        /**
         * 清除单独存在的
         */
        PictureCacheManager.deleteCacheDirFile(this, PictureMimeType.ofImage());
        /**
         * 清除所有缓存
         */
        PictureCacheManager.deleteAllCacheDirFile(this);
        PictureCacheManager.deleteAllCacheDirRefreshFile(this);
        /**
         * 清除裁剪缓存
         */
        PictureCacheManager.deleteAllCacheDirFile(this, new OnCallbackListener<String>() {
            @Override
            public void onCall(String data) {

            }
        });
    }


    /**
     * Layout that the ButterKnife-bound views above come from.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_lease_release_edit;
    }

    @OnClick({R.id.btn_one_month, R.id.btn_three_month,
            R.id.btnIsshowNumber, R.id.btnNoShowNumber, R.id.iv_car1,
            R.id.iv_car2, R.id.iv_car3, R.id.iv_car4, R.id.iv_car5,
            R.id.iv_car6, R.id.ll_add_pic1, R.id.ll_add_pic2,
            R.id.rl_selet_model, R.id.rl_selet_productline, R.id.rl_selet_productyear,
            R.id.rl_selet_position, R.id.rl_selet_price, R.id.rl_bindcar, 2131231270})
    public void onClick(View view) {
        switch (view.getId()) {
            // The two period buttons act as a toggle. The flag read by goRelease changes, and
            // their backgrounds swap so only the chosen one looks selected.
            case R.id.btn_one_month:
                isOneMonth = 0;
                btnOneMonth.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnThreeMonth.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;
            case R.id.btn_three_month:
                isOneMonth = 1;
                btnThreeMonth.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnOneMonth.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;

            // Phone visibility toggle. It works the same way as the period buttons and drives
            // isShowOut.
            case R.id.btnIsshowNumber:
                isShowOut = 1;
                btnIsshowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnNoShowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;
            case R.id.btnNoShowNumber:
                isShowOut = 0;
                btnNoShowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnIsshowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;
            // Tapping an image that is already shown re-picks that slot and replaces its upload.
            // The row counters are left for the upload callback to adjust.
            case R.id.iv_car1:
                addPic1();
                break;
            case R.id.iv_car2:
                addPic2();
                break;
            case R.id.iv_car3:
                addPic3();
                break;
            // The first row's add button always fills the next empty slot in order. When isPicOne
            // is 3 no branch matches, and by then the button is already hidden.
            case R.id.ll_add_pic1:
                Logger.i("===点击了添加图片1====");
                if (isPicOne == 0) {
                    addPic1();
                } else if (isPicOne == 1) {
                    addPic2();
                } else if (isPicOne == 2) {
                    addPic3();
                }
                break;
            case R.id.iv_car4:
                addPic4();
                break;
            case R.id.iv_car5:
                addPic5();
                break;
            case R.id.iv_car6:
                addPic6();
                break;
            // The second row's add button does the same for slots 4 to 6, driven by isPicTwo.
            case R.id.ll_add_pic2:
                Logger.i("===点击了添加图片2====");
                if (isPicTwo == 0) {
                    addPic4();
                } else if (isPicTwo == 1) {
                    addPic5();
                } else if (isPicTwo == 2) {
                    addPic6();
                }
                break;
            case R.id.rl_bindcar://选择绑定车辆
                // The Boolean passed in is ignored by ResultContract.createIntent. The result
                // comes back in the launcher callback.
                launcher.launch(true);
                break;

            case R.id.rl_selet_model:
                String brand = etInputBrand.getText().toString().trim();
                String productline = tvProductid.getText().toString().trim();

                String modelselet = tvCarModel.getText().toString().trim();

                Logger.i("====brand===" + brand + "====productline=" + productline);

                // The model picker needs a brand and a real product line. Both placeholder texts
                // count as missing, and so does the "no limit" default. The list opens only for
                // the fixed brand; for other brands the row is disabled and the model is typed by
                // hand.
                if (TextUtils.isEmpty(brand)) {
                    ToastUtil.show("请先输入品牌");
                } else {
                    if (TextUtils.isEmpty(productline) || productline.equals("默认不限") || productline.equals("请选择产品线")) {
                        ToastUtil.show("请先输入产品线");
                    } else {
                        if (brand.equals("雷沃")) {//品牌匹配时，根据产品线获取机型，选择
                            // modelList is null from the moment a product line is picked until
                            // uiDisplayer receives the reply, so a tap made during that wait only
                            // shows the "not yet loaded" toast.
                            if (null != modelList && modelList.size() > 0) {
                                bottomDialog = DialogUtils.createBottomDialog(
                                        this, 500, "请选择机型", modelList,
                                        new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                                // The chosen model stays non-focusable, so it can
                                                // only be changed through this picker.
                                                String checkModel = modelList.get(position);
                                                tvCarModel.setText(checkModel);
                                                tvCarModel.setFocusable(false);
                                                tvCarModel.setFocusableInTouchMode(false);
                                                bottomDialog.cancel();
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                bottomDialog.dismiss();
                                            }
                                        }
                                );
                                bottomDialog.show();
                            } else {
                                ToastUtil.show("机型还未获取到，请稍后再试");
                            }

                        }
                    }
                }
                break;

            case R.id.rl_selet_position://地址选择
                SelectCityDialog selectCityDialog = new SelectCityDialog(LeaseReleaseEditActivity.this);
                selectCityDialog.setOnClickListener(new SelectCityDialog.OnClickListener() {
                    @Override
                    public void onSuccess(CityBean.RowsDTO province, CityBean.RowsDTO city, CityBean.RowsDTO district) {
                        // All three levels must be chosen. If any is empty the dialog result is
                        // ignored, and the earlier region text and codes are kept.
                        if (ObjectUtils.isEmpty(province) || ObjectUtils.isEmpty(city) || ObjectUtils.isEmpty(district)) {
                            return;
                        }
                        // Display text is the three names joined with no separator. The ids kept
                        // below are the values goRelease sends.
                        tvSelectPosition.setText(province.getValue() + city.getValue() + district.getValue());
                        provincePId = province.getId();
                        cityPId = city.getId();
                        countryPId = district.getId();
                    }
                });
                if (!selectCityDialog.isShowing()) {
                    selectCityDialog.show();
                }
                break;
            case R.id.rl_selet_price://选择价格单位
                // Eight fixed price units. The chosen one is written into tv_company, and
                // goRelease sends it as the unit while that view is visible.
                List<String> priceList = new ArrayList<>();
                priceList.add("元/月");
                priceList.add("元/台班");
                priceList.add("元/小时");
                priceList.add("元/方量");
                priceList.add("元/公里");
                priceList.add("元/米");
                priceList.add("元/车");
                priceList.add("元/平方米");
                bottomDialog = DialogUtils.createBottomDialog(
                        this, 500, "请选择价格单位", priceList,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // Picking a unit empties the price field so the amount is typed
                                // again for the new unit. Blur does not put the placeholder back
                                // here, but checkAllIsSuccess fills it in when the price is still
                                // empty.
                                etInputPrice.setText("");
                                String s = priceList.get(position);
                                tv_company.setText(s);
                                bottomDialog.cancel();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomDialog.dismiss();
                            }
                        }
                );
                bottomDialog.show();

                break;
            case R.id.rl_selet_productline://选择产品线
                String brandname = etInputBrand.getText().toString().trim();
                if (TextUtils.isEmpty(brandname)) {
                    ToastUtil.show("请先输入品牌");
                } else {
                    // Only the fixed brand offers a product-line list, with two entries. For any
                    // other brand this row does nothing, because the product line is typed
                    // instead.
                    if (brandname.equals("雷沃")) {
                        List<String> productlineList = new ArrayList<>();
                        productlineList.add("挖掘机");
                        productlineList.add("装载机");

                        bottomDialog = DialogUtils.createBottomDialog(
                                this, 200, "请选择产品线", productlineList,
                                new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        String productline = productlineList.get(position);
                                        tvProductid.setText(productline);
                                        tvProductid.setFocusable(false);
                                        tvProductid.setFocusableInTouchMode(false);

                                        // Each product line choice reloads the model list.
                                        // The old list is dropped at once, and uiDisplayer sets
                                        // the new one when the reply arrives.
                                        modelList = null;
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("name", productline);
                                        new ReleaseEditController(uiDisplayer, params).getCarModelList();

                                        // The model resets to its prompt so a model from the old
                                        // product line cannot be submitted. checkAllIsSuccess
                                        // rejects the prompt text until a new model is chosen from
                                        // the reloaded list.
                                        tvCarModel.setText("请选择机型");
                                        bottomDialog.cancel();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        bottomDialog.dismiss();
                                    }
                                }
                        );
                        bottomDialog.show();
                    }

                }
                break;
            case R.id.rl_selet_productyear://选择出厂年份
                // Builds the year list from the current year down to 1970, each with the year
                // suffix, newest first. For a current year Y the list holds Y − 1970 + 1 entries.
                // Both branches of the inner if add the same text.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                final List<String> yearList = new ArrayList<>();
                for (int i = year; i >= 1970; --i) {

                    if (i == year) {
                        yearList.add(year + "年");
                    } else {
                        yearList.add(i + "年");
                    }
                }
                // The chosen year text, suffix included, becomes the factory year that goRelease
                // sends as productYear.
                bottomDialog = DialogUtils.createBottomDialog(
                        this, 500, "请选择出厂年份", yearList,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                String s1 = yearList.get(position);
                                Logger.i("====出厂时间==" + s1);
                                tvProductYear.setText(s1);
                                bottomDialog.cancel();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomDialog.dismiss();
                            }
                        }
                );
                bottomDialog.show();
                break;
            default:
                break;
        }
    }

    //添加图片1
    private void addPic1() {
        // Asks for camera and storage permissions before opening the picker. If they are refused,
        // only a toast is shown and the slot is left as it was.
        AndPermission
                .with(LeaseReleaseEditActivity.this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    // Opens the gallery for one image with compression at quality 50. The result
                    // path is chosen in order of preference: the compressed file, then the Android
                    // Q sandbox copy, then the original path. The preview appears in ivCar1
                    // straight away, then the loading indicator starts and the file is uploaded.
                    // imguiDisplayer1 records the returned path and ends the loading state.
                    PictureSelector.create(LeaseReleaseEditActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .compressQuality(50)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    Logger.i("====picture2==" + result.get(0).getCompressPath());
                                    if (result == null || result.size() == 0) {
                                        return;
                                    }
                                    File file = null;
                                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                        file = new File(result.get(0).getCompressPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar1);
                                    } else if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                                        file = new File(result.get(0).getAndroidQToPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar1);
                                    } else {
                                        file = new File(result.get(0).getPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar1);

                                    }
                                    loading();
                                    Log.e("TAG", "onResult: " + file.length());
                                    new ReleaseEditController(imguiDisplayer1, null).uploadPictures(file);

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                })
                .onDenied(permissions -> MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission)))
                .start();
    }

    //添加图片2
    private void addPic2() {
        // Same permission, pick, preview and upload flow as addPic1, but for slot 2. The preview
        // goes to ivCar2 and the result goes to imguiDisplayer2.
        AndPermission
                .with(LeaseReleaseEditActivity.this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    PictureSelector.create(LeaseReleaseEditActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .compressQuality(50)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    Logger.i("====picture2==" + result.get(0).getCompressPath());
                                    if (result == null || result.size() == 0) {
                                        return;
                                    }
                                    File file = null;
                                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                        file = new File(result.get(0).getCompressPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar2);
                                    } else if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                                        file = new File(result.get(0).getAndroidQToPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar2);
                                    } else {
                                        file = new File(result.get(0).getPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar2);

                                    }
                                    loading();
                                    new ReleaseEditController(imguiDisplayer2, null).uploadPictures(file);

                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                })
                .onDenied(permissions -> MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission)))
                .start();
    }

    //添加图片3
    private void addPic3() {
        // Same flow as addPic1 for slot 3, using ivCar3 and imguiDisplayer3. A successful upload
        // here also opens the second photo row.
        AndPermission
                .with(LeaseReleaseEditActivity.this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    PictureSelector.create(LeaseReleaseEditActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .compressQuality(50)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    Logger.i("====picture2==" + result.get(0).getCompressPath());
                                    if (result == null || result.size() == 0) {
                                        return;
                                    }
                                    File file = null;
                                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                        file = new File(result.get(0).getCompressPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar3);
                                    } else if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                                        file = new File(result.get(0).getAndroidQToPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar3);
                                    } else {
                                        file = new File(result.get(0).getPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar3);

                                    }
                                    loading();
                                    new ReleaseEditController(imguiDisplayer3, null).uploadPictures(file);

                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                })
                .onDenied(permissions -> MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission)))
                .start();
    }

    //添加图片4
    private void addPic4() {
        // Same flow as addPic1 for slot 4, the first slot of the second row, using ivCar4 and
        // imguiDisplayer4.
        AndPermission
                .with(LeaseReleaseEditActivity.this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    PictureSelector.create(LeaseReleaseEditActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .compressQuality(50)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    Logger.i("====picture2==" + result.get(0).getCompressPath());
                                    if (result == null || result.size() == 0) {
                                        return;
                                    }
                                    File file = null;
                                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                        file = new File(result.get(0).getCompressPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar4);
                                    } else if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                                        file = new File(result.get(0).getAndroidQToPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar4);
                                    } else {
                                        file = new File(result.get(0).getPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar4);

                                    }
                                    loading();
                                    new ReleaseEditController(imguiDisplayer4, null).uploadPictures(file);

                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                })
                .onDenied(permissions -> MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission)))
                .start();
    }

    //添加图片5
    private void addPic5() {
        // Same flow as addPic1 for slot 5, using ivCar5 and imguiDisplayer5.
        AndPermission
                .with(LeaseReleaseEditActivity.this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    PictureSelector.create(LeaseReleaseEditActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .compressQuality(50)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    Logger.i("====picture2==" + result.get(0).getCompressPath());
                                    if (result == null || result.size() == 0) {
                                        return;
                                    }
                                    File file = null;
                                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                        file = new File(result.get(0).getCompressPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar5);
                                    } else if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                                        file = new File(result.get(0).getAndroidQToPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar5);
                                    } else {
                                        file = new File(result.get(0).getPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar5);

                                    }
                                    loading();
                                    new ReleaseEditController(imguiDisplayer5, null).uploadPictures(file);

                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                })
                .onDenied(permissions -> MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission)))
                .start();
    }

    //添加图片6
    private void addPic6() {
        // Same flow as addPic1 for slot 6, using ivCar6 and imguiDisplayer6. A successful upload
        // here hides the second row's add button.
        AndPermission
                .with(LeaseReleaseEditActivity.this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    PictureSelector.create(LeaseReleaseEditActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .isCompress(true)
                            .compressQuality(50)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    Logger.i("====picture2==" + result.get(0).getCompressPath());
                                    if (result == null || result.size() == 0) {
                                        return;
                                    }
                                    File file = null;
                                    if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                        file = new File(result.get(0).getCompressPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar6);
                                    } else if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                                        file = new File(result.get(0).getAndroidQToPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar6);
                                    } else {
                                        file = new File(result.get(0).getPath());
                                        Glide.with(LeaseReleaseEditActivity.this).load(file).into(ivCar6);

                                    }
                                    loading();
                                    new ReleaseEditController(imguiDisplayer6, null).uploadPictures(file);

                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                })
                .onDenied(permissions -> MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission)))
                .start();
    }


    /**
     * Checks fields in a fixed order: photo, brand, year, product line, model, work hours, region,
     * price, name, mobile, then zero price. It shows a toast for the first failure only and
     * returns true only when every check passes. Placeholder and prompt texts count as empty.
     */
    private boolean checkAllIsSuccess() {
        String brand = etInputBrand.getText().toString().trim();
        String productYear = tvProductYear.getText().toString().trim();
        String workHours = etInputWorkhours.getText().toString().trim();
        String productline = tvProductid.getText().toString().trim();
        String model = tvCarModel.getText().toString().trim();
        String position = tvSelectPosition.getText().toString().trim();
        String price = etInputPrice.getText().toString().trim();
        String name = etInputName.getText().toString().trim();
        String mobile = etInputMobile.getText().toString().trim();

        if (!isPic1Success) {
            ToastUtil.show("请上传最少一张照片");
        } else {
            if (TextUtils.isEmpty(brand)) {
                ToastUtil.show("请输入品牌");
            } else {
                if (TextUtils.isEmpty(productYear) || productYear.equals("请选择出厂时间")) {
                    ToastUtil.show("请选择出厂年份");
                } else {
                    if (TextUtils.isEmpty(productline) || productline.equals("请选择产品线")) {
                        ToastUtil.show("请输入产品线");
                    } else {
                        if (TextUtils.isEmpty(model) || model.equals("请选择机型")) {
                            ToastUtil.show("请选择机型");
                        } else {
                            if (TextUtils.isEmpty(workHours)) {
                                ToastUtil.show("请输入工作小时");
                            } else {
                                // A string comparison, so only exactly "0" is rejected. For
                                // example "00" or "0.0" hours pass.
                                if (workHours.equals("0")) {
                                    ToastUtil.show("工作小时不能为零，请重新输入");
                                } else {
                                    if (TextUtils.isEmpty(position) || position.equals("请选择所在区域")) {
                                        ToastUtil.show("请选择所在区域");
                                    } else {
                                        // An empty price is filled with the placeholder and the
                                        // method returns false, so the user has to tap release
                                        // again. On that second tap the placeholder passes as a
                                        // non-empty price.
                                        if (TextUtils.isEmpty(price)) {
                                            ToastUtil.show("价格为空，自动填充为“面议");
                                            etInputPrice.setText("面议");
                                        } else {
                                            if (TextUtils.isEmpty(name)) {
                                                ToastUtil.show("请输入联系人名字");
                                            } else {
                                                String phoneNum = mobile;
                                                if (TextUtils.isEmpty(phoneNum)) {
                                                    ToastUtil.show("请输入联系电话");
                                                } else {
                                                    // The mobile number is checked by
                                                    // Tools.CheckMobilePhoneNum before the zero-price
                                                    // rule. A bad number therefore shows its message
                                                    // even when the price is also zero.
                                                    if (Tools.CheckMobilePhoneNum(phoneNum)) {
                                                        // Zero price is caught only in these three
                                                        // spellings. For example "0.000" or "00" is let
                                                        // through, and so is the placeholder word.
                                                        if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                                                            ToastUtil.show("价格不能为零，请重新输入");
                                                        } else {
                                                            return true;
                                                        }

                                                    } else {
                                                        ToastUtil.show("手机号格式错误，请检查");
                                                    }

                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;

    }


    //请求发布接口
    private void goRelease() {
        // Reads the fields again at submit time rather than reusing the values checkAllIsSuccess
        // read, so a value that was replaced there, such as the filled-in price placeholder, is
        // what gets sent.
        String brand = etInputBrand.getText().toString().trim();
        String productline = tvProductid.getText().toString().trim();
        String carModel = tvCarModel.getText().toString().trim();
        String productData = tvProductYear.getText().toString().trim();
        String workHours = etInputWorkhours.getText().toString().trim();
        String price = etInputPrice.getText().toString().trim();
        String name = etInputName.getText().toString().trim();
        String mobile = etInputMobile.getText().toString().trim();
        String inputRemarks = etInputRemarks.getText().toString().trim();

        // The unit is copied only while tv_company is visible. Otherwise releaseParams keeps
        // whatever unit an earlier attempt set, or none.
        if ((tv_company.getVisibility() == View.VISIBLE)) {
            String tvUnitPrice = tv_company.getText().toString().trim();
            releaseParams.setUnit(tvUnitPrice);
        }
        if (isUpdate) {
            releaseParams.setId(id);
        }

        releaseParams.setPersonName(name);
        releaseParams.setBrandName(brand);
        releaseParams.setProductName(productline);
        releaseParams.setModelName(carModel);
        releaseParams.setProductYear(productData);
        releaseParams.setProvinceCode(provincePId);
        releaseParams.setCityCode(cityPId);
        releaseParams.setDistrictCode(countryPId);
        releaseParams.setWorkHour(workHours);
        releaseParams.setPrice(price);
        releaseParams.setDescription(inputRemarks);
        //1.展示电话，0. 不展示电话
        releaseParams.setShowPhone(isShowOut + "");
        releaseParams.setReleasePeriod(isOneMonth + "");

        releaseParams.setPhone(mobile);
        releaseParams.setOneImgUrl(pic1Url);
        releaseParams.setTwoImgUrl(pic2Url);
        releaseParams.setThreeImgUrl(pic3Url);
        releaseParams.setFourImgUrl(pic4Url);
        releaseParams.setFiveImgUrl(pic5Url);
        releaseParams.setSixImgUrl(pic6Url);
        //租赁类型
        releaseParams.setType("0");
        // An unbound listing sends an empty vehicle number rather than null.
        if (carId == null) {
            carId = "";
        }
        releaseParams.setVehicleNo(carId);
        // The reply goes to uiReleaseDisplayer, which ends the loading state started by the
        // release button.
        new LeaseReleaseEditController(uiReleaseDisplayer).goLeaseRelease(releaseParams);

    }


    /**
     * Limits a decimal entry as the user types. More than two digits after the point are cut back,
     * so "12.345" becomes "12.34". A lone "." becomes "0." because substring(0) is the whole
     * string. A leading "0" followed by anything other than a point is cut to "0", so "05" becomes
     * "0". Each setText fires this watcher again, but the corrected text no longer matches any
     * rule, so the second pass leaves it alone.
     */
    private void myAddTextChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                //第一个字符不能为.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                //第一个字符为0时，第二个字符只能为.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //选择绑定车辆
    ActivityResultLauncher<Boolean> launcher = registerForActivityResult(new ResultContract(), new ActivityResultCallback<Intent>() {
        @Override
        public void onActivityResult(Intent result) {
            // Registered as a field initializer, so registration happens while the activity is
            // being created, as the Activity Result API requires. The chosen index is read from
            // SPUtils under "mPosition", with -1 meaning none. A null result intent leaves the
            // binding untouched. A bundle together with a valid index binds that vehicle; any
            // other result resets the binding.
            int mPosition = SPUtils.getInstance().getInt("mPosition", -1);
            if (result == null) {
                return;
            }
            Bundle bundle = result.getExtras();
            if ((null != bundle) && (mPosition != -1)){
            String brandName = SPUtils.getInstance().getString("brandName", "");
            String product = SPUtils.getInstance().getString("productName", "");
            String model = SPUtils.getInstance().getString("modelName", "");
            ArrayList<BindCarListBean.DataBean> usedcarList = (ArrayList<BindCarListBean.DataBean>) bundle.getSerializable("usedcarList");
            // mPosition indexes the list that BindCarActivity returned in the bundle. The product
            // and model values come from SPUtils, not from this entry.
            dataBean = usedcarList.get(mPosition);
            serialNo = dataBean.getSerialNo();
            // Display follows the same rule as edit mode: nickname plus the last six serial
            // characters in brackets, or the bracketed characters alone when there is no nickname.
            String serialNo6 = serialNo.substring(serialNo.length() - 6, serialNo.length());
            String nickName = dataBean.getNickname();
            carId = dataBean.getId();
            if (TextUtils.isEmpty(nickName)) {
                tvPlayselect.setText("(" + serialNo6 + ")");
            } else {
                tvPlayselect.setText(nickName + "(" + serialNo6 + ")");
            }
            //绑定车辆后品牌固定，产品线、机型不可编辑
            etInputBrand.setText("雷沃");
            etInputBrand.setFocusable(false);
            etInputBrand.setFocusableInTouchMode(false);

            tvProductid.setText(product);
            tvProductid.setFocusable(false);
            tvProductid.setFocusableInTouchMode(false);
            ivSeleteProductline.setVisibility(View.INVISIBLE);
            rlSeletProductline.setEnabled(false);

            tvCarModel.setText(model);
            tvCarModel.setFocusable(false);
            tvCarModel.setFocusableInTouchMode(false);
            ivSeleteModel.setVisibility(View.INVISIBLE);
            rlSeletModel.setEnabled(false);
            } else {
                //在绑定车发生改变时重置之前的绑定机器
                tvPlayselect.setText("请选择");
                carId = null;
                serialNo = null;
                etInputBrand.setText("雷沃");
                etInputBrand.setFocusable(true);
                etInputBrand.setFocusableInTouchMode(true);

                tvProductid.setText("请选择产品线");
                tvProductid.setFocusable(false);
                tvProductid.setFocusableInTouchMode(false);
                ivSeleteProductline.setVisibility(View.VISIBLE);
                rlSeletProductline.setEnabled(true);

                tvCarModel.setText("请选择机型");
                tvCarModel.setFocusable(false);
                tvCarModel.setFocusableInTouchMode(false);
                ivSeleteModel.setVisibility(View.VISIBLE);
                rlSeletModel.setEnabled(true);
            }


        }
    });

    //传入bool类型参数
    class ResultContract extends ActivityResultContract<Boolean, Intent> {

        /**
         * The Boolean input is ignored. The only data passed to BindCarActivity is the current
         * serialNo, which is null when no vehicle is bound.
         */
        @Override
        public Intent createIntent(Context context, Boolean input) {

            Intent intent = new Intent(LeaseReleaseEditActivity.this, BindCarActivity.class);
            intent.putExtra("serialNo", serialNo);
            return intent;
        }

        @Override
        public Intent parseResult(int resultCode, Intent intent) {
            // Returns the intent whatever the result code is, so a cancelled pick that still
            // carries an intent is handled by the callback in the same way as a confirmed one.
            return intent;
        }
    }
    //根据产品线获取的机型列表
    UIDisplayer uiDisplayer = new UIDisplayer() {
        // Rebuilds modelList from scratch with the model name of each returned row, in server
        // order. The list replaces any older one, so the picker shows only models for the latest
        // requested product line. On failure modelList stays as it was, which is null after a
        // product-line pick.
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            QueryModelByNameBean queryModelByNameBean = (QueryModelByNameBean) data;
            List<QueryModelByNameBean.RowsBean> rowsDTOList = queryModelByNameBean.getRows();
            modelList = new ArrayList<>();
            for (QueryModelByNameBean.RowsBean rowsBean : rowsDTOList) {
                String modelName = rowsBean.getModelName();
                modelList.add(modelName);
            }


        }

        @Override
        public void onFailure(String message) {
            exitLoading();

            ToastUtil.show(message);

        }
    };

    /**
     * Fills the contact fields for a new listing. An empty nickname leaves the name blank for the
     * user to type, and the mobile is copied from the profile. Both can still be edited before
     * submitting.
     */
    private UIDisplayer uiUserInfoDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            UserInfoEntity userInfoEntity = (UserInfoEntity) data;
            if (userInfoEntity != null) {
                UserInfoEntity.DataBean.UserBean user = userInfoEntity.getData().getUser();
                if (TextUtils.isEmpty(user.getNickName())) {
                    etInputName.setText("");
                } else {
                    etInputName.setText(user.getNickName());
                }
                etInputMobile.setText(user.getMobile());
            }
        }

        @Override
        public void onFailure(String message) {
            exitLoading();

            ToastUtil.show(message);

        }
    };

    //接口回调显示每张图片上传的成功于否
    UIDisplayer imguiDisplayer1 = new UIDisplayer() {
        // Marks slot 1 as uploaded, which is what unlocks submission. Math.max keeps the row count
        // when slot 1 is replaced after later slots are filled: if isPicOne is 3 it stays 3. The
        // stored path changes only when a FileEntity comes back. On failure only a toast is shown,
        // and the preview already set by addPic1 stays on screen.
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show("第一张照片上传成功");
            ivCar1.setVisibility(View.VISIBLE);
            isPicOne = Math.max(isPicOne, 1);
            isPic1Success = true;
            FileEntity fileEntity = (FileEntity) data;

            if (null != fileEntity) {
                pic1Url = fileEntity.getData();
                Logger.i("==pic1Url===" + pic1Url);
            }
            clearCache();
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            ToastUtil.show("第一张照片上传失败");
        }
    };
    /**
     * Records slot 2 and sets the first-row count to 2, so the next add targets slot 3.
     */
    UIDisplayer imguiDisplayer2 = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show("第二张照片上传成功");
            isPic2Success = true;
            ivCar2.setVisibility(View.VISIBLE);
            isPicOne = 2;

            FileEntity fileEntity = (FileEntity) data;
            if (null != fileEntity) {
                pic2Url = fileEntity.getData();
            }
            clearCache();
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            ToastUtil.show("第二张照片上传失败");
        }
    };
    /**
     * Slot 3 completes the first row. The first add button is hidden and the second row is shown,
     * with slot 4 next.
     */
    UIDisplayer imguiDisplayer3 = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show("第三张照片上传成功");
            isPic3Success = true;
            isPicOne = 3;
            ivCar3.setVisibility(View.VISIBLE);
            llAddPic1.setVisibility(View.GONE);
            llPicContent2.setVisibility(View.VISIBLE);
            llAddPic2.setVisibility(View.VISIBLE);

            FileEntity fileEntity = (FileEntity) data;

            if (null != fileEntity) {
                pic3Url = fileEntity.getData();
            }
            clearCache();
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            ToastUtil.show("第三张照片上传失败");
        }
    };
    /**
     * Starts the second row. Math.max keeps a higher count when slot 4 is replaced after slots 5
     * or 6 are filled.
     */
    UIDisplayer imguiDisplayer4 = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show("第四张照片上传成功");
            isPic4Success = true;
            isPicTwo = Math.max(isPicTwo, 1);
            ivCar4.setVisibility(View.VISIBLE);
            FileEntity fileEntity = (FileEntity) data;

            if (null != fileEntity) {
                pic4Url = fileEntity.getData();

            }
            clearCache();
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            ToastUtil.show("第四张照片上传失败");
        }
    };

    /**
     * Records slot 5 and sets the second-row count to 2, so the next add targets slot 6.
     */
    UIDisplayer imguiDisplayer5 = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show("第五张照片上传成功");
            isPic5Success = true;
            ivCar5.setVisibility(View.VISIBLE);
            isPicTwo = 2;
            FileEntity fileEntity = (FileEntity) data;

            if (null != fileEntity) {
                pic5Url = fileEntity.getData();

            }
            clearCache();
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            ToastUtil.show("第五张照片上传失败");
        }
    };

    /**
     * With slot 6 filled, all six photos are present and the second add button is hidden.
     */
    UIDisplayer imguiDisplayer6 = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show("第六张照片上传成功");
            isPic6Success = true;
            isPicTwo = 3;
            ivCar6.setVisibility(View.VISIBLE);
            llAddPic2.setVisibility(View.GONE);
            FileEntity fileEntity = (FileEntity) data;

            if (null != fileEntity) {
                pic6Url = fileEntity.getData();

            }
            clearCache();
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            ToastUtil.show("第六张照片上传失败");
        }
    };
    /**
     * A non-null reply counts as success: a toast is shown and the screen closes. On failure the
     * server's message is shown and the form stays open, so the user can tap release again.
     */
    UIDisplayer uiReleaseDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            LeaseReleaseAddBean leaseReleaseAddBean = (LeaseReleaseAddBean) data;
            if (null != leaseReleaseAddBean) {
                ToastUtil.show("发布成功");
                finish();
            }
        }

        @Override
        public void onFailure(String message) {
            exitLoading();

            ToastUtil.show(message);
        }
    };

}
