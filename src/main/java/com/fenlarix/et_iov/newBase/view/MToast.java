/*
 * Shows a short, centred toast with a custom layout from anywhere through the single INSTANCE,
 * built on the application context. showMsg calls cancelToast first, which cancels any visible
 * toast and clears both fields, so each message builds a new Toast and view and replaces the
 * previous one at once.
 */
package com.fenlarix.et_iov.newBase.view;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;

public enum MToast {
    INSTANCE;

    private Toast toast;
    private TextView textView;

    public void showMsg(String s) {
        cancelToast();
        if (toast == null) {
            toast = new Toast(LWZG.applicationContext);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            View view = View.inflate(LWZG.applicationContext, R.layout.toast_show_view, null);
            textView = view.findViewById(R.id.tv);
            toast.setView(view);

        }
        // textView is only set together with toast, so after the block above it always points at
        // the tv view inside the toast being shown.
        textView.setText(s);
        toast.show();
    }

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
            textView = null;
        }

    }
}
