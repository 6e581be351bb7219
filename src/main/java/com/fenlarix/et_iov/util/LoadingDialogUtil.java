/*
 * Holds one lazily created instance with at most one Dialog in its field. Each show first
 * dismisses whatever dialog is held, then builds a rounded dark box in code with a ProgressBar and
 * an optional TextView. close dismisses the dialog and forgets it. Touching outside does not close
 * the dialog, but the back key can still cancel it, and close copes with that.
 */
package com.fenlarix.et_iov.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading dialog of the app: a spinner with an optional text. Showing a new one closes
 * the previous one.
 */
public class LoadingDialogUtil {
    private static LoadingDialogUtil instance;
    private Dialog dialog;

    public static synchronized LoadingDialogUtil getInstance() {
        if (instance == null) {
            instance = new LoadingDialogUtil();
        }
        return instance;
    }

    public void showLoadingDialog(Context context) {
        showLoadingDialog(context, null);
    }

    public void showLoadingDialog(Context context, String text) {
        // Closing first keeps the field pointing at the one dialog on screen, so a second show
        // leaves no earlier dialog unreachable.
        closeLoadingDialog();
        // Showing on a null or finishing context is skipped, and the field stays null because
        // close already ran.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // 16 dp in pixels serves as the padding, and half of it as the corner radius: at density 3
        // that is 48 px of padding and 24 px corners.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        // About 80% opaque black.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(pad / 2f);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(text)) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(Color.WHITE);
            box.addView(tv);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // A transparent window background hides the default dialog frame, so only the rounded
            // box shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        try {
            dialog.show();
        } catch (RuntimeException e) {
            Logger.e("LoadingDialogUtil", "cannot show: " + e);
            dialog = null;
        }
    }

    public void closeLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                Logger.e("LoadingDialogUtil", "cannot dismiss: " + e);
            }
        }
        // The field is cleared even when the dialog is not showing, so a dialog cancelled with the
        // back key is dropped as well.
        dialog = null;
    }
}
