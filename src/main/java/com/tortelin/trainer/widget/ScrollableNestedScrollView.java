/*
 * A NestedScrollView whose scrolling can be switched off. While `enableScrolling` is false, both
 * the intercept and touch handlers return false without calling the superclass, so nothing
 * scrolls. `SignatureView` turns it off for the length of a stroke.
 */
package com.tortelin.trainer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 可禁止滑动的嵌套滑动控件
 */
public class ScrollableNestedScrollView extends NestedScrollView {


    private boolean enableScrolling = true;

    public ScrollableNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public ScrollableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEnableScrolling() {
        return enableScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips `super` entirely when disabled, so the scroll view neither
        // intercepts nor tracks the drag.
        return isEnableScrolling() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isEnableScrolling() && super.onTouchEvent(ev);
    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }
}
