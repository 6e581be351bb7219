// Stand-in for MPAndroidChart 3.0.x: draws line data sets as lines with fill, circles and value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LineData getLineData() {
        return getData();
    }

    @Override
    protected float getXSpace() {
        return getData().getXMax() == getData().getXMin() ? 0.5f : 0f;
    }

    @Override
    protected float[] getYRange() {
        return new float[]{getData().getYMin(), getData().getYMax()};
    }

    @Override
    protected void drawData(Canvas canvas) {
        LineData data = getData();
        RectF c = viewPortHandler.getContentRect();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            int shown = Math.min(set.getEntryCount(), (int) Math.ceil(set.getEntryCount() * phaseX));
            if (shown == 0) continue;
            Path path = new Path();
            float prevX = xPx(set.getEntryForIndex(0).getX()), prevY = yPx(set.getEntryForIndex(0).getY() * phaseY);
            float firstX = prevX;
            path.moveTo(prevX, prevY);
            for (int i = 1; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPx(e.getX()), y = yPx(e.getY() * phaseY);
                if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                } else {
                    // Both bezier modes use horizontal midpoint control points here, which matches
                    // the library's HORIZONTAL_BEZIER; the library draws CUBIC_BEZIER with control
                    // points taken from neighbouring entries and scaled by the set's cubic
                    // intensity.
                    float mid = (prevX + x) / 2f;
                    path.cubicTo(mid, prevY, mid, y, x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                float fillY = yPx(set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this) : getAxisLeft().getAxisMinimum());
                Path fill = new Path(path);
                fill.lineTo(prevX, fillY);
                fill.lineTo(firstX, fillY);
                fill.close();
                if (set.getFillDrawable() != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    set.getFillDrawable().setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                    set.getFillDrawable().draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    // The fill alpha is fixed at 0x55 (85) here, which is the library's default,
                    // while the library uses the fill alpha set on the data set.
                    paint.setColor((set.getFillColor() & 0x00FFFFFF) | 0x55000000);
                    canvas.drawPath(fill, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth());
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPx(e.getX()), y = yPx(e.getY() * phaseY);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() / 2f, paint);
                }
                if (set.isDrawValuesEnabled()) drawValue(canvas, set, e, s, x, y - set.getCircleRadius() - dp(4));
                // Only a vertical highlight line is drawn here, while the library by default draws
                // a horizontal one through the entry as well.
                if (e == highlighted) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(1));
                    paint.setColor(set.getHighLightColor());
                    canvas.drawLine(x, c.top, x, c.bottom, paint);
                }
            }
        }
    }
}
