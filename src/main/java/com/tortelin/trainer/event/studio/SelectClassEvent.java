/*
 * Wraps one CenterTrainingClass in a mutable holder: the private field is set by the constructor
 * or setter and read back as the same reference through the getter, with no null check.
 */
package com.tortelin.trainer.event.studio;

import com.tortelin.trainer.domain.trainingTrainer.CenterTrainingClass;

/**
 * 选择训练班
 *
 */

public class SelectClassEvent {

    private CenterTrainingClass centerTrainingClass;

    public SelectClassEvent(CenterTrainingClass centerTrainingClass) {
        this.centerTrainingClass = centerTrainingClass;
    }

    public CenterTrainingClass getCenterTrainingClass() {
        return centerTrainingClass;
    }

    public void setCenterTrainingClass(CenterTrainingClass centerTrainingClass) {
        this.centerTrainingClass = centerTrainingClass;
    }
}
