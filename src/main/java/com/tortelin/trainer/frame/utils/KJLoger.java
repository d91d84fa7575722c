/*
 * Sends log lines to Logcat at debug level under fixed tags.
 */
package com.tortelin.trainer.frame.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class KJLoger {

    private static final String TAG = "TortelinTrainer";

    public static void debug(String msg) {
        // String.valueOf makes a null msg print as "null".
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * 带一个值的调试日志，如 debug("updateWorkout key", key)
     */
    public static void debug(String msg, Object value) {
        Log.d(TAG, msg + " " + value);
    }

    /**
     * Activity 生命周期状态
     */
    public static void state(String packName, String state) {
        // No separator is added: "MainActivity" and "onCreate" log as "MainActivityonCreate" under
        // a separate tag.
        Log.d("activity_state", packName + state);
    }
}
