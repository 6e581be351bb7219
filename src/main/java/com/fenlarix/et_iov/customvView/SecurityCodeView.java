/*
 * Six-digit code entry: a row of six bordered boxes with an invisible number EditText laid over
 * them. Each change to the text copies one character into each box. The listener is told when the
 * text reaches six digits and when it shrinks, and getEditContent returns the text typed so far.
 */
package com.fenlarix.et_iov.customvView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-box verification code input: a transparent number field lies over six boxes that show the
 * digits typed so far. The listener hears when the sixth digit is in and when a digit is deleted.
 */
public class SecurityCodeView extends FrameLayout {
    private static final int COUNT = 6;
    private final TextView[] boxes = new TextView[COUNT];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;
    /**
     * This is the text length after the previous change. It tells growth from shrinkage and makes
     * inputComplete fire once when the length reaches six.
     */
    private int lastLength;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // density is pixels per dp, so borders, margins and heights scale with the screen.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            // The border is one dp wide: the density cast to int is 1px at density 1 and 3px at
            // density 3.
            border.setStroke((int) density, Color.parseColor("#999999"));
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            // Width 0 with weight 1 gives all six boxes equal widths. Each box is 48dp tall, with
            // 4dp margins on both sides.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        // The field has no background, no cursor and transparent text. Only the boxes show the
        // digits, but the field still takes the taps and the keyboard input.
        editText.setBackground(null);
        editText.setCursorVisible(false);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at six characters, so longer input, pasted for example,
        // is cut to its first six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Every box is rewritten on each change, so deleting the last digit clears its
                    // box.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                int length = s.length();
                if (inputCompleteListener != null) {
                    // This fires only on the change that brings the length to six from below.
                    // Typing the sixth digit, from 5 to 6, fires it, and replacing text that
                    // already has six digits does not.
                    if (length == COUNT && lastLength < COUNT) {
                        inputCompleteListener.inputComplete();
                    } else if (length < lastLength) {
                        // Any shrink reports a deletion, for example 6 to 5 or a whole clear from
                        // 4 to 0, and the argument is always true.
                        inputCompleteListener.deleteContent(true);
                    }
                }
                // The length is stored even when no listener is set, so a listener added later
                // compares against the current length.
                lastLength = length;
            }
        });
        // The field is added after the row of boxes, so it lies on top and receives the touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDeleted);
    }
}
