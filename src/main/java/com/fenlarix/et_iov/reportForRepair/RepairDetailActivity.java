/*
 * Shows one repair or maintenance report that arrives in the launching Intent under the key
 * "bean". init reads that serializable bean, fills the bound text and image views from its fields,
 * and turns numeric codes for type, running state, status and product line into labels, colours
 * and icons. It also sends the serial number through DetailCarController, and the reply reaches
 * the workTImeDisplayer callback, which fills only the work-time field. When the bean carries a
 * comma-separated picture list, each entry becomes a LocalMedia in a three-column grid, and
 * tapping an image opens a preview of the whole list at that position.
 */
package com.fenlarix.et_iov.reportForRepair;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.ReportDetailPicAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.DetailCarController;
import com.fenlarix.et_iov.entity.DetailCarEntity;
import com.fenlarix.et_iov.entity.ReportListEntity;
import com.fenlarix.et_iov.fragment.advice.FullyGridLayoutManager;
import com.fenlarix.et_iov.fragment.advice.GlideEngine;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.StringUtils;
import com.fenlarix.et_iov.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields annotated with BindView are filled by the generated RepairDetailActivity_ViewBinding
 * using the same view ids, so the layout must contain each of them.
 */
public class RepairDetailActivity extends BaseActivity {

    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_work_status)
    TextView tv_work_status;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_status)
    ImageView iv_status;

    @BindView(R.id.tv_device_name)
    TextView tv_device_name;

    @BindView(R.id.tv_device_value)
    TextView tv_device_value;

    @BindView(R.id.tv_device_no)
    TextView tv_device_no;

    @BindView(R.id.tv_report_time)
    TextView tv_report_time;

    @BindView(R.id.tv_work_time)
    TextView tv_work_time;

    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_mobild)
    TextView tv_mobild;

    @BindView(R.id.tv_location)
    TextView tv_location;


    /**
     * Holds the report being shown. It stays null when the Intent has no "bean" extra, and then
     * only a data-exception toast appears.
     */
    ReportListEntity.DataBean mData;

    /**
     * The adapter and the preview call share this one list, so a tapped grid position is also a
     * valid preview index.
     */
    List<LocalMedia> mImgs = new ArrayList<>();
    ReportDetailPicAdapter adapter;

    @Override
    protected void init() {
        mData = (ReportListEntity.DataBean) getIntent().getSerializableExtra("bean");
        if (mData != null) {


            String serialNo = mData.getSerialNo();
            // The label is the nickname plus the last six characters of the serial number in
            // parentheses; for example, serial ABC123456789 gives "(456789)".
            String substring = serialNo.substring(serialNo.length() - 6, serialNo.length());

            tv_id.setText(mData.getNickname() + "(" + substring + ")");

            // A label longer than 15 characters is cut to its first 10 characters plus "...", so a
            // 16-character label becomes 13 characters. A label of exactly 15 characters is kept
            // whole.
            String strId = tv_id.getText().toString();
            if (strId.length() > 15) {
                strId = strId.substring(0, 10) + "...";
                tv_id.setText(strId);
            }


            tv_time.setText(mData.getSubmitTime());

            tv_device_value.setText(mData.getModelCode());


            // Type 1 shows the maintenance label in green. Any other value falls through to the
            // repair label in yellow.
            if (mData.getType() == 1) {
                tv_type.setText(LWZG.getInstance().getStr(R.string.maintain_service));
                tv_type.setTextColor(getResources().getColor(R.color.c1DA44B));
                tv_type.setBackground(getResources().getDrawable(R.drawable.report_green));
            } else {
                tv_type.setText(LWZG.getInstance().getStr(R.string.repair_service));
                tv_type.setTextColor(getResources().getColor(R.color.textyellowbg));
                tv_type.setBackground(getResources().getDrawable(R.drawable.report_yellow));
            }
            // Running states 1, 2 and 3 select a working, online or offline label with a matching
            // style. Any other value leaves the view as the layout defines it.
            if (mData.getRunningState() == 1) {
                tv_work_status.setText("工作中");
                tv_work_status.setBackground(getResources().getDrawable(R.drawable.report_green));
                tv_work_status.setTextColor(getResources().getColor(R.color.c1DA44B));
            } else if (mData.getRunningState() == 2) {
                tv_work_status.setText("在线");
                tv_work_status.setTextColor(getResources().getColor(R.color.textyellowbg));
                tv_work_status.setBackground(getResources().getDrawable(R.drawable.report_yellow));
            } else if (mData.getRunningState() == 3) {
                tv_work_status.setText("离线");
                tv_work_status.setTextColor(getResources().getColor(R.color.c68696A));
                tv_work_status.setBackground(getResources().getDrawable(R.drawable.report_type_grey));
            }

            // Each of the status codes 1 to 5 selects its own icon. Other codes keep the layout's
            // image.
            if (mData.getStatus() == 1) {
                iv_status.setImageResource(R.mipmap.report_wait_send);
            } else if (mData.getStatus() == 2) {
                iv_status.setImageResource(R.mipmap.report_close);
            } else if (mData.getStatus() == 3) {
                iv_status.setImageResource(R.mipmap.report_wait_deal);
            } else if (mData.getStatus() == 4) {
                iv_status.setImageResource(R.mipmap.report_wait_visite);
            } else if (mData.getStatus() == 5) {
                iv_status.setImageResource(R.mipmap.report_complete);
            }

            if (mData.getProductLineId() == 1) {
                tv_device_name.setText(LWZG.getInstance().getStr(R.string.excavator));
            } else {
                tv_device_name.setText(LWZG.getInstance().getStr(R.string.loader));
            }

            // A null or empty field shows "--". Work hours get the "h" suffix only when a value is
            // present.
            tv_device_no.setText(TextUtils.isEmpty(mData.getSerialNo()) ? "--" : mData.getSerialNo());
            tv_report_time.setText(TextUtils.isEmpty(mData.getWorkHours()) ? "--" : mData.getWorkHours() + "h");
            // The contact is trimmed and then passed to StringUtils.replaceWrongUnicode with an
            // empty replacement string.
            tv_contact.setText(TextUtils.isEmpty(mData.getContacts()) ? "--" : StringUtils.replaceWrongUnicode(mData.getContacts().trim(), ""));

            tv_mobild.setText(TextUtils.isEmpty(mData.getPhone()) ? "--" : mData.getPhone());
            tv_location.setText(TextUtils.isEmpty(mData.getCarAddress()) ? "--" : mData.getCarAddress());
            tv_desc.setText(!TextUtils.isEmpty(mData.getFaultDesc()) ? mData.getFaultDesc().trim() : "--");


            // Only the serial number is sent. The reply comes back to workTImeDisplayer, which is
            // the only code that sets tv_work_time.
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("serialNo", mData.getSerialNo());
            new DetailCarController(workTImeDisplayer, param).addDetailCarUrl2();


            // Each comma-separated picture name is appended to a fixed base path. When the list is
            // null or empty, the adapter, layout manager and grid are never set up, and adapter
            // stays null.
            if (!TextUtils.isEmpty(mData.getPicUrlList())) {
                String[] split = mData.getPicUrlList().split(",");
                for (int i = 0; i < split.length; i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath("https://media-server.example:7200/original/" + split[i]);
                    mImgs.add(media);
                }

                adapter = new ReportDetailPicAdapter();
                adapter.setData(mImgs);
                FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(RepairDetailActivity.this, 3, FullyGridLayoutManager.VERTICAL, false);
                rv_img.setLayoutManager(layoutManager);
                // The span of 3 matches the layout manager's column count. The 8 dp gap is
                // converted to pixels for the current screen.
                rv_img.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(RepairDetailActivity.this, 8), false));
                rv_img.setAdapter(adapter);

                adapter.setOnItemClickListener(new ReportDetailPicAdapter.OnItemClickListener() {
                    @Override
                    public void onClickListener(int position) {
                        // The preview opens at the tapped index over the same mImgs list that the
                        // grid shows.
                        PictureSelector.create(RepairDetailActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, mImgs);
                    }
                });


            }
        } else {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.data_exception));
        }


    }

    /**
     * Handles the reply to the serial-number request, and both outcomes call exitLoading. On
     * success the result is cast to DetailCarEntity, and the car detail's work hours are shown
     * with an "h" suffix. On failure the message is shown as a toast.
     */
    UIDisplayer workTImeDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object result) {
            exitLoading();
            DetailCarEntity detailCarEntity = (DetailCarEntity) result;
            tv_work_time.setText(detailCarEntity.getData().getCarDetail().getWorkhour() + "h");
        }

        @Override
        public void onFailure(String failMsg) {
            exitLoading();
            ToastUtil.show(failMsg);
        }
    };


    /**
     * Only delegates to the superclass; this screen handles no result codes of its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Supplies the layout for this screen. It must hold every view id bound in this class.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_report_detail;
    }
}
