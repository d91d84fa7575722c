/*
 * Query window for ground availability: a plan date held as an Integer, plus start and end time
 * strings.
 */
package com.tortelin.trainer.domain.athleticGround;

public class AthleticGroundQuery {
    private String endTime;
    private Integer planDate;
    private String startTime;

    /**
     * Returns the digits without hyphens, so setDate(getDate()) keeps the same planDate.
     */
    public String getDate() {
        return planDate == null ? null : String.valueOf(planDate);
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getPlanDate() {
        return planDate;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * A null or blank value clears planDate. Otherwise hyphens are removed and the rest is parsed,
     * so "12-34" becomes 1234, and non-numeric text throws NumberFormatException.
     */
    public void setDate(String date) {
        if (date == null || date.trim().length() == 0) {
            this.planDate = null;
            return;
        }
        this.planDate = Integer.parseInt(date.replace("-", "").trim());
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPlanDate(Integer planDate) {
        this.planDate = planDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
