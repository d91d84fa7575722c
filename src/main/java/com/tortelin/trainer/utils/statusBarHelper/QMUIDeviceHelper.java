/*
 * Decides whether the device is a tablet from the screen-size bits of the configuration, and
 * caches the answer in a static field.
 */
package com.tortelin.trainer.utils.statusBarHelper;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 设备信息
 */
public class QMUIDeviceHelper {

    /**
     * Null until the first isTablet call; after that, the context passed to later calls is ignored
     * and the cached value is returned.
     */
    private static Boolean sIsTablet;

    /**
     * 屏幕尺寸为 large 及以上时视为平板，结果只计算一次。
     */
    public static boolean isTablet(Context context) {
        if (sIsTablet == null) {
            sIsTablet = (context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
        return sIsTablet;
    }
}
