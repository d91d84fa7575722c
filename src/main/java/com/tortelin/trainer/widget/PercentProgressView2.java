/*
 * Draws a horizontal bar split into two to four equal segments: a translucent background track,
 * 1px dividers at the segment boundaries, and a filled line whose end, progress, is an x position
 * in pixels. The setVal overloads map a value onto progress piecewise-linearly against thresholds,
 * set the segment count and record the reached segment in position; the two startAnimator methods
 * animate progress instead. mRectF comes from onSizeChanged or setRectF and must exist before
 * onDraw or startAnimator, which read it directly, while setVal returns without effect until it
 * does. Paint colours are reassigned from the colour fields on each draw.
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

public class PercentProgressView2 extends View {
    private RectF mRectF;
    private Paint mPaintBg, mPaintDividerLine, mPaintProgress;


    /**
     * Colours are ARGB ints; each *Alpha twin has alpha 0x7f, roughly half opacity, and colours
     * the background track while the opaque one colours the fill and dividers.
     */
    private int bgColor = 0x7f7dc2f4, dividerColor = 0xff7dc2f4;
    private int color1 = 0xff5bb4ff, color1Alpha = 0x7f5bb4ff;
    private int color2 = 0xff25b8a0, color2Alpha = 0x7f25b8a0;
    private int color3 = 0xffffb75b, color3Alpha = 0x7fffb75b;
    private int color4 = 0xffff5555, color4Alpha = 0x7fff5555;
    private double maxVal, minVal, val, val1, val2, val3;

    /**
     * Only setSSmColor reads this pair, copying it over the third segment's colours.
     */
    private int color5 = 0xff8d86ff, color5Alpha = 0x7f8d86ff;

    /**
     * The fourth pair is left unchanged, and nothing is redrawn here, so new colours appear on the
     * next invalidate.
     */
    public void setColor(int color1, int color1Alpha, int color2, int color2Alpha, int color3, int color3Alpha) {
        this.color1 = color1;
        this.color1Alpha = color1Alpha;
        this.color2 = color2;
        this.color2Alpha = color2Alpha;
        this.color3 = color3;
        this.color3Alpha = color3Alpha;
    }

    /**
     * Overwrites the third colour pair; only setColor can bring different values back.
     */
    public void setSSmColor() {
        this.color3 = color5;
        this.color3Alpha = color5Alpha;
    }

    public int getColor1() {
        return color1;
    }

    public int getColor1Alpha() {
        return color1Alpha;
    }

    public int getColor2() {
        return color2;
    }

    public int getColor2Alpha() {
        return color2Alpha;
    }

    public int getColor3() {
        return color3;
    }

    public int getColor3Alpha() {
        return color3Alpha;
    }

    public int getColor4() {
        return color4;
    }

    public int getColor4Alpha() {
        return color4Alpha;
    }

    /**
     * Duration in milliseconds shared by both startAnimator variants.
     */
    private int animateDuration = 1500;

    /**
     * Zero means no fill is drawn and the paints keep the colours from the previous draw.
     */
    float progress = 0;
    private float value = 0;
    private float totalValue = 1.0f;
    /**
     * Segment count, set to 2, 3 or 4 by the matching setVal overload; onDraw draws one divider
     * fewer than this.
     */
    private int rangeBarNum = 4;

    int currentColor;

    public PercentProgressView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentProgressView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initPaint();
    }

    private void initAttributes(TypedArray a) {

    }

    /**
     * Paints are built once; stroke widths are set to the view height in onSizeChanged so each
     * line renders as a full-height bar. ROUND caps on track and fill extend h/2 past each
     * endpoint, while BUTT keeps dividers exactly 1px wide.
     */
    private void initPaint() {
        mPaintProgress = new Paint();
        mPaintProgress.setColor(color2);
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setDither(true);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);

        mPaintBg = new Paint();
        mPaintBg.setColor(bgColor);
        mPaintBg.setAntiAlias(true);
        mPaintBg.setDither(true);
        mPaintBg.setStrokeCap(Paint.Cap.ROUND);

        mPaintDividerLine = new Paint();
        mPaintDividerLine.setColor(dividerColor);
        mPaintDividerLine.setAntiAlias(true);
        mPaintDividerLine.setDither(true);
        mPaintDividerLine.setStrokeCap(Paint.Cap.BUTT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (progress != 0) {

            // Boundary equal to a segment edge stays in the lower segment; with width 400 and four
            // segments, edges are 100, 200, 300, so progress 150 selects color2 and 300 selects
            // color3.
            if (progress <= (mRectF.width() / rangeBarNum)) {
                currentColor = color1;
                mPaintProgress.setColor(color1);
                mPaintBg.setColor(color1Alpha);
                mPaintDividerLine.setColor(color1);
            } else if (progress <= (mRectF.width() / rangeBarNum * 2)) {
                currentColor = color2;
                mPaintProgress.setColor(color2);
                mPaintBg.setColor(color2Alpha);
                mPaintDividerLine.setColor(color2);
            } else if (progress <= (mRectF.width() / rangeBarNum * 3)) {
                currentColor = color3;
                mPaintProgress.setColor(color3);
                mPaintBg.setColor(color3Alpha);
                mPaintDividerLine.setColor(color3);
            } else {
                currentColor = color4;
                mPaintProgress.setColor(color4);
                mPaintBg.setColor(color4Alpha);
                mPaintDividerLine.setColor(color4);
            }
        } else {
            currentColor = color1;
        }

        // Starting at centerY (h/2) lets the round cap reach x = 0, and ending at width (w - h/2)
        // lets the right cap reach w.
        canvas.drawLine(mRectF.centerY(), mRectF.centerY(), mRectF.width(), mRectF.centerY(), mPaintBg);

        // 1px dividers between the ranges
        canvas.drawLine(mRectF.width() / rangeBarNum, mRectF.centerY(), mRectF.width() / rangeBarNum + 1, mRectF.centerY(), mPaintDividerLine);
        // With two segments only the first divider is drawn, with three the first two, with four
        // all three.
        if (rangeBarNum > 2) {
            canvas.drawLine(mRectF.width() / rangeBarNum * 2, mRectF.centerY(), mRectF.width() / rangeBarNum * 2 + 1, mRectF.centerY(), mPaintDividerLine);
        }
        if (rangeBarNum > 3) {
            canvas.drawLine(mRectF.width() / rangeBarNum * 3, mRectF.centerY(), mRectF.width() / rangeBarNum * 3 + 1, mRectF.centerY(), mPaintDividerLine);
        }
        // Drawn last so the fill covers the track and any dividers left of progress.
        if (progress != 0)
            canvas.drawLine(mRectF.centerY(), mRectF.centerY(), progress, mRectF.centerY(), mPaintProgress);
    }

    /**
     * Zero-based segment index set by setVal and read by getPaintColor.
     */
    int position = 0;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width is reduced by h/2 so round caps fit; for w = 420 and h = 40 the rect is 0..400
        // with centerY 20, and the capped track spans 0..420.
        mRectF = new RectF(0, 0, w - h / 2, h);
        mPaintBg.setStrokeWidth(h);
        mPaintDividerLine.setStrokeWidth(h);
        mPaintProgress.setStrokeWidth(h);
    }

    /**
     * Starts at centerY and adds width/30 per update while ignoring the animated value, so the
     * final length depends on how many updates arrive within the duration; with width 400 each
     * step adds about 13.3 px.
     */
    public void startAnimator() {
        progress = mRectF.centerY();
        // Each animation update grows the progress by a thirtieth of the bar width.
        value = mRectF.width() / 30f;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1000);
        valueAnimator.setDuration(animateDuration);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress += value;
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * Animates progress from 0 to the given pixel position; position and rangeBarNum are not
     * changed, so colours follow whatever segment count was last set.
     */
    public void startAnimator(float _value) {
        progress = 0;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, _value);
        valueAnimator.setDuration(animateDuration);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Progress follows the animated value from 0 up to the requested target.
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * Indexes 0 to 3 map to color1 through color4; any other index returns color1.
     */
    public int getCurrentColor(int position) {
        if (position == 0) {
            return color1;
        } else if (position == 1) {
            return color2;
        } else if (position == 2) {
            return color3;
        } else if (position == 3) {
            return color4;
        }
        return color1;
    }

    /**
     * Unlike getCurrentColor, any position of 3 or more yields color4.
     */
    public int getPaintColor() {
        if (position == 0) {
            return color1;
        } else if (position == 1) {
            return color2;
        } else if (position == 2) {
            return color3;
        }else  {
            return color4;
        }
    }

    public int getPosition() {
        return position;
    }

    public RectF getRectF() {
        return mRectF;
    }

    /**
     * Each segment spans width/2 pixels and the int cast truncates to whole pixels. Example: width
     * 400, min 0, val1 50, max 100, val 75 gives 200 + 200 * 25/50 = 300 and position 1; values
     * above maxVal pin to full width, values at or below minVal give no fill.
     */
    public void setVal(double minVal, double maxVal, double val, double val1) {
        if (mRectF == null)
            return;
        this.maxVal = maxVal;
        this.minVal = minVal;
        this.val = val;
        this.val1 = val1;
        rangeBarNum = 2;
        double rate = (double) mRectF.width() / rangeBarNum;

        if (val <= minVal) {
            progress = 0;
            position = 0;
        } else if (val <= val1) {
            position = 0;
            progress = (int) (rate * (val - minVal) / (val1 - minVal));

        } else if (val <= maxVal) {
            position = 1;
            progress = (int) (rate + rate * ((val - val1) / (maxVal - val1)));

        } else {
            position = 1;
            progress = mRectF.width();
        }
        invalidate();
    }

    /**
     * Example: width 300, thresholds 0, 10, 20, 30 and val 25 give rate 100, progress 200 + 100 *
     * 5/10 = 250 and position 2.
     */
    public void setVal(double minVal, double maxVal, double val, double val1, double val2) {
        if (mRectF == null)
            return;
        this.maxVal = maxVal;
        this.minVal = minVal;
        this.val = val;
        this.val1 = val1;
        this.val2 = val2;
        rangeBarNum = 3;
        double rate = (double) mRectF.width() / rangeBarNum;

        if (val <= minVal) {
            progress = 0;
            position = 0;
        } else if (val <= val1) {
            position = 0;
            progress = (int) (rate * (val - minVal) / (val1 - minVal));

        } else if (val <= val2) {
            position = 1;
            progress = (int) (rate + (rate * ((val - val1) / (val2 - val1))));

        } else if (val <= maxVal) {
            position = 2;
            progress = (int) (rate * 2 + rate * ((val - val2) / (maxVal - val2)));

        } else {
            position = 2;
            progress = mRectF.width();
        }
        invalidate();
    }

    /**
     * Branches are tested in order, so thresholds are expected ascending from minVal to maxVal.
     * Example: width 400, thresholds 0, 25, 50, 75, 100 and val 60 give rate 100, progress 200 +
     * 100 * 10/25 = 240 and position 2.
     */
    public void setVal(double minVal, double maxVal, double val, double val1, double val2, double val3) {
        if (mRectF == null)
            return;
        this.maxVal = maxVal;
        this.minVal = minVal;
        this.val = val;
        this.val1 = val1;
        this.val2 = val2;
        this.val3 = val3;
        rangeBarNum = 4;
        double rate = (double) mRectF.width() / rangeBarNum;

        if (val <= minVal) {
            progress = 0;
            position = 0;
        } else if (val <= val1) {
            position = 0;
            progress = (int) (rate * (val - minVal) / (val1 - minVal));

        } else if (val <= val2) {
            position = 1;
            progress = (int) (rate + (rate * ((val - val1) / (val2 - val1))));

        } else if (val <= val3) {
            position = 2;
            progress = (int) (rate * 2 + rate * ((val - val2) / (val3 - val2)));

        } else if (val <= maxVal) {
            position = 3;
            progress = (int) (rate * 3 + rate * ((val - val3) / (maxVal - val3)));

        } else {
            position = 3;
            progress = mRectF.width();
        }
        invalidate();
    }

    /**
     * Stroke widths are not updated here, and the next onSizeChanged replaces this rect.
     */
    public void setRectF(RectF rectF) {
        mRectF = rectF;
    }
}
