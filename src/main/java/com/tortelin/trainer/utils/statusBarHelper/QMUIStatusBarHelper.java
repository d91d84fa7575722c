/*
 * Switches an activity's status bar to dark icons by adding the light-status-bar flag to the decor
 * view's system UI flags.
 */
package com.tortelin.trainer.utils.statusBarHelper;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 状态栏工具
 */
public class QMUIStatusBarHelper {

    /**
     * 把状态栏设为浅色模式（深色图标和文字）。系统不支持（低于 Android 6.0）时返回 false。
     */
    public static boolean setStatusBarLightMode(Activity activity) {
        if (activity == null) return false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // The current flags are read and OR-ed with the new one so any other system UI flags
        // already set stay in place.
        int systemUi = decorView.getSystemUiVisibility();
        systemUi |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(systemUi);
        return true;
    }
}
