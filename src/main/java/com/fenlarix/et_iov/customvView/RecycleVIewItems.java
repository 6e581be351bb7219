/*
 * Draws a horizontal scroll indicator for a bound RecyclerView. A grey rounded track fills the
 * view, and a yellow thumb shows the visible share of the list at its scroll offset.
 * bindRecyclerView stores the list and redraws on every scroll. Nothing is drawn before binding or
 * while the list fits without scrolling.
 */
package com.fenlarix.et_iov.customvView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll indicator for a horizontally scrolling RecyclerView: a grey track with a yellow thumb
 * whose width and offset follow the list's visible part. Nothing is drawn while the list fits.
 */
public class RecycleVIewItems extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private RecyclerView recyclerView;

    public RecycleVIewItems(Context context) {
        this(context, null);
    }

    public RecycleVIewItems(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Each call adds a new scroll listener to the list that is passed in.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeHorizontalScrollRange();
        int extent = recyclerView.computeHorizontalScrollExtent();
        // When range equals extent the content fits, and this return also avoids a division by
        // zero in range - extent below.
        if (range <= extent || range <= 0) {
            return;
        }
        // A corner radius of half the height gives both the track and the thumb rounded ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // For example, with a width of 200, a range of 2000 and an extent of 500, the thumb is 50
        // wide. At an offset of 750, left = (200-50)*750/1500 = 75.
        float thumb = getWidth() * extent / (float) range;
        float left = (getWidth() - thumb) * recyclerView.computeHorizontalScrollOffset() / (float) (range - extent);
        rect.set(left, 0, left + thumb, getHeight());
        paint.setColor(Color.parseColor("#FAC313"));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
