/*
 * Holds one RightsOrderInstance given at construction; the field has package access, so classes in
 * this package can read or assign it without the accessors.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.preCard.RightsOrderInstance;

public class TraineeRightsSelectEvent {
    RightsOrderInstance orderInstance;

    public TraineeRightsSelectEvent(RightsOrderInstance orderInstance) {
        this.orderInstance = orderInstance;
    }

    public RightsOrderInstance getOrderInstance() {
        return orderInstance;
    }

    public void setOrderInstance(RightsOrderInstance orderInstance) {
        this.orderInstance = orderInstance;
    }
}
