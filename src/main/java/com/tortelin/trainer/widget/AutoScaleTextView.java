/*
 * Every resize decision goes through refitText, which gets the current text and width from three
 * triggers: text changes, width changes and explicit setTextSize calls. It measures with a private
 * copy of the view's paint and steps the size down from preferredTextSize until the text fits
 * inside the padding. The preferred size is captured in the constructor and replaced on each
 * outside setTextSize call. Internal resizing bypasses that override.
 */
package com.tortelin.trainer.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字自动缩小以适应宽度的 TextView（单行）。文字在布局设定的字号下放不下时逐步缩小字号，
 * 最小缩到 MIN_TEXT_SIZE_SP；宽度足够时恢复布局设定的字号。
 */
public class AutoScaleTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    /**
     * 布局中设定的字号（px），缩放以它为上限
     */
    private float preferredTextSize;
    /**
     * Lower bound in px, converted from 8sp with the display metrics.
     */
    private float minTextSize;
    /**
     * Scratch paint reused between calls, so measuring never changes the view's own paint.
     */
    private Paint textPaint;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preferredTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 按可用宽度计算并设置字号
     */
    private void refitText(String text, int viewWidth) {
        // 父类构造期间（字段尚未初始化）也会回调到这里，此时不处理
        if (viewWidth <= 0 || text == null || text.length() == 0 || preferredTextSize <= 0) {
            return;
        }
        int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        if (availableWidth <= 0) {
            return;
        }
        // Starts at the preferred size and drops 1px per step. Example: preferred 40px with text
        // that first fits at 35px stops after five steps, at 35.
        float trySize = preferredTextSize;
        if (textPaint == null) {
            textPaint = new Paint();
        }
        textPaint.set(getPaint());
        textPaint.setTextSize(trySize);
        while (trySize > minTextSize && textPaint.measureText(text) > availableWidth) {
            trySize -= 1;
            if (trySize <= minTextSize) {
                trySize = minTextSize;
                break;
            }
            textPaint.setTextSize(trySize);
        }
        if (getTextSize() != trySize) {
            // Calls super so the overridden setTextSize does not replace preferredTextSize with
            // the shrunk value.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // 外部设置的字号作为新的上限
        preferredTextSize = getTextSize();
        refitText(getText() == null ? null : getText().toString(), getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text == null ? null : text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width affects fitting, so changes in height alone skip the refit.
        if (w != oldw) {
            refitText(getText() == null ? null : getText().toString(), w);
        }
    }
}
