/*
 * Maps a device type code to a report type number and tells whether that device needs a scan.
 */
package com.tortelin.trainer.domain.body;

public final class BodyCheckDeviceUiHelper {

    private BodyCheckDeviceUiHelper() {
    }

    /**
     * WS and WS2 share report type 2. INBODY, YJ, ZK, the photo code 100 and any unknown code fall
     * through to 1.
     */
    public static int getReportType(int deviceType) {
        if (deviceType == BodyCheckDeviceType.HD) {
            return 3;
        }
        if (deviceType == BodyCheckDeviceType.LW) {
            return 4;
        }
        if (deviceType == BodyCheckDeviceType.WS || deviceType == BodyCheckDeviceType.WS2) {
            return 2;
        }
        return 1;
    }

    /**
     * True only for WS, WS2 and HD.
     */
    public static boolean isNeedScan(int deviceType) {
        return deviceType == BodyCheckDeviceType.WS ||
                deviceType == BodyCheckDeviceType.WS2 ||
                deviceType == BodyCheckDeviceType.HD;
    }
}
