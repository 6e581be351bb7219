// Stand-in for MPAndroidChart 3.0.x: draws bar data sets as bars with value texts above them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True fits the x range exactly around the outer bars; false leaves half an x unit on each side. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        notifyDataSetChanged();
    }

    @Override
    protected float getXSpace() {
        return fitBars ? getData().getBarWidth() / 2f : 0.5f;
    }

    @Override
    protected float[] getYRange() {
        return new float[]{Math.min(0f, getData().getYMin()), Math.max(0f, getData().getYMax())};
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData data = getData();
        float half = data.getBarWidth() / 2f;
        float base = Math.min(Math.max(0f, getAxisLeft().getAxisMinimum()), getAxisLeft().getAxisMaximum());
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float value = e.getY() * phaseY;
                float top = yPx(Math.max(value, base)), bottom = yPx(Math.min(value, base));
                paint.setStyle(Paint.Style.FILL);
                int color = e == highlighted ? set.getHighLightColor() : set.getColor();
                paint.setColor(e == highlighted ? Color.argb(set.getHighLightAlpha(), Color.red(color), Color.green(color), Color.blue(color)) : color);
                canvas.drawRect(xPx(e.getX() - half), top, xPx(e.getX() + half), bottom, paint);
                // A negative bar's value text is still drawn above the zero line here, while the
                // library, with values above bars, draws it past the bar's lower end.
                if (set.isDrawValuesEnabled()) drawValue(canvas, set, e, s, xPx(e.getX()), top - dp(4));
            }
        }
    }
}
