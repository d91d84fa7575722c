/*
 * Draws a horizontal rounded bar: a grey background line, with a colored line on top whose length
 * is value divided by totalValue of the bar's width. init reads the colors from XML attributes.
 * onSizeChanged then builds the drawing rectangle and the stroke widths from the view's size and
 * recomputes the progress length. setValue and startAnimator both go through initUI, which stores
 * the pixel length in line1Width for onDraw to read. startAnimator then grows that length from
 * zero over animateDuration.
 */
package com.tortelin.trainer.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tortelin.trainer.R;

public class ProgressView extends View {

    private int bgColor = 0xFFF2F2F2;
    private int progressColor = 0xFF12C48B;
    /**
     * Animation length in milliseconds passed to the ValueAnimator; nothing in this class changes
     * it.
     */
    private int animateDuration = 1500;

    private RectF mRectF;
    private Paint mPaintBg;
    private Paint mPaint1;
    /**
     * Pixel length of the progress line, written by initUI and by each animation frame and read in
     * onDraw.
     */
    float line1Width = 0;

    private float value = 0;
    /**
     * Starts at 1 so the ratio in initUI is defined before setValue is first called.
     */
    private float totalValue = 1;

    public ProgressView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView, defStyleAttr, 0);
        initAttributes(typedArray);
        initPaint();
    }

    private void initAttributes(TypedArray typedArray) {
        // Reads the first and second attributes of the ProgressView styleable, keeping the field
        // defaults when the XML omits them; recycle must come after the last read.
        bgColor = typedArray.getColor(0, bgColor);
        progressColor = typedArray.getColor(1,progressColor);

        typedArray.recycle();
    }

    private void initPaint() {
        mPaintBg = new Paint();
        mPaintBg.setColor(bgColor);
        mPaintBg.setAntiAlias(true);
        mPaintBg.setDither(true);
        mPaintBg.setStrokeCap(Paint.Cap.ROUND);

        mPaint1 = new Paint();
        mPaint1.setColor(progressColor);
        mPaint1.setAntiAlias(true);
        mPaint1.setDither(true);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
    }

    public void initUI(){
        line1Width = 0;
        if (mRectF!=null){
            // A total of zero leaves the length at zero, so only the background is drawn and no
            // division happens.
            if (totalValue == 0){
                invalidate();
                return;
            }

            float percent = value / totalValue;
            // Values past the total are clamped, for example value 5 of total 4 draws a full bar
            // rather than running past the background.
            if (percent >= 1){
                percent = 1;
            }
            // Example: rectangle width 180, value 3, total 4 gives 0.75 and a 135 px line.
            line1Width = mRectF.width() * percent;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //先绘制背景线，再绘制进度线
        canvas.drawLine(mRectF.centerY(), mRectF.centerY(),mRectF.width() + mRectF.centerY(), mRectF.centerY(),mPaintBg);
        // Skipped at zero so the progress paint draws nothing, not even its round cap, when there
        // is no progress.
        if (line1Width != 0){
            canvas.drawLine(mRectF.centerY(),  mRectF.centerY(), line1Width + mRectF.centerY(), mRectF.centerY(), mPaint1);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The rectangle is shortened by the height because both lines start at x = h/2 and the
        // round caps add h/2 at each end. For w 200 and h 20 the line runs from 10 to 190, and the
        // caps fill 0 to 200.
        mRectF = new RectF(0 , 0 ,   w - h    , h);
        mPaintBg.setStrokeWidth(h);
        mPaint1.setStrokeWidth(h);
        initUI();
    }

    public void setValue(float value, float totalValue) {
        this.value = value;
        this.totalValue = totalValue;
        initUI();
    }

    /**
     * 启动动画
     */
    public void startAnimator() {
        // mRectF must already be set, so call this only after layout. Each frame sets the width to
        // the animated fraction of the final progress width, starting from zero.
        initUI();
        final float targetWidth = line1Width;
        line1Width = 0;
        // Only getAnimatedFraction is used below, so the 0 to 1000 range itself has no effect on
        // the width.
        ValueAnimator progress1Anim = ValueAnimator.ofFloat(0f, 1000f);
        progress1Anim.setDuration(animateDuration);
        progress1Anim.setRepeatCount(0);
        progress1Anim.setRepeatMode(ValueAnimator.RESTART);
        progress1Anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Example: a target of 135 at fraction 0.5 draws 67.5 px; each frame overwrites
                // any value initUI writes in the meantime.
                line1Width = targetWidth * animation.getAnimatedFraction();
                invalidate();
            }
        });
        progress1Anim.start();
    }
}
