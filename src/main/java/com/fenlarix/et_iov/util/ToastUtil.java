package com.fenlarix.et_iov.util;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;

public class ToastUtil {


    /**
     * Shows the message centred for a short time. The text is set on the view before it is shown.
     */
    public static void show(String message){
        View view = View.inflate(LWZG.applicationContext, R.layout.toast_show_view, null);
        ((TextView) view.findViewById(R.id.tv)).setText(message);
        ToastUtils.make().setGravity(Gravity.CENTER,0,0).setDurationIsLong(false).show(view);
    }
}
