/*
 * A title bar that inflates title_bar into itself, binds its children and sets them up from the
 * TitleBar XML attributes: title text, title colour, back area, right area and right icon. The
 * setters later change the title and the right icon on the already bound views.
 */
package com.fenlarix.et_iov.newBase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlarix.et_iov.R;

public class TitleBar extends LinearLayout {
    private boolean canBack;
    private boolean canRight;

    @BindView(R.id.lLBack)
    LinearLayout lLBack;
    @BindView(R.id.lLRight)
    LinearLayout lLRight;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String titleText;
    private int textColors;
    private int rightImgSrc;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.title_bar, this);
        ButterKnife.bind(this, view);

        // Attributes are read by position within R.styleable.TitleBar, so reordering that
        // styleable changes which value each line reads.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, 0, 0);
        try {
            // 索引对应 R.styleable.TitleBar 中的属性
            titleText = styledAttrs.getString(3);
            // Defaults when an attribute is absent: back area shown, right area hidden, no colour
            // resource and no right image, the last two marked by 0.
            canBack = styledAttrs.getBoolean(0, true);
            canRight = styledAttrs.getBoolean(1, false);
            textColors = styledAttrs.getResourceId(4, 0);
            rightImgSrc = styledAttrs.getResourceId(2, 0);

            initView();
        } finally {
            styledAttrs.recycle();
        }

    }

    void initView() {
        tvTitle.setText(titleText);
        // A colour resource id of 0 means none was given, so the title falls back to
        // main_text_color.
        if (textColors != 0) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), textColors));
        } else {
            tvTitle.setTextColor(getResources().getColor(R.color.main_text_color));
        }
        // Hidden sides use INVISIBLE, which keeps their space in the layout.
        lLBack.setVisibility(canBack ? VISIBLE : INVISIBLE);
        lLRight.setVisibility(canRight ? VISIBLE : INVISIBLE);

        if (rightImgSrc!=0)
            ivRight.setImageResource(rightImgSrc);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        tvTitle.setText(titleText);
    }

    /**
     * Showing an image also makes the right area visible, even when the XML hid it.
     */
    public void setRightImage(int imgRes) {
        lLRight.setVisibility(VISIBLE);
        ivRight.setImageResource(imgRes);
    }
}
