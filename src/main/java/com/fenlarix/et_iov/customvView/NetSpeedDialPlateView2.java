/*
 * Draws a circular gauge: a grey 270-degree track, a red arc over it, and a needle bitmap, with
 * the arc and needle both following one angle. onMeasure fixes the square side and redraws the
 * needle bitmap to fit it, so the needle length scales with the view. setData animates the angle
 * toward a value placed between a minimum and a maximum and asks for a redraw on each frame.
 * onDraw paints using that angle and the bitmap onMeasure built.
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
import android.view.View;
import android.view.animation.BounceInterpolator;

public class NetSpeedDialPlateView2 extends View {

    /**
     * Needle rotation in degrees, clockwise from pointing straight down; 45 puts the needle at the
     * start of the track and 315 at its end.
     */
    private float row;

    /**
     * Ratio of the screen width to 1080, so strokes and sizes designed for a 1080 px wide screen
     * shrink or grow with it; a 720 px screen gives about 0.667.
     */
    private float sizeScale = 1;
    private int sideLength;

    private Paint paintTranArc;
    private Paint paintLoadArc;
    private Paint paintPointer;
    private int preWidth;
    private int preHeight;
    private Bitmap bmp;


    public NetSpeedDialPlateView2(Context context) {
        this(context, null);
    }

    public NetSpeedDialPlateView2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NetSpeedDialPlateView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The cast means this view can only be built with an Activity as its context.
        sizeScale = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth()/1080f;
        paintTranArc = new Paint();
        paintTranArc.setStyle(Paint.Style.STROKE);
        paintTranArc.setColor(Color.parseColor("#2e979797"));
        paintTranArc.setStrokeWidth(70*sizeScale);
        paintTranArc.setAntiAlias(true);

        paintLoadArc = new Paint();
        paintLoadArc.setAntiAlias(true);
        paintLoadArc.setStrokeWidth(70*sizeScale);
        paintLoadArc.setStyle(Paint.Style.STROKE);
        paintLoadArc.setColor(Color.parseColor("#FB5757"));

        paintPointer = new Paint();
        paintPointer.setAntiAlias(true);
        paintPointer.setTextSize(40*sizeScale);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        preWidth = MeasureSpec.getSize(widthMeasureSpec);
        preHeight = MeasureSpec.getSize(heightMeasureSpec);
        int temp = Math.min(preWidth, preHeight);
        // The square side is the smaller of the two measured sizes, with a floor of 240 px.
        sideLength = temp < 240 ? 240 : temp;

        // 绘制指针位图
        bmp = Bitmap.createBitmap((int)(100*sizeScale),Math.max(1, sideLength/2-(int)(130*sizeScale)), Bitmap.Config.ARGB_8888);
        // The needle bitmap is 100*sizeScale wide and as tall as the needle, for example 800/2 -
        // 130 = 270 px for an 800 px side at scale 1, and never less than 1 px.
        Canvas canvas = new Canvas(bmp);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.parseColor("#D8D8D8"));
        android.graphics.Path path = new Path();
        // A triangle whose base spans x 20 to 80 at y 50 and whose tip sits at the bitmap bottom,
        // so the needle points down before rotation.
        path.moveTo(80*sizeScale, 50*sizeScale);
        path.lineTo(50*sizeScale, sideLength/2-130*sizeScale);
        path.lineTo(20*sizeScale, 50*sizeScale);
        // Hub circle centred near (50, 50) in the bitmap, which onDraw places on the view centre
        // so the needle turns around the hub.
        path.addArc(new RectF(20*sizeScale, 20*sizeScale, 100*sizeScale - 1 -20*sizeScale,
                100*sizeScale - 1-20*sizeScale), 0, 360);//弧形
        canvas.drawPath(path, paint1);
        canvas.drawBitmap(bmp,0,0,paint1);
        canvas.save();
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画总共270度

        RectF beginRect = new RectF(50*sizeScale, 50*sizeScale, sideLength - 50*sizeScale, sideLength - 50*sizeScale);
        // Android arc angles run clockwise from the right, so 135 is lower left and a 270 sweep
        // ends at lower right, leaving the gap at the bottom.
        canvas.drawArc(beginRect, 135, 270, false, paintTranArc);//弧形
        // The red sweep is row minus the 45-degree offset, so row 45 draws nothing and row 315
        // fills the whole track.
        canvas.drawArc(beginRect, 135, row - 45f, false, paintLoadArc);//弧形
        // 旋转指针
        canvas.save();
        canvas.rotate(row, sideLength/2, sideLength/2);
        // Offsetting by 50*sizeScale puts the bitmap's hub centre on the view centre, the pivot of
        // the rotation above.
        canvas.drawBitmap(bmp,sideLength/2 - 50*sizeScale,sideLength/2 - 50*sizeScale,paintPointer);
        canvas.restore();
    }

    public void setData(final float minNumb, final float maxNumb, final float temp, final OnSpeedChangeListener listener) {
        // Degrees per unit are 2.7 times this, so the range max minus min maps onto 270 degrees;
        // min and max must differ.
        final float scale = 100 / (maxNumb - minNumb);
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(100);
        animator.setInterpolator(new BounceInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                // Example with min 0, max 200, temp 50: scale is 0.5 and the final raw is
                // 50*2.7*0.5 = 67.5, so row ends at 112.5. Values outside the range push the
                // needle past either end of the track.
                float raw = (float) arg0.getAnimatedValue() * ((temp - minNumb) * 2.7f * scale);
                row = 45f+raw;
                // The listener gets the interpolated fraction, not the value, and must not be
                // null; postInvalidate then lets onDraw repaint with the new row.
                listener.onChange((float) arg0.getAnimatedValue());
                postInvalidate();
            }
        });
        animator.start();
    }

    public interface OnSpeedChangeListener {
        void onChange(float value);
    }

}
