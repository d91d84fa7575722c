/*
 * Builds the ordered list of body-check choices shown to the user from the tester config. It adds
 * one entry per enabled device, then a photo entry. Device codes come from BodyCheckDeviceType,
 * and the titles and icons are fixed here.
 */
package com.tortelin.trainer.domain.body;

import com.tortelin.trainer.R;

import java.util.ArrayList;
import java.util.List;

public final class BodyCheckDeviceEntryFactory {

    /**
     * Code for the photo entry. It lies outside BodyCheckDeviceType's range of 1 to 7, so it
     * cannot clash with a device code.
     */
    public static final int DEVICE_TYPE_TAKE_PHOTO = 100;

    private BodyCheckDeviceEntryFactory() {
    }

    public static List<BodyCheckDeviceEntry> createEntries(ClubFitnessTesterConfig config) {
        List<BodyCheckDeviceEntry> entries = new ArrayList<>();
        // A null config lists the same three devices the default config enables, followed by
        // photo.
        if (config == null) {
            entries.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.INBODY, "InBody 体测", R.mipmap.body_check_inbody));
            entries.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.YJ, "佑久体测", R.mipmap.body_check_yj));
            entries.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.WS, "维塑体测", R.mipmap.body_check_ws));
            entries.add(new BodyCheckDeviceEntry(DEVICE_TYPE_TAKE_PHOTO, "拍照", R.mipmap.ic_camera_7));
            return entries;
        }

        // The order of these checks sets the display order, which is not numeric: WS2 (7) is
        // listed before HD (4).
        if (config.isInbody()) {
            entries.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.INBODY, "InBody 体测", R.mipmap.body_check_inbody));
        }
        if (config.isYj()) {
            entries.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.YJ, "佑久体测", R.mipmap.body_check_yj));
        }
        if (config.isWs()) {
            entries.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.WS, "维塑体测", R.mipmap.body_check_ws));
        }
        if (config.isWs2()) {
            // WS2 reuses the WS icon but has its own title and code.
            entries.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.WS2, "维塑2.0体测", R.mipmap.body_check_ws));
        }
        if (config.isHd()) {
            entries.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.HD, "海迪体测", R.mipmap.body_check_hd));
        }
        if (config.isLw()) {
            entries.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.LW, "力网体测", R.mipmap.body_check_lw));
        }
        if (config.isZk()) {
            entries.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.ZK, "宅客体测", R.mipmap.body_check_zk));
        }
        // Photo is always present and always last, so the list is never empty. An all-false config
        // yields only this entry.
        entries.add(new BodyCheckDeviceEntry(DEVICE_TYPE_TAKE_PHOTO, "拍照", R.mipmap.ic_camera_7));
        return entries;
    }
}
