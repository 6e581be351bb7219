/*
 * Shows one rental listing passed in through the intent, and lets a logged-in user post or answer
 * messages on it, phone the owner, save or unsave it, report it and share a screenshot of it to
 * WeChat. init fills the views from the listing first; only when a token is stored does it then
 * load the first message page, the message count and the user's info, with later pages coming from
 * load-more. The listing id, pageNum, messageData, messageType, currentRepotrPos and
 * messageCountBean are shared between the click handlers and the callbacks. Every network call
 * goes through a controller that reports back to one of the UIDisplayer fields at the bottom.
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
import com.fenlarix.et_iov.lease.bean.RentListBean;
import com.fenlarix.et_iov.lease.controller.LeaseController;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RentInDetailActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TemplateTitleBar titleBar;

    @BindView(R.id.scrollview)
    ScrollView scrollview;

    @BindView(R.id.img_icon)
    ImageView icon;

    @BindView(R.id.tv_brand)
    TextView brandTv;

    @BindView(R.id.tv_name)
    TextView nameTv;

    @BindView(R.id.tv_product)
    TextView productTv;

    @BindView(R.id.tv_job_type)
    TextView jobTypeTv;

    @BindView(R.id.tv_rent_num)
    TextView rentNumTV;

    @BindView(R.id.tv_price)
    TextView priceTv;

    @BindView(R.id.tv_wan)
    TextView wanTv;

    @BindView(R.id.tv_car_user)
    TextView userCarTv;

    @BindView(R.id.tv_model)
    TextView modelTv;

    @BindView(R.id.tv_area)
    TextView areaTv;

    @BindView(R.id.tv_remark)
    TextView remarkTv;

    @BindView(R.id.tv_rmb)
    TextView rmbTv;

    @BindView(R.id.tv_time)
    TextView TimeTv;

    @BindView(R.id.tv_total_msg)
    TextView totalMsgTv;

    @BindView(R.id.tv_is_save)
    TextView isSaveTv;

    @BindView(R.id.img_is_save)
    ImageView isSaveImg;

    @BindView(R.id.recy)
    RecyclerView recyclerView;

    @BindView(R.id.tv_warning)
    TextView warningTv;

    @BindView(R.id.ll_message)
    LinearLayout messageLin;

    @BindView(R.id.ll_call)
    LinearLayout callLin;

    @BindView(R.id.ll_save)
    LinearLayout saveLin;

    @BindView(R.id.edit_message)
    EditText messageEdit;

    @BindView(R.id.ll_input_message)
    LinearLayout inputMessageLin;

    @BindView(R.id.ll_controll)
    LinearLayout controllLin;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * updateTextStyle finds the clickable part by counting back from the end of this text, so
     * changing the ending also moves the link.
     */
    private String warningString = "请沟通中谨慎核对信息，如遇无效、虚假、诈骗信息，请立即举报！";
    /**
     * Read from the "item" extra; its isSelf value (1 for the owner) decides between the owner's
     * and the visitor's behaviour throughout the screen.
     */
    private RentListBean.RowsDTO rentDetail;
    private String id;
    /**
     * The next page to request. It starts at 1, goes up only when a page comes back with rows, and
     * is reset to 1 after a message has been posted.
     */
    private int pageNum = 1;
    private MessageAdapter adapter;
    /**
     * The position in messageData of the message being answered. It is set by a message tap and
     * read when a reply (messageType 1) is sent.
     */
    private int currentRepotrPos = 0;
    private int messageType;    //0=留言，1=回复
    /**
     * Null until the first count response arrives; the save toggle and both save callbacks read
     * its collect flag.
     */
    private MessageCountBean messageCountBean;
    /**
     * The same list instance is handed to the adapter, so addAll and clear on it change what the
     * adapter shows on the next setList.
     */
    private List<MessageListBean.RowsDTO> messageData = new ArrayList<>();
    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            rentDetail = (RentListBean.RowsDTO) intent.getSerializableExtra("item");
            // Every request on this screen uses this id.
            id=rentDetail.getId();
            bindView();
            // For the owner's own listing the message, call and save bar is hidden.
            if (rentDetail.getIsSelf() == 1){
                controllLin.setVisibility(View.GONE);
            }else {
                controllLin.setVisibility(View.VISIBLE);
            }
        }
        // The last four characters before the final exclamation mark become a clickable report
        // link; see updateTextStyle.
        warningTv.setText(updateTextStyle(warningString));
        warningTv.setMovementMethod(LinkMovementMethod.getInstance());
        initRecy();
        initTitle();

        // A logged-out user sees only the listing, with no messages, no count, no avatar and no
        // load-more.
        if (!TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
            getMessage();
            new UserInfoController(uiDisplayer).addUserInfoUrl();
            initSmart();
        }
        initIput();
        // The keyboard's send action posts the text. Which request is sent depends on the
        // messageType set by whichever handler last opened the input row.
        messageEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                HashMap<String, String> map = new HashMap<>();
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        // Text that is empty or only whitespace is rejected, but text that passes
                        // is sent untrimmed.
                        if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                            loading();
                            // Type 0 posts a new message on the listing id. Type 1 replies to the
                            // message at currentRepotrPos, using that message's own id.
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
                            ToastUtil.show("留言内容不能为空");
                        }


                        break;
                }
                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }


        });

    }

    private void initSmart() {
        // Pull-to-refresh is off; only pulling up loads more, and it fetches the page in pageNum.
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
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Only the owner can reply, and only to a message that has no reply yet; a message that
        // already has one shows a toast. For a visitor a tap only records the position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(RentInDetailActivity.this, LoginActivity.class));
                    ToastUtil.show("请先登录");
                    return;
                }
                currentRepotrPos = position;
                //当前信息是本人发布时显示回复框
                if (rentDetail != null && rentDetail.getIsSelf() == 1) {
                    if (messageData.get(position).getlBizLeaseReply() == null) {
                        //发布状态为3时不能回复
                        if (rentDetail.getReleaseStatus() != 3) {
                            messageType = 1;
                            inputMessageLin.setVisibility(View.VISIBLE);
                            messageEdit.setHint("回复@" + messageData.get(position).getNickName());
                            // Focus comes first so that the soft keyboard opens attached to this
                            // field.
                            messageEdit.requestFocus();
                            InputMethodManager imm = (InputMethodManager) messageEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(messageEdit, 0);
                        }
                    } else {
                        ToastUtil.show("留言已回复");
                    }

                }

            }
        });
    }


    /**
     * Sends two requests: a page of 10 messages and the count (type "1"), whose response also
     * carries the saved flag. The token is checked again here because the post callback also calls
     * this method.
     */
    private void getMessage() {
        if (!TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))){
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

    @Override
    protected int getViewId() {
        return R.layout.activity_rent_in_detail;
    }

    private void initIput() {
        // Hiding the keyboard also hides the input row, so the row is only shown while the user is
        // typing.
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
     * With the warning text, the span runs from length-5 to length-1, covering the four characters
     * before the trailing "！"; that final mark stays unstyled.
     */
    private SpannableStringBuilder updateTextStyle(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(text);
        // updateDrawState is overridden without calling super, so this span only recolours the
        // text and does not add an underline itself.
        UnderlineSpan sp1 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FFFDCA24"));
            }
        };
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the report dialog for this listing id with 1 as its type argument.
                SelectReportReasonsDialog dialog = new SelectReportReasonsDialog(RentInDetailActivity.this, id, 1);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }

        };

        ssb.setSpan(clickableSpan, warningString.length() - 5, warningString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(sp1, warningString.length() - 5, warningString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @OnClick({R.id.ll_message, R.id.ll_call, R.id.ll_save, R.id.ll_controll})
    public void onViewClicked(View view) {

        HashMap<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.ll_controll:
                break;
            //留言
            case R.id.ll_message:
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(RentInDetailActivity.this, LoginActivity.class));
                    ToastUtil.show("请先登录");
                    return;
                }
                // Type 0 makes the next send post a new message instead of a reply.
                messageType = 0;
                messageEdit.setHint("看对眼就留言，问问更多细节");
                inputMessageLin.setVisibility(View.VISIBLE);
                messageEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) messageEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(messageEdit, 0);
                break;
            //电话
            case R.id.ll_call:
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(RentInDetailActivity.this, LoginActivity.class));
                    ToastUtil.show("请先登录");
                    return;
                }
                // A showPhone value of 1 opens the dialer with the owner's number filled in.
                // ACTION_DIAL does not place the call itself; any other value only shows a toast.
                if (1 == rentDetail.getShowPhone()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + rentDetail.getPhone()));
                    startActivity(intent);
                } else {
                    ToastUtil.show("当前车主未公开手机号，请留言联系。");
                }

                break;
            case R.id.ll_save:
                if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                    startActivity(new Intent(RentInDetailActivity.this, LoginActivity.class));
                    ToastUtil.show("请先登录");
                    return;
                }
                //已收藏(1)时取消收藏，否则收藏
                map.clear();
                map.put("id", id);
                // Needs messageCountBean from the count response; until it has arrived the tap
                // requests the count again. A collect of 1 means already saved, so the tap
                // unsaves; any other value saves.
                if (messageCountBean == null) {
                    map.put("type", "1");
                    new LeaseController(messageCountDisplayer, map).getRentMessageCount();
                    break;
                }
                if (messageCountBean.getData().getCollect() == 1) {
                    new LeaseController(unSaveDisplayer, map).cancelLikeRentItem();
                } else {
                    new LeaseController(saveDisplayer, map).likeRentItem();
                }

                break;
        }
    }

    /**
     * Returns false at the first character that Character.isDigit rejects, for example at index 2
     * of "12a". An empty string gives true because the loop never runs.
     */
    public boolean checkStrIsNum01(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {

            } else {
                return false;
            }

        }
        return true;

    }


    /**
     * Fills the listing fields from rentDetail; nameTv and jobTypeTv both show the job type.
     */
    private void bindView() {
        nameTv.setText(rentDetail.getJobType());
        priceTv.setText(rentDetail.getPrice());

        // A negotiable price ("面议") hides the unit. Otherwise the listing's unit is shown, or
        // "元/天" when it is empty.
        if ("面议".equals(rentDetail.getPrice())) {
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
        jobTypeTv.setText(rentDetail.getJobType());
        rentNumTV.setText(rentDetail.getLeaseNum() + "台");
        modelTv.setText(rentDetail.getModelName());
        // Province, city and district names are joined with no separator.
        areaTv.setText(rentDetail.getProvinceName() + rentDetail.getCityName() + rentDetail.getDistrictName());
        remarkTv.setText(rentDetail.getDescription());
        // The saved state shown here comes from the listing's isCollect and is replaced once the
        // count response arrives.
        if (rentDetail.getIsCollect() == 0) {
            isSaveTv.setText("收藏");
            Glide.with(RentInDetailActivity.this).load(R.mipmap.icon_save).into(isSaveImg);
        } else {
            isSaveTv.setText("取消收藏");
            Glide.with(RentInDetailActivity.this).load(R.mipmap.icom_saved).into(isSaveImg);
        }
        TimeTv.setText(rentDetail.getShowTime());


    }

    private void initTitle() {
        // Listings with status 1 or 4 get no share button; every other status shows one that
        // requires login.
        int status = rentDetail.getReleaseStatus();
        if (status == 1 || status == 4) {

        } else {
            titleBar.setRightImage(R.mipmap.icon_share);
            titleBar.setMoreImgAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(SharedPreferencesTool.newInstance().getStringData("token"))) {
                        startActivity(new Intent(RentInDetailActivity.this, LoginActivity.class));
                        ToastUtil.show("请先登录");
                        return;
                    }
                    ShareDialog dialog = new ShareDialog(RentInDetailActivity.this);

                    dialog.setOnClickListener(new ShareDialog.OnClickListener() {
                        @Override
                        public void shareWechat() {
                            // The shared picture joins the title bar and the full scroll content
                            // into one bitmap. For a visitor it also adds the control bar, so it
                            // matches what the visitor sees.
                            Bitmap titleBarBitmap = AppUtil.getRelativeLayoutBitmap(titleBar);
                            Bitmap scrollViewBitmap = AppUtil.getBitmapByView(scrollview);
                            Bitmap bitmap;
                            if (rentDetail.getIsSelf() == 1) {
                                bitmap = AppUtil.mergeBitmap(titleBarBitmap, scrollViewBitmap);
                            } else {
                                Bitmap controllBitmap = AppUtil.getLinearLayoutBitmap(controllLin);
                                bitmap = AppUtil.mergeBitmap(titleBarBitmap, scrollViewBitmap, controllBitmap);
                            }
                            // The session scene sends the picture to a chat; the timeline scene in
                            // shareWechatCircle posts it to Moments.
                            WxShareUtils.sharePicture(RentInDetailActivity.this, bitmap, SendMessageToWX.Req.WXSceneSession);
                        }

                        @Override
                        public void shareWechatCircle() {
                            Bitmap titleBarBitmap = AppUtil.getRelativeLayoutBitmap(titleBar);
                            Bitmap scrollViewBitmap = AppUtil.getBitmapByView(scrollview);
                            Bitmap bitmap ;
                            if (rentDetail.getIsSelf() == 1) {
                                bitmap = AppUtil.mergeBitmap(titleBarBitmap, scrollViewBitmap);
                            } else {
                                Bitmap controllBitmap = AppUtil.getLinearLayoutBitmap(controllLin);
                                bitmap = AppUtil.mergeBitmap(titleBarBitmap, scrollViewBitmap, controllBitmap);
                            }
                            WxShareUtils.sharePicture(RentInDetailActivity.this, bitmap, SendMessageToWX.Req.WXSceneTimeline);
                        }

                    });
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }

                }
            });
        }
    }

    /**
     * Rows are appended and pageNum advanced only when the page is not empty. After an empty page
     * the next load-more asks for the same page again.
     */
    UIDisplayer messageListDisplayer = new UIDisplayer<MessageListBean>() {
        @Override
        public void onSuccess(MessageListBean data) {
            if (ObjectUtils.isNotEmpty(data.getRows())) {
                pageNum++;
                messageData.addAll(data.getRows());
            }
            // setList is called even for an empty page, and the load-more spinner and loading view
            // are always closed.
            adapter.setList(messageData);
            smart.finishLoadMore();
            exitLoading();

        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            // A failure message of "OK" is not shown as a toast; every other failure message is.
            if (!msg.equals("OK")) {

                ToastUtil.show(msg);
            }

            smart.finishLoadMore();
        }
    };

    /**
     * Sets the total message count and stores the response. The save label and icon then follow
     * its collect flag, overriding what bindView set from the listing.
     */
    UIDisplayer messageCountDisplayer = new UIDisplayer<MessageCountBean>() {
        @Override
        public void onSuccess(MessageCountBean data) {
            exitLoading();
            totalMsgTv.setText("全部留言 " + data.getData().getNum());
            messageCountBean = data;
            if (data.getData().getCollect() == 0) {
                isSaveTv.setText("收藏");
                Glide.with(RentInDetailActivity.this).load(R.mipmap.icon_save).into(isSaveImg);
            } else {
                isSaveTv.setText("取消收藏");
                Glide.with(RentInDetailActivity.this).load(R.mipmap.icom_saved).into(isSaveImg);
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
     * After an unsave succeeds, the collect flag is set to 0 so that the next tap sends a save
     * again.
     */
    UIDisplayer unSaveDisplayer = new UIDisplayer<LikeCarBean>() {
        @Override
        public void onSuccess(LikeCarBean data) {
            exitLoading();
            Glide.with(RentInDetailActivity.this).load(R.mipmap.icon_save).into(isSaveImg);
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
    /**
     * After a save succeeds, the collect flag is set to 1 so that the next tap sends an unsave.
     */
    UIDisplayer saveDisplayer = new UIDisplayer<LikeCarBean>() {
        @Override
        public void onSuccess(LikeCarBean data) {
            exitLoading();
            Glide.with(RentInDetailActivity.this).load(R.mipmap.icom_saved).into(isSaveImg);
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
     * After a post or reply, hides the keyboard and clears the field, then reloads the list from
     * page 1. The loading view opened on send is closed by the list and count callbacks that
     * getMessage triggers.
     */
    UIDisplayer addcommentDisplayer = new UIDisplayer<CommentBean>() {
        @Override
        public void onSuccess(CommentBean data) {
            // peekDecorView can return null when the window has no decor view yet, so the keyboard
            // is only hidden when one exists.
            View view = getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            messageEdit.setText("");
            pageNum=1;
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
     * Shows the logged-in user's avatar: the avatar path is appended to a fixed base address, and
     * the default head image is used when the path is empty. Both images are center-cropped with
     * corners rounded by 10.
     */
    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            UserInfoEntity userInfoEntity = (UserInfoEntity) data;

            UserInfoEntity.DataBean.UserBean user = userInfoEntity.getData().getUser();
            if (!TextUtils.isEmpty(user.getAvatar())) {
                String url = "https://app.example:7200/original/" + user.getAvatar();
                Glide.with(RentInDetailActivity.this).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(icon);
            } else {
                Glide.with(RentInDetailActivity.this).load(R.mipmap.default_head).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(icon);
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
}
