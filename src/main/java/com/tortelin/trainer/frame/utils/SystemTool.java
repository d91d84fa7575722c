/*
 * Static helpers that read device and app facts: a device identifier, this app's version name and
 * code, and whether the active network is Wi-Fi. A last helper hands an APK file to the system
 * installer. Version name and version code share one lookup of the app's own package, and each
 * maps a failed lookup to its own default.
 */
package com.tortelin.trainer.frame.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 系统信息工具类
 */
public class SystemTool {

    /**
     * 设备标识：能读取时为 IMEI，否则（Android 10 起不再开放，或没有权限）为 ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneIMEI(Context cxt) {
        // Stays null when the telephony service is missing or the call throws, so the ANDROID_ID
        // fallback below takes over.
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Needs READ_PHONE_STATE; without it, or on Android 10 and later, the call throws
                // and the exception is swallowed below.
                id = tm.getDeviceId();
            }
        } catch (Exception e) {
            // 没有 READ_PHONE_STATE 权限或系统不允许
        }
        // A blank IMEI counts as unreadable, so the secure-settings ANDROID_ID is used instead.
        if (StringUtils.isEmpty(id)) {
            id = Settings.Secure.getString(cxt.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Callers never get null: with neither identifier available the result is the empty
        // string.
        return id == null ? "" : id;
    }

    /**
     * 当前应用的版本名，取不到时为 ""
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 当前应用的版本号，取不到时为 0
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The deprecated int versionCode is read directly; 0 means the package lookup failed.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Looks up this app's own package with no extra flags; the result is null only when the
     * package manager reports the name unknown.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 当前是否通过 WiFi 联网
     */
    @SuppressWarnings("deprecation")
    public static boolean isWiFi(Context cxt) {
        ConnectivityManager cm = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service means no network can be checked, so the answer is false.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // False with no active network, with a network that is not connected, or with any type
        // other than Wi-Fi such as mobile data.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 打开系统安装界面安装 apk。Android 7 起通过 FileProvider（authority 为 包名.fileprovider）共享文件。
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an Activity, and starting an activity from other
        // contexts requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest; a file outside its
            // configured paths makes this throw IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // The installer runs in another app and can read the content URI only with this
            // temporary grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before Android 7 a plain file URI can be handed to another app.
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Throws ActivityNotFoundException when no app handles the APK type.
        context.startActivity(intent);
    }
}
