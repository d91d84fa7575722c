/*
 * Decides whether a service start goes on to init: it stops the service when the foreground step
 * fails or no auth token is present, and every path returns START_NOT_STICKY.
 */
package com.tortelin.trainer.service;

import android.app.Service;

class MyMqttServiceStartupCoordinator {
    static final int FOREGROUND_SERVICE_MIN_SDK = 26;

    interface Actions {
        boolean startForeground();

        void stopSelf();

        void init();
    }

    int onStart(int sdkInt, boolean hasAuthToken, Actions actions) {
        // startForeground is called only from API 26 on; below that, the token check alone gates
        // init.
        if (sdkInt >= FOREGROUND_SERVICE_MIN_SDK && !actions.startForeground()) {
            actions.stopSelf();
            return Service.START_NOT_STICKY;
        }
        if (!hasAuthToken) {
            actions.stopSelf();
            return Service.START_NOT_STICKY;
        }
        actions.init();
        return Service.START_NOT_STICKY;
    }
}
