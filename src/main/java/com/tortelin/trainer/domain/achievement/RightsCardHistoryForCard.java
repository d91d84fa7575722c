/*
 * Holds rights card history grouped per card, as a list of RightsCardHistoryForCardItem entries
 * kept in rightsCardPie, together with overall amount and count totals.
 */
package com.tortelin.trainer.domain.achievement;

import java.util.List;

public class RightsCardHistoryForCard {
    private List<RightsCardHistoryForCardItem> rightsCardPie;
    /**
     * The totals are strings that are stored and returned unchanged; nothing here parses them.
     */
    private String totalAmount;
    private String totalCount;

    public List<RightsCardHistoryForCardItem> getRightsCardPie() {
        return rightsCardPie;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setRightsCardPie(List<RightsCardHistoryForCardItem> rightsCardPie) {
        this.rightsCardPie = rightsCardPie;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
