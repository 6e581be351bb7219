/*
 * Combines a layout inflated into this RelativeLayout (a value text, a name text and an icon) with
 * an ArcProgress center-drawing callback that paints the progress as a centered percentage. The
 * constructor looks up the child views that setText and setImgResource later write to.
 */
package com.fenlarix.et_iov.customvView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.czp.library.ArcProgress;
import com.fenlarix.et_iov.R;

public class ArcPercentageView extends RelativeLayout implements ArcProgress.OnCenterDraw {
    private TextView tv;
    private TextView name;
    private ImageView icon;

    public ArcPercentageView(Context context) {
        this(context,null);
    }

    public ArcPercentageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ArcPercentageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Passing this as the root attaches the inflated children here, so the lookups below find
        // them.
        View view = View.inflate(context, R.layout.arcpercentage, this);
        tv=view.findViewById(R.id.tv);
        icon=view.findViewById(R.id.icon);
        name=view.findViewById(R.id.name);
    }

    public void setImgResource(int imgResource) {
        if(imgResource==0)
            icon.setImageResource(0);
        else
            icon.setImageResource(imgResource);
    }

    public void setText(String text1, String text2) {
        tv.setText(text1);
        name.setText(text2);
    }


    @Override
    public void draw(Canvas canvas, RectF rectF, float centerX, float centerY, float radius, int progress) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(35);
        paint.setColor(getResources().getColor(R.color.textColor));
        //画文字
        String text = String.valueOf(progress + "%");
        // For progress 42 the text is "42%". x starts half its measured width left of centerX. y
        // moves the baseline by minus half of (descent + ascent), so ascent -30 and descent 8 put
        // it 11 pixels below centerY, which centers the glyphs vertically.
        float textWidth = paint.measureText(text);
        float xPos = centerX - (textWidth / 2);
        float yPos = centerY - ((paint.descent() + paint.ascent()) / 2);
        canvas.drawText(text, xPos, yPos, paint);
    }
}
