/*
 * Draws a rounded horizontal bar whose stroke is as thick as the view is tall, with up to two
 * coloured segments that grow over time. setValue turns two values and a total into target
 * lengths, then calls startAnimator, which adds a fixed step to both segment ends on every
 * animation update. onDraw clamps each end to its target before drawing, so growth stops at the
 * target. setValue and startAnimator both depend on the rectangle that onSizeChanged creates.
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

public class PercentProgressView extends View {

    private Paint mPaintBg;
    private Paint mPaint1;
    private Paint mPaint2;
    private RectF mRectF;
    private int bgColor = 0xFFF2F2F2;
    private int firstLineColor = 0xFF12C48B;
    private int secondLineColor = 0xFFF8E24B;
    private int animateDuration = 1500;
    /**
     * Current right ends of the first and second segments in pixels, advanced by the animator and
     * clamped in onDraw.
     */
    float line1Width = 0f, line2Width = 0f;
    /**
     * Growth per animation update, set by setValue to a thirtieth of the bar width.
     */
    private float value = 15f;
    /**
     * Target right ends set by setValue; 0 keeps a segment from being drawn.
     */
    float maxLine1Width = 0f, maxLine2Width = 0f;

    public PercentProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initPaint();

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.circleColorFlag, defStyleAttr, 0);
        initAttributes(mTypedArray);
        mTypedArray.recycle();
    }

    private void initPaint() {
        //画笔1
        mPaintBg = new Paint();
        mPaintBg.setColor(bgColor);
        mPaintBg.setAntiAlias(true);
        mPaintBg.setDither(true);
        mPaintBg.setStrokeCap(Paint.Cap.ROUND);

        //画笔2
        mPaint1 = new Paint();
        mPaint1.setColor(firstLineColor);
        mPaint1.setAntiAlias(true);
        mPaint1.setDither(true);
        mPaint1.setStrokeCap(Paint.Cap.BUTT);

        //画笔3
        mPaint2 = new Paint();
        mPaint2.setColor(secondLineColor);
        mPaint2.setAntiAlias(true);
        mPaint2.setDither(true);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lines start at half the height because the round cap adds that much on the left: with w
        // 300 and h 20 the line runs from 10 to 290, and its caps cover 0 to 300.
        canvas.drawLine(mRectF.centerY(), mRectF.centerY(), mRectF.width(), mRectF.centerY(), mPaintBg);
        if (line2Width >= maxLine2Width) {
            line2Width = maxLine2Width;
        }

        // The second segment is drawn first, so the first segment lies on top of it.
        if (line2Width > 0f) {
            canvas.drawLine(mRectF.centerY(), mRectF.centerY(), line2Width, mRectF.centerY(), mPaint2);
        }

        if (line1Width >= maxLine1Width) {
            line1Width = maxLine1Width;
        }

        if (line1Width > 0f) {
            canvas.drawLine(mRectF.centerY(), mRectF.centerY(), line1Width, mRectF.centerY(), mPaint1);
        }

        // A butt-capped first segment gets its rounded left end from this circle, whose radius is
        // half the height and which is centred at the line's start.
        if (mPaint1.getStrokeCap() == Paint.Cap.BUTT && maxLine1Width > 0) {
            canvas.drawCircle(mRectF.centerY(), mRectF.centerY(), mRectF.centerY(), mPaint1);
        }

        canvas.save();
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Trimming h/2 from the width leaves room for the right round cap inside the view.
        mRectF = new RectF(0, 0, w - h / 2, h);
        mPaintBg.setStrokeWidth(h);
        mPaint1.setStrokeWidth(h);
        mPaint2.setStrokeWidth(h);
    }

    private void initAttributes(TypedArray typedArray) {
    }

    public void setValue(float val1, float val2, float totals) {
        maxLine1Width = maxLine2Width = 0f;

        // Before the first layout mRectF is null, and the call does nothing.
        if (mRectF != null) {
            value = mRectF.width() / 30f;
            // totals 为 0 时不计算长度，直接开始动画
            if (totals == 0f) {
                // Both targets were just reset to 0, so only the background is drawn.
                startAnimator();
                return;
            }

            // Single segment: a positive value gets a round cap, and the ratio is capped at 1. For
            // example, 30 of 60 on a 290 px bar gives a target of 145.
            if (val2 == 0f) {
                if (val1 > 0) {
                    mPaint1.setStrokeCap(Paint.Cap.ROUND);
                } else { //val1 == 0，没有长度，BUTT 平头模式
                    mPaint1.setStrokeCap(Paint.Cap.BUTT);
                }
                float v = val1 / totals;
                maxLine1Width = ((v >= 1) ? 1 : v) * mRectF.width();
            } else {
                // Two segments: the first is butt-capped so it meets the second flat, and the
                // second spans the sum of both values.
                mPaint1.setStrokeCap(Paint.Cap.BUTT);
                float vals = val1 + val2;
                // When the sum reaches the total, the second segment fills the bar and the first
                // keeps its share of the sum: 40 and 80 of 100 give the first 96.7 of 290.
                // Otherwise both scale by the total: 20 and 30 of 100 give 58 and 145.
                if (vals >= totals) {
                    maxLine1Width = val1 / vals * mRectF.width();
                    maxLine2Width = mRectF.width();
                } else {
                    maxLine1Width = val1 / totals * mRectF.width();
                    maxLine2Width = (vals / totals) * mRectF.width();
                }
            }

            startAnimator();
        }
    }

    public void startAnimator() {
        // Both ends restart at the line's left start, so each segment begins with no length.
        line1Width = mRectF.centerY();
        line2Width = mRectF.centerY();
        // The animated values are never read. Each update only advances both ends by value, so it
        // takes about 30 updates to cross the full width.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1000);
        va.setDuration(animateDuration);
        va.setRepeatCount(0);//-1表示无限循环，0不循环，正整数表示循环次数
        va.setRepeatMode(ValueAnimator.RESTART);//动画重复模式
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                line1Width += value;
                line2Width += value;
                invalidate();
            }
        });
        va.start();
    }
}
