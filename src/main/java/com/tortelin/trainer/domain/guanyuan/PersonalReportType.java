/*
 * Holds the int constant 1 as TRAINER_APP_TYPE, reachable directly or through a static getter.
 */
package com.tortelin.trainer.domain.guanyuan;

public class PersonalReportType {
    private PersonalReportType() {
    }

    public static final int TRAINER_APP_TYPE = 1;

    public static int getTrainerAppType() {
        return TRAINER_APP_TYPE;
    }
}
