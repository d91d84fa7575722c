/*
 * Carries no fields; an instance signals only through its type.
 */
package com.tortelin.trainer.event;

public class MembershipCardPayEvent {
    public MembershipCardPayEvent() {
    }
}
