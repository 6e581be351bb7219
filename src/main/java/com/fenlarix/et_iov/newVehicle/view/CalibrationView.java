/*
 * Draws a half-circle gauge: a colour band of three overlapping arcs and a triangular needle
 * pointing at `progress` out of `maxProgress`. `onMeasure` forces the height to half the width
 * plus the needle-base radius, and `onSizeChanged` puts the centre at the middle of the bottom
 * edge. `onDraw` then lays out both the arcs and the needle from that centre. `setShowProgress`
 * either starts a `ValueAnimator` that steps `progress` toward the new value and redraws on each
 * frame, or asks for a redraw when animation is off.
 */
package com.fenlarix.et_iov.newVehicle.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public   class CalibrationView extends View {
     private Paint pArcLow, pArcNormal, pArcHigh, pPoint;
    /**
     * Stroke width in pixels; it also sets how far the arcs sit in from the view's edge.
     */
    private int arcWidth = 10;// 弧宽度

    private int[] arcLowColor = {0xFF1286ED, 0xFF4AC6FF};//颜色组
    /**
     * SweepGradient positions are fractions of a full turn clockwise from the 3 o'clock direction,
     * so 1/2 is the left end of the half circle (180°) and 6/10 is 216°, the end of the low arc.
     */
    float[] lowGradientPositions = new float[]{1 / 2f, 6 / 10f};

    private int[] arcNormalColor = {0xFF1EFFB1, 0xFF00D771, 0xFF3CFFBC};
    float[] normalGradientPositions = new float[]{6 / 10f, 15.5f / 20f, 19 / 20f};

    private int[] arcHighColor = {0xFFFF6F6F, 0xFFD41212};
    float[] highGradientPositions = new float[]{19 / 20f, 1f};


    private float centerX;// 圆心X坐标
    private float centerY;// 圆心Y坐标
    private float pointRadius = 3;// 指示点半径
    private int pointColor = Color.parseColor("#D6D6D6");// 指示点颜色
    /**
     * progress is the value the needle is drawn at and changes during animation; showProgress is
     * the target value last set from outside.
     */
    private int progress = 0;// 当前刻度
    private float inRadius;// 内部圆圈半径

    private int showProgress = 0;//显示刻度
    private int maxProgress = 100;//最大刻度
    private boolean isFromZero = false;//起始位置，true为从0开始，false为从上次显示的刻度开始
    private boolean shouldShowAnim = true;//是否显示动画

    ValueAnimator animator;
    /**
     * Needle angle in degrees from the left end of the gauge; drawPointer sets it again from
     * progress on every draw.
     */
    float scale = 0;//角度

    /**
     * 设置显示刻度
     */
    public void setShowProgress(int showProgress) {
        // The previous target is kept so that, when not starting from zero, the animation runs
        // from the last shown value to the new one.
        int oldProgress = this.showProgress;
        this.showProgress = showProgress;
        if (shouldShowAnim) {
            if (isFromZero) {
                StartAnim(0, showProgress);
            } else {
                StartAnim(oldProgress, showProgress);
            }
        } else {
            invalidate();
        }

    }

    public CalibrationView(Context context) {
        this(context, null);
    }

    public CalibrationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalibrationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 圆弧
        pArcLow = new Paint();
        // The three arc paints are set up the same way and differ only in the gradient shader that
        // drawArc gives each one.
        pArcLow.setStyle(Paint.Style.STROKE);
        pArcLow.setStrokeWidth(arcWidth);
        pArcLow.setStrokeCap(Paint.Cap.ROUND);
        pArcLow.setAntiAlias(true);
        // 圆弧
        pArcNormal = new Paint();
        pArcNormal.setStyle(Paint.Style.STROKE);
        pArcNormal.setStrokeWidth(arcWidth);
        pArcNormal.setStrokeCap(Paint.Cap.ROUND);
        pArcNormal.setAntiAlias(true);
        // 圆弧
        pArcHigh = new Paint();
        pArcHigh.setStyle(Paint.Style.STROKE);
        pArcHigh.setStrokeWidth(arcWidth);
        pArcHigh.setStrokeCap(Paint.Cap.ROUND);
        pArcHigh.setAntiAlias(true);

        // 指示点
        pPoint = new Paint();
        pPoint.setColor(pointColor);
        pPoint.setStyle(Paint.Style.FILL);
        pPoint.setAntiAlias(true);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The centre sits pointRadius above the bottom edge, so the needle base circle is not cut
        // off.
        centerX = w / 2;
        centerY = h - pointRadius;// centerY刚好在最底端(留一个pointRadius值，避免指针到底部刚好触底被“削”平)
        // The outer edge of the stroke is at inRadius + arcWidth = centerX, so the arc just fits
        // the width.
        inRadius = centerX - arcWidth;// 内圆半径
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always half the width plus pointRadius, whatever the parent asked for; a
        // width of 400 gives a height of 203.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / 2 + pointRadius), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 外圈
        RectF oval = new RectF(centerX - inRadius - arcWidth / 2, centerY - inRadius - arcWidth / 2, centerX + inRadius + arcWidth / 2, centerY + inRadius + arcWidth / 2);
        drawArc(canvas, oval);// 绘制圆弧
        canvas.save();
        drawPointer(canvas);// 绘制指示点
    }

    /**
     * 绘制圆弧
     *
     * @param canvas 画布
     * @param oval   圆弧所在矩形
     */
    private void drawArc(Canvas canvas, RectF oval) {
        // 一开始是100个单位，一个单位是1.8度（180/100）
        double angle = Math.toDegrees(Math.asin(arcWidth / 2f / (inRadius + arcWidth - arcWidth / 2f)));// 计算饼头和起始位置夹角的角度值
        // Round caps extend half a stroke past each arc end, so each arc starts angle degrees
        // later and ends angle degrees sooner. For a width of 400, centerX is 200, inRadius is
        // 190, and angle is asin(5/195), about 1.47°.
        pArcHigh.setShader(new SweepGradient(centerX, centerY, arcHighColor, highGradientPositions));
        // The full 180° high arc is drawn first, then shorter arcs from the same start are painted
        // over it. Only the high arc's last 18° stays visible.
        canvas.drawArc(oval, (float) (angle + 180), (float) (180 - angle * 2), false, pArcHigh);
        pArcNormal.setShader(new SweepGradient(centerX, centerY, arcNormalColor, normalGradientPositions));
        // The normal arc covers the first 162°, ending at 342° or 19/20 of a turn, which matches
        // the gradient positions.
        canvas.drawArc(oval, (float) (angle + 180), (float) (162 - angle * 2), false, pArcNormal);
        pArcLow.setShader(new SweepGradient(centerX, centerY, arcLowColor, lowGradientPositions));
        // The low arc covers the first 36°, so it shows over the rest from 180° to 216°.
        canvas.drawArc(oval, (float) (angle + 180), (float) (36 - angle * 2), false, pArcLow);
    }


    /**
     * 绘制三角形指针
     *
     * @param canvas 画布
     */
    private void drawPointer(Canvas canvas) {
        // For example, a progress of 50 with maxProgress 100 gives 90°, pointing straight up; a
        // progress of 100 gives 180°, pointing right.
        scale = progress * (180f / maxProgress);//判断scale值
        float ox = centerX, oy = centerY;// 圆心
        float en_x1, en_y1;// 指针尖端坐标
        float bottom_x, bottom_y;// 弧上对应点
        float ox1, oy1, ox2, oy2;// 指针底边两端点
        double k2, k3;// 圆心到弧上对应点的距离，及其减去指针长度
        double angles;// 角度(弧度)
        // 绘制起始点
        pPoint.setStrokeWidth(pointRadius);
        canvas.drawCircle(ox, oy, pointRadius, pPoint);

        // 计算坐标
        if (scale > 90) {
            // Past 90° the angle is mirrored as 180 - scale and measured from the right, so the
            // point lands on the right half.
            angles = (180 - scale) * Math.PI / 180;
            bottom_x = (float) (ox + (inRadius + arcWidth / 2) * Math.cos(angles));
            bottom_y = (float) (oy - (inRadius + arcWidth / 2) * Math.sin(angles));

            // The two base corners lie pointRadius from the centre, at right angles to the needle
            // direction, which gives the triangle a base as wide as the centre dot.
            ox1 = (float) (ox - pointRadius * Math.cos((90 - (180 - scale)) * Math.PI / 180));
            oy1 = (float) (oy - pointRadius * Math.sin((90 - (180 - scale)) * Math.PI / 180));

            ox2 = (float) (ox + pointRadius * Math.cos((90 - (180 - scale)) * Math.PI / 180));
            oy2 = (float) (oy + pointRadius * Math.sin((90 - (180 - scale)) * Math.PI / 180));
        } else {
            // Up to 90°, the point on the stroke centre line is found from the left end, going up
            // and to the right.
            bottom_x = (float) (ox - (inRadius + arcWidth / 2) * Math.cos(scale * Math.PI / 180));
            bottom_y = (float) (oy - (inRadius + arcWidth / 2) * Math.sin(scale * Math.PI / 180));

            ox1 = (float) (ox - pointRadius * Math.sin((scale * Math.PI / 180)));
            oy1 = (float) (oy + pointRadius * Math.cos((scale * Math.PI / 180)));

            ox2 = (float) (ox + pointRadius * Math.sin((scale * Math.PI / 180)));
            oy2 = (float) (oy - pointRadius * Math.cos((scale * Math.PI / 180)));
        }
        en_x1 = bottom_x;
        en_y1 = bottom_y;
        // The needle is two thirds of inRadius long, so its tip stays inside the coloured band.
        float h = (inRadius * 2 / 3);// 指针长度
        k2 = Math.sqrt(Math.pow(ox - en_x1, 2) + Math.pow(oy - en_y1, 2));
        // k3 is how far to move from the arc point toward the centre. With a radius of 195 and
        // inRadius 190, h is about 126.7 and the tip moves about 68.3 inward.
        k3 = k2 - h;

        // 从弧上对应点沿半径向圆心移动，使尖端距圆心为指针长度
        en_x1 = (float) (en_x1 + (ox - en_x1) / k2 * k3);
        en_y1 = (float) (en_y1 + (oy - en_y1) / k2 * k3);

        // 三角形指针
        Path path = new Path();
        path.moveTo(en_x1, en_y1);
        path.lineTo(ox1, oy1);
        path.lineTo(ox2, oy2);

        // A new fill paint in the indicator colour is made on every draw, separate from pPoint.
        Paint paint = new Paint();
        paint.setColor(pointColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        path.close();
        canvas.drawPath(path, paint);
    }

    private void StartAnim(int s, int e) {
        // The duration scales with the distance moved: 2000 ms for a full maxProgress sweep, so
        // going from 0 to 50 takes 1000 ms. The integer division rounds down, and equal start and
        // end values give zero duration.
        int time = Math.abs(s - e);
        animator = ValueAnimator.ofInt(s, e).setDuration(time * 2000 / maxProgress);
        animator.addUpdateListener(animation -> {
            // Each frame stores the animated value in progress and redraws, so drawPointer moves
            // the needle step by step.
            progress = (int) animator.getAnimatedValue();
            scale = 0;
            invalidate();
        });
        animator.start();
    }

}
