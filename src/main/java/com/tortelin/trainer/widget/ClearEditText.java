/*
 * Keeps a clear icon in the right compound-drawable slot. The icon shows only while the field is
 * focused and has text, and a tap that ends on it empties the field. init resolves the icon once.
 * onFocusChange and onTextChanged both decide its visibility through setClearIconVisible, and the
 * hasFocus field links them because onTextChanged gets no focus argument.
 */
package com.tortelin.trainer.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框。输入框获得焦点且有内容时在右侧显示清除图标，点击图标清空内容。
 * 图标取布局中设置的 drawableRight（drawableEnd），没有设置时使用系统的清除图标。
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    /**
     * 右侧的清除图标
     */
    private Drawable mClearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // 保留 EditText 的默认样式
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Index 2 is the end slot of the relative drawables; if that is empty, the absolute right
        // slot is tried next.
        mClearDrawable = drawables[2];
        if (mClearDrawable == null) {
            mClearDrawable = getCompoundDrawables()[2];
        }
        if (mClearDrawable == null) {
            mClearDrawable = getContext().getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            // The fallback icon is a square 1.2 times the text size; for example, 40px text gives
            // a 48px icon.
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        } else if (mClearDrawable.getBounds().isEmpty()) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        // Registers this view as its own focus listener; focus tracking depends on this call.
        super.setOnFocusChangeListener(this);
    }

    /**
     * 抬起手指时，若位置落在清除图标的范围内则清空输入框
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit band runs from the start of the total right padding (which includes the
            // drawable and its padding) to the plain right padding edge. Only X is checked, so a
            // tap at any height inside that band counts.
            int iconLeft = getWidth() - getTotalPaddingRight();
            int iconRight = getWidth() - getPaddingRight();
            if (event.getX() > iconLeft && event.getX() < iconRight) {
                // The event still goes on to super afterwards, so normal cursor and focus handling
                // also run.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored because onTextChanged receives no focus flag.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText() != null && getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged; only the right slot is
        // swapped.
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(s, start, lengthBefore, lengthAfter);
        // 文字改变时（如输入内容后）更新清除图标
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }
}
