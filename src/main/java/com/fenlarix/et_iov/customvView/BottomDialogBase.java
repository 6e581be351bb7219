/*
 * Dialog built with BottomDialogStyle whose window is moved to the bottom of the screen. Its width
 * matches the screen and its height wraps the content. The framework's onCreate first calls the
 * subclass's no-argument onCreate, where the content is set, and then applies the gravity and
 * size.
 */
package com.fenlarix.et_iov.customvView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.fenlarix.et_iov.R;

/**
 * Dialog docked to the bottom of the screen at full width; subclasses set their content in
 * onCreate().
 */
public abstract class BottomDialogBase extends Dialog {

    public BottomDialogBase(Context context) {
        super(context, R.style.BottomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass sets its content before the window is resized, so the WRAP_CONTENT height
        // applies to that content.
        onCreate();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The width is MATCH_PARENT, so the dialog spans the screen edge to edge, while its
            // height follows the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract void onCreate();
}
