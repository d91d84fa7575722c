/*
 * Carries one AthleticGroundSelection in a private field. The reference passed to the constructor
 * or setter is the one returned, unchecked and possibly null.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.athleticGround.AthleticGroundSelection;

public class SelectAthleticGroundEvent {
    private AthleticGroundSelection selection;

    public SelectAthleticGroundEvent(AthleticGroundSelection selection) {
        this.selection = selection;
    }

    public AthleticGroundSelection getSelection() {
        return selection;
    }

    public void setSelection(AthleticGroundSelection selection) {
        this.selection = selection;
    }
}
