/*
 * Stores one time range with an occupied flag and exposes bookable as its inverse. Values written
 * through setBookable are read with AthleticGroundSelection.isBookableValue.
 */
package com.tortelin.trainer.domain.athleticGround;

public class AthleticGroundTimeSlot {
    private String endTime;
    private Boolean occupied;
    private String startTime;

    /**
     * Returns null when occupied was never set, and otherwise its negation, so occupied true gives
     * false.
     */
    public Object getBookable() {
        return occupied == null ? null : Boolean.valueOf(!occupied.booleanValue());
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * An unset flag reads as false, so isBookable is true for a slot with no occupied value.
     */
    public Boolean getOccupied() {
        return occupied != null && occupied.booleanValue();
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isBookable() {
        return !getOccupied();
    }

    /**
     * Anything isBookableValue rejects, including null, marks the slot occupied. For example, "1"
     * clears occupied, while "0" or null sets it.
     */
    public void setBookable(Object bookable) {
        occupied = !AthleticGroundSelection.isBookableValue(bookable);
    }

    public AthleticGroundLockConflictDetail getLockConflictDetail() {
        return null;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLockConflictDetail(AthleticGroundLockConflictDetail lockConflictDetail) {
        // 锁冲突详情不保存
    }

    public void setOccupied(Boolean occupied) {
        this.occupied = occupied;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
