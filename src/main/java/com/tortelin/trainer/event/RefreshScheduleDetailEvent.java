/*
 * Marker with no fields; its type alone carries the meaning.
 */
package com.tortelin.trainer.event;

public class RefreshScheduleDetailEvent {

    public RefreshScheduleDetailEvent(){}
}
