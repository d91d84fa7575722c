/*
 * Carries a list of action log ids, an ArrayList of Action objects and an int position; all three
 * fields are public, so callers may read or write them directly as well as through the accessors.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.Action;

import java.util.ArrayList;
import java.util.List;

public class TrainingActionRefreshEvent {

    public List<Long> actionLogIds;

    public ArrayList<Action> actions;

    /**
     * Stays 0 when the two-argument constructor is used, because only the three-argument
     * constructor and the setter assign it.
     */
    public int position;

    public TrainingActionRefreshEvent(List<Long> actionLogIds, ArrayList<Action> actions) {
        this.actionLogIds = actionLogIds;
        this.actions = actions;
    }

    public List<Long> getActionLogIds() {
        return actionLogIds;
    }

    public ArrayList<Action> getActions() {
        return actions;
    }

    public int getPosition() {
        return position;
    }

    public void setActionLogIds(List<Long> actionLogIds) {
        this.actionLogIds = actionLogIds;
    }

    public void setActions(ArrayList<Action> actions) {
        this.actions = actions;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public TrainingActionRefreshEvent(List<Long> actionLogIds, ArrayList<Action> actions, int position) {
        this.actionLogIds = actionLogIds;
        this.actions = actions;
        this.position = position;
    }
}
