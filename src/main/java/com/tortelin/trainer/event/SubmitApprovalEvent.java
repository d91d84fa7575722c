/*
 * Marker carrying no data; only an empty constructor exists.
 */
package com.tortelin.trainer.event;

public class SubmitApprovalEvent {
    public SubmitApprovalEvent() {
    }
}
