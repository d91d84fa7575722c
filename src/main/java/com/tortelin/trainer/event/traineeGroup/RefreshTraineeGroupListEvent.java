/*
 * Event type with no state; an instance carries no data beyond its class.
 */
package com.tortelin.trainer.event.traineeGroup;

public class RefreshTraineeGroupListEvent {
    public RefreshTraineeGroupListEvent() {
    }
}
