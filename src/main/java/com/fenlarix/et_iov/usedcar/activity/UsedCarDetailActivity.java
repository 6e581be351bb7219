/*
 * Shows one used-car listing passed in through the intent extra "item", fills the detail views and
 * image banner from it, and lets a logged-in user save the listing, post or reply to comments,
 * call the owner, report the listing and share a screenshot to WeChat. Each network action builds
 * a string map, hands it to a controller together with one of the UIDisplayer callbacks declared
 * as fields, and that callback updates the views. The comment list is paged: messageData is the
 * same list the adapter holds, and pageNum moves forward as pages arrive. The saved state is
 * cached in messageCountBean and toggled by the save callbacks. init must read the extra before
 * bindView and initTitle run, since both read usedCarDetail.
 */
package com.fenlarix.et_iov.usedcar.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import androidx.annotation.NonNull;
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
import com.fenlarix.et_iov.usedcar.bean.UsedCarListBean;
import com.fenlarix.et_iov.usedcar.controller.UserCarController;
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

/**
 * Implements OnBannerListener so that taps on banner images reach OnBannerClick.
 */
public class UsedCarDetailActivity extends BaseActivity implements OnBannerListener {

    @BindView(R.id.titlebar)
    TemplateTitleBar titleBar;
    /**
     * The clickable report link is placed by offsets counted from the end of this text, so editing
     * the text moves the link (see updateTextStyle).
     */
    private String warningString = "请沟通中谨慎核对信息，如遇无效、虚假、诈骗信息，请立即举报！";
    @BindView(R.id.tv_warning)
    TextView warningTv;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Full image URLs for the banner, rebuilt by bindView and read again by OnBannerClick to hand
     * every image to the viewer.
     */
    List<String> bannerList = new ArrayList<>();
    @BindView(R.id.img_icon)
    ImageView icon;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_rmb)
    TextView rmbTv;
    @BindView(R.id.tv_wan)
    TextView wanTv;
    @BindView(R.id.tv_is_quality)
    TextView isQualityTv;
    @BindView(R.id.tv_is_creditor)
    TextView isCreditorTv;
    @BindView(R.id.tv_car_user)
    TextView userCarTv;
    @BindView(R.id.tv_brand)
    TextView brandTv;
    @BindView(R.id.tv_product)
    TextView productTv;
    @BindView(R.id.tv_used_year)
    TextView usedYrarTv;
    @BindView(R.id.tv_model)
    TextView modelTv;
    @BindView(R.id.tv_create_time)
    TextView creatTimeTv;
    @BindView(R.id.tv_pubish_time)
    TextView pubishTimeTv;
    @BindView(R.id.tv_area)
    TextView areaTv;
    @BindView(R.id.tv_remark)
    TextView remarkTv;
    @BindView(R.id.tv_total_msg)
    TextView totalMsgTv;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.tv_is_save)
    TextView isSaveTv;
    @BindView(R.id.img_is_save)
    ImageView isSaveImg;
    @BindView(R.id.edit_message)
    EditText messageEdit;
    @BindView(R.id.ll_input_message)
    LinearLayout inputMessageLin;
    @BindView(R.id.ll_save)
    LinearLayout saveLin;
    @BindView(R.id.ll_message)
    LinearLayout messageLin;
    @BindView(R.id.ll_controll)
    LinearLayout controllLin;
    @BindView(R.id.ll_call)
    LinearLayout callLin;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    private MessageAdapter adapter;
    /**
     * Next comment page to request; starts at 1, moves forward only when a page comes back with
     * rows, and goes back to 1 after a comment is posted.
     */
    private int pageNum = 1;
    /**
     * Index into messageData of the comment last tapped; when messageType is 1 its id becomes the
     * reply target.
     */
    private int currentRepotrPos = 0;
    /**
     * The adapter is built on this same list, so pages are appended here and it is cleared before
     * paging restarts.
     */
    private List<MessageListBean.RowsDTO> messageData = new ArrayList<>();
    private UsedCarListBean.RowsBean usedCarDetail;
    /**
     * Null until the count request succeeds; its collect flag decides whether the save button
     * saves or cancels, and the save callbacks keep that flag current.
     */
    private MessageCountBean messageCountBean;
    private String id;
    /**
     * 0 posts a new comment on the listing, 1 replies to the comment at currentRepotrPos; set by
     * the message button or an item tap and read when the keyboard's send action fires.
     */
    private int messageType;
    UIDisplayer messageListDisplayer = new UIDisplayer<MessageListBean>() {
        @Override
        public void onSuccess(MessageListBean data) {
            // An empty page leaves pageNum unchanged, so the next load-more asks for the same page
            // again.
            if (ObjectUtils.isNotEmpty(data.getRows())) {
                pageNum++;
                messageData.addAll(data.getRows());
            }
            // Hands the whole accumulated list to the adapter, not just the new rows.
            adapter.setList(messageData);

            smart.finishLoadMore();
            exitLoading();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            // Every callback here shows the failure text as a toast unless that text is exactly
            // "OK".
            if (!msg.equals("OK")) {
                ToastUtil.show(msg);
            }
            smart.finishLoadMore();
        }
    };
    /**
     * Shows the comment total and the saved state from the server; this replaces the saved state
     * that bindView took from the listing extra.
     */
    UIDisplayer messageCountDisplayer = new UIDisplayer<MessageCountBean>() {
        @Override
        public void onSuccess(MessageCountBean data) {
            exitLoading();
            // With num 12 the label reads "全部留言 12".
            totalMsgTv.setText("全部留言 " + data.getData().getNum());
            // Cached so onViewClicked can pick save or cancel without another request.
            messageCountBean = data;
            if (data.getData().getCollect() == 0) {
                isSaveTv.setText("收藏");
                //收藏
                Glide.with(UsedCarDetailActivity.this).load(R.mipmap.icon_save).into(isSaveImg);
            } else {
                isSaveTv.setText("取消收藏");
                Glide.with(UsedCarDetailActivity.this).load(R.mipmap.icom_saved).into(isSaveImg);
            }


        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            if (!msg.equals("OK")) {
                ToastUtil.show(msg);
            }
            smart.finishLoadMore();
        }
    };
    /**
     * After a comment or reply is accepted, hides the keyboard, clears the input and restarts
     * paging from page 1 so the new entry shows; the loading state is then ended by the list and
     * count callbacks that getMessage triggers.
     */
    UIDisplayer addcommentDisplayer = new UIDisplayer<CommentBean>() {
        @Override
        public void onSuccess(CommentBean data) {

            // peekDecorView may return null when the window has no decor view yet, which is why
            // the token lookup is guarded.
            View view = getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(),0);
            }
            messageEdit.setText("");
            pageNum = 1;
            messageData.clear();
            getMessage();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            if (!msg.equals("OK")) {
                ToastUtil.show(msg);
            }
        }
    };
    /**
     * On success switches the button to its saved look and sets the cached flag to 1, so the next
     * tap cancels.
     */
    UIDisplayer saveDisplayer = new UIDisplayer<LikeCarBean>() {
        @Override
        public void onSuccess(LikeCarBean data) {
            exitLoading();
            Glide.with(UsedCarDetailActivity.this).load(R.mipmap.icom_saved).into(isSaveImg);
            isSaveTv.setText("取消收藏");
            messageCountBean.getData().setCollect(1);
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            if (!msg.equals("OK")) {
                ToastUtil.show(msg);
            }
        }
    };
    /**
     * Mirror of saveDisplayer: shows the unsaved look and sets the cached flag to 0, so the next
     * tap saves.
     */
    UIDisplayer unSaveDisplayer = new UIDisplayer<LikeCarBean>() {
        @Override
        public void onSuccess(LikeCarBean data) {
            exitLoading();
            Glide.with(UsedCarDetailActivity.this).load(R.mipmap.icon_save).into(isSaveImg);
            isSaveTv.setText("收藏");
            messageCountBean.getData().setCollect(0);
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            if (!msg.equals("OK")) {
                ToastUtil.show(msg);
            }
        }
    };
    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            exitLoading();
            // The callback is untyped, so the result is cast to UserInfoEntity before the user is
            // read.
            UserInfoEntity.DataBean.UserBean user = ((UserInfoEntity) o).getData().getUser();
            // Loads the user's avatar with center crop and 10-pixel rounded corners, or the
            // default head image with the same transforms when the avatar field is empty.
            if (!TextUtils.isEmpty(user.getAvatar())) {
                Glide.with(UsedCarDetailActivity.this)
                        .load("https://files.example:7200/original/" + user.getAvatar())
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                        .into(icon);
            } else {
                Glide.with(UsedCarDetailActivity.this).load(R.mipmap.default_head)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                        .into(icon);
            }
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            if (!msg.equals("OK")) {
                ToastUtil.show(msg);
            }
        }
    };

    @Override
    protected void init() {
        // Views and the title bar depend on usedCarDetail, so the extra is read and bound first;
        // the recycler is set up before getMessage because the list callback writes to the
        // adapter.
        Intent intent = getIntent();

        if (intent != null) {
            usedCarDetail = (UsedCarListBean.RowsBean) intent.getSerializableExtra("item");
            id = usedCarDetail.getId();
            bindView();
        }
        warningTv.setText(updateTextStyle(warningString));
        // Without LinkMovementMethod the ClickableSpan in the warning text would not receive taps.
        warningTv.setMovementMethod(LinkMovementMethod.getInstance());
        initRecy();
        initTitle();
        initSmart();
        // Comments, the count and the user info are fetched only when a token is stored; guests
        // see only the data carried in the extra.
        if (!TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
            getMessage();
            new UserInfoController(uiDisplayer).addUserInfoUrl();
        }

        initIput();

        messageEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                HashMap<String, String> map = new HashMap<>();
                // Reacts only to the IME send action; text that trims to empty is refused with a
                // toast, but the untrimmed text is what gets sent.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                        loading();
                        if (messageType == 0) {
                            map.put("id", id);
                            map.put("content", v.getText().toString());
                            new UserCarController(addcommentDisplayer, map).addcomment();
                        } else {
                            // A reply is keyed by the selected comment's id, not by the listing id
                            // used for a new comment.
                            map.put("id", messageData.get(currentRepotrPos).getId());
                            map.put("content", v.getText().toString());
                            new UserCarController(addcommentDisplayer, map).replyComment();
                        }
                    } else {
                        ToastUtil.show("留言内容不能为空");
                    }
                }
                // Returning false leaves the default IME handling of the action in place.
                return false;
            }
        });
    }

    /**
     * Pull-to-refresh is off; each load-more calls getMessage, which asks for the page at pageNum
     * and also fetches the count again.
     */
    private void initSmart() {
        smart.setEnableRefresh(false);
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMessage();
            }
        });
    }

    private void initRecy() {
        adapter = new MessageAdapter(messageData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Guests tapping a comment are sent to login and nothing else happens.
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(UsedCarDetailActivity.this, LoginActivity.class));
                    ToastUtil.show("请先登录");
                    return;
                } else {
                    currentRepotrPos = position;
                    // Only the listing's owner can reply, only to a comment that has no reply yet,
                    // and not while the release status is 3; an already answered comment gives a
                    // toast instead.
                    if (usedCarDetail != null && usedCarDetail.getIsSelf() == 1) {
                        if (messageData.get(position).getLBizSecondHandCarReply() == null) {
                            if (usedCarDetail.getReleaseStatus() != 3) {
                                messageType = 1;
                                inputMessageLin.setVisibility(View.VISIBLE);
                                messageEdit.setHint("回复@" + messageData.get(position).getNickName());
                                messageEdit.requestFocus();
                                InputMethodManager imm = (InputMethodManager) messageEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(messageEdit, 0);
                            }
                        }else {
                            ToastUtil.show("留言已回复");
                        }

                    }
                }
            }
        });
    }

    /**
     * Sends two requests when a token is stored: a 10-row page at the current pageNum and the
     * count and saved state with type "0"; for example, after two non-empty pages the next call
     * asks for page 3.
     */
    private void getMessage() {
        if (!TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("pageNum", pageNum + "");
            map.put("pageSize", "10");
            new UserCarController(messageListDisplayer, map).getUsedCarMessageListt();

            HashMap<String, String> countMap = new HashMap<>();
            countMap.put("id", id);
            countMap.put("type", "0");
            new LeaseController(messageCountDisplayer, countMap).getRentMessageCount();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Opens the image viewer only if the tapped entry is non-empty, and passes every URL so
        // the viewer can page through them all.
        if (bannerList != null && bannerList.size() > 0) {
            if (!TextUtils.isEmpty(bannerList.get(position))) {
                // URLs are joined with a trailing comma, so two images give "u1,u2,"; the index
                // opens the viewer on the tapped image.
                StringBuffer stringBuffer = new StringBuffer();
                for (String item : bannerList) {
                    stringBuffer.append(item + ",");
                }
                Intent intent = new Intent(this, BannerImgActivity.class);
                intent.putExtra("photo", stringBuffer.toString());
                intent.putExtra("index", position);
                startActivity(intent);
            }
        }

    }

    /**
     * Hides the comment input bar whenever the keyboard closes, so the bar shows only while the
     * user is typing.
     */
    private void initIput() {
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
     * Makes part of the warning text a clickable report link. warningString has 30 characters, so
     * the range from length minus 5 to length minus 1 is 25 to 29, which covers the four
     * characters before the final exclamation mark; the offsets come from warningString, not from
     * str.
     */
    private SpannableStringBuilder updateTextStyle(String str) {
        // 创建一个 SpannableStringBuilder 对象
        // 设置下划线文字
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(str);
        UnderlineSpan spanUnderline = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the span's drawing to set only the text color, an opaque ARGB value,
                // over the link range.
                ds.setColor(Color.parseColor("#FFFDCA24"));
            }
        };
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the report dialog for this listing id with type 0.
                SelectReportReasonsDialog selectReportReasontsDialog = new SelectReportReasonsDialog(UsedCarDetailActivity.this, id, 0);
                if (!selectReportReasontsDialog.isShowing()) {
                    selectReportReasontsDialog.show();
                }
            }

        }, warningString.length() - 5, warningString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(spanUnderline, warningString.length() - 5, warningString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    @Override
    protected int getViewId() {
        // Layout that the BaseActivity inflates; the @BindView fields refer to views in it.
        return R.layout.activity_used_car_detail;
    }

    @OnClick({2131231366, 2131231379, 2131231339, 2131231360})
    public void onViewClicked(View view) {
        // Each case first sends a guest to login with a toast; only logged-in users reach the
        // requests.
        HashMap<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.ll_save:
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(UsedCarDetailActivity.this, LoginActivity.class));
                    ToastUtil.show("请先登录");
                    return;
                } else {
                    map.clear();
                    map.put("id", id);
                    if (messageCountBean == null) {
                        // The collect flag has not arrived yet, so it is requested again first.
                        loading();
                        HashMap<String, String> countMap = new HashMap<>();
                        countMap.put("id", id);
                        countMap.put("type", "0");
                        new LeaseController(messageCountDisplayer, countMap).getRentMessageCount();
                    } else if (messageCountBean.getData().getCollect() == 1) {
                        new UserCarController(unSaveDisplayer, map).cancelLikeUsedCar();
                    } else {
                        new UserCarController(saveDisplayer, map).likeUsedCar();
                    }
                }
                break;
            case R.id.ll_message:
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(UsedCarDetailActivity.this, LoginActivity.class));
                    ToastUtil.show("请先登录");
                    return;
                } else {
                    // Marks the next send as a new top-level comment rather than a reply.
                    messageType = 0;
                    messageEdit.setHint("看对眼就留言，问问更多细节");
                    inputMessageLin.setVisibility(View.VISIBLE);
                    messageEdit.requestFocus();
                    InputMethodManager imm = (InputMethodManager) messageEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(messageEdit, 0);

                }

                break;
            case R.id.ll_call:
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(UsedCarDetailActivity.this, LoginActivity.class));
                    ToastUtil.show("请先登录");
                    return;
                } else {
                    // Opens the dialer with the owner's number filled in only when the show-phone
                    // flag is 1; ACTION_DIAL does not place the call itself.
                    if (1 == usedCarDetail.getShowPhone()) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + usedCarDetail.getPhone()));
                        startActivity(intent);

                    } else {
                        ToastUtil.show("当前车主未公开手机号，请留言联系。");
                    }
                }
                break;

        }
    }

    /**
     * Returns true for an empty string because the loop never runs; Character.isDigit also accepts
     * non-ASCII Unicode digits.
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
        nameTv.setText(usedCarDetail.getContactName());
        priceTv.setText(usedCarDetail.getPrice());
        // When the price is "面议" the currency and unit labels around the price are hidden; any
        // other price shows them.
        if ("面议".equals(usedCarDetail.getPrice())) {
            rmbTv.setVisibility(View.GONE);
            wanTv.setVisibility(View.GONE);
        } else {
            rmbTv.setVisibility(View.VISIBLE);
            wanTv.setVisibility(View.VISIBLE);
        }
        // Warranty 1 shows the warranty label and any other value the no-warranty label; bond 0
        // shows the no-debt label and any other value the debt label.
        isQualityTv.setText(usedCarDetail.getWarranty() == 1 ? "有质保" : "无质保");
        isCreditorTv.setText(usedCarDetail.getBond() == 0 ? "无债权" : "有债权");
        userCarTv.setText(usedCarDetail.getPersonName());

        brandTv.setText(usedCarDetail.getBrandName());
        productTv.setText(usedCarDetail.getProductName());
        // Work hours get an hour suffix, for example 1200 becomes "1200小时".
        usedYrarTv.setText(usedCarDetail.getWorkHour() + "小时");
        modelTv.setText(usedCarDetail.getModelName());
        creatTimeTv.setText(usedCarDetail.getProductYear());
        pubishTimeTv.setText(usedCarDetail.getCreateTime());
        // Province, city and district names are joined with no separator.
        areaTv.setText(usedCarDetail.getProvinceName() + usedCarDetail.getCityName() + usedCarDetail.getDistrictName());
        remarkTv.setText(usedCarDetail.getDescription());
        // Starting saved state taken from the listing extra; it is replaced once the count
        // response arrives.
        if (usedCarDetail.getIsCollect() == 0) {
            isSaveTv.setText("收藏");
            //收藏
            Glide.with(this).load(R.mipmap.icon_save).into(isSaveImg);
        } else {
            isSaveTv.setText("取消收藏");
            Glide.with(this).load(R.mipmap.icom_saved).into(isSaveImg);

        }
        // Cleared so that binding again does not duplicate images; null image fields are skipped,
        // so with only images one and three set the banner has two entries.
        bannerList.clear();
        if (usedCarDetail.getOneImgUrl() != null) {
            bannerList.add("https://files.example:7200/original/" + usedCarDetail.getOneImgUrl());
        }
        if (usedCarDetail.getTwoImgUrl() != null) {
            bannerList.add("https://files.example:7200/original/" + usedCarDetail.getTwoImgUrl());

        }
        if (usedCarDetail.getThreeImgUrl() != null) {
            bannerList.add("https://files.example:7200/original/" + usedCarDetail.getThreeImgUrl());
        }
        if (usedCarDetail.getFourImgUrl() != null) {
            bannerList.add("https://files.example:7200/original/" + usedCarDetail.getFourImgUrl());

        }
        if (usedCarDetail.getFiveImgUrl() != null) {
            bannerList.add("https://files.example:7200/original/" + usedCarDetail.getFiveImgUrl());

        }
        if (usedCarDetail.getSixImgUrl() != null) {
            bannerList.add("https://files.example:7200/original/" + usedCarDetail.getSixImgUrl());
        }

        // On the user's own listing the bottom bar with save, message and call is hidden.
        if (usedCarDetail.getIsSelf() == 1) {
            controllLin.setVisibility(View.GONE);
        } else {
            controllLin.setVisibility(View.VISIBLE);
        }

        initBanner();
    }

    private void initBanner() {

        // Images rotate automatically every 3000 ms; start is called last, after the images,
        // loader and listener are set.
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setImages(bannerList);
        banner.setImageLoader(new BannerImageLoader());
        banner.setOnBannerListener(this);
        banner.start();

    }


    private void initTitle() {
        // The share icon and its action are added only when the release status is neither 1 nor 4.
        int status = usedCarDetail.getReleaseStatus();
        if (status != 1 && status != 4) {
            titleBar.setRightImage(R.mipmap.icon_share);
            titleBar.setMoreImgAction(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                        startActivity(new Intent(UsedCarDetailActivity.this, LoginActivity.class));
                        ToastUtil.show("请先登录");
                        return;
                    } else {
                        ShareDialog shareDialog = new ShareDialog(UsedCarDetailActivity.this);
                        shareDialog.setOnClickListener(new ShareDialog.OnClickListener() {
                            @Override
                            public void shareWechat() {
                                Bitmap sendBitmap;
                                // The shared picture is the title bar stacked over the full scroll
                                // content, plus the bottom control bar when the listing is not the
                                // viewer's own, matching what that viewer sees on screen.
                                Bitmap viewBitmap = AppUtil.getRelativeLayoutBitmap(titleBar);
                                Bitmap scrollViewBitmap = AppUtil.getBitmapByView(scrollview);
                                if (usedCarDetail.getIsSelf() == 1) {
                                    sendBitmap = AppUtil.mergeBitmap(viewBitmap, scrollViewBitmap);

                                } else {
                                    Bitmap widgetBitmap = AppUtil.getLinearLayoutBitmap(controllLin);
                                    sendBitmap = AppUtil.mergeBitmap(viewBitmap, scrollViewBitmap, widgetBitmap);
                                }
                                // WXSceneSession sends the picture to a chat; the other branch
                                // uses WXSceneTimeline to post to Moments.
                                WxShareUtils.sharePicture(UsedCarDetailActivity.this, sendBitmap, SendMessageToWX.Req.WXSceneSession);
                            }

                            @Override
                            public void shareWechatCircle() {
                                Bitmap sendBitmap;
                                Bitmap viewBitmap = AppUtil.getRelativeLayoutBitmap(titleBar);
                                Bitmap scrollViewBitmap = AppUtil.getBitmapByView(scrollview);
                                if (usedCarDetail.getIsSelf() == 1) {
                                    sendBitmap = AppUtil.mergeBitmap(viewBitmap, scrollViewBitmap);

                                } else {
                                    Bitmap widgetBitmap = AppUtil.getLinearLayoutBitmap(controllLin);
                                    sendBitmap = AppUtil.mergeBitmap(viewBitmap, scrollViewBitmap, widgetBitmap);
                                }
                                WxShareUtils.sharePicture(UsedCarDetailActivity.this, sendBitmap, SendMessageToWX.Req.WXSceneTimeline);
                            }
                        });
                        if (!shareDialog.isShowing()) {
                            shareDialog.show();
                        }
                    }
                }
            });
        }


    }
}
