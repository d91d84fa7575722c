/*
 * An immutable list item that pairs a device type code with its display title and the resource id
 * of its icon.
 */
package com.tortelin.trainer.domain.body;

public class BodyCheckDeviceEntry {

    private final int deviceType;
    private final String title;
    /**
     * Android resource id of the icon drawn for this entry.
     */
    private final int iconResId;

    public BodyCheckDeviceEntry(int deviceType, String title, int iconResId) {
        this.deviceType = deviceType;
        this.title = title;
        this.iconResId = iconResId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
