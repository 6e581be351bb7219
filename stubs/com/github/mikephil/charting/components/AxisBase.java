// Stand-in for MPAndroidChart 3.0.x: an axis with its range, label spacing, formatter and lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true, drawGridLines = true, customMinimum;
    private int gridColor = 0xFFA0A0A0, labelCount = 6;
    private float gridLineWidth = Utils.convertDpToPixel(1f), granularity;
    private IAxisValueFormatter valueFormatter;
    protected float axisMinimum, axisMaximum = 1f;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** Width in dp. */
    public void setGridLineWidth(float width) {
        gridLineWidth = Utils.convertDpToPixel(width);
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Sets the range from the data range; a minimum set with setAxisMinimum stays. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMinimum ? axisMinimum : dataMin;
        float max = Math.max(dataMax, min);
        // A zero-width range only has its maximum raised by 1 here, while the library widens it by
        // 1 on both sides.
        if (max - min == 0f) max = min + 1f;
        axisMinimum = min;
        axisMaximum = max;
    }

    protected boolean isAxisMinCustom() {
        return customMinimum;
    }

    /** Label step for a visible range: about range / labelCount, at least the granularity and a multiple of it. */
    public float getLabelInterval(float range) {
        float interval = range / labelCount;
        if (granularity > 0) return (float) Math.ceil(Math.max(interval, granularity) / granularity) * granularity;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        double step = interval / magnitude;
        return (float) ((step > 5 ? 10 : step > 2 ? 5 : step > 1 ? 2 : 1) * magnitude);
    }

    public String getFormattedLabel(float value, float interval) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value, this);
        int digits = interval >= 1 ? 0 : (int) Math.ceil(-Math.log10(interval));
        return new BigDecimal(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
