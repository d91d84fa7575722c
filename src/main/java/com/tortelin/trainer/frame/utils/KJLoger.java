package com.tortelin.trainer.frame.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class KJLoger {

    private static final String TAG = "TortelinTrainer";

    /** 调试日志开关 */
    public static boolean IS_DEBUG = true;
    /** 生命周期日志开关 */
    public static boolean SHOW_ACTIVITY_STATE = true;

    public static void debug(String msg) {
        if (IS_DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    /**
     * 带一个值的调试日志，如 debug("updateWorkout key", key)
     */
    public static void debug(String msg, Object value) {
        if (IS_DEBUG) {
            Log.d(TAG, msg + " " + value);
        }
    }

    /**
     * Activity 生命周期状态
     */
    public static void state(String packName, String state) {
        if (SHOW_ACTIVITY_STATE) {
            Log.d("activity_state", packName + state);
        }
    }
}
