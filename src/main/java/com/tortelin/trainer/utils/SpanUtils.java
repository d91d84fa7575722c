/*
 * Builds styled text one segment at a time. append flushes the pending segment and its styles into
 * mBuilder and starts a new segment; the setters only record styles; create flushes the last
 * segment and returns the builder. Styles reset after every flush, so each segment starts plain.
 */
package com.tortelin.trainer.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * 富文本拼接：append 一段文字后，紧跟的 setXxx 作用于这段文字，例如
 * new SpanUtils().append("12").setFontSize(20, true).setBold().append("节").create()。
 */
public class SpanUtils {

    /**
     * Sentinel meaning no color; a color equal to this exact value gets no ForegroundColorSpan.
     */
    private static final int COLOR_DEFAULT = 0xFEFFFFFF;

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    // 当前段落的文字及样式，在下一次 append 或 create 时写入 mBuilder
    private CharSequence mText;
    private int foregroundColor;
    private int fontSize;
    private boolean fontSizeIsDp;
    private boolean isBold;
    private boolean isUnderline;
    private ClickableSpan clickSpan;

    public SpanUtils() {
        setDefault();
    }

    private void setDefault() {
        mText = null;
        foregroundColor = COLOR_DEFAULT;
        fontSize = -1;
        fontSizeIsDp = false;
        isBold = false;
        isUnderline = false;
        clickSpan = null;
    }

    /**
     * 追加一段文字，之后的样式设置作用于这段文字。null 按空串处理。
     */
    public SpanUtils append(CharSequence text) {
        // Flushes the previous segment first. Styles set before the very first append are not
        // reset, because apply returns early on null text, so they style the first segment.
        apply();
        mText = text == null ? "" : text;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        this.foregroundColor = color;
        return this;
    }

    /**
     * @param size 字号
     * @param isDp true 表示 size 的单位为 dp，否则为像素
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        this.fontSize = size;
        this.fontSizeIsDp = isDp;
        return this;
    }

    public SpanUtils setBold() {
        this.isBold = true;
        return this;
    }

    public SpanUtils setUnderline() {
        this.isUnderline = true;
        return this;
    }

    /**
     * 点击事件；TextView 需设置 LinkMovementMethod 才能响应。
     */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    public SpannableStringBuilder create() {
        apply();
        // Returns the live builder, so any append after create keeps adding to the same object.
        return mBuilder;
    }

    private void apply() {
        if (mText == null) {
            return;
        }
        int start = mBuilder.length();
        mBuilder.append(mText);
        int end = mBuilder.length();
        // EXCLUSIVE_EXCLUSIVE stops text inserted later at a segment's edges from taking on that
        // segment's style.
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        // An empty segment adds no spans, but setDefault below still clears its styles.
        if (end > start) {
            if (foregroundColor != COLOR_DEFAULT) {
                mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (fontSize != -1) {
                mBuilder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flag);
            }
            if (isBold) {
                mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (isUnderline) {
                mBuilder.setSpan(new UnderlineSpan(), start, end, flag);
            }
            if (clickSpan != null) {
                mBuilder.setSpan(clickSpan, start, end, flag);
            }
        }
        setDefault();
    }
}
