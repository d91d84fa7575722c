/*
 * Holds the amounts of one achievement category under a display name, each kept as a nullable
 * Double. Only getTotalAchievementAmount substitutes a default; the other getters return whatever
 * was set, including null.
 */
package com.tortelin.trainer.domain.achievement;

public class AchievementWrapper {
    private String achievementName; //业绩名称

    private Double realAmount;

    private Double receiveAmount;

    private Double totalAchievementAmount;

    private Double usedDepositAmount;

    private Double usedValueCardAmount;

    public String getAchievementName() {
        return achievementName;
    }

    public Double getRealAmount() {
        return realAmount;
    }

    public Double getReceiveAmount() {
        return receiveAmount;
    }

    public Double getTotalAchievementAmount() {
        // A null total is reported as 0.0. For example, a fresh AchievementWrapper, which is what
        // CourseAchievementForAppTeam.getDeposit hands out when no deposit was set, reports 0.0
        // here while its other amounts return null.
        return totalAchievementAmount == null ? 0 : totalAchievementAmount;
    }

    public Double getUsedDepositAmount() {
        return usedDepositAmount;
    }

    public Double getUsedValueCardAmount() {
        return usedValueCardAmount;
    }

    public void setAchievementName(String achievementName) {
        this.achievementName = achievementName;
    }

    public void setRealAmount(Double realAmount) {
        this.realAmount = realAmount;
    }

    public void setReceiveAmount(Double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setTotalAchievementAmount(Double totalAchievementAmount) {
        this.totalAchievementAmount = totalAchievementAmount;
    }

    public void setUsedDepositAmount(Double usedDepositAmount) {
        this.usedDepositAmount = usedDepositAmount;
    }

    public void setUsedValueCardAmount(Double usedValueCardAmount) {
        this.usedValueCardAmount = usedValueCardAmount;
    }
}
