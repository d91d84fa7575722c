/*
 * Fieldless marker; creating one conveys nothing beyond its type.
 */
package com.tortelin.trainer.event;

public class ProgramRefreshEvent {
    public ProgramRefreshEvent() {
    }
}
