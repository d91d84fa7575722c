/*
 * Relays each horizontal scroll change to one registered listener, passing the view itself with
 * the new and old scroll offsets once the base class has handled the change. Setting a listener
 * replaces the previous one, and null turns the relay off.
 */
package com.tortelin.trainer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

// 封装的ScollView，与外界沟通使用
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    // 自定义的一个接口，用于向初始化本View的外界传递一些参数。
    public interface ScrollViewListener {
        /**
         * l and t are the new horizontal and vertical offsets; oldl and oldt are the previous
         * ones.
         */
        void onScrollChanged(ObservableHorizontalScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    // 上面接口的申明，用于后面能调用到在实例化本View的类中的一些方法
    private ScrollViewListener scrollViewListener = null;

    /**
     * 构造方法。在XML中使用时调用构造函数 View(Context, AttributeSet)；
     * 构造函数 View(Context) 则用于代码中直接new一个实例。
     *
     * @param context
     */
    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs,
                                          int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * 设置滚动监听器，滚动时回调。
     *
     * @param scrollViewListener
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
