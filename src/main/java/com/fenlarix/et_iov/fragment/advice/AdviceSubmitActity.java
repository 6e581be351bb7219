/*
 * An activity where the user writes an advice text of up to 500 characters, enters a name and a
 * number, attaches up to three pictures and submits them. init prepares the picker style, the
 * character counter, the image grid and the item listeners in that order; initListener needs
 * mAdapter, which only initPictureSelector creates. Tapping the grid's add cell requests camera
 * and storage permissions and opens PictureSelector, whose callback replaces the adapter's list.
 * Tapping an item previews it, and a delete in that preview comes back as a broadcast that removes
 * the item. The confirm button validates the fields and the network, then hands everything to
 * AdviceController, whose uiDisplayer callback closes the screen or re-enables submitting.
 */
package com.fenlarix.et_iov.fragment.advice;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.AdviceController;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.util.FastClickUtil;
import com.fenlarix.et_iov.util.NetworkUtil;
import com.fenlarix.et_iov.util.ToastUtil;
import com.fenlarix.et_iov.util.Tools;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.yanzhenjie.permission.AndPermission;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class AdviceSubmitActity extends BaseActivity {

    /**
     * Character limit the TextWatcher enforces; the counter label writes "500" as a literal, so
     * changing this value alone leaves the label showing 500.
     */
    public int maxnum=500;

    @BindView(R.id.rv_image_picker)
    RecyclerView mRecyclerView;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.hasnum)
    TextView hasnum;
    @BindView(R.id.bar)
    TemplateTitleBar bar;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.idCard)
    EditText idCard;
    @BindView(R.id.confirmLayout)
    LinearLayout confirmLayout;

    private static final String TAG = "===TAG===";

    /**
     * Used both as the adapter's select limit and as the picker's maxSelectNum, so the grid and
     * the picker agree on the cap.
     */
    private int maxSelectNum = 3;// 图片最大可选数量

    private int chooseMode = PictureMimeType.ofImage();  //相册选择模式，

    private GridImageAdapter mAdapter;
    private int themeId;//相册样式

    private PictureParameterStyle mPictureParameterStyle;
    private int language=-1;//语言国际化

    private int animationMode=-1;//动画方式


    @Override
    protected int getViewId() {
        return R.layout.activity_consult_submit;
    }

    /**
     * Order matters: the counter and grid need the bound views, and initListener dereferences the
     * mAdapter that initPictureSelector creates.
     */
    @Override
    protected void init() {
        getDefaultStyle();
        intoEditMaxNum();
        initPictureSelector();
        initListener();
    }

    /**
     * Builds the style object handed to the picker through setPictureStyle when the gallery opens;
     * it only sets colours and drawables and touches no selection.
     */
    private void getDefaultStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.app_color_black);
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.app_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.app_color_white);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * Four columns with 8dp spacing, converted to pixels for the decoration. onAddPicClickListener
     * is a field initializer, so it is already set when the activity object exists and is non-null
     * when passed here.
     */
    private void initPictureSelector() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(AdviceSubmitActity.this,
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            // Guards the get(position) below against an empty list.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // Chooses the preview by the media's mime type: video, audio, or image for
                // everything else.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:// 预览视频
                        PictureSelector.create(AdviceSubmitActity.this)
                                .themeStyle(R.style.picture_default_style)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:// 预览音频
                        PictureSelector.create(AdviceSubmitActity.this).externalPictureAudio(
                                PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:// 预览图片
                        PictureSelector.create(AdviceSubmitActity.this)
                                .themeStyle(R.style.picture_default_style)//主题
                                .setRequestedOrientation(-1)// 屏幕方向
                                .isNotPreviewDownload(true) // 预览图片长按是否可下载
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }

        });
        // Listens for deletions made in the external preview; onDestroy unregisters with the same
        // action string.
        BroadcastManager.getInstance(this)
                .registerReceiver(broadcastReceiver,
                        "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * Keeps the grid in sync when a picture is deleted from the preview opened above.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按键回调
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Bundle.getInt returns 0 when the key is missing, so an extra without a
                    // position removes the first item.
                    int position = extras.getInt("position");
                    // The item is removed from the data first and only then reported to the
                    // RecyclerView, which needs the data already changed when notified.
                    mAdapter.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }
        }
    };


    /**
     * show  maxnumber
     */
    private void intoEditMaxNum() {
        // Starts the counter at zero; afterTextChanged rewrites it on every edit.
        hasnum.setText("0/500");
        content.addTextChangedListener(new TextWatcher() {

            // Holds the text from onTextChanged; afterTextChanged checks its length against
            // maxnum.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //适配光标
                hasnum.setText(editable.length()+"/"+"500");
                // Cursor positions are read before trimming so the removed character is the one
                // just typed. Example: typing at the end of 500 characters gives length 501 with
                // the cursor at 501, and delete(500, 501) drops the new character.
                selectionStart = content.getSelectionStart();
                selectionEnd = content.getSelectionEnd();
                // The counter above is written before the trim; delete re-runs this watcher, which
                // then writes the trimmed length.
                if (temp.length() > maxnum) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    // setText moves the cursor, so the position saved before it is restored
                    // afterwards.
                    int tempSelection = selectionEnd;
                    content.setText(editable);
                    content.setSelection(tempSelection);
                }

            }
        });
    }


    /**
     * 返回相册选择的图片资源
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with CHOOSE_REQUEST is handled: the returned list replaces the adapter's
        // data. Cancelled results and other request codes leave the grid unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                List<LocalMedia> selectList = null;
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片、视频、音频选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        mAdapter.setList(selectList);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters under the same action it was registered with, so the receiver does not
        // outlive the activity.
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    /**
     * A static nested class holds no reference to the activity, and the adapter is held weakly, so
     * a pending picker callback keeps neither alive.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
            }
            // If the adapter has already been collected, the result is dropped and nothing is
            // updated.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling only logs; the grid keeps its earlier selection.
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Runs when the grid's add cell is tapped.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // The picker opens only in onGranted, so it never starts without camera and storage
            // access; a denial only shows a toast.
            AndPermission.with(AdviceSubmitActity.this)
                    .runtime()
                    .permission(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .onGranted(permissions -> {
                        // Multiple selection of 1 to maxSelectNum items with at most one video,
                        // compression at quality 80, and cropping off. selectionData passes the
                        // current grid list so earlier picks open already selected, and the
                        // callback then replaces the list with the full new selection.
                        PictureSelector.create(AdviceSubmitActity.this)
                                .openGallery(chooseMode)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)
                                .isWeChatStyle(false)
                                .isUseCustomCamera(false)
                                .setLanguage(language)
                                .isPageStrategy(true)
                                .setPictureStyle(mPictureParameterStyle)
                                .setRecyclerAnimationMode(animationMode)
                                .isWithVideoImage(true)
                                .isMaxSelectEnabledMask(true)
                                .maxSelectNum(maxSelectNum)
                                .minSelectNum(1)
                                .maxVideoSelectNum(1)
                                .imageSpanCount(4)
                                .isReturnEmpty(false)
                                .closeAndroidQChangeWH(true)
                                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isOriginalImageControl(false)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isSingleDirectReturn(false)
                                .isPreviewImage(true)
                                .isPreviewVideo(false)
                                .isEnablePreviewAudio(false)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .compressQuality(80)
                                .synOrAsy(true)
                                .withAspectRatio(1,1)
                                 .hideBottomControls(false)
                                .isGif(false)
                                .freeStyleCropEnabled(false)
                                .circleDimmedLayer(false)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .isOpenClickSound(false)
                                .selectionData(mAdapter.getData())
                                .cutOutQuality(90)
                                .minimumCompressSize(100)
                                .forResult(new AdviceSubmitActity.MyResultCallback(mAdapter));

                    })
                    .onDenied(permissions -> {
                        MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
                    })
                    .start();
        }
    };

    /**
     * Set when a request is sent and cleared only in onFailure, so a second tap cannot send a
     * duplicate while one is pending.
     */
    private boolean isSubmitting = false;

    @OnClick({R.id.confirmLayout})
    public void onViewClicked(View views) {
        // A second guard on top of the debouncing listener the generated binding installs.
        if (FastClickUtil.isFastClick()) {
            return;
        }

        switch (views.getId()) {

            case R.id.confirmLayout:
                // The text fields are trimmed only for these checks, so whitespace-only input
                // counts as empty.
                if (content.getText().toString().trim()
                        .equals("")) {
                    ToastUtil.show(getResources().getString(R.string.enter_advice_information));
                    return;
                }

                if (realName.getText().toString().trim()
                        .equals("")) {
                    ToastUtil.show(getResources().getString(R.string.enter_name));
                    return;
                }

                // The value in idCard must pass Tools.isMobileNo; the check runs on the trimmed
                // text.
                if (!Tools.isMobileNo(
                        idCard.getText().toString().trim())) {
                    ToastUtil.show(
                            getResources().getString(R.string.correct_mobile_number));
                    return;
                }
                // Checked last, so field errors are reported even when offline.
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtil.show(getResources().getString(R.string.network_unavailable));
                    return;
                }

                if (!isSubmitting) {
                    isSubmitting = true;
                    //提交
                    new AdviceController(this,uiDisplayer)
                            .addAdviceUrl2(
                                    this,
                                    content.getText().toString(),
                                    realName.getText().toString(),
                                    idCard.getText().toString(),
                                    mAdapter.getData()
                            );
                }


                break;


            default:
                break;
        }
    }

    private HashMap<String,String> map=new HashMap<>();
    /**
     * Callbacks for the submit request; success reports RESULT_OK to the caller and closes the
     * screen, so isSubmitting never needs resetting there.
     */
    private UIDisplayer uiDisplayer =new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.submitted_successfully));
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailure(String msg) {
            // allow the user to submit again after a failed attempt
            isSubmitting = false;
            // Shows the message from the failed request unchanged.
            ToastUtil.show(msg);
        }
    };
}
