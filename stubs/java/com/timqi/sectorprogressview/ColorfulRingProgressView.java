// Stand-in for SectorProgressView (com.timqi.sectorprogressview), a renderer: a ring that holds its
// percent (0-100) and draws a grey track with a coloured arc for the progress.
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ColorfulRingProgressView extends View {

    private float mPercent = 0f;
    private float mStartAngle = -90f;
    private float mStrokeWidth;
    private int mBgColor = 0xffe1e1e1;
    private int mFgColor = Color.rgb(0x33, 0x99, 0xff);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's attributes are never read here, so percent, colours, start angle and stroke
        // width always start at these defaults, unlike the library's view, which takes them from
        // XML attributes.
        mStrokeWidth = 8 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getPercent() {
        return mPercent;
    }

    public void setPercent(float percent) {
        mPercent = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    public void setBgColor(int color) {
        mBgColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mStrokeWidth / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mBgColor);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(mFgColor);
        canvas.drawArc(mOval, mStartAngle, mPercent / 100f * 360f, false, mPaint);
    }
}
