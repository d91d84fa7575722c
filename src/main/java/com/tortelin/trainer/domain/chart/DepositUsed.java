/*
 * Carries used-deposit rows and their total. getDetails creates and stores an empty list when none
 * was set, so additions to it persist, and a null total reads as 0.0.
 */
package com.tortelin.trainer.domain.chart;

import java.util.ArrayList;
import java.util.List;

public class DepositUsed {
    List<DepositDetail> details;
    Double total;

    public List<DepositDetail> getDetails() {
        if(details == null){
            details = new ArrayList<>();
        }
        return details;
    }

    public Double getTotal() {
        return total == null ? 0 : total;
    }

    public void setDetails(List<DepositDetail> details) {
        this.details = details;
    }

    public void setTotal(Double total) {
        this.total = total;
    }
}
