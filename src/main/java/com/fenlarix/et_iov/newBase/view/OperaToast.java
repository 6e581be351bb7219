/*
 * Shows a short, centred toast whose text can carry a success or fail icon, through the single
 * INSTANCE and the application context. showToast cancels and discards any current toast via
 * cancelToast, then inflates toast_opera again, so the icon chosen by type is applied to each new
 * toast. The three static ints are the accepted type values.
 */
package com.fenlarix.et_iov.newBase.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;

public enum OperaToast {
    INSTANCE;
    /**
     * type values for showToast: NONE hides the icon, SUCCESS and FAIL show their matching image.
     */
    public static int NONE = 0;   //没有   仅显示文本内容
    public static int SUCCESS = 1;      //成功
    public static int FAIL = 2;         //失败

    private ImageView mIvImage;
    private TextView mTvToast;
    private Toast mToast;

    /**
     * 显示带图片的Toast
     *
     * @param toastString
     */
    public void showToast(String toastString, int type) {
        // cancelToast nulls mToast, so the block below always runs and type is applied on every
        // call, not just the first.
        cancelToast();
        if (mToast == null) {
            mToast = new Toast(LWZG.applicationContext);
            mToast.setGravity(Gravity.CENTER, 0, 0);

            mToast.setDuration(Toast.LENGTH_SHORT);
            View view = LayoutInflater.from(LWZG.applicationContext).inflate(R.layout.toast_opera, null);
            mTvToast = view.findViewById(R.id.tvCustomToast);
            mIvImage = view.findViewById(R.id.ivType);
            // A type other than NONE, SUCCESS or FAIL leaves the icon as the toast_opera layout
            // defines it.
            if (type == NONE) {
                mIvImage.setVisibility(View.GONE);
            } else if (type == SUCCESS) {
                mIvImage.setVisibility(View.VISIBLE);
                mIvImage.setImageResource(R.mipmap.icon_oprea_success);
            } else if (type == FAIL) {
                mIvImage.setVisibility(View.VISIBLE);
                mIvImage.setImageResource(R.mipmap.icon_oprea_fail);
            }
            mToast.setView(view);
        }
        //设置显示文字
        mTvToast.setText(toastString);
        mToast.show();
    }

    /**
     * 取消Toast
     */
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
            mTvToast = null;
        }
    }

}
