/*
 * Integer codes for the seven supported body-check devices. They are used as entry device types
 * and as input to the report-type and scan lookups.
 */
package com.tortelin.trainer.domain.body;

public final class BodyCheckDeviceType {

    public static final int INBODY = 1;
    public static final int YJ = 2;
    public static final int WS = 3;
    public static final int HD = 4;
    public static final int LW = 5;
    public static final int ZK = 6;
    public static final int WS2 = 7;

    private BodyCheckDeviceType() {
    }
}
