package com.fenlarix.et_iov.customvView.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round gauge: a 270° grey arc, a yellow arc up to value within [min, max], tick marks at the
 * given percentages of the range, and the shown number with its unit in the middle.
 */
public class CircleProgress extends View {
    private static final float START = 135f;
    private static final float SWEEP = 270f;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float min;
    private float max = 100;
    private float value;
    private String text = "";
    private float[] marks = new float[0];

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * @param value position of the arc end, clamped to [min, max]
     * @param unit  text after the shown number
     * @param show  number shown in the middle
     * @param marks tick positions in percent of the range
     */
    public void setIndicatorValue(int min, int max, float value, String unit, float show, float[] marks) {
        this.min = min;
        this.max = max;
        this.value = Math.max(min, Math.min(max, value));
        this.text = (show == (long) show ? String.valueOf((long) show) : String.valueOf(show)) + (unit == null ? "" : unit);
        this.marks = marks == null ? new float[0] : marks;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float stroke = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2f - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, START, SWEEP, false, arcPaint);
        float fraction = max > min ? (value - min) / (max - min) : 0;
        arcPaint.setColor(Color.parseColor("#FAC313"));
        canvas.drawArc(oval, START, SWEEP * fraction, false, arcPaint);
        arcPaint.setStrokeWidth(stroke / 4);
        arcPaint.setColor(Color.parseColor("#666666"));
        for (float mark : marks) {
            double angle = Math.toRadians(START + SWEEP * mark / 100f);
            float inner = r - stroke;
            canvas.drawLine(cx + (float) Math.cos(angle) * inner, cy + (float) Math.sin(angle) * inner,
                    cx + (float) Math.cos(angle) * (r - stroke / 2), cy + (float) Math.sin(angle) * (r - stroke / 2), arcPaint);
        }
        textPaint.setTextSize(size / 6f);
        canvas.drawText(text, cx, cy + textPaint.getTextSize() / 3f, textPaint);
    }
}
