/*
 * Shows one points-store commodity and checks whether it can be exchanged. init reads the goods id
 * and the user's coin count from the launching intent and asks PointStoreController for the
 * detail. The displayer callback fills the text views, adds each image both as a stacked ImageView
 * and as a banner URL, and keeps the result in detailBean. The submit button depends on
 * detailBean: it checks stock and coins before opening SubmitOrderActivity, or shows a dialog that
 * either leaves the screen or goes to SignInActivity. Banner page changes update the page counter,
 * and tapping the banner opens BannerImgActivity with every URL.
 */
package com.fenlarix.et_iov.store.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.fragment.banner.BannerImgActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.signIn.SignInActivity;
import com.fenlarix.et_iov.store.bean.CommodityDetailBean;
import com.fenlarix.et_iov.store.controller.PointStoreController;
import com.fenlarix.et_iov.store.util.BannerImageLoader;
import com.fenlarix.et_iov.util.DialogUtils;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommodityDetailActivity extends BaseActivity implements OnBannerListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_currrnt_num)
    TextView currrntNum;
    @BindView(R.id.tv_total_num)
    TextView totalNum;
    @BindView(R.id.tv_coin_num)
    TextView CoinNum;
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tvStock)
    TextView tvStock;
    @BindView(R.id.tv_exchanged_qty)
    TextView exchangedQty;
    @BindView(R.id.tv_detail)
    TextView detail;
    @BindView(R.id.ll_image_container)
    LinearLayout imageContainer;
    @BindView(R.id.btn_submit)
    Button submitBtn;

    /**
     * Goods id from the intent extra "id", sent as "goodId" in the request map.
     */
    String id;
    /**
     * Insufficient-coins dialog, kept in a field so its own button listeners can dismiss it.
     */
    Dialog dialog;
    /**
     * Full image URLs in server order; the banner shows them and OnBannerClick passes them to
     * BannerImgActivity, so list indexes match banner positions.
     */
    List<String> bannerList = new ArrayList<>();
    /**
     * Coins the user holds, compared with the unrounded price in onViewClicked.
     */
    private double coinNum;
    /**
     * Stays null until the detail request succeeds; onViewClicked refuses to submit while it is
     * null.
     */
    private CommodityDetailBean detailBean;

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            // Read as an int and widened to double; without the extra it is 0, so any positive
            // price opens the coin dialog.
            coinNum = intent.getIntExtra("coinNum", 0);
            HashMap<String, String> map = new HashMap();
            map.put("goodId", id);
            // The request is sent only when an intent exists; its result arrives in
            // getCommodityDetailDisplayer.
            new PointStoreController(getCommodityDetailDisplayer, map).getCommodityDetail();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_commodity_detail;
    }

    UIDisplayer getCommodityDetailDisplayer = new UIDisplayer<CommodityDetailBean>() {
        @Override
        public void onSuccess(CommodityDetailBean result) {
            exitLoading();
            detailBean = result;
            detail.setText(result.getData().getDetail());
            name.setText(result.getData().getName());
            // The price is truncated for display, e.g. 99.9 shows as 99, while the submit check
            // compares the full value.
            CoinNum.setText("" + (int) new Double(result.getData().getPrice()).doubleValue());
            tvStock.setText(result.getData().getQty() + " 库存");
            totalNum.setText("" + result.getData().getImgList().size());
            // The counter starts at page 1; onPageScrolled keeps it in step afterwards.
            currrntNum.setText(1 + "");
            exchangedQty.setText("已兑换 " + result.getData().getExchangedQty() + "件");
            // Clearing the list keeps a repeated response from duplicating banner URLs.
            bannerList.clear();
            for (CommodityDetailBean.DataBean.ImgListBean bean : result.getData().getImgList()) {
                ImageView img = new ImageView(CommodityDetailActivity.this);
                img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Log.e("TAG", "onSuccess:      https://shop.example:7200/original/" + bean.getImgUrl());
                Glide.with(CommodityDetailActivity.this).load("https://shop.example:7200/original/noLogin/readImageFile?url=" + bean.getImgUrl()).error(R.mipmap.car0).into(img);
                imageContainer.addView(img);
                bannerList.add("https://shop.example:7200/original/noLogin/readImageFile?url=" + bean.getImgUrl());
                // The banner is set up again after each URL is added, so after the loop it holds
                // the full list.
                initBanner();
            }

        }

        @Override
        public void onFailure(String err) {
            exitLoading();
            ToastUtil.show(err);
        }
    };

    private void initBanner() {
        //设置是否允许自动轮播
        banner.isAutoPlay(true);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        banner.setImages(bannerList);
        banner.setImageLoader(new BannerImageLoader());
        banner.setOnBannerListener(this);
        banner.setOnPageChangeListener(this);
        banner.start();
    }

    /**
     * Submit checks, in order, that the detail has loaded, that stock is above zero and that coins
     * cover the price; e.g. 50 coins against a price of 80 opens the dialog instead of the order
     * screen.
     */
    @OnClick({R.id.btn_submit, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (detailBean == null) {
                    ToastUtil.show("数据获取错误，请检查网络或联系管理员");
                    return;
                }
                Logger.i("=coinNum===" + coinNum);
                if (detailBean.getData().getQty() == 0) {
                    MToast.INSTANCE.showMsg("当前商品库存为0");
                    return;
                }
                if (coinNum < detailBean.getData().getPrice()) {
                    showDialog();
                    return;
                }
                Intent intent = new Intent(CommodityDetailActivity.this, SubmitOrderActivity.class);
                // The whole data object travels as one extra, so it must be serializable or
                // parcelable for putExtra to accept it.
                intent.putExtra("COMMODITY_DETAIL", detailBean.getData());
                startActivity(intent);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void showDialog() {
        // The first listener leaves this screen and the second opens SignInActivity to earn coins;
        // both dismiss the dialog.
        dialog = DialogUtils.createConfirmCancleDialog(CommodityDetailActivity.this, "金币不足", "回到商城首页", "获取金币", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CommodityDetailActivity.this, SignInActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void OnBannerClick(int position) {
        // Joins every URL with a trailing comma, e.g. "a,b,", and sends the tapped position as
        // "index".
        if (bannerList != null && bannerList.size() > 0 && !TextUtils.isEmpty(bannerList.get(position))) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String url : bannerList) {
                stringBuffer.append(url + ",");
            }
            Intent intent = new Intent(this, BannerImgActivity.class);
            intent.putExtra("photo", stringBuffer.toString());
            intent.putExtra("index", position);
            startActivity(intent);
        }
    }

    @Override
    public void onPageScrolled(int pos, float v, int i1) {
        // Writes the one-based page number from the zero-based index the pager reports.
        currrntNum.setText((pos + 1) + "");
    }

    @Override
    public void onPageSelected(int pos) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
