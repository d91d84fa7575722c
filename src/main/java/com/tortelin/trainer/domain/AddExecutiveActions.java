/*
 * Plain holder for two lists of Long ids, actionIds and actionLogIds. The getters return the
 * stored lists unchanged, so either may be null until set.
 */
package com.tortelin.trainer.domain;

import java.util.List;

public class AddExecutiveActions {
    private List<Long> actionIds;
    private List<Long> actionLogIds;


    public List<Long> getActionIds() {
        return actionIds;
    }

    public List<Long> getActionLogIds() {
        return actionLogIds;
    }

    public void setActionIds(List<Long> actionIds) {
        this.actionIds = actionIds;
    }

    public void setActionLogIds(List<Long> actionLogIds) {
        this.actionLogIds = actionLogIds;
    }
}
