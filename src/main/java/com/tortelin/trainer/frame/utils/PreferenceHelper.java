/*
 * Stores and reads string values in private SharedPreferences files named by the caller, opening
 * the file on each call.
 */
package com.tortelin.trainer.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class PreferenceHelper {

    public static void write(Context context, String fileName, String k, String v) {
        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // apply updates the in-memory copy at once and writes to disk in the background, so an
        // immediate readString already sees the new value.
        preference.edit().putString(k, v).apply();
    }

    public static String readString(Context context, String fileName, String k, String defv) {
        SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preference.getString(k, defv);
    }
}
