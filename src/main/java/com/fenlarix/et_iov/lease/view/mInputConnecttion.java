/*
 * Wraps another InputConnection and filters only commitText; every other call goes straight
 * through to the target.
 */
package com.fenlarix.et_iov.lease.view;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * LimitEditText 的输入连接：提交的文字中去掉表情符号（BMP 之外的字符和其他符号）
 */
public class mInputConnecttion extends InputConnectionWrapper {

    public mInputConnecttion(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        StringBuilder kept = new StringBuilder();
        // Works by code point, so a surrogate pair is tested and dropped whole: "a", U+1F600, "b"
        // commits "ab"; if everything is dropped, empty text is still committed.
        text.codePoints().filter(c -> Character.isBmpCodePoint(c) && Character.getType(c) != Character.OTHER_SYMBOL)
                .forEach(kept::appendCodePoint);
        return super.commitText(kept, newCursorPosition);
    }
}
