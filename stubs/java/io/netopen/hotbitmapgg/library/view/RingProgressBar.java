// Stand-in for RingProgressBar (io.netopen.hotbitmapgg.library.view), a renderer: holds progress out
// of max and draws a ring with the progress arc and the percentage in the middle.
package io.netopen.hotbitmapgg.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RingProgressBar extends View {

    private int mMax = 100;
    private int mProgress = 0;
    private int mRingColor = 0xffe1e1e1;
    private int mRingProgressColor = Color.rgb(0x33, 0x99, 0xff);
    private int mTextColor = Color.rgb(0x33, 0x99, 0xff);
    private float mRingWidth;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        // Layout attributes are not read, so ring colours, ring width, text size and max keep
        // these defaults; the library's view reads them from XML and also offers a filled style
        // and a completion listener.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingWidth = 5 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * density);
    }

    public synchronized void setMax(int max) {
        if (max > 0) {
            mMax = max;
        }
        postInvalidate();
    }

    /** Clamped to [0, max]; may be called from any thread. */
    public synchronized void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(mMax, progress));
        postInvalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mRingWidth / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(mRingColor);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(mRingProgressColor);
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTextColor);
        String text = (int) (100f * mProgress / mMax) + "%";
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}
