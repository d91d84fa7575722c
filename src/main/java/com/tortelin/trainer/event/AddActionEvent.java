/*
 * Holds a list of ActionDetails together with a flag named fromWorkoutAty.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.ActionDetails;

import java.util.List;

public class AddActionEvent {
    private List<ActionDetails> actionDetailses;
    private boolean fromWorkoutAty;

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getActionDetailses.
     */
    public AddActionEvent(List<ActionDetails> actionDetailses, boolean fromWorkoutAty) {
        this.actionDetailses = actionDetailses;
        this.fromWorkoutAty = fromWorkoutAty;
    }

    public List<ActionDetails> getActionDetailses() {
        return actionDetailses;
    }

    public boolean isFromWorkoutAty() {
        return fromWorkoutAty;
    }

    public void setActionDetailses(List<ActionDetails> actionDetailses) {
        this.actionDetailses = actionDetailses;
    }

    public void setFromWorkoutAty(boolean fromWorkoutAty) {
        this.fromWorkoutAty = fromWorkoutAty;
    }
}
