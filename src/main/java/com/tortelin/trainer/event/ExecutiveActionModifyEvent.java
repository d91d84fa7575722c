/*
 * Pairs a long action-log id with an int method code. Both are mutable and neither is validated,
 * so zero or negative ids pass through unchanged.
 */
package com.tortelin.trainer.event;

public class ExecutiveActionModifyEvent {
    private long actionLogId;
    private int method;

    public ExecutiveActionModifyEvent(long actionLogId, int method) {
        this.actionLogId = actionLogId;
        this.method = method;
    }

    public long getActionLogId() {
        return actionLogId;
    }

    public int getMethod() {
        return method;
    }

    public void setActionLogId(long actionLogId) {
        this.actionLogId = actionLogId;
    }

    public void setMethod(int method) {
        this.method = method;
    }
}
