/*
 * Carries a reservation id and an instance id as primitive longs.
 */
package com.tortelin.trainer.event;

public class CancelReservedEvent {

    private long reserveId;
    private long instanceId;

    /**
     * Both parameters are long, so passing them in swapped order compiles without error. reserveId
     * comes first.
     */
    public CancelReservedEvent(long reserveId, long instanceId) {
        this.reserveId = reserveId;
        this.instanceId = instanceId;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public long getReserveId() {
        return reserveId;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public void setReserveId(long reserveId) {
        this.reserveId = reserveId;
    }
}
