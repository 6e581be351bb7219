/*
 * Shows the signed-in user's profile and lets the user change the avatar, nickname and phone. Each
 * onResume shows a loading state and asks UserInfoController for the profile, and uiDisplayer
 * fills the views from the returned UserInfoEntity. Tapping the head row asks for camera and
 * storage permissions and opens a single-image picker with request code 188. onActivityResult then
 * hands the chosen file to ModifyInfoController, and imguiDisplayer fetches the profile again so
 * the new avatar appears. Nickname and phone edits run in other activities, and the reload in
 * onResume refreshes the screen when they return.
 */
package com.fenlarix.et_iov.fragment.userinfo;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.activity.ModifyNickNameActivity;
import com.fenlarix.et_iov.activity.ModifyPhoneActivity;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.ModifyInfoController;
import com.fenlarix.et_iov.controller.UserInfoController;
import com.fenlarix.et_iov.customvView.CircleImageView;
import com.fenlarix.et_iov.devices.AddDevicesActivity;
import com.fenlarix.et_iov.entity.UserInfoEntity;
import com.fenlarix.et_iov.fragment.advice.GlideEngine;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.headImage)
    CircleImageView headImage;
    @BindView(R.id.headLayout)
    LinearLayout headLayout;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.nickNameLayout)
    LinearLayout nickNameLayout;
    @BindView(R.id.tvEOrP)
    TextView tvEOrP;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @BindView(R.id.isCreateInfo)
    TextView isCreateInfo;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.realNameEnter)
    ImageView realNameEnter;
    @BindView(R.id.idCard)
    TextView idCard;
    @BindView(R.id.idCardEnter)
    ImageView idCardEnter;
    @BindView(R.id.authenLayout)
    LinearLayout authenLayout;
    @BindView(R.id.addressLayout)
    LinearLayout addressLayout;
    private HashMap<String, File> map = new HashMap<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in init means every return to this screen fetches the profile
        // again, including returns from the nickname and phone editors started with codes 100 and
        // 200; onActivityResult does not handle those codes.
        loading();
        new UserInfoController(uiDisplayer).addUserInfoUrl();
    }

    /**
     * Receives the profile response; onSuccess casts obj to UserInfoEntity, so the controller must
     * deliver that type.
     */
    UIDisplayer uiDisplayer = new UIDisplayer() {

        @Override
        public void onSuccess(Object obj) {
            exitLoading();
            UserInfoEntity.DataBean.UserBean dataBean = ((UserInfoEntity) obj).getData().getUser();
            // An empty avatar value falls back to the bundled default head image; otherwise the
            // value is appended to a fixed media base address.
            if (!TextUtils.isEmpty(dataBean.getAvatar())) {
                Glide.with(PersonInfoActivity.this).load("https://media.example:7200/original/" + dataBean.getAvatar()).into(headImage);
            } else {
                Glide.with(PersonInfoActivity.this).load(R.mipmap.default_head).into(headImage);
            }
            nickName.setText(dataBean.getNickName());
            String mobile = dataBean.getMobile();
            // A value containing '@', or one of seven characters or fewer, is labelled as an email
            // and shown unmasked. Longer values are treated as phone numbers with indices 3 to 6
            // replaced, so 13812345678 shows as 138****5678.
            if (mobile.contains("@") || mobile.length() <= 7) {
                tvEOrP.setText(LWZG.getInstance().getStr(R.string.email));
                phone.setText(mobile);
            } else {
                tvEOrP.setText(LWZG.getInstance().getStr(R.string.mobile_number));
                phone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
            }

            if(dataBean.getMemberName()!=null){
                realName.setText(dataBean.getMemberName());     //已认证

            }else{
                realName.setText("");      //未认证

            }

            // ID numbers of 14 characters or fewer display blank. Longer ones keep the first 10
            // characters and everything from index 14 on, so an 18-character number shows its
            // first 10, four stars and its last 4.
            String identity = dataBean.getIdCard();
            if (identity == null || identity.equals("") || identity.length() <= 14) {
                idCard.setText("");      //未认证
            } else {
                String stringTop = identity.substring(0, 10);
                String stringDown = identity.substring(14);
                idCard.setText(stringTop + "****" + stringDown);   //已认证
            }
            // Only when both name and ID are non-empty is the section marked completed, its click
            // listener removed and both arrows hidden. After that, tapping the row no longer opens
            // the screen it leads to.
            if (!TextUtils.isEmpty(dataBean.getMemberName()) && !TextUtils.isEmpty(dataBean.getIdCard())) {
                isCreateInfo.setTextColor(getResources().getColor(R.color.home_text_color));
                isCreateInfo.setText(LWZG.getInstance().getStr(R.string.completed));
                authenLayout.setOnClickListener(null);
                realNameEnter.setVisibility(View.INVISIBLE);
                idCardEnter.setVisibility(View.INVISIBLE);
            } else {
                realNameEnter.setVisibility(View.VISIBLE);
                idCardEnter.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };


    /**
     * A single handler serves every bound row: the binding class routes each row's click here, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.authenLayout, R.id.nickNameLayout, R.id.phoneLayout, R.id.headLayout, R.id.addressLayout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.authenLayout:
                startActivity(new Intent(PersonInfoActivity.this, AddDevicesActivity.class));
                break;
            case R.id.nickNameLayout:
                startActivityForResult(new Intent(PersonInfoActivity.this, ModifyNickNameActivity.class), 100);
                break;
            case R.id.phoneLayout:
                // Reads the displayed, possibly masked, text only to decide what to do. Empty text
                // does nothing, and an email (text containing '@') does not open the phone editor.
                String str = phone.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                if (!str.contains("@")) {
                    startActivityForResult(new Intent(PersonInfoActivity.this, ModifyPhoneActivity.class), 200);
                }
                break;
            case R.id.headLayout:
                // The picker opens only once all three permissions are granted; a denial shows a
                // toast asking the user to agree instead.
                AndPermission.with(this).runtime().permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                        // Allows at most one image, compressed at quality 60; the result arrives
                        // in onActivityResult under request code 188.
                        PictureSelector.create(PersonInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .isCompress(true)
                                .compressQuality(60)
                                .forResult(188);// 结果回调onActivityResult code

                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
                    }
                }).start();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {  //修改头像回调
            // A null or empty selection leaves the avatar unchanged and starts no upload.
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia == null || localMedia.size() == 0) {
                return;
            }
            // Path preference is the compressed file first, then the Android Q copy path, then the
            // original path, each used only when the one before it is empty.
            File mHeadImage;
            if (!TextUtils.isEmpty(localMedia.get(0).getCompressPath())) {
                mHeadImage = new File(localMedia.get(0).getCompressPath());
            } else {
                if (!TextUtils.isEmpty(localMedia.get(0).getAndroidQToPath())) {
                    mHeadImage = new File(localMedia.get(0).getAndroidQToPath());
                } else {
                    mHeadImage = new File(localMedia.get(0).getPath());
                }
            }
            // imguiDisplayer clears this loading state on either outcome.
            loading();
            ModifyInfoController modifyInfoController = new ModifyInfoController(imguiDisplayer, null);
            modifyInfoController.uploadFace(mHeadImage);
        }
    }

    /**
     * Handles the avatar upload result. On success it fetches the profile again through
     * uiDisplayer rather than setting the image directly, so the avatar shown comes from the
     * refreshed profile.
     */
    UIDisplayer imguiDisplayer = new UIDisplayer() {

        @Override
        public void onSuccess(Object obj) {
            exitLoading();
            ToastUtil.show(LWZG.getInstance().getStr(R.string.upload_succeeded));
            new UserInfoController(uiDisplayer).addUserInfoUrl();

        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };
}
