/*
 * Lets a WebView inside a scrolling parent keep a gesture while its page can scroll. On each down
 * it asks the ancestors not to intercept if the page can move in any direction. onOverScrolled
 * lifts that request once the page hits an edge, so the parent can take over the rest of the
 * gesture.
 */
package com.tortelin.trainer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

/**
 * 放在列表项中的 WebView（协议内容）。按下时若页面本身还能滚动，先由 WebView 处理滑动；
 * 页面滚到边缘后把触摸交还给父布局，列表可以继续滑动。
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent != null) {
                // 页面可以上下或左右滚动时，先不让父布局拦截
                boolean canScroll = canScrollVertically(1) || canScrollVertically(-1)
                        || canScrollHorizontally(1) || canScrollHorizontally(-1);
                // Example: a page that fits inside the view on both axes gives false, so the
                // parent may intercept from the start of the gesture.
                parent.requestDisallowInterceptTouchEvent(canScroll);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // 滚到边缘，交给父布局继续滑动
        if (clampedX || clampedY) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
    }
}
