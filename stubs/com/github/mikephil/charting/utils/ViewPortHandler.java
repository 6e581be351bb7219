// Stand-in for MPAndroidChart 3.0.x: the chart's content area and its horizontal zoom / scroll.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float scaleX = 1f, transX;

    public RectF getContentRect() {
        return contentRect;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getTransX() {
        return transX;
    }

    /** Takes the x scale and x translation of the given matrix as the new zoom; returns the zoom as a matrix. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] values = new float[9];
        newMatrix.getValues(values);
        setZoom(values[Matrix.MSCALE_X], values[Matrix.MTRANS_X]);
        if (invalidate) chart.invalidate();
        Matrix result = new Matrix();
        result.setScale(scaleX, 1f);
        result.postTranslate(transX, 0);
        return result;
    }

    public void setZoom(float scaleX, float transX) {
        this.scaleX = Math.max(1f, scaleX);
        float minTrans = -contentRect.width() * (this.scaleX - 1f);
        this.transX = Math.max(minTrans, Math.min(0f, transX));
    }
}
