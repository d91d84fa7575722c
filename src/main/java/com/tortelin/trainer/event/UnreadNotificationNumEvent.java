/*
 * Holds three booleans, refresh, add and decrease; one constructor sets only refresh and the other
 * sets only add and decrease, leaving the unset fields false.
 */
package com.tortelin.trainer.event;

public class UnreadNotificationNumEvent {
    private boolean isRefresh;
    private boolean isAdd;
    private boolean isDecrease;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public UnreadNotificationNumEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * isRefresh stays false here, because Java gives unassigned boolean fields that default.
     */
    public UnreadNotificationNumEvent(boolean isAdd, boolean isDecrease) {
        this.isAdd = isAdd;
        this.isDecrease = isDecrease;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public boolean isDecrease() {
        return isDecrease;
    }

    public void setDecrease(boolean decrease) {
        isDecrease = decrease;
    }
}
