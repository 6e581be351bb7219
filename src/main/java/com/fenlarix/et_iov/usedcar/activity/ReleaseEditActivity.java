/*
 * Drives one form that either publishes a new used-machine listing or edits an existing one,
 * depending on whether the launching intent carries extras. init attaches the price and brand
 * watchers first. It then either fills every field, the six photo slots and the four toggle pairs
 * from a serialized list row and prefetches the model list, or asks UserInfoController for the
 * contact name and phone. Each photo slot is picked with PictureSelector after a runtime
 * permission grant, shown locally, and uploaded through ReleaseEditController; that slot's own
 * UIDisplayer stores the returned server path and success flag. The release button runs
 * checkAllSuccess and only then goRelease, which packs text, region codes, toggle ints, the six
 * paths and the bound vehicle id into one map.
 */
package com.fenlarix.et_iov.usedcar.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newBase.view.NoDoubleClickListener;
import com.fenlarix.et_iov.store.SelectCityDialog;
import com.fenlarix.et_iov.store.bean.CityBean;
import com.fenlarix.et_iov.usedcar.bean.BindCarListBean;
import com.fenlarix.et_iov.usedcar.bean.QueryModelByNameBean;
import com.fenlarix.et_iov.usedcar.bean.ReleaseUpdateBean;
import com.fenlarix.et_iov.usedcar.bean.UsedCarListBean;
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
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 二手车交易-信息编辑页面编辑和发布公用的页面
 */
public class ReleaseEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Model field with two modes. For other brands it is a typed input. For the fixed picker brand
     * it is a non-focusable box filled from the model picker. checkAllSuccess treats its prompt
     * texts as unset.
     */
    @BindView(R.id.tv_car_model)
    EditText tv_car_model;
    /**
     * The six category labels and six plus-sign labels below make up the empty placeholder of each
     * photo slot. A slot is shown either as placeholder (labels visible, image gone) or as image
     * (labels gone, image visible).
     */
    @BindView(R.id.tv_category1)
    TextView tvCategory1;
    @BindView(R.id.tv_category2)
    TextView tvCategory2;
    @BindView(R.id.tv_category3)
    TextView tvCategory3;
    @BindView(R.id.tv_category4)
    TextView tvCategory4;
    @BindView(R.id.tv_category5)
    TextView tvCategory5;
    @BindView(R.id.tv_category6)
    TextView tvCategory6;
    @BindView(R.id.tv_jia1)
    TextView tvJia1;
    @BindView(R.id.tv_jia2)
    TextView tvJia2;
    @BindView(R.id.tv_jia3)
    TextView tvJia3;
    @BindView(R.id.tv_jia4)
    TextView tvJia4;
    @BindView(R.id.tv_jia5)
    TextView tvJia5;
    @BindView(R.id.tv_jia6)
    TextView tvJia6;
    /**
     * Shows the province, city and district names joined with no separator; the matching codes are
     * kept separately in provincePId, cityPId and countryPId, and only the codes are sent on
     * release.
     */
    @BindView(R.id.tv_select_position)
    TextView tv_select_position;
    @BindView(R.id.iv_selete_position)
    ImageView iv_selete_position;
    /**
     * Holds the label chosen in the year picker; checkAllSuccess rejects it while it still shows
     * the year prompt.
     */
    @BindView(R.id.tv_product_year)
    TextView tv_productyear;
    @BindView(R.id.iv_selete_productyear)
    ImageView ivSeleteProductyear;
    @BindView(R.id.iv_selete_model)
    ImageView ivSeleteModel;
    /**
     * Row that opens the model picker. It is enabled only while the brand text equals the fixed
     * picker brand and no vehicle is bound.
     */
    @BindView(R.id.rl_selet_model)
    RelativeLayout rlSeletModel;
    /**
     * Each yes/no button pair below is drawn selected or unselected by swapping two background
     * drawables. Each pair mirrors one int flag: isQuality, isZhaiQuan, isShowOut or isOneMonth.
     */
    @BindView(R.id.btn_warranty)
    Button btnWarranty;
    @BindView(R.id.btn_no_warranty)
    Button btnNoWarranty;
    @BindView(R.id.iv_selete_car)
    ImageView ivSeleteCar;
    /**
     * Row that opens the product line picker; its enabled state is switched together with
     * rlSeletModel by the brand watcher and the bind result.
     */
    @BindView(R.id.rl_selet_productline)
    RelativeLayout rlSeletProductline;
    /**
     * Product line field; it switches between typed and picked mode exactly like tv_car_model.
     */
    @BindView(R.id.tv_productid)
    EditText tv_productid;
    /**
     * Brand input. Its watcher in init runs on every text change, including programmatic setText
     * calls, and switches product line and model between typed and picked mode.
     */
    @BindView(R.id.et_input_brand)
    EditText etInputBrand;
    @BindView(R.id.iv_selete_productline)
    ImageView ivSeleteProductline;
    @BindView(R.id.et_input_workhours)
    EditText etInputWorkhours;
    @BindView(R.id.btn_have_zhaiquan)
    Button btnHaveZhaiquan;
    @BindView(R.id.btn_no_zhaiquan)
    Button btnNoZhaiquan;
    @BindView(R.id.et_input_remarks)
    EditText etInputRemarks;
    @BindView(R.id.btn_isshow_number)
    Button btnIsshowNumber;
    @BindView(R.id.btn_no_show_number)
    Button btnNoShowNumber;
    @BindView(R.id.btn_onemonth)
    Button btnOnemonth;
    @BindView(R.id.btn_three_month)
    Button btnThreeMonth;
    @BindView(R.id.btn_release)
    Button btnRelease;

    /**
     * Shows the bound vehicle as its nickname followed by the last six characters of its serial in
     * parentheses, or the prompt text after a bind is cancelled.
     */
    @BindView(R.id.tv_playselect)
    TextView tv_playselect;
    @BindView(R.id.et_input_name)
    EditText et_input_name;
    @BindView(R.id.et_input_mobile)
    EditText et_input_mobile;
    /**
     * Price input. myAddTextChangedListener keeps it to at most two decimals and one leading zero,
     * and the focus listener swaps it with the negotiable placeholder text.
     */
    @BindView(R.id.et_input_price)
    EditText et_input_price;

    /**
     * Image views of the six photo slots, in the same order as pic1Url to pic6Url, isPic1Success
     * to isPic6Success and imguiDisplayer1 to imguiDisplayer6.
     */
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.iv_pic4)
    ImageView ivPic4;
    @BindView(R.id.iv_pic5)
    ImageView ivPic5;
    @BindView(R.id.iv_pic6)
    ImageView ivPic6;


    /**
     * Entry of the returned bind list at the stored position; only its serial, nickname and id are
     * read.
     */
    private BindCarListBean.DataBean dataBean;
    /**
     * Region codes sent by goRelease. They are filled from the edited row or from
     * SelectCityDialog, and stay null in new mode until a full region is picked.
     */
    private String cityPId;
    private String countryPId;
    private String provincePId;
    /**
     * Server-side paths of the six photos, set by each slot's upload callback or taken from the
     * edited row. In edit mode they are appended to the media host prefix for display, and they
     * are sent as the six image parameters on release.
     */
    private String pic1Url;
    private String pic2Url;
    private String pic3Url;
    private String pic4Url;
    private String pic5Url;
    private String pic6Url;
    /**
     * Each flag becomes true once its slot holds a server path, either from an upload or from
     * edit-mode prefill. Nothing in this class sets one back to false, and checkAllSuccess refuses
     * release until all six are true.
     */
    private boolean isPic1Success = false;
    private boolean isPic2Success = false;
    private boolean isPic3Success = false;
    private boolean isPic4Success = false;
    private boolean isPic5Success = false;
    private boolean isPic6Success = false;
    /**
     * Shared by the year, product line and model pickers. Their item and cancel callbacks close
     * whatever dialog this field holds, so each picker assigns it before calling show().
     */
    private Dialog bottomDialog;
    /**
     * Toggle values sent as strings. A value of 1 means warranty, bond and showing the phone
     * number; isOneMonth is 0 for a one-month period and 1 for three months.
     */
    private int isQuality = 1;
    private int isZhaiQuan = 1;
    private int isShowOut = 1;
    private int isOneMonth = 0;
    /**
     * Serial of the bound vehicle. It is passed to BindCarActivity as the serialNo extra, and its
     * last six characters are shown in tv_playselect.
     */
    private String serialNo;
    /**
     * Vehicle identifier sent as vehicleNo. It holds the edited row's vehicle number or the bound
     * entry's id, becomes empty on bind cancel, and is turned from null into an empty string by
     * goRelease.
     */
    private String carId;


    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_release_edit;
    }

    /**
     * Setup order matters. The brand watcher is attached before the edit-mode prefill, so setting
     * the brand there also puts product line and model into the right mode. The release listener
     * is attached last and works the same in both modes.
     */
    @Override
    protected void init() {
        myAddTextChangedListener(et_input_price);
        et_input_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus clears the negotiable placeholder so a number can be typed
                // straight away. Losing focus with an empty field puts the placeholder back.
                if (b) {
                    //说明获取到了焦点
                    String et_price = et_input_price.getText().toString().trim();
                    if (et_price.equals("面议")) {
                        et_input_price.setText("");
                    }
                } else {
                    // 说明失去了焦点
                    Logger.i("价格失去焦点了");
                    String et_price = et_input_price.getText().toString().trim();
                    // Only an empty trimmed value is replaced, so a typed price such as 12.5
                    // survives focus loss unchanged.
                    if (TextUtils.isEmpty(et_price)) {
                        et_input_price.setText("面议");
                    }
                }
            }
        });

        // Only afterTextChanged does work, so each change sees the final text of the brand field.
        etInputBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String brand = editable.toString().trim();
                // Only an exact match of the trimmed text with the fixed brand string enables the
                // pickers. Any other text, including a partial prefix while typing, clears both
                // fields and turns them into typed inputs with hints.
                if (brand.equals("雷沃")) {
                    // These prompt texts are the same strings checkAllSuccess rejects, so in
                    // picker mode a real selection is required before release.
                    tv_productid.setText("请选择产品线");
                    tv_productid.setFocusable(false);
                    tv_productid.setFocusableInTouchMode(false);
                    ivSeleteProductline.setVisibility(View.VISIBLE);
                    rlSeletProductline.setEnabled(true);

                    tv_car_model.setText("请选择机型");
                    tv_car_model.setFocusable(false);
                    tv_car_model.setFocusableInTouchMode(false);
                    ivSeleteModel.setVisibility(View.VISIBLE);
                    rlSeletModel.setEnabled(true);

                } else {
                    // Setting the text to empty rather than to a prompt lets the hint show, and
                    // the empty value then fails the product line check until something is typed.
                    tv_productid.setText("");
                    tv_productid.setHint("请输入产品线");
                    tv_productid.setFocusable(true);
                    tv_productid.setFocusableInTouchMode(true);
                    ivSeleteProductline.setVisibility(View.INVISIBLE);
                    rlSeletProductline.setEnabled(false);

                    tv_car_model.setText("");
                    tv_car_model.setHint("请输入机型");
                    tv_car_model.setFocusable(true);
                    tv_car_model.setFocusableInTouchMode(true);
                    ivSeleteModel.setVisibility(View.INVISIBLE);
                    rlSeletModel.setEnabled(false);
                }
            }
        });
        // Any extras bundle marks edit mode, even one without a row. When the id key is absent, id
        // stays null and uiReleaseDisplayer later finishes without returning a result.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //说明是通过编辑来的，需要将编辑的信息显示出来
            isUpdate = true;
            id = bundle.getString("id");
            Logger.i("==是通过编辑打开的页面==id===" + id);
            // The whole listing arrives as one Serializable row; without it the form stays empty
            // even though isUpdate is already true.
            UsedCarListBean.RowsBean rowsBean = (UsedCarListBean.RowsBean) bundle.getSerializable("rowsBean");
            if (rowsBean != null) {
                String brandName = rowsBean.getBrandName();
                Logger.i("====id===" + id + "===brandname==" + brandName);
                String productline = rowsBean.getProductName();
                String model = rowsBean.getModelName();
                String product_year = rowsBean.getProductYear();
                String workhours = rowsBean.getWorkHour();
                int isWarranty = rowsBean.getWarranty();
                int isBasic = rowsBean.getBond();
                int showPhone = rowsBean.getShowPhone();
                int releasePeriod = rowsBean.getReleasePeriod();
                // Codes come from the row rather than from a region lookup, so an unchanged region
                // is re-sent exactly as stored.
                provincePId = rowsBean.getProvinceCode();
                String province = rowsBean.getProvinceName();
                String city = rowsBean.getCityName();
                String country = rowsBean.getDistrictName();
                cityPId = rowsBean.getCityCode();
                countryPId = rowsBean.getDistrictCode();
                String price = rowsBean.getPrice();
                String personName = rowsBean.getPersonName();
                String phone = rowsBean.getPhone();
                String car_play_nickname = rowsBean.getNickName();
                serialNo = rowsBean.getSerialNo();
                carId = rowsBean.getVehicleNo();
                Logger.i("==nickName==" + car_play_nickname + "==serialNo===" + serialNo);
                // Example: a serial ABC123456789 yields 456789, shown as nickname(456789), or as
                // (456789) when the row has no nickname.
                if (!TextUtils.isEmpty(serialNo)) {
                    String s = serialNo.substring(serialNo.length() - 6, serialNo.length());

                    if (!TextUtils.isEmpty(car_play_nickname)) {
                        tv_playselect.setText(car_play_nickname + "(" + s + ")");
                    } else {
                        tv_playselect.setText("(" + s + ")");
                    }
                }
                Logger.i("====personName===" + personName + "===phone==" + phone + "===price===" + price);

                // Stored server paths are reused as-is; a slot keeps its old path unless a new
                // upload for that slot succeeds.
                pic1Url = rowsBean.getOneImgUrl();
                pic2Url = rowsBean.getTwoImgUrl();
                pic3Url = rowsBean.getThreeImgUrl();
                pic4Url = rowsBean.getFourImgUrl();
                pic5Url = rowsBean.getFiveImgUrl();
                pic6Url = rowsBean.getSixImgUrl();
                //显示图片1
                tvJia1.setVisibility(View.GONE);
                tvCategory1.setVisibility(View.GONE);
                ivPic1.setVisibility(View.VISIBLE);
                //显示图片2
                tvJia2.setVisibility(View.GONE);
                tvCategory2.setVisibility(View.GONE);
                ivPic2.setVisibility(View.VISIBLE);
                //显示图片3
                tvJia3.setVisibility(View.GONE);
                tvCategory3.setVisibility(View.GONE);
                ivPic3.setVisibility(View.VISIBLE);
                //显示图片4
                tvJia4.setVisibility(View.GONE);
                tvCategory4.setVisibility(View.GONE);
                ivPic4.setVisibility(View.VISIBLE);
                //显示图片5
                tvJia5.setVisibility(View.GONE);
                tvCategory5.setVisibility(View.GONE);
                ivPic5.setVisibility(View.VISIBLE);
                //显示图片6
                tvJia6.setVisibility(View.GONE);
                tvCategory6.setVisibility(View.GONE);
                ivPic6.setVisibility(View.VISIBLE);

                //开始显示
                Glide.with(this).load("https://media.example:7200/original/" + pic1Url).error(getDrawable(R.mipmap.car0)).into(ivPic1);
                Glide.with(this).load("https://media.example:7200/original/" + pic2Url).error(getDrawable(R.mipmap.car0)).into(ivPic2);
                Glide.with(this).load("https://media.example:7200/original/" + pic3Url).error(getDrawable(R.mipmap.car0)).into(ivPic3);
                Glide.with(this).load("https://media.example:7200/original/" + pic4Url).error(getDrawable(R.mipmap.car0)).into(ivPic4);
                Glide.with(this).load("https://media.example:7200/original/" + pic5Url).error(getDrawable(R.mipmap.car0)).into(ivPic5);
                Glide.with(this).load("https://media.example:7200/original/" + pic6Url).error(getDrawable(R.mipmap.car0)).into(ivPic6);
                // All six flags are set so an unchanged listing passes the photo checks in
                // checkAllSuccess without any re-upload.
                isPic1Success = true;
                isPic2Success = true;
                isPic3Success = true;
                isPic4Success = true;
                isPic5Success = true;
                isPic6Success = true;


                String remarks = rowsBean.getDescription();
                //文字显示
                etInputBrand.setText(brandName);
                tv_productid.setText(productline);
                tv_car_model.setText(model);
                tv_productyear.setText(product_year);
                etInputWorkhours.setText(workhours);
                // Names are concatenated exactly as tv_select_position shows a fresh
                // SelectCityDialog choice.
                tv_select_position.setText(province + city + country);
                // This setText also passes through the price watcher, so a stored price with more
                // than two decimals would be cut to two.
                et_input_price.setText(price);
                et_input_name.setText(personName);
                et_input_mobile.setText(phone);
                etInputRemarks.setText(remarks);
                // A stored value of 1 selects the positive button; any other value selects the
                // negative one and sets the flag to 0. The three following pairs use the same
                // rule.
                if (isWarranty == 1) {
                    isQuality = 1;
                    btnWarranty.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                    btnNoWarranty.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                } else {
                    isQuality = 0;
                    btnWarranty.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                    btnNoWarranty.setBackground(getDrawable(R.drawable.shape_release_edit_selet));

                }
                if (isBasic == 1) {
                    isZhaiQuan = 1;
                    btnHaveZhaiquan.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                    btnNoZhaiquan.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                } else {
                    isZhaiQuan = 0;
                    btnHaveZhaiquan.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                    btnNoZhaiquan.setBackground(getDrawable(R.drawable.shape_release_edit_selet));

                }
                if (showPhone == 1) {
                    isShowOut = 1;
                    btnIsshowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                    btnNoShowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                } else {
                    isShowOut = 0;
                    btnIsshowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                    btnNoShowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_selet));

                }
                // Release period 0 selects one month; any other stored value selects three months
                // and stores 1.
                if (releasePeriod == 0) {
                    isOneMonth = 0;
                    btnOnemonth.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                    btnThreeMonth.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                } else {
                    isOneMonth = 1;
                    btnOnemonth.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                    btnThreeMonth.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                }
                // Edit mode starts with the release button enabled and drawn with the release
                // image.
                btnRelease.setEnabled(true);
                btnRelease.setBackground(getDrawable(R.mipmap.bt_release));

                // Prefetches the model list for the row's product line, so the model picker works
                // without picking the product line again. uiDisplayer dismisses the loading dialog
                // when the request ends.
                loading();
                HashMap<String, String> params = new HashMap<>();
                params.put("name", productline);
                new ReleaseEditController(uiDisplayer, params).getCarModelList();
            }
        } else {
            //不需要显示数据在页面上，请求用户信息自动填充联系人和电话
            new UserInfoController(uiUserInfoDisplayer).addUserInfoUrl();
        }
        // NoDoubleClickListener filters rapid repeat taps, so one tap sends at most one release
        // request while the loading dialog is up.
        btnRelease.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Validation shows its own toast on failure, so a false result needs no further
                // handling here.
                boolean allSuccess = checkAllSuccess();
                Logger.i("点击了发布按钮==" + allSuccess);
                if (allSuccess) {
                    //弹出dialog说明正在发布
                    loading();
                    goRelease();
                }
            }
        });
    }

    /**
     * Deletes PictureSelector's cached image files, its whole cache directory and its refresh
     * files. It runs after each successful upload, once the compressed copy has been sent.
     */
    private void clearCache() {
        PictureCacheManager.deleteCacheDirFile(this, PictureMimeType.ofImage()); // 清除图片缓存
        PictureCacheManager.deleteAllCacheDirFile(this); // 清除 PictureSelector 缓存
        PictureCacheManager.deleteAllCacheDirRefreshFile(this);
        // The callback form is called with a no-op listener; its result is ignored.
        PictureCacheManager.deleteAllCacheDirFile(this, new OnCallbackListener<String>() {
            @Override
            public void onCall(String s) {
                // 结果回调
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a single toast, so
     * the user sees one problem at a time. It returns true only when every check passes, including
     * all six photo flags.
     */
    private boolean checkAllSuccess() {
        String brand = etInputBrand.getText().toString().trim();
        String productLine = tv_productid.getText().toString().trim();
        String carmodel = tv_car_model.getText().toString().trim();
        String productYear = tv_productyear.getText().toString().trim();
        String workHours = etInputWorkhours.getText().toString().trim();
        String position = tv_select_position.getText().toString().trim();
        String price = et_input_price.getText().toString().trim();
        String userCar = et_input_name.getText().toString().trim();
        String mobile = et_input_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(brand)) {
            ToastUtil.show("请输入品牌");
            return false;
        }
        // Product line counts as unset when empty, when showing the picker prompt, or when showing
        // the default-any text; it is checked before the model, so a missing product line is
        // reported first.
        if (!TextUtils.isEmpty(productLine) && !productLine.equals("请选择产品线") && !productLine.equals("默认不限")) {
            //判断机型
            if (!TextUtils.isEmpty(carmodel) && !carmodel.equals("请选择机型") && !carmodel.equals("默认不限")) {
                //判断生产年份
                if (TextUtils.isEmpty(productYear) || productYear.equals("请选择年份")) {
                    ToastUtil.show("请选择生产年份");
                    return false;
                }
                //工作小时
                if (TextUtils.isEmpty(workHours)) {
                    ToastUtil.show("请输入工作小时");
                    return false;
                }
                //选择所在区域
                if (TextUtils.isEmpty(position) || position.equals("请选择所在区域")) {
                    ToastUtil.show("请选择所在区域");
                    return false;
                }
                //判断价格
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.show("价格为空，自动填充为“面议");
                    et_input_price.setText("面议");
                    return false;
                } else if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                    ToastUtil.show("价格不能为零，请重新输入");
                    return false;
                }
                //工作小时不能为零
                if (workHours.equals("0")) {
                    ToastUtil.show("工作小时不能为零，请重新输入");
                    return false;
                }
                //名字
                if (TextUtils.isEmpty(userCar)) {
                    ToastUtil.show("请输入联系人名字");
                    return false;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show("请输入联系电话");
                    return false;
                }
                // The phone number format rule lives in Tools.CheckMobilePhoneNum; any number it
                // rejects blocks release.
                if (!Tools.CheckMobilePhoneNum(mobile)) {
                    ToastUtil.show("手机号格式错误，请检查");
                    return false;
                }


                //再判断图片是否上传过
                if (!isPic1Success) {
                    ToastUtil.show("机型型号照片未上传或图片有误，请重新上传");
                    return false;
                } else if (!isPic2Success) {
                    ToastUtil.show("整机前方照片未上传或图片有误，请重新上传");
                    return false;
                } else if (!isPic3Success) {
                    ToastUtil.show("整机侧面照片未上传或图片有误，请重新上传");
                    return false;
                } else if (!isPic4Success) {
                    ToastUtil.show("整机后方照片未上传或图片有误，请重新上传");
                    return false;
                } else if (!isPic5Success) {
                    ToastUtil.show("驾驶室照片未上传或图片有误，请重新上传");
                    return false;
                } else if (!isPic6Success) {
                    ToastUtil.show("损伤处照片未上传或图片有误，请重新上传");
                    return false;
                }

            } else {
                ToastUtil.show("请选择机型");
                return false;
            }
        } else {
            ToastUtil.show("请输入产品线");
            return false;
        }
        return true;
    }

    /**
     * Launches BindCarActivity through ResultContract and handles the intent that comes back. The
     * chosen index is read from SPUtils under the key mPosition, default -1, not from the intent.
     * The intent must carry a usedcarList extra holding the list that index points into.
     */
    ActivityResultLauncher launcher = registerForActivityResult(new ResultContract(), new ActivityResultCallback<Intent>() {
        @Override
        public void onActivityResult(Intent result) {
            int mPosition = SPUtils.getInstance().getInt("mPosition", -1);
            // parseResult passes the data intent through unchanged, so a return without data
            // arrives here as null and leaves the form as it was.
            if (result == null) {
                return;
            }
            Bundle extras = result.getExtras();
            // A bind is accepted only when extras exist and an index was stored; otherwise the
            // else branch treats the return as a cancel.
            if (extras != null && mPosition != -1) {
                // The brand name is read but only logged; the product line and model text below
                // come from the same SPUtils store.
                String brandName = SPUtils.getInstance().getString("brandName", "");
                String productName = SPUtils.getInstance().getString("productName", "");
                String modelName = SPUtils.getInstance().getString("modelName", "");
                ArrayList<BindCarListBean.DataBean> usedcarList = (ArrayList<BindCarListBean.DataBean>) extras.getSerializable("usedcarList");
                dataBean = usedcarList.get(mPosition);
                Logger.i("==brand==" + brandName + "==product==" + productName + "==model==" + modelName + "==pos==" + mPosition + "===" + dataBean.getCarId());
                //获取到position对应的
                serialNo = dataBean.getSerialNo();
                // Same last-six-characters rule as in edit mode, e.g. a serial ending in 654321
                // shows (654321).
                String substring_serialNo = serialNo.substring(serialNo.length() - 6, serialNo.length());
                //有昵称时显示昵称+后六位
                String nickname = dataBean.getNickname();
                //将id设置为车辆id号
                carId = dataBean.getId();
                if (TextUtils.isEmpty(nickname)) {
                    tv_playselect.setText("(" + substring_serialNo + ")");
                } else {
                    tv_playselect.setText(nickname + "(" + substring_serialNo + ")");
                }
                //品牌、产品线、机型都使用  关联车辆后，自带值
                etInputBrand.setText("雷沃");
                etInputBrand.setFocusable(false);
                etInputBrand.setFocusableInTouchMode(false);
                tv_productid.setText(productName);
                tv_productid.setFocusable(false);
                tv_productid.setFocusableInTouchMode(false);
                // Picker rows are disabled as well, so a bound vehicle's model cannot be changed
                // through the dialogs.
                ivSeleteProductline.setVisibility(View.INVISIBLE);
                rlSeletProductline.setEnabled(false);

                tv_car_model.setText(modelName);
                tv_car_model.setFocusable(false);
                tv_car_model.setFocusableInTouchMode(false);
                ivSeleteModel.setVisibility(View.INVISIBLE);
                rlSeletModel.setEnabled(false);

            } else {
                //取消按钮
                serialNo = null;
                carId = "";
                tv_playselect.setText("请选择");
                etInputBrand.setText("雷沃");
                etInputBrand.setFocusable(true);
                etInputBrand.setFocusableInTouchMode(true);
                tv_productid.setText("请选择产品线");
                tv_productid.setFocusable(false);
                tv_productid.setFocusableInTouchMode(false);
                ivSeleteProductline.setVisibility(View.VISIBLE);
                rlSeletProductline.setEnabled(true);


                tv_car_model.setText("请选择机型");
                tv_car_model.setFocusable(false);
                tv_car_model.setFocusableInTouchMode(false);
                ivSeleteModel.setVisibility(View.VISIBLE);
                rlSeletModel.setEnabled(true);

            }
        }
    });

    /**
     * Model names for the current product line. The field is null while a fetch started by a
     * product line change is pending; uiDisplayer fills it.
     */
    private List<String> modelList;
    /**
     * Builds a fresh list of model names in the order the rows arrive, replacing any earlier list,
     * so the model picker always reflects the last completed request.
     */
    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            QueryModelByNameBean queryModel = (QueryModelByNameBean) data;
            List<QueryModelByNameBean.RowsBean> rows = queryModel.getRows();
            modelList = new ArrayList<>();
            for (QueryModelByNameBean.RowsBean row : rows) {
                String modelName = row.getModelName();
                modelList.add(modelName);
            }
        }

        @Override
        public void onFailure(String msg) {
            // On failure modelList is left as it was, so after a product line change it stays null
            // and the model picker keeps asking the user to wait.
            exitLoading();
            ToastUtil.show(msg);
        }
    };
    /**
     * Prefills contact name and phone in new mode. An empty nickname leaves the name field blank,
     * and the phone is copied as returned.
     */
    private UIDisplayer uiUserInfoDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            UserInfoEntity userInfoEntity = (UserInfoEntity) data;
            if (userInfoEntity != null) {
                UserInfoEntity.DataBean.UserBean user = userInfoEntity.getData().getUser();
                String nickName = user.getNickName();
                if (TextUtils.isEmpty(nickName)) {
                    et_input_name.setText("");
                } else {
                    et_input_name.setText(nickName);
                }
                String mobile = user.getMobile();
                et_input_mobile.setText(mobile);
            }
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };
    /**
     * Upload callback for slot 1, the model plate photo. Success marks the slot uploaded, stores
     * the returned server path for goRelease, and clears the picker cache. The other five
     * displayers follow the same pattern for their own slot.
     */
    UIDisplayer imguiDisplayer1 = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show("机型型号照片上传成功");
            isPic1Success = true;
            FileEntity fileEntity = (FileEntity) data;
            // The flag is set before this null check, so a success without a FileEntity still
            // counts as uploaded and keeps any earlier pic1Url.
            if (fileEntity != null) {
                pic1Url = fileEntity.getData();
            }
            clearCache();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show("机型型号照片上传失败");
            //后台未上传成功，隐藏照片显示虚线框图片
            if (!isPic1Success) {
                tvJia1.setVisibility(View.VISIBLE);
                tvCategory1.setVisibility(View.VISIBLE);
                ivPic1.setVisibility(View.GONE);
            }

        }
    };
    /**
     * Upload callback for slot 2, the front view; it stores pic2Url and sets isPic2Success.
     */
    UIDisplayer imguiDisplayer2 = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show("整机前方照片上传成功");
            isPic2Success = true;
            FileEntity fileEntity = (FileEntity) data;
            if (fileEntity != null) {
                pic2Url = fileEntity.getData();
            }
            clearCache();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show("整机前方照片上传失败");
            if (!isPic2Success) {
                tvJia2.setVisibility(View.VISIBLE);
                tvCategory2.setVisibility(View.VISIBLE);
                ivPic2.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Upload callback for slot 3, the side view; it stores pic3Url and sets isPic3Success.
     */
    UIDisplayer imguiDisplayer3 = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show("整机侧面照片上传成功");
            isPic3Success = true;
            FileEntity fileEntity = (FileEntity) data;
            if (fileEntity != null) {
                pic3Url = fileEntity.getData();
            }
            clearCache();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show("整机侧面照片上传失败");
            if (!isPic3Success) {
                tvJia3.setVisibility(View.VISIBLE);
                tvCategory3.setVisibility(View.VISIBLE);
                ivPic3.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Upload callback for slot 4, the rear view; it stores pic4Url and sets isPic4Success.
     */
    UIDisplayer imguiDisplayer4 = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show("整机后方照片上传成功");
            isPic4Success = true;
            FileEntity fileEntity = (FileEntity) data;
            if (fileEntity != null) {
                pic4Url = fileEntity.getData();
            }
            clearCache();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show("整机后方照片上传失败");
            if (!isPic4Success) {
                tvJia4.setVisibility(View.VISIBLE);
                tvCategory4.setVisibility(View.VISIBLE);
                ivPic4.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Upload callback for slot 5, the cab interior; it stores pic5Url and sets isPic5Success.
     */
    UIDisplayer imguiDisplayer5 = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show("驾驶室照片上传成功");
            isPic5Success = true;
            FileEntity fileEntity = (FileEntity) data;
            if (fileEntity != null) {
                pic5Url = fileEntity.getData();
            }
            clearCache();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show("驾驶室照片上传失败");
            if (!isPic5Success) {
                tvJia5.setVisibility(View.VISIBLE);
                tvCategory5.setVisibility(View.VISIBLE);
                ivPic5.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Upload callback for slot 6, the damage photo; it stores pic6Url and sets isPic6Success.
     */
    UIDisplayer imguiDisplayer6 = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show("损伤处照片上传成功");
            isPic6Success = true;
            FileEntity fileEntity = (FileEntity) data;
            if (fileEntity != null) {
                pic6Url = fileEntity.getData();
            }
            clearCache();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show("损伤处照片上传失败");
            if (!isPic6Success) {
                tvJia6.setVisibility(View.VISIBLE);
                tvCategory6.setVisibility(View.VISIBLE);
                ivPic6.setVisibility(View.GONE);
            }
        }
    };

    /**
     * ButterKnife routes every listed row and toggle to this method. The release button is not in
     * the list; it is handled by the NoDoubleClickListener set in init.
     */
    @OnClick({R.id.rl_bindcar, R.id.rl_selet_productyear, R.id.rl_selet_productline, R.id.rl_selet_model,
            R.id.rl_selet_position, R.id.btn_warranty, R.id.btn_no_warranty, R.id.btn_have_zhaiquan,
            R.id.btn_no_zhaiquan, R.id.btn_isshow_number, R.id.btn_no_show_number, R.id.btn_onemonth,
            R.id.btn_three_month, R.id.ll_model, R.id.ll_pic_ahead, R.id.ll_pic_side, R.id.ll_pic_after,
            R.id.ll_pic_driver, R.id.ll_pic_damage})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each toggle case sets its flag first and then redraws both buttons of its pair, so
            // the pair always shows exactly one selected state.
            case R.id.btn_three_month:
                isOneMonth = 1;
                btnThreeMonth.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnOnemonth.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;
            case R.id.btn_onemonth:
                isOneMonth = 0;
                btnOnemonth.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnThreeMonth.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;
            case R.id.btn_no_show_number:
                isShowOut = 0;
                btnNoShowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnIsshowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;
            case R.id.btn_isshow_number:
                isShowOut = 1;
                btnIsshowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnNoShowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;
            case R.id.btn_no_zhaiquan:
                isZhaiQuan = 0;
                btnNoZhaiquan.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnHaveZhaiquan.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;
            case R.id.btn_have_zhaiquan:
                isZhaiQuan = 1;
                btnHaveZhaiquan.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnNoZhaiquan.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;
            case R.id.btn_warranty:
                isQuality = 1;
                btnWarranty.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnNoWarranty.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;
            case R.id.btn_no_warranty:
                isQuality = 0;
                btnNoWarranty.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnWarranty.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;

            // The Boolean input is ignored by ResultContract.createIntent; only the current
            // serialNo travels to BindCarActivity.
            case R.id.rl_bindcar:
                //弹出跳转界面重新绑定车辆
                launcher.launch(true);
                break;

            // Builds year labels from the current calendar year down to 1970 inclusive, newest
            // first, so position 0 is the current year. With current year Y the list holds Y minus
            // 1969 entries.
            case R.id.rl_selet_productyear:
                List<String> years = new ArrayList<>();
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                for (int i = year; i >= 1970; i--) {
                    String time = i + "年";
                    years.add(time);
                }
                bottomDialog = DialogUtils.createBottomDialog(this, 500, "请选择出厂年份", years, new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The list captured by this callback is the same local list the dialog
                        // shows, so the position maps directly to a label.
                        String s = years.get(position);
                        tv_productyear.setText(s);
                        bottomDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomDialog.dismiss();
                    }
                });
                bottomDialog.show();
                break;
            // Opens the model picker only when a brand is entered and a real product line is
            // chosen. For brands other than the fixed one nothing opens, because those fields are
            // typed directly.
            case R.id.rl_selet_model:
                //获取编辑框的品牌和产品线
                String brand = etInputBrand.getText().toString().trim();
                String productLine = tv_productid.getText().toString().trim();
                Logger.i("====brand===" + brand + "====productline=" + productLine);
                if (TextUtils.isEmpty(brand)) {
                    ToastUtil.show("请先输入品牌");
                    // A return here skips the break; it ends onClick just as the break would.
                    return;
                }
                if (!TextUtils.isEmpty(productLine) && !productLine.equals("请选择产品线") && !productLine.equals("默认不限")) {
                    //展示机型
                    if (brand.equals("雷沃")) {
                        // A null list means the fetch started by the last product line choice has
                        // not finished yet; an empty list means it returned no models.
                        if (modelList == null || modelList.size() <= 0) {
                            ToastUtil.show("机型还未获取到，请稍后再试");
                        } else {
                            bottomDialog = DialogUtils.createBottomDialog(this, 500, "请选择机型", modelList, new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    String model = modelList.get(position);
                                    tv_car_model.setText(model);
                                    tv_car_model.setFocusable(false);
                                    tv_car_model.setFocusableInTouchMode(false);
                                    bottomDialog.cancel();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bottomDialog.dismiss();
                                }
                            });
                            bottomDialog.show();
                        }
                    }
                } else {
                    ToastUtil.show("请先输入产品线");
                }
                break;
            // The product line picker offers two fixed choices, and only for the fixed brand.
            // Choosing one starts a new model fetch and resets the model field to its prompt.
            case R.id.rl_selet_productline:
                String brandEdit = etInputBrand.getText().toString().trim();
                if (TextUtils.isEmpty(brandEdit)) {
                    ToastUtil.show("请先输入品牌");
                    return;
                }
                if (brandEdit.equals("雷沃")) {
                    List<String> productLines = new ArrayList<>();
                    productLines.add("挖掘机");
                    productLines.add("装载机");
                    bottomDialog = DialogUtils.createBottomDialog(this, 200, "请选择产品线", productLines, new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            String productLine = productLines.get(position);
                            tv_productid.setText(productLine);
                            tv_productid.setFocusable(false);
                            tv_productid.setFocusableInTouchMode(false);

                            //根据产品线去查询机型
                            modelList = null;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("name", productLine);
                            new ReleaseEditController(uiDisplayer, params).getCarModelList();

                            tv_car_model.setText("请选择机型");
                            bottomDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomDialog.dismiss();
                        }
                    });
                    bottomDialog.show();
                }
                break;
            // Region selection goes through SelectCityDialog, which reports province, city and
            // district entries together.
            case R.id.rl_selet_position:
                //选择城市分布
                SelectCityDialog dialog = new SelectCityDialog(this);
                dialog.setOnClickListener(new SelectCityDialog.OnClickListener() {
                    @Override
                    public void onSuccess(CityBean.RowsDTO province, CityBean.RowsDTO city,
                                          CityBean.RowsDTO area) {

                        // Text and codes change only when all three levels are non-empty; a
                        // partial choice keeps the previous region and codes.
                        if (!(ObjectUtils.isEmpty(province) || ObjectUtils.isEmpty(city) || ObjectUtils.isEmpty(area))) {
                            tv_select_position.setText(province.getValue() + city.getValue() + area.getValue());
                            provincePId = province.getId();
                            cityPId = city.getId();
                            countryPId = area.getId();
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            // Slot 1, model plate photo. Camera and storage permissions are requested first; on
            // grant, a single compressed image is picked and shown, then uploaded. The other five
            // photo cases repeat this with their own slot's views and displayer.
            case R.id.ll_model:
                //机型型号照片
                AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The slot switches to image mode before the picker opens, so a failed
                        // upload of a first photo has to restore the placeholder in
                        // imguiDisplayer1.
                        ivPic1.setVisibility(View.VISIBLE);
                        tvJia1.setVisibility(View.GONE);
                        tvCategory1.setVisibility(View.GONE);
                        // A single image at compression quality 50 is picked from the gallery,
                        // with GlideEngine drawing the thumbnails.
                        PictureSelector.create(ReleaseEditActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .isCompress(true)//是否压缩
                                .compressQuality(50)//压缩质量
                                .forResult(new OnResultCallbackListener<LocalMedia>() {

                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 结果回调
                                        Logger.i("====picture==" + result.get(0).getCompressPath());
                                        if (result != null && result.size() != 0) {
                                            //成功返回
                                            File file = null;
                                            // The file comes from the compressed path if present,
                                            // else the Android Q copy path, else the original
                                            // path. The same file is shown and uploaded.
                                            if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                                file = new File(result.get(0).getCompressPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic1);
                                            } else if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                                                file = new File(result.get(0).getAndroidQToPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic1);
                                            } else {
                                                file = new File(result.get(0).getPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic1);
                                            }
                                            // The loading dialog covers the upload and is
                                            // dismissed by imguiDisplayer1 on success or failure.
                                            loading();
                                            //上传照片到服务区
                                            new ReleaseEditController(imguiDisplayer1, null).uploadPictures(file);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        // 取消
                                    }
                                });
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // On denial only a message is shown; the slot stays as it was before the
                        // tap.
                        MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
                    }
                }).start();

                break;
            // Slot 2, front view. It follows slot 1's flow and adds minimumCompressSize(100).
            // Images under that threshold skip compression, so the compressed path can be empty
            // and the fallback paths are used.
            case R.id.ll_pic_ahead:
                //整机前方照片
                AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        tvJia2.setVisibility(View.GONE);
                        tvCategory2.setVisibility(View.GONE);
                        ivPic2.setVisibility(View.VISIBLE);
                        PictureSelector.create(ReleaseEditActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .isCompress(true)//是否压缩
                                .compressQuality(50)//压缩质量
                                .minimumCompressSize(100)//最小压缩大小
                                .forResult(new OnResultCallbackListener<LocalMedia>() {

                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 结果回调
                                        Logger.i("====picture==" + result.get(0).getCompressPath());
                                        if (result != null && result.size() != 0) {
                                            //成功返回
                                            File file = null;
                                            if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                                file = new File(result.get(0).getCompressPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic2);
                                            } else if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                                                file = new File(result.get(0).getAndroidQToPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic2);
                                            } else {
                                                file = new File(result.get(0).getPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic2);
                                            }
                                            loading();                //上传照片到服务区
                                            new ReleaseEditController(imguiDisplayer2, null).uploadPictures(file);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        // 取消
                                    }
                                });                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
                    }
                }).start();
                break;
            // Slot 3, side view; same permission, pick and upload flow, routed to imguiDisplayer3.
            case R.id.ll_pic_side:
                //整机侧面照片
                AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ivPic3.setVisibility(View.VISIBLE);
                        tvJia3.setVisibility(View.GONE);
                        tvCategory3.setVisibility(View.GONE);
                        //直接找图
                        PictureSelector.create(ReleaseEditActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .isCompress(true)//是否压缩
                                .compressQuality(50)//压缩质量
                                .forResult(new OnResultCallbackListener<LocalMedia>() {

                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 结果回调
                                        Logger.i("====picture==" + result.get(0).getCompressPath());
                                        if (result != null && result.size() != 0) {
                                            //成功返回
                                            File file = null;
                                            if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                                file = new File(result.get(0).getCompressPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic3);
                                            } else if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                                                file = new File(result.get(0).getAndroidQToPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic3);
                                            } else {
                                                file = new File(result.get(0).getPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic3);
                                            }
                                            loading();
                                            //上传照片到服务区
                                            new ReleaseEditController(imguiDisplayer3, null).uploadPictures(file);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        // 取消
                                    }
                                });
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
                    }
                }).start();
                break;
            // Slot 4, rear view; same flow, routed to imguiDisplayer4.
            case R.id.ll_pic_after:
                //整机后方照片
                AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ivPic4.setVisibility(View.VISIBLE);
                        tvJia4.setVisibility(View.GONE);
                        tvCategory4.setVisibility(View.GONE);
                        //直接找图
                        PictureSelector.create(ReleaseEditActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .isCompress(true)//是否压缩
                                .compressQuality(50)//压缩质量
                                .forResult(new OnResultCallbackListener<LocalMedia>() {

                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 结果回调
                                        Logger.i("====picture==" + result.get(0).getCompressPath());
                                        if (result != null && result.size() != 0) {
                                            //成功返回
                                            File file = null;
                                            if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                                file = new File(result.get(0).getCompressPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic4);
                                            } else if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                                                file = new File(result.get(0).getAndroidQToPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic4);
                                            } else {
                                                file = new File(result.get(0).getPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic4);
                                            }
                                            loading();
                                            //上传照片到服务区
                                            new ReleaseEditController(imguiDisplayer4, null).uploadPictures(file);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        // 取消
                                    }
                                });
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
                    }
                }).start();
                break;
            // Slot 5, cab interior; same flow, routed to imguiDisplayer5.
            case R.id.ll_pic_driver:
                //驾驶室照片
                AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ivPic5.setVisibility(View.VISIBLE);
                        tvJia5.setVisibility(View.GONE);
                        tvCategory5.setVisibility(View.GONE);
                        //直接找图
                        PictureSelector.create(ReleaseEditActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .isCompress(true)//是否压缩
                                .compressQuality(50)//压缩质量
                                .forResult(new OnResultCallbackListener<LocalMedia>() {

                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 结果回调
                                        Logger.i("====picture==" + result.get(0).getCompressPath());
                                        if (result != null && result.size() != 0) {
                                            //成功返回
                                            File file = null;
                                            if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                                file = new File(result.get(0).getCompressPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic5);
                                            } else if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                                                file = new File(result.get(0).getAndroidQToPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic5);
                                            } else {
                                                file = new File(result.get(0).getPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic5);
                                            }
                                            loading();
                                            new ReleaseEditController(imguiDisplayer5, null).uploadPictures(file);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        // 取消
                                    }
                                });
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
                    }
                }).start();
                break;
            // Slot 6, damage photo; same flow, routed to imguiDisplayer6.
            case R.id.ll_pic_damage:
                //损伤处
                AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ivPic6.setVisibility(View.VISIBLE);
                        tvJia6.setVisibility(View.GONE);
                        tvCategory6.setVisibility(View.GONE);
                        //直接找图
                        PictureSelector.create(ReleaseEditActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .isCompress(true)//是否压缩
                                .compressQuality(50)//压缩质量
                                .forResult(new OnResultCallbackListener<LocalMedia>() {

                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // 结果回调
                                        Logger.i("====picture==" + result.get(0).getCompressPath());
                                        if (result != null && result.size() != 0) {
                                            //成功返回
                                            File file = null;
                                            if (!TextUtils.isEmpty(result.get(0).getCompressPath())) {
                                                file = new File(result.get(0).getCompressPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic6);
                                            } else if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
                                                file = new File(result.get(0).getAndroidQToPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic6);
                                            } else {
                                                file = new File(result.get(0).getPath());
                                                Glide.with(ReleaseEditActivity.this).load(file).into(ivPic6);
                                            }
                                            loading();
                                            //上传照片到服务区
                                            new ReleaseEditController(imguiDisplayer6, null).uploadPictures(file);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        // 取消
                                    }
                                });
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
                    }
                }).start();
                break;
        }
    }

    /**
     * Listing id taken from the extras. It is sent only when isUpdate is true, and whether it is
     * empty decides how uiReleaseDisplayer closes the screen.
     */
    private String id;
    private boolean isUpdate = false;

    /**
     * Reads trimmed values straight from the views and relies on checkAllSuccess having just
     * passed. Toggle ints become strings by concatenation; for example, isOneMonth 1 is sent as
     * "1", meaning three months.
     */
    private void goRelease() {
        //获取品牌
        String brand = etInputBrand.getText().toString().trim();
        //获取产品线
        String productLine = tv_productid.getText().toString().trim();
        //获取机型
        String carModel = tv_car_model.getText().toString().trim();
        //获取生产年限
        String productYear = tv_productyear.getText().toString().trim();
        //获取工作小时
        String workHours = etInputWorkhours.getText().toString().trim();
        //获取所在区域
        String position = tv_select_position.getText().toString().trim();
        //获取价格
        String price = et_input_price.getText().toString().trim();
        //获取联系人
        String name = et_input_name.getText().toString().trim();
        //获取电话
        String s_mobile = et_input_mobile.getText().toString().trim();
        //获取备注
        String remarks = etInputRemarks.getText().toString().trim();

        HashMap<String, String> params = new HashMap<>();
        // Only edit mode sends an id, which is what separates an update from a new listing in the
        // same request.
        if (isUpdate) {
            //传入id
            params.put("id", id);
        }
        params.put("name", name);
        params.put("brandName", brand);
        params.put("productName", productLine);
        params.put("modelName", carModel);
        params.put("productYear", productYear);
        //下面三个是区域
        params.put("provinceCode", provincePId);
        params.put("cityCode", cityPId);
        params.put("districtCode", countryPId);

        params.put("workHour", workHours);
        params.put("price", price);
        //是否质保
        params.put("warranty", "" + isQuality);
        //是否债权
        params.put("bond", "" + isZhaiQuan);
        //备注
        params.put("description", remarks);
        //是否显示手机号
        params.put("show", "" + isShowOut);
        //发布周期（0是一个月，1是三个月）
        params.put("releasePeriod", "" + isOneMonth);
        params.put("phone", s_mobile);

        // All six paths are sent, whether they came from this session's uploads or from the edited
        // row.
        params.put("oneImgUrl", pic1Url);
        params.put("twoImgUrl", pic2Url);
        params.put("threeImgUrl", pic3Url);
        params.put("fourImgUrl", pic4Url);
        params.put("fiveImgUrl", pic5Url);
        params.put("sixImgUrl", pic6Url);
        // A null vehicle id, as in new mode with no bind, is sent as an empty string.
        if (carId == null) {
            carId = "";
        }
        params.put("vehicleNo", carId);
        new ReleaseEditController(uiReleaseDisplayer, params).goRelease();
    }

    /**
     * Contract for the bind screen. It takes a Boolean that is not used and returns the raw data
     * intent, so resultCode is never checked.
     */
    class ResultContract extends ActivityResultContract<Boolean, Intent> {

        @Override
        public Intent createIntent(Context context, Boolean input) {
            // Each launch carries the current serial, which is null when nothing is bound.
            Intent intent = new Intent(ReleaseEditActivity.this, BindCarActivity.class);
            Logger.i("==serialNo=111=" + serialNo);
            intent.putExtra("serialNo", serialNo);
            return intent;
        }

        @Override
        public Intent parseResult(int resultCode, Intent intent) {
            return intent;
        }

    }

    private ArrayList<BindCarListBean.DataBean> usedcarList;
    /**
     * Handles the release response. Any non-null response counts as success; in edit mode
     * RESULT_OK is set with an intent before finishing so the caller can refresh its list.
     */
    UIDisplayer uiReleaseDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            ReleaseUpdateBean releaseUpdateBean = (ReleaseUpdateBean) data;
            if (releaseUpdateBean != null) {
                //发布完成，跳转页面
                ToastUtil.show("发布成功");
                // An empty id means new mode, or an edit whose extras lacked an id; in both cases
                // the screen closes without a result.
                if (TextUtils.isEmpty(id)) {
                    //直接关闭
                    ReleaseEditActivity.this.finish();
                } else {
                    //是编辑过来的，更新时需要刷新页面
                    Intent intent = new Intent();
                    intent.putExtra("usedcarList", usedcarList);
                    setResult(RESULT_OK, intent);
                    ReleaseEditActivity.this.finish();
                }
            }
        }

        @Override
        public void onFailure(String msg) {
            // On failure the form stays open with all input intact, so the user can correct it and
            // tap release again.
            exitLoading();
            ToastUtil.show(msg);            //未成功
        }
    };

    /**
     * Normalizes price input as it is typed. Examples: 12.345 becomes 12.34, a lone . becomes 0.,
     * and 05 becomes 0 while 0.5 is kept. Each setText call runs this watcher again on the
     * corrected text, which then passes unchanged.
     */
    private void myAddTextChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            // 输入文本之前的状态
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // 输入文本中的状态，限制最多两位小数并规范前导零
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // The number of digits after the dot is length minus 1 minus the dot index.
                    // For 12.345 that is 6 minus 1 minus 2, which is 3, so the text is cut to
                    // index 2 plus 3, giving 12.34.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        // Moving the cursor to the end keeps typing natural after the text is
                        // replaced.
                        editText.setSelection(s.length());
                    }

                }

                // A lone dot is given a leading zero, and the cursor is placed after 0., at
                // position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }


                // A leading zero may only be followed by a dot; any other second character
                // truncates the text to the single 0, and return skips the remaining handling.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
    }
}
