/*
 * Shows one hot model's details, using the "id" intent extra: init stores the id and getData
 * requests the detail, and the shared uiDisplayer callback fills the banner, name, keyword tags
 * and two zoomable images, and keeps the manual URL in pdfUrl. Clicks arrive in onViewClicked,
 * which can share a link, open a VR page after a second request, or start the manual download. The
 * download path runs downLoadInit (name and permission checks), then downLoadPdf, then openFile.
 * The map field carries the id from getData to the stay-time request sent in onDestroy.
 */
package com.fenlarix.et_iov.newHotModels.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.util.XmlUtils;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.newHotModels.bean.HotModelsDataDetailBean;
import com.fenlarix.et_iov.newHotModels.bean.VrBean;
import com.fenlarix.et_iov.newHotModels.controller.HotModelsController;
import com.fenlarix.et_iov.util.Imageloders;
import com.fenlarix.et_iov.util.LoadingDialogUtil;
import com.fenlarix.et_iov.util.WxShareUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class HotModelsDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tFL)
    TagFlowLayout tFL;
    @BindView(R.id.svPp)
    SubsamplingScaleImageView ivPp;
    @BindView(R.id.svTp)
    SubsamplingScaleImageView ivTp;
    /**
     * Read from the intent in init; when empty, sharing and the stay-time request in onDestroy are
     * skipped.
     */
    private String id;
    /**
     * Request parameters shared by getData and onDestroy, so the stay-time request reuses the "id"
     * entry put here by getData.
     */
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Handles the detail response: every view update and pdfUrl come from the returned Data, and
     * nothing changes when Data is null.
     */
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            // The loading dialog is closed before the null check so that it also goes away when
            // the response has no data.
            exitLoading();
            HotModelsDataDetailBean hotModelsDataDetailBean = (HotModelsDataDetailBean) obj;
            HotModelsDataDetailBean.Data data = hotModelsDataDetailBean.getData();
            if (data == null) {
                return;
            }
            List<String> bannerList = data.getImgList();
            if (bannerList != null && bannerList.size() > 0) {
                for (int i = 0; i < bannerList.size(); i++) {
                    // Each relative image path is replaced in place by the image-read endpoint
                    // prefix plus that path, so the banner loader gets absolute URLs.
                    bannerList.set(i, "https://portal.example:7200/original/noLogin/readImageFile?url=" + bannerList.get(i));
                }
                showBanner(bannerList);
            }
            tvName.setText(data.getModelName());
            if (!TextUtils.isEmpty(data.getKeyWord())) {
                String keyWord=data.getKeyWord();
                List<String> keyWords = null;
                // The full-width "、" takes priority over ",": "a、b,c" splits into ["a", "b,c"],
                // "a,b" into ["a", "b"], and "a" with no separator becomes a single tag.
                if (keyWord.contains("、")){
                    keyWords = Arrays.asList(data.getKeyWord().split("、"));
                }else if (keyWord.contains(",")){
                    keyWords = Arrays.asList(data.getKeyWord().split(","));
                }else {
                    keyWords = Arrays.asList(keyWord);
                }
                // Splitting drops trailing empty strings, so a keyword made only of separators
                // (for example "、") yields an empty list and no adapter is set.
                if (keyWords.size() > 0) {
                    tFL.setAdapter(new TagAdapter<String>(keyWords) {

                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(HotModelsDetailActivity.this)
                                    .inflate(R.layout.item_keywords, parent, false);
                            // Trimming removes spaces around separators, so "a, b" shows the tags
                            // "a" and "b".
                            tv.setText(s.trim());
                            return tv;
                        }
                    });
                }
            }
            // Only the first img src found in the performance markup is shown in ivPp, and the
            // same applies to the parameter markup and ivTp.
            List<String> imgList = XmlUtils.getImgSrc(data.getPerformance());
            if (imgList != null && imgList.size() > 0)
                showPic("https://portal.example:7200/original/noLogin/readImageFile?url=" + imgList.get(0), ivPp);
            List<String> imgList1 = XmlUtils.getImgSrc(data.getParam());
            if (imgList1 != null && imgList1.size() > 0)
                showPic("https://portal.example:7200/original/noLogin/readImageFile?url=" + imgList1.get(0), ivTp);
            // pdfUrl stays null when there is no manual, and downLoadInit then reports that there
            // is no download link.
            if (!TextUtils.isEmpty(data.getManuals())) {
                pdfUrl = "https://portal.example:7200/original/noLogin/readImageFile?url=" + data.getManuals();
            }
        }

        @Override
        public void onFailure(String result) {
            exitLoading();
            MToast.INSTANCE.showMsg(result);
        }
    };
    String pdfUrl;

    @Override
    protected int getViewId() {
        return R.layout.activity_hot_models_detail;
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        // getData needs id to be set first, because it copies id into the request map.
        getData();
    }


    @Override
    protected void onDestroy() {
        if (!TextUtils.isEmpty(id)) {
            // Sent before super.onDestroy while the activity fields are still usable; it reuses
            // the map filled by getData and the detail callback.
            new HotModelsController(uiDisplayer, map).recHotModelStayTime();
        }
        super.onDestroy();
    }

    /**
     * Shows the loading dialog, which either callback of uiDisplayer closes.
     */
    void getData() {
        loading();
        map.put("id", id);
        new HotModelsController(uiDisplayer, map).selectHotModelDetail();
    }

    void showBanner(List<String> bannerList) {
        // Pages advance every 3000 ms, and start() must come last, after all the settings.
        banner.setBannerStyle(1)
                //设置图片加载器
                .setImageLoader(new Imageloders())
                .setDelayTime(3000)
                //设置图片集合
                .setImages(bannerList)
                //设置指示器位置，小点点，左中右。
                .setIndicatorGravity(6)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    /**
     * Glide downloads the image to a local file and, once it is ready, the file path is handed to
     * the subsampling view through runOnUiThread. Returning false from both listener methods lets
     * Glide carry on with its normal handling.
     */
    void showPic(String url, SubsamplingScaleImageView imageView) {
        Thread thread = new Thread(() -> {
            Glide.with(this).
                    downloadOnly().
                    load(url).
                    listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            LogUtils.d("详情下载失败");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            LogUtils.d("详情下载成功");
                            runOnUiThread(() -> {
                                imageView.setImage(ImageSource.uri(resource.getAbsolutePath()));

                            });
                            return false;
                        }
                    }).submit();
        });
        thread.start();
    }


    /**
     * Dispatches by view id. The same method receives the back, share, download and VR clicks
     * wired up by the binding class.
     */
    @OnClick({R.id.lLBack, R.id.lLRight, R.id.tvDload, R.id.tvVR})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lLBack:
                finish();
                break;
            case R.id.lLRight:

                if (!TextUtils.isEmpty(id)) {
                    // The static share type is set before the share call, and the shared link
                    // embeds the current id with the app icon as thumbnail.
                    Constants.SHARE_TYPE = 3;
                    Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_icon);
                    WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID", "https://portal.example:7200/models.html#/models_detail?id=" + id, LWZG.getInstance().getStr(R.string.model_sharing),
                            LWZG.getInstance().getStr(R.string.model_sharing), bmp);
                }
                break;
            case R.id.tvDload:
                downLoadInit();
                break;
            case R.id.tvVR:
                loading();
                // This local map shadows the field, so the VR request does not change the
                // parameters reused in onDestroy.
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", id);
                new HotModelsController(new UIDisplayer() {
                    @Override
                    public void onSuccess(Object obj) {

                        VrBean vrBean = (VrBean) obj;
                        String url = "";
                        // A non-null, non-list payload is taken as the VR URL; a list or null
                        // payload leaves url as "", which is still passed to VrWebViewActivity.
                        if (vrBean.getData() != null && !(vrBean.getData() instanceof ArrayList)) {
                            url = (String) vrBean.getData();
                        }
                        // The VR page's header is the model name currently shown in tvName.
                        exitLoading();
                        startActivity(new Intent(HotModelsDetailActivity.this, VrWebViewActivity.class)
                                .putExtra("url", url)
                                .putExtra("header", tvName.getText().toString()));
                    }

                    @Override
                    public void onFailure(String result) {
                        exitLoading();
                        MToast.INSTANCE.showMsg(result);
                    }
                }, map).getVrUrl();

                break;
        }
    }

    /**
     * Checks that a manual URL and a file name exist, then requests the storage permissions, and
     * downloads only once they are granted.
     */
    void downLoadInit() {

        if (TextUtils.isEmpty(pdfUrl)) {
            MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.no_download_link));
            return;
        }
        String tmp = "";
        // The file name is the text after the last "/" or "=". For example, "…?url=doc/m.pdf" yields
        // "m.pdf".
        if (pdfUrl.contains("/")) {
            tmp = pdfUrl.substring(Math.max(pdfUrl.lastIndexOf('/'), pdfUrl.lastIndexOf('=')) + 1);
        }
        // A URL ending in "/" or "=" (for example "...?url=") gives an empty name and shows the
        // link-error message.
        if (TextUtils.isEmpty(tmp)) {
            MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.download_link_error));
            return;
        }
        // Copied into a variable that is never reassigned, because tmp is reassigned and a lambda
        // cannot capture it.
        String name = tmp;
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> {
                    downLoadPdf(name);
                })
                .onDenied(permissions -> {
                    // 用户否选择拒绝这些权限，可以提示用户必须开启权限才能使用此功能
                    MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));

                }).start();

    }

    /**
     * Saves the manual at the root of external storage under the derived name. The loading dialog
     * shown here is closed in completed, error or warn, and completed then opens the saved file.
     */
    void downLoadPdf(String name) {
        FileDownloader.setup(this);
        String path = Environment.getExternalStorageDirectory()
                .toString() + "/" + name;
        LoadingDialogUtil.getInstance().showLoadingDialog(this, LWZG.getInstance().getStr(R.string.downloading));
        FileDownloader.getImpl().create(pdfUrl)
                .setPath(path)
                .setWifiRequired(false)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e("DownLoad", "pending: ======================");
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        Log.e("DownLoad", "connected: ======================");
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Integer division truncates: 1,572,864 bytes logs as 1 MB, and anything
                        // under 1 MB logs as 0.
                        Log.e("DownLoad", "progress soFarBytes: " + soFarBytes / 1024 / 1024 + "MB");
                        Log.e("DownLoad", "progress fileSize: " + totalBytes / 1024 / 1024 + "MB");

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        openFile(HotModelsDetailActivity.this, path);

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.e("DownLoad", "error " + e.getMessage());
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.download_failed));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Only closes the dialog and logs the progress; the task is not restarted
                        // here.
                        continueDownLoad(task);
                    }
                }).start();
    }

    /**
     * Logs the percentage only while the byte counts differ; for example, 512 of 2048 bytes gives
     * (int)(0.25 × 100) = 25.
     */
    private void continueDownLoad(BaseDownloadTask task) {
        if (task.getSmallFileSoFarBytes() != task.getSmallFileTotalBytes()) {
            int percent = (int) ((double) task.getSmallFileSoFarBytes() / task.getSmallFileTotalBytes() * 100.0);
            Log.e("DownLoad", "percent: " + percent);
        }
    }

    /**
     * Builds a content URI through FileProvider, whose authority string must match the provider
     * declared in the manifest. The MIME type comes from the extension (for example, "m.pdf" gives
     * application/pdf), and FLAG_GRANT_READ_URI_PERMISSION lets the viewing app read the URI. When
     * no app handles the type, a toast shows the saved path instead.
     */
    private void openFile(Context context, String fileName) {

        try {
            Uri photoURI = FileProvider.getUriForFile(
                    context,
                    "com.fenlarix.et_iov.provider",
                    new File(fileName));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String ext = MimeTypeMap.getFileExtensionFromUrl(photoURI.toString());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);

            intent.setDataAndType(photoURI, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, LWZG.getInstance().getText(R.string.file_saved_in) + fileName, Toast.LENGTH_SHORT).show();

        }
    }

}
