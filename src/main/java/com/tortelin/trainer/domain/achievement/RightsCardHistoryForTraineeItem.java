/*
 * Carries one row of rights-card sales history for a trainee: the card name, creation time, sales
 * amount and the trainee's id and name, each stored and returned as given.
 */
package com.tortelin.trainer.domain.achievement;

public class RightsCardHistoryForTraineeItem {
    private String cardName;
    private String createTime;
    /**
     * Kept as text, so any sums or numeric sorting need parsing first; no format or null default
     * is applied.
     */
    private String salesAmount;
    private Long traineeId;
    private String traineeName;

    public String getCardName() {
        return cardName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }
}
