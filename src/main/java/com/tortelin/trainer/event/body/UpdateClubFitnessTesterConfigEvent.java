/*
 * Wraps one ClubFitnessTesterConfig in a final field, so the event cannot be repointed at another
 * config after construction.
 */
package com.tortelin.trainer.event.body;

import com.tortelin.trainer.domain.body.ClubFitnessTesterConfig;

/**
 * 描述：  配置 变更通知
 */

public class UpdateClubFitnessTesterConfigEvent {

    private final ClubFitnessTesterConfig config;

    public UpdateClubFitnessTesterConfigEvent(ClubFitnessTesterConfig config) {
        this.config = config;
    }

    public ClubFitnessTesterConfig getConfig() {
        return config;
    }
}
