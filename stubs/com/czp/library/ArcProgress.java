// Stand-in for ArcProgress (com.czp.library): a ProgressBar drawn as an arc, its centre painted by an OnCenterDraw.
package com.czp.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ArcProgress extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private OnCenterDraw onCenterDraw;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(false);
    }

    public void setOnCenterDraw(OnCenterDraw onCenterDraw) {
        this.onCenterDraw = onCenterDraw;
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Stroke width and arc colours are fixed in this stub, while the library's ArcProgress
        // reads them from its XML attributes.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - stroke;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(arcRect, 135, 270, false, paint);
        paint.setColor(0xFF3F7FFF);
        int max = Math.max(getMax(), 1);
        canvas.drawArc(arcRect, 135, 270f * getProgress() / max, false, paint);
        int percent = getProgress() * 100 / max;
        if (onCenterDraw != null) {
            onCenterDraw.draw(canvas, arcRect, cx, cy, radius, percent);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(radius / 2);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(percent + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    public interface OnCenterDraw {
        void draw(Canvas canvas, RectF rectF, float x, float y, float radius, int percent);
    }
}
