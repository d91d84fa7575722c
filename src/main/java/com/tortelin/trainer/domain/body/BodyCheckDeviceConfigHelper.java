/*
 * Converts the tester-selection config to and from JSON with Gson and supplies the default
 * selection. The default turns on inbody, yj and ws and leaves the other four flags off. Every
 * read path falls back to that default, so fromJson never returns null.
 */
package com.tortelin.trainer.domain.body;

import com.google.gson.Gson;

public final class BodyCheckDeviceConfigHelper {

    /**
     * One Gson instance is shared by both conversion directions.
     */
    private static final Gson GSON = new Gson();

    private BodyCheckDeviceConfigHelper() {
    }

    public static ClubFitnessTesterConfig getDefaultConfig() {
        ClubFitnessTesterConfig config = new ClubFitnessTesterConfig();
        config.setInbody(true);
        config.setYj(true);
        config.setWs(true);
        config.setWs2(false);
        config.setHd(false);
        config.setLw(false);
        config.setZk(false);
        return config;
    }

    /**
     * Empty input, a JSON literal null (which Gson returns as null) and any parse error each yield
     * a new default config.
     */
    public static ClubFitnessTesterConfig fromJson(String json) {
        if (json == null || json.length() == 0) {
            return getDefaultConfig();
        }
        try {
            ClubFitnessTesterConfig config = GSON.fromJson(json, ClubFitnessTesterConfig.class);
            return config == null ? getDefaultConfig() : config;
        } catch (Exception ignored) {
            return getDefaultConfig();
        }
    }

    /**
     * A null config is written as the default, so reading it back gives three selected devices.
     */
    public static String toJson(ClubFitnessTesterConfig config) {
        return GSON.toJson(config == null ? getDefaultConfig() : config);
    }

    /**
     * Counts the true flags among the seven. The default config gives 3 and null gives 0.
     */
    public static int countSelected(ClubFitnessTesterConfig config) {
        if (config == null) {
            return 0;
        }
        int count = 0;
        if (config.isInbody()) count++;
        if (config.isYj()) count++;
        if (config.isWs()) count++;
        if (config.isWs2()) count++;
        if (config.isHd()) count++;
        if (config.isLw()) count++;
        if (config.isZk()) count++;
        return count;
    }
}
