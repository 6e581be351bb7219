/*
 * Compound title bar inflated from layout_template_title_bar. Its back arrow finishes the hosting
 * Activity, and its title comes from android:text in XML or from setTitleText. setRightImage shows
 * the right-hand image button and setMoreImgAction gives it its click action, while
 * setMoreTextContextAction shows a right-hand text button with its label and action.
 */
package com.fenlarix.et_iov.customvView;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlarix.et_iov.R;

/**
 * Screen title bar: back arrow (img_back, closes the activity), title (android:text in the
 * layout or setTitleText), and on the right an image button (img_more2) or a text button.
 */
public class TemplateTitleBar extends RelativeLayout {
    private final TextView tvTitle;
    private final ImageView imgMore;
    private final TextView tvMore;

    public TemplateTitleBar(Context context) {
        this(context, null);
    }

    public TemplateTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_template_title_bar, this);
        tvTitle = findViewById(R.id.tv_template_title);
        imgMore = findViewById(R.id.img_more2);
        tvMore = findViewById(R.id.tv_more);
        // Only android:text is read from the XML attributes. If it is unset, getText(0) returns
        // null and the title starts out empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvTitle.setText(a.getText(0));
        a.recycle();
        findViewById(R.id.img_back).setOnClickListener(v -> {
            // The check is made at click time, so a context that is not itself an Activity, such
            // as a wrapper, leaves the back arrow doing nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    /**
     * The image view is made visible only here. setMoreImgAction sets its click action without
     * showing it.
     */
    public void setRightImage(int resId) {
        imgMore.setImageResource(resId);
        imgMore.setVisibility(VISIBLE);
    }

    public void setMoreImgAction(View.OnClickListener listener) {
        imgMore.setOnClickListener(listener);
    }

    /**
     * The label, the visibility and the action are set together, so the text button appears
     * already working.
     */
    public void setMoreTextContextAction(String text, View.OnClickListener listener) {
        tvMore.setText(text);
        tvMore.setVisibility(VISIBLE);
        tvMore.setOnClickListener(listener);
    }
}
