/*
 * Shows a form for creating or editing a rental-request listing, then submits it. init wires the
 * price, brand and release-button listeners. With intent extras it prefills the form from a
 * RentListBean.RowsDTO and requests the model list for its product line; without extras it fetches
 * the user profile to prefill contact name and mobile. The pickers in onClick store location
 * codes, price unit, product line, model, year, phone visibility and period in views and fields.
 * The release button validates with checkAllIsSuccess, and goRelease copies the form and those
 * fields into the shared ReleaseParams and submits it; uiReleaseDisplayer closes the screen on
 * success.
 */
package com.fenlarix.et_iov.lease.activity;

import android.app.Dialog;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.UserInfoController;
import com.fenlarix.et_iov.entity.UserInfoEntity;
import com.fenlarix.et_iov.lease.bean.LeaseReleaseAddBean;
import com.fenlarix.et_iov.lease.bean.ReleaseParams;
import com.fenlarix.et_iov.lease.bean.RentListBean;
import com.fenlarix.et_iov.lease.controller.LeaseReleaseEditController;
import com.fenlarix.et_iov.lease.view.LimitEditText;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.view.NoDoubleClickListener;
import com.fenlarix.et_iov.store.SelectCityDialog;
import com.fenlarix.et_iov.store.bean.CityBean;
import com.fenlarix.et_iov.usedcar.bean.BindCarListBean;
import com.fenlarix.et_iov.usedcar.bean.QueryModelByNameBean;
import com.fenlarix.et_iov.usedcar.controller.ReleaseEditController;
import com.fenlarix.et_iov.util.DialogUtils;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.fenlarix.et_iov.util.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class RentReleaseEditActivity extends BaseActivity {

    @BindView(R.id.tv_select_position)
    TextView tvSelectPosition;
    @BindView(R.id.et_input_price)
    EditText etInputPrice;
    @BindView(R.id.et_input_sum)
    EditText etInputSum;
    @BindView(R.id.tv_productid)
    EditText tvProductid;
    @BindView(R.id.tv_car_model)
    EditText tvCarModel;
    @BindView(R.id.et_input_zuoye)
    LimitEditText et_input_zuoye;
    @BindView(R.id.et_input_name)
    EditText etInputName;
    @BindView(R.id.et_input_mobile)
    EditText etInputMobile;
    @BindView(R.id.btnIsshowNumber)
    Button btnIsshowNumber;
    @BindView(R.id.btnNoShowNumber)
    Button btnNoShowNumber;
    @BindView(R.id.btn_one_month)
    Button btnOneMonth;
    @BindView(R.id.btn_three_month)
    Button btnThreeMonth;
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.et_input_remarks)
    EditText etInputRemarks;
    @BindView(R.id.tv_product_year)
    TextView tvProductYear;
    @BindView(R.id.iv_selete_productline)
    ImageView ivSeleteProductline;
    @BindView(R.id.rl_selet_productline)
    RelativeLayout rlSeletProductline;
    @BindView(R.id.iv_selete_model)
    ImageView ivSeleteModel;
    @BindView(R.id.rl_selet_model)
    RelativeLayout rlSeletModel;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.et_input_brand)
    EditText etInputBrand;


    private Dialog bottomDialog;
    /**
     * id is set only from the intent extras and is copied into the request by goRelease when
     * isUpdate is true; name and price here are shadowed by locals in the methods below.
     */
    private String selectPosition, mobile, name, id, price;
    private BindCarListBean.DataBean dataBean;
    /**
     * Region codes come either from the edited row in init or from the city dialog, and goRelease
     * sends them unchanged; in create mode they stay null until a location is picked.
     */
    private String provincePId;
    private String cityPId;
    private String countryPId;

    /**
     * Model names for the current product line, rebuilt by uiDisplayer on each response. They are
     * reset to null when the product line changes, so the model picker refuses to open until the
     * new list arrives.
     */
    private List<String> modelList;
    /**
     * A single instance created in init and reused for every submit attempt, so a value that
     * goRelease sets conditionally (unit, id) keeps its earlier value when the condition is false.
     */
    private ReleaseParams releaseParams;
    /**
     * Set to true whenever the intent carries any extras bundle, even if the bundle has no
     * rowsDTO.
     */
    private boolean isUpdate = false;

    /**
     * Sent as the showPhone request value; kept in sync with the two phone-visibility buttons in
     * init and onClick.
     */
    private int isShowOut = 1;//0:不显示，1：显示
    /**
     * 0 means a one-month period and 1 means three months; goRelease sends it as the releasePeriod
     * string.
     */
    private int isOneMonth = 0;//0:一月期限

    private ArrayList<BindCarListBean.DataBean> usedcarList;
    /**
     * 车型查询接口
     */
    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();
            // The result is cast without a null check, unlike the other two displayers.
            List<QueryModelByNameBean.RowsBean> rows = ((QueryModelByNameBean) object).getRows();
            modelList = new ArrayList<>();
            for (QueryModelByNameBean.RowsBean bean : rows) {
                String modelName = bean.getModelName();
                modelList.add(modelName);
            }
        }

        @Override
        public void onFailure(String error) {
            exitLoading();
            ToastUtil.show(error);
        }
    };
    /**
     * Prefills the contact name and mobile in create mode; an empty nickname leaves the name field
     * blank for the user to fill.
     */
    private UIDisplayer uiUserInfoDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object t) {
            exitLoading();
            UserInfoEntity userInfoEntity = (UserInfoEntity) t;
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
        public void onFailure(String t) {
            exitLoading();
            ToastUtil.show(t);

        }
    };
    /**
     * 提交发布
     */
    UIDisplayer uiReleaseDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object object) {
            exitLoading();
            LeaseReleaseAddBean leaseReleaseAddBean = (LeaseReleaseAddBean) object;
            // The activity closes only for a non-null result; otherwise the form stays open with
            // the loading state cleared.
            if (leaseReleaseAddBean != null) {
                ToastUtil.show("发布成功");
                finish();
            }
        }

        @Override
        public void onFailure(String error) {
            exitLoading();
            ToastUtil.show(error);

        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_rent_release_edit;
    }

    @Override
    protected void init() {
        // The params object must exist before the release button can be tapped, since goRelease
        // writes into it. The model row starts disabled, and the brand watcher enables it.
        releaseParams = new ReleaseParams();
        rlSeletModel.setEnabled(false);//首先不能点击
        // The price field swaps the "面议" (negotiable) placeholder: on focus it is cleared for
        // typing, and on losing focus an empty field gets the placeholder back.
        etInputPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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
        // Switches product line and model between picker mode and free typing, depending on
        // whether the trimmed brand text equals the one brand string that has predefined choices.
        etInputBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // With a match, both fields get prompt texts and are made non-focusable so no
                // keyboard opens, and their rows become clickable pickers. Any other brand clears
                // both fields, restores typing with hints and disables the rows.
                if (editable.toString().trim().equals("雷沃")) {
                    //可以选产品线了
                    tvProductid.setText("请选择产品线");
                    tvProductid.setFocusable(false);//让edittext的软键盘影藏掉
                    tvProductid.setFocusableInTouchMode(false);
                    ivSeleteProductline.setVisibility(View.VISIBLE);
                    rlSeletProductline.setEnabled(true);

                    tvCarModel.setText("请选择机型");
                    tvCarModel.setFocusable(false);//让edittext的软键盘影藏掉
                    tvCarModel.setFocusableInTouchMode(false);
                    ivSeleteModel.setVisibility(View.VISIBLE);
                    rlSeletModel.setEnabled(true);

                } else {
                    //不能选了，改为手动输入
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


        // The presence of extras selects edit mode; a missing bundle means a new listing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isUpdate = true;
            id = bundle.getString("id");
            Logger.i("====id===" + id);
            RentListBean.RowsDTO rowsDTO = (RentListBean.RowsDTO) bundle.getSerializable("rowsDTO");
            if (rowsDTO != null) {

                String brandname = rowsDTO.getBrandName();
                Logger.i("====id===" + id + "===brandname==" + brandname);
                String productname = rowsDTO.getProductName();
                String modelname = rowsDTO.getModelName();
                String productYear = rowsDTO.getProductYear();
                int isShowPhone = rowsDTO.getShowPhone();
                // This local shadows the field of the same name; the branch below copies it into
                // this.isOneMonth.
                int isOneMonth = rowsDTO.getReleasePeriod();//0表示一个月 1表示三个月，如果是三个月就绑定三个月的按钮
                provincePId = rowsDTO.getProvinceCode();
                String provinceName = rowsDTO.getProvinceName();
                String cityName = rowsDTO.getCityName();
                String countryName = rowsDTO.getDistrictName();
                cityPId = rowsDTO.getCityCode();
                countryPId = rowsDTO.getDistrictCode();
                String price = rowsDTO.getPrice();//价格
                String personname = rowsDTO.getPersonName();
                String phone = rowsDTO.getPhone();
                String description = rowsDTO.getDescription();//描述
                String jobType = rowsDTO.getJobType();//作业类型
                String leaseNum = rowsDTO.getLeaseNum();//求租数量
                String unit = rowsDTO.getUnit();//单位

                // An empty unit keeps whatever unit text the layout already shows.
                if (!TextUtils.isEmpty(unit)) {
                    tv_company.setText(unit);
                }
                // Setting the brand fires the brand watcher, which resets product line and model,
                // so those two must be set after the brand to keep the stored values.
                etInputBrand.setText(brandname);
                tvProductid.setText(productname);
                tvCarModel.setText(modelname);
                tvProductYear.setText(productYear);
                //所在位置
                tvSelectPosition.setText(provinceName + cityName + countryName);
                etInputPrice.setText(price);
                etInputName.setText(personname);
                etInputMobile.setText(phone);
                etInputRemarks.setText(description);
                et_input_zuoye.setText(jobType);
                etInputSum.setText(leaseNum);
                //1显示0隐藏
                if (isShowPhone == 1) {
                    isShowOut = 1;
                    btnIsshowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                    btnNoShowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                } else {
                    isShowOut = 0;
                    btnIsshowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                    btnNoShowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                }

                // Any value other than 0 is treated as the three-month period.
                if (isOneMonth == 0) {
                    this.isOneMonth = 0;
                    btnOneMonth.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                    btnThreeMonth.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                } else {
                    this.isOneMonth = 1;
                    btnOneMonth.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                    btnThreeMonth.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                }
                //如果是更新，发力按钮要表示按钮是可点击状态
                btnRelease.setEnabled(true);
                btnRelease.setBackground(getDrawable(R.mipmap.bt_release));
                // Loads models for the stored product line so the model picker works without
                // choosing the product line again.
                HashMap<String, String> map = new HashMap<>();
                map.put("name", productname);
                ReleaseEditController mController = new ReleaseEditController(uiDisplayer, map);
                mController.getCarModelList();
            }


        } else {
            //新增时要获取手机号和名字
            new UserInfoController(uiUserInfoDisplayer).addUserInfoUrl();

        }

        // NoDoubleClickListener filters repeated taps. Validation runs first, and loading() is
        // only shown when a request will actually be sent; it is closed by uiReleaseDisplayer.
        btnRelease.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Logger.i("点击了发布按钮");

                if (checkAllIsSuccess()) {
                    loading();
                    goRelease();
                }
            }
        });

    }


    @OnClick({R.id.rl_selet_position, R.id.rl_selet_price, R.id.rl_selet_productline, R.id.rl_selet_productyear, R.id.rl_selet_model, R.id.btnIsshowNumber, R.id.btnNoShowNumber, R.id.btn_one_month, R.id.btn_three_month, 2131231270})
    public void onClick(View view) {
        // Each picker row writes its choice straight into a view or a field that goRelease reads
        // later.
        switch (view.getId()) {
            case R.id.rl_selet_position:
                SelectCityDialog dialog = new SelectCityDialog(this);
                dialog.setOnClickListener(new SelectCityDialog.OnClickListener() {
                    @Override
                    public void onSuccess(CityBean.RowsDTO provinceDTO, CityBean.RowsDTO cityDTO, CityBean.RowsDTO countryDTO) {
                        // Text and codes are updated only when all three levels (province, city,
                        // district) are present, so a partial pick keeps the previous location.
                        if (!ObjectUtils.isEmpty(provinceDTO) && !ObjectUtils.isEmpty(cityDTO) && !ObjectUtils.isEmpty(countryDTO)) {
                            tvSelectPosition.setText(provinceDTO.getValue() + cityDTO.getValue() + countryDTO.getValue());
                            provincePId = provinceDTO.getId();
                            cityPId = cityDTO.getId();
                            countryPId = countryDTO.getId();
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }

                break;
            case R.id.rl_selet_price:
                // Fixed list of price units shown in the bottom sheet; picking a unit also clears
                // the price so it is entered again for that unit.
                List<String> list = new ArrayList<>();
                list.add("元/月");
                list.add("元/台班");
                list.add("元/小时");
                list.add("元/方量");
                list.add("元/公里");
                list.add("元/米");
                list.add("元/车");
                list.add("元/平方米");

                bottomDialog = DialogUtils.createBottomDialog(this, 500,
                        "请选择价格单位", list,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                etInputPrice.setText("");
                                String text = list.get(position);
                                tv_company.setText(text);
                                bottomDialog.cancel();
                            }

                        }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                bottomDialog.dismiss();
                            }
                        });
                bottomDialog.show();
                break;
            case R.id.rl_selet_productline:
                // An empty brand aborts. The picker opens only for the brand with predefined
                // product lines; for other brands the field is typed by hand and tapping does
                // nothing.
                String brand = etInputBrand.getText().toString().trim();
                if (TextUtils.isEmpty(brand)) {
                    ToastUtil.show("请先输入品牌");
                    return;
                }
                if (brand.equals("雷沃")) {

                    List<String> lines = new ArrayList<>();
                    lines.add("挖掘机");
                    lines.add("装载机");

                    bottomDialog = DialogUtils.createBottomDialog(this, 200,
                            "请选择产品线", lines,
                            new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    String text = lines.get(position);
                                    tvProductid.setText(text);
                                    tvProductid.setFocusable(false);//让edittext的软键盘影藏掉
                                    tvProductid.setFocusableInTouchMode(false);
                                    //根据传值改变车型查询
                                    modelList = null;
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("name", text);
                                    ReleaseEditController mController = new ReleaseEditController(uiDisplayer, map);
                                    mController.getCarModelList();
                                    // The chosen model is reset to the prompt, which goRelease
                                    // later sends as an empty model name.
                                    tvCarModel.setText("请选择机型");
                                    bottomDialog.cancel();

                                }
                            }, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    bottomDialog.dismiss();
                                }
                            });
                    bottomDialog.show();
                }
                break;

            case R.id.rl_selet_model:

                String brand_model = etInputBrand.getText().toString().trim();
                String productline_model = tvProductid.getText().toString().trim();
                Logger.i("====brand===" + brand_model + "====productline=" + productline_model);

                // The model picker needs a brand and a real product line; the product-line prompts
                // count as missing.
                if (TextUtils.isEmpty(brand_model)) {
                    ToastUtil.show("请先输入品牌");
                    return;
                }
                if (TextUtils.isEmpty(productline_model) || productline_model.equals("默认不限") || productline_model.equals("请选择产品线")) {
                    ToastUtil.show("请先输入产品线");
                    return;
                }
                if (brand_model.equals("雷沃")) {
                    // A null or empty list means the query has not returned yet, or returned no
                    // rows, so the user is asked to retry.
                    if (modelList != null && modelList.size() > 0) {
                        bottomDialog = DialogUtils.createBottomDialog(this, 500,
                                "请选择机型", modelList,
                                new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        String text = modelList.get(position);
                                        tvCarModel.setText(text);
                                        tvCarModel.setFocusable(false);//让edittext的软键盘影藏掉
                                        tvCarModel.setFocusableInTouchMode(false);
                                        bottomDialog.cancel();

                                    }
                                }, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        bottomDialog.dismiss();
                                    }
                                });
                        bottomDialog.show();
                    } else {
                        ToastUtil.show("机型还未获取到，请稍后再试");
                        return;
                    }

                }
                break;
            case R.id.rl_selet_productyear:

                // Years run from the current year down to 1970 inclusive, so position 0 is the
                // current year and the list has nowYear - 1970 + 1 entries.
                int nowYear = Calendar.getInstance().get(Calendar.YEAR);

                List<String> yearList = new ArrayList<>();
                for (int i = nowYear; i >= 1970; i--) {
                    String years = i + "年";
                    yearList.add(years);
                }

                bottomDialog = DialogUtils.createBottomDialog(this, 500,
                        "请选择出厂年份", yearList,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                                String years = yearList.get(position);
                                Logger.i("====出厂时间==" + years);
                                // The year text keeps its suffix; it is only shown here and is not
                                // copied into the request by goRelease.
                                tvProductYear.setText(years);
                                bottomDialog.cancel();

                            }
                        }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                bottomDialog.dismiss();
                            }
                        });
                bottomDialog.show();
                break;
            case R.id.btnIsshowNumber:
                // Each pair of buttons acts as a two-way toggle: the field value is set and the
                // backgrounds of both buttons are swapped to match.
                isShowOut = 1;
                btnIsshowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnNoShowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;

            case R.id.btnNoShowNumber:
                isShowOut = 0;
                btnNoShowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_selet));
                btnIsshowNumber.setBackground(getDrawable(R.drawable.shape_release_edit_unselet));
                break;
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

        }
    }

    /**
     * 1 校验必填字段
     */
    private boolean checkAllIsSuccess() {
        //        * 价格  * 求租数量  * 产品线  * 需要作业类型  * 需要所在区域 *联系人 *手机号
        String price = etInputPrice.getText().toString().trim();
        // Fields are checked in a fixed order, and only the first failure is reported.
        String sum = etInputSum.getText().toString().trim();
        String productline = tvProductid.getText().toString().trim();
        String zuoye = et_input_zuoye.getText().toString().trim();
        String ddress = tvSelectPosition.getText().toString().trim();
        String name = etInputName.getText().toString().trim();
        String phone = etInputMobile.getText().toString().trim();


        // An empty price is filled with the negotiable placeholder but still fails, so the user
        // has to tap release again to submit it.
        if (TextUtils.isEmpty(price)) {
            ToastUtil.show("价格为空，自动填充为“面议");
            etInputPrice.setText("面议");
            return false;
        }

        // Only an empty value and the literal strings "0", "00" and "000" are rejected here.
        if (TextUtils.isEmpty(sum) || sum.equals("0") || sum.equals("00") || sum.equals("000")) {
            ToastUtil.show("请输入求租数量,求租数量不能为零");
            return false;
        }

        // The product-line prompt text counts as empty.
        if (TextUtils.isEmpty(productline) || productline.equals("请选择产品线")) {
            ToastUtil.show("请输入产品线");
            return false;
        }

        if (TextUtils.isEmpty(zuoye)) {
            ToastUtil.show("请输入作业类型");
            return false;
        }

        // The location view holds a prompt until a place is picked, so the prompt text counts as
        // no selection.
        if (TextUtils.isEmpty(ddress) || ddress.equals("请选择所在区域")) {
            ToastUtil.show("请选择所在区域");
            return false;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入联系人名字");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入联系电话");
            return false;
        }
        // Tools.CheckMobilePhoneNum decides the accepted phone format.
        if (!Tools.CheckMobilePhoneNum(phone)) {
            ToastUtil.show("手机号格式错误，请检查");
            return false;
        }
        // This runs last. The negotiable placeholder passes it, and only the literal zero forms
        // "0", "0.0" and "0.00" are rejected.
        if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
            ToastUtil.show("价格不能为零，请重新输入");
            return false;
        }


        return true;
    }

    //租赁发布
    private void goRelease() {

        // Values are read again from the views, not taken from checkAllIsSuccess, so the request
        // always matches what is on screen at submit time.
        String price = etInputPrice.getText().toString().trim();//价格
        String sum = etInputSum.getText().toString().trim();//求租数量
        String brand = etInputBrand.getText().toString().trim();//品牌
        String productline = tvProductid.getText().toString().trim();//产品线
        String carModel = tvCarModel.getText().toString().trim();//机型
        String zuoye = et_input_zuoye.getText().toString().trim();//作业类型
        String name = etInputName.getText().toString().trim();//名字
        String phone = etInputMobile.getText().toString().trim();//手机号
        String remarks = etInputRemarks.getText().toString().trim();

        //修改单位的值
        if (tv_company.getVisibility() == View.VISIBLE) {
            String unit = tv_company.getText().toString().trim();
            releaseParams.setUnit(unit);
        }
        if (isUpdate) {
            // Carrying the id is what makes the server call an edit rather than a new listing.
            releaseParams.setId(id);
        }
        //车型
        if (carModel.equals("请选择机型")) {
            carModel = "";
        }
        releaseParams.setPersonName(name);
        releaseParams.setBrandName(brand);
        releaseParams.setProductName(productline);
        releaseParams.setModelName(carModel);
        releaseParams.setProvinceCode(provincePId);//省份id
        releaseParams.setCityCode(cityPId);//城市id
        releaseParams.setDistrictCode(countryPId);//县区id
        releaseParams.setPrice(price);//价格
        // The work hour value is fixed at "300" for every submission.
        releaseParams.setWorkHour("300");//小时
        releaseParams.setDescription(remarks);//描述
        releaseParams.setShowPhone(isShowOut + "");//是否显示手机号，1表示显示手机号 0表示不显示手机号
        releaseParams.setReleasePeriod(isOneMonth + "");//发布周期，0为一个月，1为3个月
        releaseParams.setPhone(phone);//联系电话
        releaseParams.setType("1");//0出售，1求租
        releaseParams.setJobType(zuoye);//作业类型
        releaseParams.setLeaseNum(sum);//求租数量

        // The result arrives in uiReleaseDisplayer, which ends the loading state and closes the
        // screen on success.
        LeaseReleaseEditController leaseReleaseEditController = new LeaseReleaseEditController(uiReleaseDisplayer);
        leaseReleaseEditController.goLeaseRelease(releaseParams);
    }

    /**
     * Attaches a watcher that keeps typed numbers within two decimal places and trims leading
     * zeros. Its setText calls fire the watcher again, but the corrected text no longer matches
     * any rule.
     */
    private void myAddTextChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Text with more than two digits after the dot is cut to two, for example
                    // "12.345" becomes "12.34", with the cursor moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero followed by anything other than a dot is cut back to "0", for
                // example "05" becomes "0"; "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
