/*
 * Wraps a single CenterTrainerPersonalSetting given to the constructor; the field is public and
 * also reachable through its getter and setter, so it can be replaced after construction.
 */
package com.tortelin.trainer.domain;

public class UpdatePersonalEvent {

    public CenterTrainerPersonalSetting centerTrainerPersonalSetting;

    public CenterTrainerPersonalSetting getCenterTrainerPersonalSetting() {
        return centerTrainerPersonalSetting;
    }

    public void setCenterTrainerPersonalSetting(CenterTrainerPersonalSetting centerTrainerPersonalSetting) {
        this.centerTrainerPersonalSetting = centerTrainerPersonalSetting;
    }

    public UpdatePersonalEvent(CenterTrainerPersonalSetting personalSetting) {
        this.centerTrainerPersonalSetting = personalSetting;
    }

}
