/*
 * Confirms the exchange of one store item. It shows the item passed in the starting intent,
 * fetches the default shipping address, and lets the user pick another address, add one, or edit a
 * remark before submitting. The address shown and the one submitted both come from
 * defaultAddressBean, which the address reply fills and a returned selection overwrites.
 * isAddLoction ties the add-address flow to onResume so the default address is fetched again on
 * return. A successful submit opens a dialog leading either to the personal center or back to the
 * store home.
 */
package com.fenlarix.et_iov.store.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.bean.CommodityDetailBean;
import com.fenlarix.et_iov.store.bean.DefaultAddressBean;
import com.fenlarix.et_iov.store.bean.LoctionInfoBean;
import com.fenlarix.et_iov.store.controller.PointStoreController;
import com.fenlarix.et_iov.util.AppUtil;
import com.fenlarix.et_iov.util.DialogUtils;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;

public class SubmitOrderActivity extends BaseActivity {
    @BindView(R.id.tv_commodity_detail)
    TextView commodityDetailTv;
    @BindView(R.id.image_loction)
    LinearLayout defualtLoction;
    @BindView(R.id.image_commodity)
    ImageView commodityImage;
    @BindView(R.id.tv_submit_price)
    TextView submitPrice;
    @BindView(R.id.btn_submit)
    Button submitBtn;
    @BindView(R.id.tv_submit_time)
    TextView submitTime;
    @BindView(R.id.tv_commodity_name)
    TextView commodityNameTv;
    @BindView(R.id.tv_commodity_price)
    TextView commodityPriceTv;
    @BindView(R.id.ll_location_empty)
    LinearLayout locationEmptyLin;
    @BindView(R.id.ll_location)
    RelativeLayout locationLin;
    @BindView(R.id.tv_location)
    TextView locationTv;
    @BindView(R.id.tv_location_detail)
    TextView locationDetailTv;
    @BindView(R.id.tv_addressee_name)
    TextView addresseeNameTv;
    @BindView(R.id.tv_addressee_phone)
    TextView addresseePhoneTv;
    @BindView(R.id.tvRemark)
    TextView tvRemark;

    /**
     * The item being ordered; its id is sent as goodId on submit.
     */
    private CommodityDetailBean.DataBean detailBean;
    private boolean isAddLoction;//是否点击了增加新的收货地址
    /**
     * Source of the receiver fields on submit; a default-address reply with data sets it, and a
     * chosen address replaces its data.
     */
    private DefaultAddressBean defaultAddressBean;
    /**
     * Held so the dialog's button handlers can dismiss it.
     */
    private Dialog dialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // The item arrives serialized under "COMMODITY_DETAIL".
            detailBean = (CommodityDetailBean.DataBean) intent.getSerializableExtra("COMMODITY_DETAIL");
            commodityDetailTv.setText(detailBean.getDetail());
            commodityNameTv.setText(detailBean.getName());
            // The item price is truncated to a whole number, so 120.9 shows as "120", while the
            // submit price shows the double's own text, "120.9".
            commodityPriceTv.setText(new Double(detailBean.getPrice()).intValue() + "");
            submitPrice.setText(detailBean.getPrice() + "");
            submitTime.setText(AppUtil.getTime());
            // Only the first image is loaded, and Glide shows car0 if that load fails.
            if (detailBean.getImgList().size() > 0)
                Glide.with(this).load("https://images.example:7200/original/noLogin/readImageFile?url="
                        + detailBean.getImgList().get(0).getImgUrl())
                        .error(R.mipmap.car0).into(commodityImage);
        }
        // The loading state lasts until getLoctionDisplayer calls exitLoading.
        loading();
        HashMap<String, String> map = new HashMap<>();
        new PointStoreController(getLoctionDisplayer, map).getDefaultAddress();
    }

    @Override
    protected void onResume() {//从我的地址 增加了新的地址 需要重新请求 默认地址 刷新
        super.onResume();
        // The refetch happens only after the add-address flow was opened; the flag clears only on
        // a successful reply, so a failed fetch is retried on the next resume.
        if (isAddLoction) {
            loading();
            HashMap<String, String> map = new HashMap<>();
            new PointStoreController(getLoctionDisplayer, map).getDefaultAddress();
        }
    }

    UIDisplayer getLoctionDisplayer = new UIDisplayer<DefaultAddressBean>() {
        @Override
        public void onSuccess(DefaultAddressBean defaultAddressBean) {
            exitLoading();
            isAddLoction = false;//完成点击了增加新的收货地址的请求 还原true变false
            // A reply without data changes nothing here, leaving defaultAddressBean and the
            // address views as they were.
            if (defaultAddressBean.getData() != null) {
                SubmitOrderActivity.this.defaultAddressBean = defaultAddressBean;
                // The badge shows only when the flag is exactly 1; null counts as not default.
                if (defaultAddressBean.getData().getIsDefault() != null && defaultAddressBean.getData().getIsDefault() == 1) {
                    defualtLoction.setVisibility(View.VISIBLE);
                } else {
                    defualtLoction.setVisibility(View.GONE);
                }
                locationEmptyLin.setVisibility(View.GONE);
                locationLin.setVisibility(View.VISIBLE);
                // Province, city and country are joined with no separator.
                locationTv.setText(defaultAddressBean.getData().getProvinceName() + defaultAddressBean.getData().getCityName() + defaultAddressBean.getData().getCountryName());
                locationDetailTv.setText(defaultAddressBean.getData().getAddress());
                addresseeNameTv.setText(defaultAddressBean.getData().getName());
                addresseePhoneTv.setText(defaultAddressBean.getData().getMobile());
                // Submit is enabled only once an address is on screen.
                submitBtn.setEnabled(true);
                submitBtn.setTextColor(getResources().getColor(R.color.ui_black));
            }
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    @OnClick({R.id.ll_location, R.id.btn_submit, R.id.ll_location_empty,R.id.llRemark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llRemark:
                Intent intent = new Intent(SubmitOrderActivity.this, RemarkActivity.class);
                intent.putExtra("text",tvRemark.getText().toString().trim());
                // The current remark prefills the remark screen, and 999 is the request code
                // onActivityResult matches for its reply.
                startActivityForResult(intent,999);
                break;
            case R.id.btn_submit:
                loading();
                HashMap map = new HashMap<>();
                map.put("goodId", detailBean.getId());
                map.put("receiverName", defaultAddressBean.getData().getName());
                map.put("receiverPhone", defaultAddressBean.getData().getMobile());
                // The region and the street detail are joined by two spaces.
                map.put("receiverAddress", defaultAddressBean.getData().getProvinceName() + defaultAddressBean.getData().getCityName() + defaultAddressBean.getData().getCountryName()
                        + "  " + defaultAddressBean.getData().getAddress());
                String remark=tvRemark.getText().toString().trim();
                // The remark is sent only when it is non-empty after trimming.
                if (!TextUtils.isEmpty(remark)){
                    map.put("remark", remark);
                }
                new PointStoreController(submitOrderDisplayer, map).SubmitOrder();
                break;
            case R.id.ll_location://进入选择收货地址页面
                Intent intent2Loction = new Intent(this, ManagerAddressActivity.class);
                intent2Loction.putExtra("FROM", "select");
                startActivityForResult(intent2Loction, SELECT_LOCTIN_RESULE);
                break;
            case R.id.ll_location_empty:
                isAddLoction = true;//点击了增加新的收货地址进行标记
                // This is started without a result; the new address arrives through the onResume
                // refetch instead.
                startActivity(new Intent(this, CreatAddressActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Request code 1 for address selection, distinct from 999 for the remark.
     */
    private int SELECT_LOCTIN_RESULE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_LOCTIN_RESULE && resultCode == Activity.RESULT_OK) {//从选择地址位置页面返回
            // The chosen address comes back under "SELECT_LOCTION_INFO_BEAN" and replaces
            // defaultAddressBean's data, so the next submit sends it.
            LoctionInfoBean loctionInfoBean = (LoctionInfoBean) data.getSerializableExtra("SELECT_LOCTION_INFO_BEAN");
            if (loctionInfoBean.getIsDefault() != null && loctionInfoBean.getIsDefault() == 1) {
                defualtLoction.setVisibility(View.VISIBLE);
            } else {
                defualtLoction.setVisibility(View.GONE);
            }
            defaultAddressBean.setData(loctionInfoBean);
            locationEmptyLin.setVisibility(View.GONE);
            locationLin.setVisibility(View.VISIBLE);
            locationTv.setText(defaultAddressBean.getData().getProvinceName() + defaultAddressBean.getData().getCityName() + defaultAddressBean.getData().getCountryName());
            locationDetailTv.setText(defaultAddressBean.getData().getAddress());
            addresseeNameTv.setText(defaultAddressBean.getData().getName());
            addresseePhoneTv.setText(defaultAddressBean.getData().getMobile());
            submitBtn.setEnabled(true);
            submitBtn.setTextColor(getResources().getColor(R.color.ui_black));
        }
    // Request codes 1 and 999 cannot both match, so at most one branch runs.
    if (requestCode ==999 && resultCode == Activity.RESULT_OK) {
            String text = data.getStringExtra("text");
            tvRemark.setText(text);
        }
    }
    UIDisplayer submitOrderDisplayer = new UIDisplayer<CommodityDetailBean>() {
        @Override
        public void onSuccess(CommodityDetailBean commodityDetailBean) {
            // The reply body is not used; success alone opens the dialog.
            exitLoading();
            showSubmitDialog();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    private void showSubmitDialog() {
        dialog = DialogUtils.createExchangeTipsDialog(this, R.mipmap.check_circle, "恭喜您，兑换成功", "可在“个人中心”-“我的订单”查看订单详情",
                "我的订单", "回到商城", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//我的订单
                        // Finishes this screen before opening the personal center.
                        dialog.dismiss();
                        SubmitOrderActivity.this.finish();
                        Intent intent = new Intent(SubmitOrderActivity.this, PersonalCenterActivity.class);
                        startActivity(intent);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//回到商城

                        Intent intent = new Intent(SubmitOrderActivity.this, PointStoreHomeActvity.class);
                        // CLEAR_TOP finishes any activities above an existing store home in the
                        // task, this one included, and brings that home to the front.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
        // This check keeps an already showing dialog from being shown again.
        if (!dialog.isShowing()) dialog.show();
    }

}
