/*
 * Shows one rental listing, passed in the starting Intent as a serialized row, and lets a
 * signed-in user message, favourite, call or share it. init() fills the labels, image banner and
 * owner-only controls from that row and sets up the report link, message list and share button.
 * Only when a token is stored does it fetch the first message page, the message count with the
 * favourite flag, and the user's avatar, and enable load-more. Sending from the edit box posts a
 * new comment or a reply, depending on messageType and currentRepotrPos, which the message button
 * or a tapped message set beforehand. Each network result returns through one of the UIDisplayer
 * fields, which update the views and the shared pageNum, messageData and messageCountBean.
 */
package com.fenlarix.et_iov.lease.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.UserInfoController;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.entity.UserInfoEntity;
import com.fenlarix.et_iov.fragment.banner.BannerImgActivity;
import com.fenlarix.et_iov.lease.bean.RentListBean;
import com.fenlarix.et_iov.lease.controller.LeaseController;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.util.BannerImageLoader;
import com.fenlarix.et_iov.usedcar.SelectReportReasonsDialog;
import com.fenlarix.et_iov.usedcar.ShareDialog;
import com.fenlarix.et_iov.usedcar.adapter.MessageAdapter;
import com.fenlarix.et_iov.usedcar.bean.CommentBean;
import com.fenlarix.et_iov.usedcar.bean.LikeCarBean;
import com.fenlarix.et_iov.usedcar.bean.MessageCountBean;
import com.fenlarix.et_iov.usedcar.bean.MessageListBean;
import com.fenlarix.et_iov.util.AppUtil;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.SoftKeyBoardListener;
import com.fenlarix.et_iov.util.ToastUtil;
import com.fenlarix.et_iov.util.WxShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RentOutDetailActivity extends BaseActivity implements OnBannerListener {
    /**
     * Prefix joined to the stored image and avatar file names to form the URLs the banner and
     * Glide load.
     */
    private static final String IMG_URL = "https://media.example:7200/original/";

    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_product)
    TextView productTv;
    @BindView(R.id.tv_rmb)
    TextView rmbTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_wan)
    TextView wanTv;
    @BindView(R.id.tv_car_user)
    TextView userCarTv;
    @BindView(R.id.tv_brand)
    TextView brandTv;
    @BindView(R.id.tv_used_year)
    TextView usedYrarTv;
    @BindView(R.id.tv_model)
    TextView modelTv;
    @BindView(R.id.tv_create_time)
    TextView creatTimeTv;
    @BindView(R.id.tv_area)
    TextView areaTv;
    @BindView(R.id.tv_remark)
    TextView remarkTv;
    @BindView(R.id.tv_is_save)
    TextView isSaveTv;
    @BindView(R.id.img_is_save)
    ImageView isSaveImg;
    @BindView(R.id.tv_warning)
    TextView warningTv;
    @BindView(R.id.tv_time)
    TextView TimeTv;
    @BindView(R.id.ll_message)
    LinearLayout messageLin;
    @BindView(R.id.ll_save)
    LinearLayout saveLin;
    @BindView(R.id.tv_total_msg)
    TextView totalMsgTv;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.ll_input_message)
    LinearLayout inputMessageLin;
    @BindView(R.id.ll_call)
    LinearLayout callLin;
    @BindView(R.id.ll_controll)
    LinearLayout controllLin;
    @BindView(R.id.edit_message)
    EditText messageEdit;
    @BindView(R.id.titlebar)
    TemplateTitleBar titleBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_icon)
    ImageView icon;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Null until a count request succeeds; the save button reads its collect flag to choose
     * between favouriting and cancelling.
     */
    private MessageCountBean messageCountBean;
    /**
     * updateTextStyle places the clickable span by counting back from this string's end, so
     * changing its tail moves the link.
     */
    private String warningString = "请沟通中谨慎核对信息，如遇无效、虚假、诈骗信息，请立即举报！";
    /**
     * Full image URLs built in bindView; the same list feeds the banner and, comma-joined, the
     * full-screen viewer.
     */
    List<String> bannerList = new ArrayList<>();
    private RentListBean.RowsDTO rentDetail;
    private MessageAdapter adapter;
    private String id;
    /**
     * Next message page to request; it rises only when a page returns rows and is reset to 1 after
     * a comment is posted.
     */
    private int pageNum = 1;
    /**
     * Index in messageData of the last tapped message; a reply is sent to that message's id.
     */
    private int currentRepotrPos = 0;
    /**
     * The list the adapter shows; pages are appended to it and it is cleared before a reload.
     */
    private List<MessageListBean.RowsDTO> messageData = new ArrayList<>();
    /**
     * Chosen by the message button (0) or by tapping a message as the listing owner (1), and read
     * when the send key is pressed.
     */
    private int messageType;//0:评论，1:回复

    @Override
    protected int getViewId() {
        return R.layout.activity_rent_out_detail;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // The listing row must arrive under the "item" extra; its id keys every later request
            // on this screen.
            rentDetail = (RentListBean.RowsDTO) intent.getSerializableExtra("item");
            id = rentDetail.getId();
            bindView();
        }
        // The tail of the warning text becomes a link that opens the report dialog;
        // LinkMovementMethod is needed for the span to receive taps.
        warningTv.setText(updateTextStyle(warningString));
        warningTv.setMovementMethod(LinkMovementMethod.getInstance());
        initRecy();
        // initTitle reads rentDetail's release status, so it relies on the row bound above.
        initTitle();
        // Message, count and user-info requests all need a token, so guests see the listing
        // without messages and cannot load more.
        if (!TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
            getMessage();
            new UserInfoController(uiDisplayer).addUserInfoUrl();
            initSmart();
        }
        initIput();
        // Only IME_ACTION_SEND triggers a post; returning false leaves the default editor handling
        // in place.
        messageEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                HashMap<String, String> map = new HashMap<>();
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                        loading();
                        // Type 0 posts to the listing id, and type 1 replies to the message at
                        // currentRepotrPos using that message's id; both report to
                        // addcommentDisplayer.
                        if (messageType == 0) {
                            map.put("id", id);
                            map.put("content", v.getText().toString());
                            new LeaseController(addcommentDisplayer, map).addcomment();
                        } else {
                            map.put("id", messageData.get(currentRepotrPos).getId());
                            map.put("content", v.getText().toString());
                            new LeaseController(addcommentDisplayer, map).replyComment();
                        }
                    } else {
                        // Text made only of spaces counts as empty, because it is trimmed before
                        // the check.
                        ToastUtil.show("留言内容不能为空");
                    }
                }
                return false;
            }
        });

    }

    private void initSmart() {
        // Pull-to-refresh is off; only scrolling to the bottom triggers load-more, which requests
        // the next page through pageNum.
        smart.setEnableRefresh(false);
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMessage();
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
        // The viewer receives every URL followed by a comma plus the tapped index, so two images
        // give "a,b," and index 1 opens the second.
        if (bannerList != null && bannerList.size() > 0) {
            if (!TextUtils.isEmpty(bannerList.get(position))) {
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

    }

    private void initRecy() {
        adapter = new MessageAdapter(messageData);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Tapping a message opens the reply bar only for the listing's owner, only when that
        // message has no reply yet, and only when the release status is not 3; anyone else gets no
        // effect after the login check.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(RentOutDetailActivity.this, LoginActivity.class));
                    ToastUtil.show("请先登录");
                    return;
                }
                currentRepotrPos = position;
                if (rentDetail != null && rentDetail.getIsSelf() == 1) {
                    // A message that already has a reply shows a toast instead of opening the
                    // input.
                    if (messageData.get(position).getlBizLeaseReply() == null) {
                        if (rentDetail.getReleaseStatus() != 3) {
                            messageType = 1;
                            inputMessageLin.setVisibility(View.VISIBLE);
                            messageEdit.setHint("回复@" + messageData.get(position).getNickName());
                            messageEdit.requestFocus();
                            // The focus is requested first so the keyboard opens on the edit box.
                            final InputMethodManager imm1 = (InputMethodManager) messageEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm1.showSoftInput(messageEdit, 0);
                        }
                    } else {
                        ToastUtil.show("留言已回复");
                    }

                }
            }
        });


    }

    /**
     * Sends two requests with the same listing id: one page of 10 messages at pageNum, and the
     * count request with type "1", whose reply also carries the favourite flag.
     */
    private void getMessage() {
        if (!TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("pageNum", pageNum + "");
            map.put("pageSize", "10");
            new LeaseController(messageListDisplayer, map).getRentMessageList();
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("id", id);
            map1.put("type", "1");
            new LeaseController(messageCountDisplayer, map1).getRentMessageCount();
        }

    }

    private void initIput() {
        // Hiding the keyboard also hides the input bar, so dismissing the keyboard closes a
        // comment or reply in progress; showing it does nothing.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                inputMessageLin.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Appends the text and places a click span and a coloured span over the same range, from
     * length-5 up to length-1. With warningString's ending this covers the four characters before
     * the final "！", so the punctuation stays plain.
     */
    private SpannableStringBuilder updateTextStyle(String str0) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        style.append(str0);
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the paint colour is set for the spanned range.
                ds.setColor(Color.parseColor("#FFFDCA24"));
            }
        };
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the report dialog for this listing id; the 1 is passed as the dialog's
                // second argument.
                SelectReportReasonsDialog selectReportReasonsDialog = new SelectReportReasonsDialog(RentOutDetailActivity.this, id, 1);
                if (!selectReportReasonsDialog.isShowing()) {
                    selectReportReasonsDialog.show();
                }
            }
        };
        style.setSpan(clickableSpan, warningString.length() - 5, warningString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置文字的具体起止位置
        style.setSpan(underlineSpan, warningString.length() - 5, warningString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置文字的具体起止位置
        return style;
    }

    /**
     * Each branch first sends a user without a stored token to LoginActivity and stops; the ids
     * are matched against the message, save and call layouts.
     */
    @OnClick({2131231366, 2131231379, 2131231339, 2131231360})
    public void onViewClicked(View view) {
        HashMap<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.ll_message:
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtil.show("请先登录");
                    return;
                }
                // Type 0 makes the next send a new comment on the listing rather than a reply.
                messageType = 0;
                messageEdit.setHint("看对眼就留言，问问更多细节");
                inputMessageLin.setVisibility(View.VISIBLE);
                messageEdit.requestFocus();
                final InputMethodManager imm = (InputMethodManager) messageEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(messageEdit, 0);
                break;
            case R.id.ll_save:
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtil.show("请先登录");
                    return;
                }
                map.clear();
                map.put("id", id);
                // If the count hasn't loaded yet, the click only re-requests it and returns, so
                // the user must tap save again after it arrives.
                if (messageCountBean == null) {
                    map.put("type", "1");
                    new LeaseController(messageCountDisplayer, map).getRentMessageCount();
                    return;
                }
                // Collect 1 means the listing is already favourited, so the tap cancels it; the
                // chosen displayer then flips the cached flag so the next tap reverses the action.
                if (messageCountBean.getData().getCollect() == 1) {
                    new LeaseController(unSaveDisplayer, map).cancelLikeRentItem();
                } else {
                    new LeaseController(saveDisplayer, map).likeRentItem();
                }

                break;
            case R.id.ll_call:
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtil.show("请先登录");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; a listing whose showPhone is not 1 only shows a toast asking the user to
                // leave a message.
                if (1 == rentDetail.getShowPhone()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + rentDetail.getPhone());
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    ToastUtil.show("当前车主未公开手机号，请留言联系。");
                }

                break;
        }
    }

    /**
     * Returns false at the first character Character.isDigit rejects; an empty string returns true
     * because the loop never runs, and Unicode digits are accepted, not just ASCII.
     */
    public boolean checkStrIsNum01(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private void bindView() {
        nameTv.setText(rentDetail.getContactName());
        priceTv.setText(rentDetail.getPrice());
        String price = rentDetail.getPrice();
        // A negotiable price ("面议") hides the unit label; any other price shows the listing's
        // unit, or "元/天" when the unit is empty.
        if ("面议".equals(price)) {
            wanTv.setVisibility(View.GONE);
        } else {
            wanTv.setVisibility(View.VISIBLE);
            String unit = rentDetail.getUnit();
            if (TextUtils.isEmpty(unit)) {
                unit = "元/天";
            }
            wanTv.setText(unit);
        }
        userCarTv.setText(rentDetail.getPersonName());
        brandTv.setText(rentDetail.getBrandName());
        productTv.setText(rentDetail.getProductName());
        // Work hours are shown with an hours suffix appended.
        usedYrarTv.setText(rentDetail.getWorkHour() + "小时");
        modelTv.setText(rentDetail.getModelName());
        String year = rentDetail.getProductYear();
        // The year suffix is added only when it is missing: "2018" shows as "2018年", and "2018年"
        // is left as it is.
        if (year.contains("年")) {
            creatTimeTv.setText(year);
        } else {
            creatTimeTv.setText(year + "年");
        }
        // Province, city and district are joined with no separator.
        areaTv.setText(rentDetail.getProvinceName() + rentDetail.getCityName() + rentDetail.getDistrictName());
        remarkTv.setText(rentDetail.getDescription());
        isSaveTv.setText(rentDetail.getIsCollect() == 0 ? "收藏" : "取消收藏");
        // The initial favourite state comes from the row; messageCountDisplayer overwrites it once
        // the count reply arrives.
        if (rentDetail.getIsCollect() == 0) {
            isSaveTv.setText("收藏");
            Glide.with(this).load(R.mipmap.icon_save).into(isSaveImg);
        } else {
            isSaveTv.setText("取消收藏");
            Glide.with(this)
                    .load(R.mipmap.icom_saved)
                    .into(isSaveImg);
        }
        TimeTv.setText(rentDetail.getShowTime());
        // The list is cleared first so that a repeated call does not duplicate images; the six
        // image fields are added in order, skipping empty ones.
        bannerList.clear();
        if (!TextUtils.isEmpty(rentDetail.getOneImgUrl())) {
            bannerList.add(IMG_URL + rentDetail.getOneImgUrl());
        }
        if (!TextUtils.isEmpty(rentDetail.getTwoImgUrl())) {
            bannerList.add(IMG_URL + rentDetail.getTwoImgUrl());
        }
        if (!TextUtils.isEmpty(rentDetail.getThreeImgUrl())) {
            bannerList.add(IMG_URL + rentDetail.getThreeImgUrl());
        }
        if (!TextUtils.isEmpty(rentDetail.getFourImgUrl())) {
            bannerList.add(IMG_URL + rentDetail.getFourImgUrl());
        }
        if (!TextUtils.isEmpty(rentDetail.getFiveImgUrl())) {
            bannerList.add(IMG_URL + rentDetail.getFiveImgUrl());
        }
        if (!TextUtils.isEmpty(rentDetail.getSixImgUrl())) {
            bannerList.add(IMG_URL + rentDetail.getSixImgUrl());
        }
        // The owner's own listing hides the message, save and call bar, which also keeps it out of
        // the shared image.
        if (rentDetail.getIsSelf() == 1) {
            controllLin.setVisibility(View.GONE);
        } else {
            controllLin.setVisibility(View.VISIBLE);
        }
        initBanner();
    }

    private void initBanner() {
        // With no images the banner is hidden, but it is still configured and started with the
        // empty list.
        if (bannerList.size() == 0) {
            banner.setVisibility(View.GONE);
        }
        banner.isAutoPlay(true);
        // Auto-play moves to the next image every 3000 ms.
        banner.setDelayTime(3000);
        banner.setImages(bannerList);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        banner.setOnBannerListener(this);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    private void initTitle() {
        // Release statuses 1 and 4 get no share button; any other status shows the share icon in
        // the title bar.
        int status = rentDetail.getReleaseStatus();
        if (status == 1 || status == 4) {

        } else {
            titleBar.setRightImage(R.mipmap.icon_share);
            titleBar.setMoreImgAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                        startActivity(new Intent(RentOutDetailActivity.this, LoginActivity.class));
                        ToastUtil.show("请先登录");
                        return;
                    }
                    ShareDialog shareDialog = new ShareDialog(RentOutDetailActivity.this);
                    shareDialog.setOnClickListener(new ShareDialog.OnClickListener() {
                        @Override
                        public void shareWechat() {
                            // The shared picture stitches the title bar and the full scroll
                            // content together, plus the bottom control bar for listings that are
                            // not the user's own, since only those show it.
                            Bitmap titleBarBitmap = AppUtil.getRelativeLayoutBitmap(titleBar);
                            Bitmap scrollBitamp = AppUtil.getBitmapByView(scrollview);
                            Bitmap bitmap;
                            if (rentDetail.getIsSelf() == 1) {
                                bitmap = AppUtil.mergeBitmap(titleBarBitmap, scrollBitamp);
                            } else {
                                Bitmap widgetBitmap = AppUtil.getLinearLayoutBitmap(controllLin);
                                bitmap = AppUtil.mergeBitmap(titleBarBitmap, scrollBitamp, widgetBitmap);
                            }
                            // WXSceneSession sends the picture to a chat, while the circle variant
                            // below uses WXSceneTimeline; otherwise the two handlers build the
                            // same image.
                            WxShareUtils.sharePicture(RentOutDetailActivity.this, bitmap, SendMessageToWX.Req.WXSceneSession);
                        }

                        @Override
                        public void shareWechatCircle() {
                            Bitmap titleBarBitmap = AppUtil.getRelativeLayoutBitmap(titleBar);
                            Bitmap scrollBitamp = AppUtil.getBitmapByView(scrollview);
                            Bitmap bitmap;
                            if (rentDetail.getIsSelf() == 1) {
                                bitmap = AppUtil.mergeBitmap(titleBarBitmap, scrollBitamp);
                            } else {
                                Bitmap widgetBitmap = AppUtil.getLinearLayoutBitmap(controllLin);
                                bitmap = AppUtil.mergeBitmap(titleBarBitmap, scrollBitamp, widgetBitmap);
                            }
                            WxShareUtils.sharePicture(RentOutDetailActivity.this, bitmap, SendMessageToWX.Req.WXSceneTimeline);
                        }
                    });
                    if (!shareDialog.isShowing()) {
                        shareDialog.show();
                    }
                }
            });
        }

    }

    UIDisplayer messageListDisplayer = new UIDisplayer<MessageListBean>() {
        @Override
        public void onSuccess(MessageListBean bean) {
            // pageNum advances only when rows arrive, so an empty or missing page makes the next
            // load-more ask for the same page again.
            if (ObjectUtils.isNotEmpty(bean.getRows())) {
                pageNum++;
                messageData.addAll(bean.getRows());
            }
            // setList gets the same accumulated list each time, and finishLoadMore stops the
            // footer spinner whatever the result.
            adapter.setList(messageData);
            exitLoading();
            smart.finishLoadMore();
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            // A failure whose message is "OK" is not shown as a toast.
            if (!message.equals("OK")) {
                ToastUtil.show(message);
            }
            smart.finishLoadMore();

        }
    };

    UIDisplayer messageCountDisplayer = new UIDisplayer<MessageCountBean>() {
        @Override
        public void onSuccess(MessageCountBean bean) {
            exitLoading();
            // Shows the total message count and caches the reply; its collect flag drives the
            // favourite label and icon and the next save-button action.
            totalMsgTv.setText("全部留言 " + bean.getData().getNum());
            messageCountBean = bean;
            if (bean.getData().getCollect() == 0) {
                isSaveTv.setText("收藏");
                Glide.with(RentOutDetailActivity.this).load(R.mipmap.icon_save).into(isSaveImg);
            } else {
                isSaveTv.setText("取消收藏");
                Glide.with(RentOutDetailActivity.this).load(R.mipmap.icom_saved).into(isSaveImg);
            }
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            if (!message.equals("OK")) {
                ToastUtil.show(message);
            }
            // Failure also ends load-more, because getMessage sends this request together with the
            // page request.
            smart.finishLoadMore();
        }
    };

    UIDisplayer addcommentDisplayer = new UIDisplayer<CommentBean>() {
        @Override
        public void onSuccess(CommentBean bean) {
            // The keyboard is hidden through the decor view's window token; peekDecorView can
            // return null, which is why it is checked.
            View view = getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            messageEdit.setText("");
            // The list is rebuilt from page 1 so the new comment appears in place; the loading
            // shown at send time is dismissed by the reload's displayers.
            pageNum = 1;
            messageData.clear();
            getMessage();

        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            if (!message.equals("OK")) {
                ToastUtil.show(message);
            }
        }
    };

    UIDisplayer saveDisplayer = new UIDisplayer<LikeCarBean>() {
        @Override
        public void onSuccess(LikeCarBean bean) {
            exitLoading();
            Glide.with(RentOutDetailActivity.this).load(R.mipmap.icom_saved).into(isSaveImg);
            isSaveTv.setText("取消收藏");
            // Marks the cached state as favourited so the next save tap cancels; this relies on
            // messageCountBean being loaded, which the save click ensures before it gets here.
            messageCountBean.getData().setCollect(1);
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            if (!message.equals("OK")) {
                ToastUtil.show(message);
            }
        }
    };

    UIDisplayer unSaveDisplayer = new UIDisplayer<LikeCarBean>() {
        @Override
        public void onSuccess(LikeCarBean bean) {
            exitLoading();
            Glide.with(RentOutDetailActivity.this).load(R.mipmap.icon_save).into(isSaveImg);
            isSaveTv.setText("收藏");
            // Marks the cached state as not favourited so the next save tap favourites again.
            messageCountBean.getData().setCollect(0);
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            if (!message.equals("OK")) {
                ToastUtil.show(message);
            }
        }
    };


    /**
     * Receives the user-info reply untyped and casts it to UserInfoEntity before reading the
     * avatar.
     */
    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object response) {
            exitLoading();

            UserInfoEntity userInfoEntity = (UserInfoEntity) response;
            UserInfoEntity.DataBean.UserBean user = userInfoEntity.getData().getUser();
            // A non-empty avatar name loads from IMG_URL, and an empty one falls back to the
            // default head image; both are centre-cropped and given corners of radius 10 px.
            if (!TextUtils.isEmpty(user.getAvatar())) {
                Glide.with(RentOutDetailActivity.this)
                        .load(IMG_URL + user.getAvatar())
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                        .into(icon);
            } else {
                Glide.with(RentOutDetailActivity.this)
                        .load(R.mipmap.default_head)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                        .into(icon);
            }
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            if (!message.equals("OK")) {
                ToastUtil.show(message);
            }
        }
    };

}
