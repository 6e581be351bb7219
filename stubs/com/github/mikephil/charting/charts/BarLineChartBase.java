// Stand-in for MPAndroidChart 3.0.x: base chart with data, axes, grid, labels, animation, drag and tap highlight.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private T data;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true, dragEnabled = true, drawBorders, drawGridBackground, moved;
    protected float phaseX = 1f, phaseY = 1f;
    protected Entry highlighted;
    private float downX, lastX;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Space added on both sides of the data's x range. */
    protected abstract float getXSpace();

    /** Smallest and largest value the y axes must cover. */
    protected abstract float[] getYRange();

    protected abstract void drawData(Canvas canvas);

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    /** Recomputes the axis ranges from the data's current range. */
    public void notifyDataSetChanged() {
        if (hasEntries()) {
            xAxis.calculate(data.getXMin() - getXSpace(), data.getXMax() + getXSpace());
            float[] y = getYRange();
            axisLeft.calculate(y[0], y[1]);
            axisRight.calculate(y[0], y[1]);
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** This stand-in has no pinch zoom, so scaling by gesture is always off. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This stand-in has no pinch zoom, so there is nothing to tie together. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Zooms the x axis by scaleX around the pixel x (y zoom is not supported). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float pivot = x - viewPortHandler.getContentRect().left;
        viewPortHandler.setZoom(viewPortHandler.getScaleX() * scaleX, pivot + (viewPortHandler.getTransX() - pivot) * scaleX);
        invalidate();
    }

    public void animateX(int durationMillis) {
        phase(durationMillis, true);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        phase(durationMillisX, true);
        phase(durationMillisY, false);
    }

    private void phase(int millis, final boolean x) {
        if (millis <= 0) return;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(millis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x) phaseX = (Float) animation.getAnimatedValue();
                else phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    protected boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    protected float xPx(float x) {
        RectF c = viewPortHandler.getContentRect();
        float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        return c.left + viewPortHandler.getTransX() + (x - xAxis.getAxisMinimum()) / range * c.width() * viewPortHandler.getScaleX();
    }

    protected float yPx(float y) {
        RectF c = viewPortHandler.getContentRect();
        return c.bottom - (y - axisLeft.getAxisMinimum()) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * c.height();
    }

    protected float dp(float value) {
        return Utils.convertDpToPixel(value);
    }

    protected void drawValue(Canvas canvas, IDataSet<?> set, Entry entry, int dataSetIndex, float x, float y) {
        String text = set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(entry.getY(), entry, dataSetIndex, viewPortHandler)
                : new BigDecimal(entry.getY()).setScale(1, RoundingMode.HALF_UP).toPlainString();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize());
        paint.setColor(set.getValueTextColor());
        canvas.drawText(text, x, y, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(12));
            paint.setColor(0xFFF7BD33);
            if (noDataText != null) canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF c = viewPortHandler.getContentRect();
        float pad = dp(5), xLabels = xAxis.isEnabled() ? xAxis.getTextSize() + 2 * xAxis.getYOffset() : 0;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        c.set(getPaddingLeft() + pad + yAxisWidth(axisLeft), getPaddingTop() + dp(14) + (bottom ? 0 : xLabels),
                getWidth() - getPaddingRight() - pad - yAxisWidth(axisRight), getHeight() - getPaddingBottom() - pad - (bottom ? xLabels : 0));
        viewPortHandler.setZoom(viewPortHandler.getScaleX(), viewPortHandler.getTransX());
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(c, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas, bottom);
        canvas.save();
        canvas.clipRect(c.left, 0, c.right, getHeight());
        drawData(canvas);
        canvas.restore();
        // The description and legend held by this chart are never drawn here, while the library
        // draws both by default.
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(0xFF000000);
            canvas.drawRect(c, paint);
        }
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) return 0;
        float interval = axis.getLabelInterval(axis.getAxisMaximum() - axis.getAxisMinimum());
        paint.setTextSize(axis.getTextSize());
        return Math.max(paint.measureText(axis.getFormattedLabel(axis.getAxisMaximum(), interval)),
                paint.measureText(axis.getFormattedLabel(axis.getAxisMinimum(), interval))) + 2 * axis.getXOffset();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        RectF c = viewPortHandler.getContentRect();
        float min = axis.getAxisMinimum(), max = axis.getAxisMaximum();
        float interval = axis.getLabelInterval(max - min);
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float textX = left == outside ? c.left - axis.getXOffset() : c.right + axis.getXOffset();
        if (!outside) textX = left ? c.left + axis.getXOffset() : c.right - axis.getXOffset();
        paint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        paint.setTextSize(axis.getTextSize());
        for (int i = (int) Math.ceil(min / interval); i * interval <= max + interval * 1e-3f && i < Math.ceil(min / interval) + 100; i++) {
            float value = i * interval;
            float y = c.bottom - (value - min) / (max - min) * c.height();
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axis.getGridColor());
                paint.setStrokeWidth(axis.getGridLineWidth());
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getFormattedLabel(value, interval), textX, y + axis.getTextSize() / 3, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(0xFF808080);
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(left ? c.left : c.right, c.top, left ? c.left : c.right, c.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean bottom) {
        if (!xAxis.isEnabled()) return;
        RectF c = viewPortHandler.getContentRect();
        float min = xAxis.getAxisMinimum(), max = xAxis.getAxisMaximum();
        float interval = xAxis.getLabelInterval((max - min) / viewPortHandler.getScaleX());
        float textY = bottom ? c.bottom + xAxis.getYOffset() + xAxis.getTextSize() : c.top - xAxis.getYOffset();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(xAxis.getTextSize());
        for (int i = (int) Math.ceil(min / interval); i * interval <= max + interval * 1e-3f && i < Math.ceil(min / interval) + 1000; i++) {
            float value = i * interval, x = xPx(value);
            if (x < c.left - 1 || x > c.right + 1) continue;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(xAxis.getGridColor());
                paint.setStrokeWidth(xAxis.getGridLineWidth());
                canvas.drawLine(x, c.top, x, c.bottom, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            // A label at either end is moved in so that it shows whole inside the view.
            String label = xAxis.getFormattedLabel(value, interval);
            float half = paint.measureText(label) / 2;
            // This stub always pulls end labels inside the view, while the library does so only
            // after setAvoidFirstLastClipping(true) and otherwise lets them be cut at the edges.
            canvas.drawText(label, Math.max(half, Math.min(getWidth() - half, x)), textY, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(0xFF808080);
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(c.left, bottom ? c.bottom : c.top, c.right, bottom ? c.bottom : c.top, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                moved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(dragEnabled && viewPortHandler.getScaleX() > 1f);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) moved = true;
                if (moved && dragEnabled) {
                    viewPortHandler.setZoom(viewPortHandler.getScaleX(), viewPortHandler.getTransX() + event.getX() - lastX);
                    invalidate();
                }
                lastX = event.getX();
                return true;
            // A tap here only highlights, while the library by default also zooms in on a double
            // tap.
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    highlightNearest(event.getX());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Highlights the entry whose x is nearest the tapped pixel; tapping it again clears it. */
    private void highlightNearest(float touchX) {
        Entry nearest = null;
        float best = Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float distance = Math.abs(xPx(set.getEntryForIndex(i).getX()) - touchX);
                if (distance < best) {
                    best = distance;
                    nearest = set.getEntryForIndex(i);
                }
            }
        }
        highlighted = nearest == highlighted ? null : nearest;
        invalidate();
    }
}
