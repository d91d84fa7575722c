/*
 * Wraps one CenterTrainer in a package-visible field, returned through the getter exactly as it
 * was passed in.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.CenterTrainer;

public class SelectTrainerEvent {
   CenterTrainer centerTrainer;

    public SelectTrainerEvent(CenterTrainer centerTrainer) {
        this.centerTrainer = centerTrainer;
    }

    public CenterTrainer getCenterTrainer() {
        return centerTrainer;
    }

    public void setCenterTrainer(CenterTrainer centerTrainer) {
        this.centerTrainer = centerTrainer;
    }
}
