/*
 * Draws a speed-dial gauge: a gray 270-degree track, a yellow arc filled up to the pointer, and a
 * pointer bitmap rotated about the dial center. onMeasure fixes the square side and builds the
 * pointer bitmap. onDraw paints from the current angle in row, and setData animates row and
 * requests redraws. The context must be an Activity, because its screen width scales every size.
 */
package com.fenlarix.et_iov.customvView;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;

public class NetSpeedDialPlateView extends View {

    private int sideLength;//绘制表盘正方形的边长
    /**
     * Pointer rotation in degrees. At 45 the pointer lines up with the start of the track and at
     * 315 with its end; it stays 0 until setData runs.
     */
    private float row;
    private Bitmap bmp;
    private float sizeScale = 1;
    private int preWidth;
    private int preHeight;
    private Paint paintTranArc;
    private Paint paintLoadArc;
    private Paint paintPointer;

    public NetSpeedDialPlateView(Context context) {
        this(context, null);
    }

    public NetSpeedDialPlateView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NetSpeedDialPlateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are designed for a 1080-pixel-wide screen; a 720-pixel screen, for example, gives
        // a factor of about 0.667.
        sizeScale = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 1080f;
        paintTranArc = new Paint();
        paintTranArc.setStyle(Paint.Style.STROKE);
        paintTranArc.setColor(Color.parseColor("#2e979797"));
        paintTranArc.setStrokeWidth(70 * sizeScale);
        paintTranArc.setAntiAlias(true);//设置抗锯齿

        paintLoadArc = new Paint();
        paintLoadArc.setAntiAlias(true);
        paintLoadArc.setStrokeWidth(70 * sizeScale);
        paintLoadArc.setStyle(Paint.Style.STROKE);
        paintLoadArc.setColor(Color.parseColor("#FAC313"));

        paintPointer = new Paint();
        paintPointer.setAntiAlias(true);
        paintPointer.setTextSize(40 * sizeScale);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        preWidth = MeasureSpec.getSize(widthMeasureSpec);//获取布局给够的宽度
        preHeight = MeasureSpec.getSize(heightMeasureSpec);//获取布局给够的高度

        // Takes the smaller of the two sizes, never less than 240.
        int minSloat = Math.min(preWidth, preHeight);
        // For example, 600 by 400 gives a side of 400, and 200 by 500 is raised to 240.
        if (minSloat < 240) {
            sideLength = 240;
        } else {
            sideLength = minSloat;
        }

        Log.e("onMeasure", " preWidth=" + preWidth + "  preHeight=" + preHeight
                + "  sideLength=" + sideLength + "  sizeScale=" + sizeScale);

        //绘制指针图片
        bmp = Bitmap.createBitmap((int) (100 * sizeScale), Math.max(1, sideLength / 2 - (int) (130 * sizeScale)), Bitmap.Config.ARGB_8888);
        // The bitmap is 100 * sizeScale wide. Its height runs from the hub to half a side minus
        // 130 * sizeScale, held to at least 1 pixel so that createBitmap gets a valid height.
        Canvas canvas = new Canvas(bmp);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#D8D8D8"));
        // A triangle runs from the hub to a tip at the bitmap's bottom, plus a circle around the
        // hub, so the pointer faces straight down before any rotation.
        Path path = new Path();
        path.moveTo(80 * sizeScale, 50 * sizeScale);
        path.lineTo(50 * sizeScale, sideLength / 2 - 130 * sizeScale);
        path.lineTo(20 * sizeScale, 50 * sizeScale);
        path.addArc(new RectF(20 * sizeScale, 20 * sizeScale,
                100 * sizeScale - 1 - 20 * sizeScale, 100 * sizeScale - 1 - 20 * sizeScale), 0, 360);
        canvas.drawPath(path, paint);
        canvas.drawBitmap(bmp, 0, 0, paint);

        canvas.save();//保存画布
        canvas.restore();//还原画布
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Insetting by 35 * sizeScale, half of the 70 * sizeScale stroke, keeps the arcs inside
        // the square.
        RectF rectF = new RectF(35 * sizeScale, 35 * sizeScale, sideLength - 35 * sizeScale, sideLength - 35 * sizeScale);

        canvas.drawArc(rectF, 135, 270, false, paintTranArc);//灰色底弧

        canvas.save();
        // Angles run clockwise from 3 o'clock, so the track starts at the lower left (135) and
        // ends at the lower right. The yellow sweep of row - 45 is zero when row is 45.
        canvas.drawArc(rectF, 135, row - 45, false, paintLoadArc);

        canvas.rotate(row, sideLength / 2, sideLength / 2);//使得画布按照中心旋转  度数方向顺时针
        // The hub center sits 50 * sizeScale into the bitmap, so this places it on the dial
        // center. The downward pointer, turned by 45, then aims at 135, the start of the track.
        canvas.drawBitmap(bmp, sideLength / 2 - 50 * sizeScale, sideLength / 2 - 50 * sizeScale, paintPointer);
        canvas.restore();
    }

    /**
     * 使用属性动画将指针从起始位置转到 temp 在 [start, end] 区间中对应的角度
     */
    public void setData(float start, float end, float temp, OnSpeedChangeListener listener) {

        // end must differ from start, or the scale is infinite.
        final float scale = 100 / (end - start);//计算比例(实数)

        // Each call animates from 0, so the pointer restarts at the track start rather than from
        // its last angle.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(100);
        // The bounce makes the pointer rebound a few times before it settles on its final angle.
        animator.setInterpolator(new BounceInterpolator());// 回弹效果
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float x = (float) valueAnimator.getAnimatedValue();

                // 2.7 * scale equals 270 / (end - start), so row goes from 45 to 45 plus temp's
                // share of the track. With start 0, end 100 and temp 50 it ends at 180, half the
                // dial.
                row = 45f + ((temp - start) * 2.7f * scale * x);

                // listener must not be null; it receives the eased progress x, not a speed value.
                listener.onChange(x);

                // Schedules onDraw so the new row is painted.
                postInvalidate();
            }
        });

        animator.start();
    }

    public interface OnSpeedChangeListener {
        /**
         * 动画进度回调（0~1）
         */
        void onChange(float rawValue);
    }
}
