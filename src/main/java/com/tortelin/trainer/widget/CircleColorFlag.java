/*
 * Draws a ring-shaped selectable color marker whose inner circle grows or shrinks by animation to
 * show checked or unchecked state. onSizeChanged builds the ring path from the shorter view side
 * and starts an animation. setCheck picks the sign of a per-update step, and each animator update
 * adds that step to animProgress and redraws. onDraw adds animProgress to the circle radius,
 * clamped between the attribute radius and half the ring width plus the stroke width. With the
 * empty-circle attribute set, the unchecked circle is drawn as a gray outline instead of a filled
 * dot.
 */
package com.tortelin.trainer.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;
import com.tortelin.trainer.frame.utils.DensityUtils;

public class CircleColorFlag extends View {

    private Paint mPaintCircle;
    private Paint mPaintBorder;

    private RectF mRectFRing;
    private Path mPathRing;

    private float radius;
    private float minWidth;
    private int color = 0xff4d7afe;
    private int borderColor = 0xffe1e1e1;

    private int animateDuration = 1000;
    float animProgress = 0;
    /**
     * Per-update step added to animProgress. Its sign is the checked state read by isCheck, and it
     * starts negative, so the marker begins unchecked.
     */
    private float value = -0.06f;

    private boolean isEmptyCircle;

    private int strokeWidth = 3;

    public CircleColorFlag(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public CircleColorFlag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.circleColorFlag, defStyle, 0);
        initAttributes(ta);
        ta.recycle();
        initPaint();
    }

    /**
     * Attributes are read by index: 1 for the fill color, 0 for the radius and 2 for the
     * empty-circle flag. The attribute radius becomes the lower clamp minWidth.
     */
    private void initAttributes(TypedArray array) {
        color = array.getColor(1, color);
        radius = array.getDimensionPixelOffset(0, (int) radius);
        isEmptyCircle = array.getBoolean(2, false);
        minWidth = radius;
    }

    private void initPaint() {
        mPaintBorder = new Paint();
        mPaintBorder.setAntiAlias(true);
        mPaintBorder.setDither(true);
        mPaintBorder.setStyle(Paint.Style.STROKE);
        mPaintBorder.setStrokeWidth(strokeWidth);
        mPaintBorder.setColor(borderColor);

        mPaintCircle = new Paint();
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setDither(true);
        mPaintCircle.setColor(color);

        if (isEmptyCircle) {
            mPaintCircle.setStyle(Paint.Style.STROKE);
            mPaintCircle.setStrokeWidth(strokeWidth);
            mPaintCircle.setColor(borderColor);
        }

        mPathRing = new Path();
        // Sets the starting drawn radius to 20dp, while minWidth keeps the attribute value.
        radius = DensityUtils.dip2px(getContext(), 20);
    }

    public boolean isCheck() {
        if (value > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centers the ring square in the view; the ring is 2dp smaller than the shorter side.
        canvas.translate((getWidth() - mRectFRing.width()) / 2, (getHeight() - mRectFRing.height()) / 2);
        canvas.save();
        canvas.drawPath(mPathRing, mPaintBorder);
        canvas.restore();

        canvas.translate(0, 0);
        canvas.save();
        // Worked case: with a 100px ring, stroke 3 and animProgress 0.18, the radius grows by 0.18
        // on that draw and is held at 53 once it gets there.
        if (radius + animProgress > (mRectFRing.width() / 2) + strokeWidth) {
            radius = (mRectFRing.width() / 2) + strokeWidth;
        } else if (radius + animProgress < minWidth) {
            radius = minWidth;
        } else {
            radius = radius + animProgress;
        }
        canvas.drawCircle(mRectFRing.width() / 2, mRectFRing.height() / 2, radius, mPaintCircle);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float lengthWidth = Math.min(w, h);
        mRectFRing = new RectF(0, 0, lengthWidth - DensityUtils.dip2px(getContext(), 2), lengthWidth - DensityUtils.dip2px(getContext(), 2));
        mPathRing.reset();
        mPathRing.addArc(mRectFRing, 0, 360);
        startAnimator();
    }

    public void setCheck(boolean flag) {
        // Keeps the step's magnitude and sets only its sign, so repeated calls with the same flag
        // keep the same state.
        value = Math.abs(value);
        if (!flag) {
            value = -value;
        }
        if (isEmptyCircle) {
            if (value > 0) {
                mPaintCircle.setColor(color);
                mPaintCircle.setStyle(Paint.Style.FILL);
            } else {
                mPaintCircle.setColor(borderColor);
                mPaintCircle.setStyle(Paint.Style.STROKE);
            }
        }
        startAnimator();
    }

    public void setColor(@ColorRes int colorRes) {
        color = getResources().getColor(colorRes);
        mPaintCircle.setColor(color);
        invalidate();
    }

    public void startAnimator() {
        animProgress = 0;
        // The animated value itself is not read; the animator only fires updates for one second.
        // Each update adds value to animProgress, which onDraw adds to the radius, so the change
        // speeds up over the run.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1000);
        animator.setDuration(animateDuration);
        animator.setRepeatCount(0);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animProgress += value;
                invalidate();
            }
        });
        animator.start();
    }
}
