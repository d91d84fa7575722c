/*
 * Empty marker; instances hold no state and are interchangeable.
 */
package com.tortelin.trainer.event;

public class RequestProgramListRefreshEvent {
    public RequestProgramListRefreshEvent(){}
}
