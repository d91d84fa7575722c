/*
 * Wraps the item list stored under rightsCardPie; it is returned as stored and may be null.
 */
package com.tortelin.trainer.domain.achievement;

import java.util.List;

public class RightsCardPerformanceSummary {

    private List<RightsCardPerformanceSummaryItem> rightsCardPie;

    public List<RightsCardPerformanceSummaryItem> getRightsCardPie() {
        return rightsCardPie;
    }

    public void setRightsCardPie(List<RightsCardPerformanceSummaryItem> rightsCardPie) {
        this.rightsCardPie = rightsCardPie;
    }

}
