/*
 * Stores the tester selection as a JSON string in the app preferences file "TortelinTrainerInfo".
 * JSON conversion and fallback to defaults are left to BodyCheckDeviceConfigHelper.
 */
package com.tortelin.trainer.domain.body;

import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.frame.utils.PreferenceHelper;

public final class BodyCheckDeviceLocalStore {

    /**
     * The read and the write both use this key in the same preferences file.
     */
    private static final String KEY_BODY_CHECK_DEVICE_CONFIG = "body_check_device_config";

    private BodyCheckDeviceLocalStore() {
    }

    /**
     * Reads JSON from the "TortelinTrainerInfo" preferences. A missing or unreadable value yields the
     * default config, never null.
     */
    public static ClubFitnessTesterConfig getConfig() {
        String json = PreferenceHelper.readString(AppContext.mCtx, "TortelinTrainerInfo",
                KEY_BODY_CHECK_DEVICE_CONFIG, "");
        return BodyCheckDeviceConfigHelper.fromJson(json);
    }

    /**
     * Saving null stores the default config's JSON, so the next getConfig returns the default.
     */
    public static void saveConfig(ClubFitnessTesterConfig config) {
        PreferenceHelper.write(AppContext.mCtx, "TortelinTrainerInfo", KEY_BODY_CHECK_DEVICE_CONFIG,
                BodyCheckDeviceConfigHelper.toJson(config));
    }

    /**
     * Builds a new default instance on each call and does not touch preferences.
     */
    public static ClubFitnessTesterConfig getDefaultConfig() {
        return BodyCheckDeviceConfigHelper.getDefaultConfig();
    }
}
