/*
 * Wraps a CenterTrainerPersonalSetting together with an int position so both travel as one object.
 * The only constructor sets both, and setters can replace them afterwards.
 */
package com.tortelin.trainer.domain;

public class PersonalSettingEvent {
    public PersonalSettingEvent(CenterTrainerPersonalSetting centerTrainerPersonalSetting,int position) {
        this.centerTrainerPersonalSetting = centerTrainerPersonalSetting;
        this.position = position;
    }

    public CenterTrainerPersonalSetting getCenterTrainerPersonalSetting() {
        return centerTrainerPersonalSetting;
    }

    public void setCenterTrainerPersonalSetting(CenterTrainerPersonalSetting centerTrainerPersonalSetting) {
        this.centerTrainerPersonalSetting = centerTrainerPersonalSetting;
    }

    /**
     * Public, so callers can assign it without going through the setter. position below is
     * package-private instead.
     */
    public CenterTrainerPersonalSetting centerTrainerPersonalSetting;


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    int  position;
}
