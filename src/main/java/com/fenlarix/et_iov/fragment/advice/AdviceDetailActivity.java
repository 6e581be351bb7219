/*
 * Shows one feedback entry's detail. It reads the RowsBean passed under DATA and requests the
 * detail by id through AdviceController.addAdviceUrl. On success it builds image URLs by appending
 * the returned paths to a fixed prefix. Submitted pictures go into picPath, and the reply time,
 * text and pictures are filled only when resultState is non-zero. Tapping a reply picture opens a
 * full-screen preview of all reply pictures through PictureSelector.
 */
package com.fenlarix.et_iov.fragment.advice;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.PicAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.AdviceController;
import com.fenlarix.et_iov.customvView.ExpandGridView;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.entity.AdviceDetailEntity;
import com.fenlarix.et_iov.entity.AdviceEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdviceDetailActivity extends BaseActivity {

    @BindView(R.id.bar)
    TemplateTitleBar bar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.grid_view_pic_reply)
    ExpandGridView gridViewPicReply;
    @BindView(R.id.tvTime)
    TextView tvReplyTime;


    private PicAdapter picAdapter;
    private PicAdapter picReplyAdapter;
    /**
     * This is the intent extra key. init casts the extra and calls getId on it without a null
     * check, so the starter must put a RowsBean under this key.
     */
    public static String DATA = "DATA";


    @Override
    protected void init() {
        AdviceEntity.RowsBean rowsBean = (AdviceEntity.RowsBean) getIntent().getSerializableExtra(DATA);
        // map is a field declared further down, but it is initialized at construction, so it is
        // not null here.
        map.put("id", rowsBean.getId());
        AdviceController adviceController = new AdviceController(AdviceDetailActivity.this,
                uiDisplayer, map);
        adviceController.addAdviceUrl();

        // The reply adapter is bound to picPathReply, which onSuccess clears and refills in place
        // before notifying.
        picReplyAdapter = new PicAdapter(this, picPathReply);
        gridViewPicReply.setAdapter(picReplyAdapter);
        gridViewPicReply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showPic(picPathReply, i);
            }
        });
    }

    /**
     * Each stored path is appended to this prefix as it is, with no encoding.
     */
    private String picPathBaseUrl = "https://app-server.example:7200/original/noLogin/readImageFile?url=";


    private ArrayList<String> picPath = new ArrayList<>();
    private ArrayList<String> picPathReply = new ArrayList<>();

    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            AdviceDetailEntity adviceDetailEntity = (AdviceDetailEntity) obj;
            AdviceDetailEntity.DataBean data = adviceDetailEntity.getData();
            picAdapter = new PicAdapter(AdviceDetailActivity.this, picPath);
            if (data != null) {
                picPath.clear();
                // Each of the three submitted paths is added only when it is non-empty, so picPath
                // holds zero to three URLs in first, second, third order.
                if (!TextUtils.isEmpty(data.getPicPathFirst())) {
                    picPath.add(picPathBaseUrl + data.getPicPathFirst());
                }
                if (!TextUtils.isEmpty(data.getPicPathSecond())) {
                    picPath.add(picPathBaseUrl + data.getPicPathSecond());
                }
                if (!TextUtils.isEmpty(data.getPicPathThird())) {

                    picPath.add(picPathBaseUrl + data.getPicPathThird());
                }
                picAdapter.notifyDataSetChanged();

                // The reply time, text and pictures are filled only when resultState is non-zero;
                // otherwise those views keep their layout contents.
                if (data.getResultState() != 0) {
                    tvReplyTime.setText("" + data.getUpdateTime());
                    tvContent.setText(data.getResultContent());
                    picPathReply.clear();
                    if (!TextUtils.isEmpty(data.getPicPathFirstReply())) {
                        if (data.getPicPathFirstReply().contains("@_@")) {
                            String[] str = data.getPicPathFirstReply().split("@_@");
                            for (int i = 0; i < str.length; i++) {
                                picPathReply.add(picPathBaseUrl + str[i]);
                            }
                        } else {
                            picPathReply.add(picPathBaseUrl + data.getPicPathFirstReply());
                        }

                    }
                    picReplyAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(String msg) {
            ToastUtil.show(msg);
        }
    };

    private HashMap<String, String> map = new HashMap<>();
    /**
     * Wraps each URL in a LocalMedia whose position is its list index. Only the path is set to the
     * URL, and the compression fields are cleared. The preview then opens at the tapped index.
     */
    private void showPic(ArrayList<String> choosedImages, int position) {
        List<LocalMedia> mediaList = new ArrayList<>();
        for (int i = 0; i < choosedImages.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setAndroidQToPath("");
            media.setCompressed(false);
            media.setCompressPath("");
            media.setPath(choosedImages.get(i));
            media.setPosition(i);
            mediaList.add(media);
        }

        // The preview is opened with downloading disabled and the orientation left unspecified,
        // and Glide loads the images.
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, mediaList);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_consult_detail;
    }


    private UIDisplayer deleteuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.deletion_succeeded));
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailure(String msg) {
            ToastUtil.show(msg);
        }
    };
}
