/*
 * Marker type with no state; only its class distinguishes it.
 */
package com.tortelin.trainer.event;

public class InvitationEvent {
    public InvitationEvent() {
    }
}
