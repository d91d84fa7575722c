/*
 * Wraps a single ActionDetails, stored by reference as passed, with a getter and a setter. Unlike
 * AddActionEvent, it has no list or flag.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.ActionDetails;

public class AddActionEvent2 {
    private ActionDetails actionDetails;

    public AddActionEvent2(ActionDetails actionDetails) {
        this.actionDetails = actionDetails;
    }

    public ActionDetails getActionDetails() {
        return actionDetails;
    }

    public void setActionDetails(ActionDetails actionDetails) {
        this.actionDetails = actionDetails;
    }
}
