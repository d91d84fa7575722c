/*
 * Hides or shows the soft keyboard for a view; the Activity overload picks a view and hands it to
 * the View overload, which does the hiding.
 */
package com.tortelin.trainer.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示/隐藏
 */
public class KeyboardUtils {

    /**
     * 隐藏当前获得焦点的输入框的软键盘；没有焦点时使用窗口的 decor view。
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With no focused view the decor view is used, so there is always a non-null view to pass
        // on.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        Utils.hiddenSoftInput(view, view.getContext());
    }

    /**
     * 让 view 获得焦点并弹出软键盘。
     */
    public static void showSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // requestFocus does nothing on a view that is not focusable, so both flags are set first;
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
