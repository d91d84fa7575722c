/*
 * Carries a contract id plus two int codes, type and logType, all as public fields that also have
 * getters and setters.
 */
package com.tortelin.trainer.event;

public class NewApprovalEvent {
    /**
     * 协议的id
     */
    public long contractId;
    /**
     * Neither int code is range-checked here; any value, including zero, is stored exactly as
     * given.
     */
    public int type;
    public int logType;

    public NewApprovalEvent(long contractId, int type, int logType) {
        this.contractId = contractId;
        this.type = type;
        this.logType = logType;
    }

    public long getContractId() {
        return contractId;
    }

    public int getLogType() {
        return logType;
    }

    public int getType() {
        return type;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
