/*
 * Shows one item passed in the Intent as a Serializable "bean" extra, filling the title, time and
 * content text views. getData only advances pageNo, and dataDisplayer only hides the loading state
 * or shows a failure toast.
 */
package com.fenlarix.et_iov.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.entity.HotEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;

public class MsgDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_content)
    TextView tv_content;

    int pageNo;

    HotEntity.RowsDTO bean;

    HashMap<String, String> map = new HashMap<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void init() {
        // When the extra is missing, bean is null and the three views keep their layout text.
        bean = (HotEntity.RowsDTO) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            // The "" + concatenation turns a null getter result into the text "null" and not an
            // empty string.
            tv_title.setText("" + bean.getSlideName());
            tv_time.setText("" + bean.getUpdateDate());
            tv_content.setText("" + bean.getContent());
        }
        getData();
    }

    /**
     * Only increments pageNo; no request is sent and dataDisplayer is not used.
     */
    void getData() {
        pageNo++;
    }

    UIDisplayer dataDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object success) {
            exitLoading();
        }

        @Override
        public void onFailure(String failureInfo) {
            exitLoading();
            ToastUtil.show(failureInfo);
        }
    };


}
