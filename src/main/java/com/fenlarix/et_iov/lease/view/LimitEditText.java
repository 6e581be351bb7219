/*
 * EditText that gives the input method an mInputConnecttion built around the default connection,
 * instead of handing over the default connection itself.
 */
package com.fenlarix.et_iov.lease.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * 通过自定义 InputConnection 限制输入的文本框
 */
public class LimitEditText extends EditText {
    /**
     * The three constructors pass straight through to EditText, so the view can be created in code
     * or inflated from XML.
     */
    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The connection EditText would normally return is wrapped, with false passed as the
        // second constructor argument.
        return new mInputConnecttion(super.onCreateInputConnection(outAttrs), false);
    }
}
