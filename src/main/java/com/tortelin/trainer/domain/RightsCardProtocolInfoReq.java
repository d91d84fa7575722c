/*
 * Holds the request body fields for fetching a rights-card protocol: a protocol type preset to 9
 * and the order id that the caller sets.
 */
package com.tortelin.trainer.domain;

public class RightsCardProtocolInfoReq {
    private Integer protocolType=9;//填9
    /**
     * Null until set, because no constructor sets it.
     */
    private Long rightsCardOrderId;//权益卡订单id

    public Integer getProtocolType() {
        return protocolType;
    }

    public Long getRightsCardOrderId() {
        return rightsCardOrderId;
    }

    public void setProtocolType(Integer protocolType) {
        this.protocolType = protocolType;
    }

    public void setRightsCardOrderId(Long rightsCardOrderId) {
        this.rightsCardOrderId = rightsCardOrderId;
    }
}
