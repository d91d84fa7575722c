/*
 * Bundles a Trainee with a PreCardMetadata so both arrive together in one object. The two
 * references are independent: either may be null, and replacing one through its setter leaves the
 * other unchanged.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.Trainee;
import com.tortelin.trainer.domain.preCard.PreCardMetadata;

public class MemberShipCardRefreshEvent {
    private Trainee trainee;
    private PreCardMetadata preCardMetadata;

    public MemberShipCardRefreshEvent(Trainee trainee, PreCardMetadata preCardMetadata) {
        this.trainee = trainee;
        this.preCardMetadata = preCardMetadata;
    }

    public PreCardMetadata getPreCardMetadata() {
        return preCardMetadata;
    }

    public Trainee getTrainee() {
        return trainee;
    }

    public void setPreCardMetadata(PreCardMetadata preCardMetadata) {
        this.preCardMetadata = preCardMetadata;
    }

    public void setTrainee(Trainee trainee) {
        this.trainee = trainee;
    }
}
