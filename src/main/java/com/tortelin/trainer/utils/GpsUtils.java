/*
 * Checks whether a location provider is enabled through the application-wide context, and opens
 * the system location settings screen so the user can turn one on.
 */
package com.tortelin.trainer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.tortelin.trainer.base.AppContext;

/**
 * 定位开关检查（蓝牙扫描需要打开定位）。
 */
public class GpsUtils {

    /**
     * GPS 或网络定位任一打开即返回 true。
     */
    public static boolean checkGPSIsOpen() {
        // This relies on AppContext.mCtx, so it needs no context from the caller but does need
        // that field to be set first.
        LocationManager locationManager = (LocationManager) AppContext.mCtx.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Either the GPS provider or the network provider being enabled is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 打开系统定位设置页，返回时 onActivityResult 收到 requestCode。
     */
    public static void goToSetGps(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The activity's onActivityResult later receives requestCode, and calling checkGPSIsOpen
        // again there gives the new setting.
        activity.startActivityForResult(intent, requestCode);
    }
}
