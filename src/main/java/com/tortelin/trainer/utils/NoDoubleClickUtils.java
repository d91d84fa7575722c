/*
 * Throttles repeated actions by keeping the time of the last call for each of three kinds of
 * action (clicks, MQTT and permission requests) and reporting whether a new call falls within a
 * fixed window of it. The timestamps are shared static state. Each check reads and then overwrites
 * its own timestamp under the class lock, so a call judged a double still restarts the window.
 * initLastClickTime clears only the click timestamp.
 */
package com.tortelin.trainer.utils;

public class NoDoubleClickUtils {
    /**
     * 上次点击的时间
     */
    private static long lastClickTime;
    private static long lastRequestPermissionTime;
    private static long lastMqttTime;
    /**
     * 连续点击的时间间隔
     */
    private static final int SPACE_TIME_PERMISSION = 1000;
    private static final int SPACE_TIME = 300;

    public static void initLastClickTime() {
        lastClickTime = 0;
    }

    /**
     * 判断两次点击的间隔，如果不超过{@link #SPACE_TIME}，则认为是双击行为
     *
     * @return true为双击行为，false不是双击行为
     */
    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isDouble;
        // The boundary counts as a double: with the last click at 1000 ms and this one at 1300 ms,
        // the gap of 300 is not above SPACE_TIME.
        if (currentTime - lastClickTime > SPACE_TIME) {
            isDouble = false;
        } else {
            isDouble = true;
        }
        lastClickTime = currentTime;
        return isDouble;
    }

    public synchronized static boolean isDoubleMqtt() {
        long currentTime = System.currentTimeMillis();
        boolean isDouble;
        if (currentTime - lastMqttTime > SPACE_TIME) {
            isDouble = false;
        } else {
            isDouble = true;
        }
        lastMqttTime = currentTime;
        return isDouble;
    }


    public synchronized static boolean isDoublePermissionRequest() {
        long currentTime = System.currentTimeMillis();
        boolean isDouble;
        // Uses the wider 1000 ms window, so a second request 800 ms after the first is reported as
        // a double.
        if (currentTime - lastRequestPermissionTime > SPACE_TIME_PERMISSION) {
            isDouble = false;
        } else {
            isDouble = true;
        }
        lastRequestPermissionTime = currentTime;
        return isDouble;
    }

}
