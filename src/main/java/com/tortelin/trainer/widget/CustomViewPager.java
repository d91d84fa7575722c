/*
 * A ViewPager whose swiping stays off until setScrollable(true) is called.
 */
package com.tortelin.trainer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private boolean isScrollable = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false lets child views receive the touch instead of the pager starting a drag.
        if (!isScrollable) {
            // 禁止滑动，不拦截触摸事件
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so it goes back to the parent. Page changes
        // made in code do not pass through here.
        if (!isScrollable) {
            // 禁止滑动，不处理触摸事件
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setScrollable(boolean scrollable) {
        this.isScrollable = scrollable;
    }

}
