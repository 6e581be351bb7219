/*
 * Vertical, centered LinearLayout that shows an image above one line of bold text, cut off with an
 * ellipsis at its end. Setters change the image and the text; the text color can only be changed
 * from inside the class.
 */
package com.fenlarix.et_iov.customvView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyImageTextViewNew extends LinearLayout {
	private ImageView mImageView = null;
	private TextView mTextView = null;

	public MyImageTextViewNew(Context context) {
		this(context, null);
	}

	public MyImageTextViewNew(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	
	public MyImageTextViewNew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER);
		if (mImageView == null) {
			mImageView = new ImageView(context);
		}
		if (mTextView == null) {
			mTextView = new TextView(context);
			mTextView.getPaint().setFakeBoldText(true);
			mTextView.setSingleLine(true);
			mTextView.setEllipsize(TextUtils.TruncateAt.END);
		}
		init();
	}  
	private void init() {
		mTextView.setGravity(Gravity.CENTER);
		// Adding the image first places it above the text in the vertical layout.
		addView(mImageView);
		addView(mTextView);

	}

	public void setImgResource(int resid) {
		if(resid==0)
			mImageView.setImageResource(0);
		else
			mImageView.setImageResource(resid);
	}

	public void setText(String txt)
	{
		mTextView.setText(txt);
	}
	private void setTextColor(int colorResource) {
		// A zero resource id falls back to opaque black; any other value is resolved as a color
		// resource.
		if(colorResource==0)
			mTextView.setTextColor(0xff000000);
		else
			mTextView.setTextColor(getResources().getColor(colorResource));
	}

}
