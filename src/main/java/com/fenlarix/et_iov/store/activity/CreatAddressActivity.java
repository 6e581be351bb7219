/*
 * Creates or edits a delivery address. init picks the mode from the serialized LoctionInfoBean
 * extra: when it is present, initDeta fills the form from it and save later sends an edit with its
 * id; otherwise save creates a new address. Text watchers strip spaces and, together with the city
 * dialog, feed afterInput. afterInput keeps one bit per required field in mSubmitFlag and enables
 * the save button only when all four bits are set. save checks the name and mobile patterns before
 * sending the map to PointStoreController, and a successful create or edit finishes the activity.
 */
package com.fenlarix.et_iov.store.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.SelectCityDialog;
import com.fenlarix.et_iov.store.bean.CityBean;
import com.fenlarix.et_iov.store.bean.DefaultAddressBean;
import com.fenlarix.et_iov.store.bean.LoctionInfoBean;
import com.fenlarix.et_iov.store.controller.PointStoreController;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * 文件描述：新增/编辑地址<p>
 * <p>
 */
public class CreatAddressActivity extends BaseActivity {
    @BindView(R.id.bar)
    TemplateTitleBar titleBar;
    @BindView(R.id.edit_name)
    EditText nameEdit;
    @BindView(R.id.edit_mobile)
    EditText mobileEdit;
    @BindView(R.id.edit_address)
    EditText addressDetailEdit;
    @BindView(R.id.switch1)
    Switch defaultSwitch;
    @BindView(R.id.btn_save)
    Button saveBtn;
    @BindView(R.id.tv_select_address)
    TextView selectAddressTv;
    @BindView(R.id.tv_hint)
    TextView hintTv;

    private SelectCityDialog dialog;
    /**
     * Region choices; in create mode only the city dialog sets them, and the save-button rule
     * requires that before save reads their ids.
     */
    private CityBean.RowsDTO mProvince;
    private CityBean.RowsDTO mCity;
    private CityBean.RowsDTO mCountry;
    /**
     * Non-null only in edit mode; save uses it to choose between the edit and create requests.
     */
    private LoctionInfoBean bean;
    /**
     * Sent as "1" or "0"; kept in step by the switch listener.
     */
    private int isDefault = 0;
    /**
     * One bit per required input; FLAG_FINISHED equals 1|2|4|8, meaning all four are filled.
     */
    private final static int FLAG_NAME = 1;
    private final static int FLAG_MOBILE = 2;
    private final static int FLAG_ADDRESS = 4;
    private final static int FLAG_CITY = 8;
    private final static int FLAG_FINISHED = 15;
    /**
     * Result of editAddress; success closes the screen.
     */
    UIDisplayer editUIDisplayer = new UIDisplayer<DefaultAddressBean>() {
        @Override
        public void onSuccess(DefaultAddressBean result) {
            exitLoading();
            finish();
        }

        @Override
        public void onFailure(String err) {
            exitLoading();
            ToastUtil.show(err);
        }
    };

    @Override
    protected void init() {
        // Html.fromHtml renders the leading asterisk in red.
        hintTv.setText(Html.fromHtml("<font color='#ea2222'>*</font>请您务必认真填写收货信息，如因您填写地址信息错误、无效、快递电话挂断、无人、接听等原因造成无法配送的情况，我方将概不负责。"));
        Intent intent = getIntent();
        if (intent != null) {
            bean = (LoctionInfoBean) intent.getSerializableExtra("LOCTION_INFO_BEAN");
            if (bean != null) {
                // Runs before the switch listener and text watchers are attached, so initDeta must
                // set isDefault and the flags itself.
                initDeta();
            }
        }
        defaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDefault = isChecked ? 1 : 0;
            }
        });
        editTextAddWitch();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_creat_address;
    }

    private void initDeta() {
        nameEdit.setText(bean.getName());
        mobileEdit.setText(bean.getMobile());
        addressDetailEdit.setText(bean.getAddress());
        defaultSwitch.setChecked(bean.getIsDefault() != null && bean.getIsDefault() == 1);
        // A null stored value counts as not default.
        isDefault = bean.getIsDefault() != null ? bean.getIsDefault() : 0;
        mCity = new CityBean.RowsDTO();
        mCity.setId(bean.getCity());
        mCity.setValue(bean.getCityName());
        mCountry = new CityBean.RowsDTO();
        mCountry.setId(bean.getCountry());
        mCountry.setValue(bean.getCountryName());
        mProvince = new CityBean.RowsDTO();
        mProvince.setId(bean.getProvince());
        mProvince.setValue(bean.getProvinceName());
        // Region names are joined with no separator, province then city then district.
        selectAddressTv.setText(mProvince.getValue() + mCity.getValue() + mCountry.getValue());
        titleBar.setTitleText("编辑收货地址");
        // With the watchers not yet attached, the flags are set here, so editing a complete
        // address enables save at once.
        afterInput(FLAG_NAME, !TextUtils.isEmpty(nameEdit.getText().toString()));
        afterInput(FLAG_MOBILE, !TextUtils.isEmpty(mobileEdit.getText().toString()));
        afterInput(FLAG_ADDRESS, !TextUtils.isEmpty(addressDetailEdit.getText().toString()));
        afterInput(FLAG_CITY, !TextUtils.isEmpty(selectAddressTv.getText().toString()));
    }

    @OnClick({R.id.rl_select_pos, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_pos:
                dialog = new SelectCityDialog(this);
                dialog.setOnClickListener(new SelectCityDialog.OnClickListener() {
                    @Override
                    public void onSuccess(CityBean.RowsDTO province, CityBean.RowsDTO city, CityBean.RowsDTO country) {
                        mProvince = province;
                        mCity = city;
                        mCountry = country;
                        // If any level is missing, the label and FLAG_CITY are left unchanged.
                        if (ObjectUtils.isEmpty(province) || ObjectUtils.isEmpty(city) || ObjectUtils.isEmpty(mCountry)) {
                            return;
                        }
                        selectAddressTv.setText(province.getValue() + mCity.getValue() + country.getValue());
                        afterInput(FLAG_CITY, !ObjectUtils.isEmpty(province) && !ObjectUtils.isEmpty(city) && !ObjectUtils.isEmpty(mCountry));
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    /**
     * Values are trimmed before validation; an invalid name or mobile empties that field, and its
     * watcher then clears the flag and disables save.
     */
    private void save() {
        String name = nameEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        String address = addressDetailEdit.getText().toString().trim();


        if (!CheckName(name)) {
            ToastUtil.show("收件人名称仅支持字母或者汉字");
            nameEdit.setText("");
            return;
        }

        if (!CheckMobilePhoneNum(mobile)) {
            ToastUtil.show("手机号码格式不对，请重新输入");
            mobileEdit.setText("");
            return;
        }

        HashMap map = new HashMap<>();
        map.put("name", name);
        map.put("address", address);

        // Region ids come from the dialog choice or, when editing, from the stored bean.
        map.put("city", mCity.getId());
        map.put("country", mCountry.getId());
        map.put("isDefault", isDefault + "");
        map.put("province", mProvince.getId());
        map.put("mobile", mobile);
        // Without a bean the address is created; with one, its id is added and the edit request is
        // used instead.
        if (bean == null) {
            new PointStoreController(saveDisplayer, map).saveAddress();
        } else {
            map.put("id", bean.getId());
            new PointStoreController(editUIDisplayer, map).editAddress();
        }

    }

    private UIDisplayer saveDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object result) {
            exitLoading();
            finish();
        }

        @Override
        public void onFailure(String err) {
            exitLoading();
            ToastUtil.show(err);
        }
    };

    /**
     * 验证手机格式
     */
    public static boolean CheckMobilePhoneNum(String mobiles) {
        // For example, "13812345678" passes, "12812345678" fails on the second digit, and a
        // 10-digit number fails the length check first.
        if (mobiles.length() != 11) {
            return false;
        }
        String telRegex = "^(1[3-9]\\d{9}$)";
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(mobiles);

        boolean b = m.matches();
        return b;
    }

    /*
      验证名字
     */
    public static boolean CheckName(String name) {
        // Needs one or more Latin letters or CJK ideographs and nothing else, so an empty name
        // fails.
        String regex = "[a-zA-Z|\u4e00-\u9fa5]+";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(name);
        boolean b = m.matches();
        if (b) {
            return true;
        }
        return false;
    }


    // 已填写项的标志位，全部填写时为 FLAG_FINISHED
    int mSubmitFlag = 0;

    /**
     * 加监听
     */
    private void editTextAddWitch() {
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Removes every space by splitting and rejoining. The setText call re-enters this
                // watcher, but the new text has no spaces, so it stops there; the caret goes to i,
                // the start of the changed range.
                if (charSequence.toString().contains(" ")) {
                    String[] str = charSequence.toString().split(" ");
                    StringBuffer str2 = new StringBuffer();
                    for (int j = 0; j < str.length; j++) {
                        str2.append(str[j]);
                    }
                    nameEdit.setText(str2.toString());
                    nameEdit.setSelection(i);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or all-space text clears FLAG_NAME.
                afterInput(FLAG_NAME, !TextUtils.isEmpty(editable.toString().trim()));
            }
        });

        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same space stripping as the name field, applied to the mobile number.
                if (charSequence.toString().contains(" ")) {
                    String[] str = charSequence.toString().split(" ");
                    StringBuffer str2 = new StringBuffer();
                    for (int j = 0; j < str.length; j++) {
                        str2.append(str[j]);
                    }
                    mobileEdit.setText(str2.toString());
                    mobileEdit.setSelection(i);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or all-space text clears FLAG_MOBILE.
                afterInput(FLAG_MOBILE, !TextUtils.isEmpty(editable.toString().trim()));
            }
        });


        addressDetailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same space stripping, applied to the detail address.
                if (charSequence.toString().contains(" ")) {
                    String[] str = charSequence.toString().split(" ");
                    StringBuffer str2 = new StringBuffer();
                    for (int j = 0; j < str.length; j++) {
                        str2.append(str[j]);
                    }
                    addressDetailEdit.setText(str2.toString());
                    addressDetailEdit.setSelection(i);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or all-space text clears FLAG_ADDRESS.
                afterInput(FLAG_ADDRESS, !TextUtils.isEmpty(editable.toString().trim()));
            }
        });


    }

    /**
     * Sets or clears one bit, then updates the save button. E.g. name, mobile and address filled
     * give 7; choosing a region adds 8 to reach 15 and enables save; emptying the mobile then
     * drops the value to 13 and disables save again.
     */
    private void afterInput(int flag, boolean isAdd) {
        if (isAdd) {
            mSubmitFlag |= flag;
        } else {
            mSubmitFlag &= ~flag;
        }
        Log.e("TAG", "afterInput: " + mSubmitFlag);
        if (mSubmitFlag == FLAG_FINISHED) {
            // Enabled uses the ui_black text colour; disabled uses text_nomal9.
            saveBtn.setEnabled(true);
            saveBtn.setTextColor(getResources().getColor(R.color.ui_black));
        } else {
            saveBtn.setEnabled(false);
            saveBtn.setTextColor(getResources().getColor(R.color.text_nomal9));
        }

    }

}
