/*
 * Reads the display metrics of a Context for unit conversion and screen size; each call asks the
 * resources again.
 */
package com.tortelin.trainer.frame.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class DensityUtils {

    /**
     * dp 转 px，四舍五入：密度 3 时 100dp 为 300px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values: density 1.5 turns 3dp into
        // 4.5 + 0.5 = 5px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度 (px)
     */
    public static int getScreenW(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕高度 (px)
     */
    public static int getScreenH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
