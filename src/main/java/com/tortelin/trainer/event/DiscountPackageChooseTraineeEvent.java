/*
 * Pairs the chosen LightTrainee with a RightsOrderDTO in package-private fields, so code in this
 * package can reach them without the getters.
 */
package com.tortelin.trainer.event;

import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.discountPackage.RightsOrderDTO;

public class DiscountPackageChooseTraineeEvent {
    LightTrainee lightTrainee;
    RightsOrderDTO rightsOrderDTO;

    /**
     * Stores both references as passed, without copying them or checking for null.
     */
    public DiscountPackageChooseTraineeEvent(LightTrainee lightTrainee, RightsOrderDTO rightsOrderDTO) {
        this.lightTrainee = lightTrainee;
        this.rightsOrderDTO = rightsOrderDTO;
    }

    public LightTrainee getLightTrainee() {
        return lightTrainee;
    }

    public RightsOrderDTO getRightsOrderDTO() {
        return rightsOrderDTO;
    }

    public void setLightTrainee(LightTrainee lightTrainee) {
        this.lightTrainee = lightTrainee;
    }

    public void setRightsOrderDTO(RightsOrderDTO rightsOrderDTO) {
        this.rightsOrderDTO = rightsOrderDTO;
    }
}
