/*
 * Groups a team's achievement figures: an overall total, a target, a surcharge amount,
 * AchievementWrapper values for course, card and deposit, and pie chart data. The getters differ
 * in how they handle null. The total and target default to zero, and deposit always yields a
 * wrapper. Course yields a wrapper only when asked to. Card, surcharge and the pie list return
 * null when unset.
 */
package com.tortelin.trainer.domain.achievement;

import java.util.List;

/**
 * 团队仪表盘
 */
public class CourseAchievementForAppTeam {
    /**
     * 团队业绩统计
     */
    private Double totalAchievement;
    /**
     * 课程业绩
     */
    AchievementWrapper course;

    Double surchargeAmount;

    /**
     * 会员卡业绩
     */
    AchievementWrapper card;

    /**
     * 储值卡业绩
     */
    AchievementWrapper deposit;

    /**
     * 课程业绩目标
     */
    Double targetAmount;

    private List<PiePlot> piePlots;

    /**
     * 会员卡业绩
     */
    public AchievementWrapper getCard() {
        return card;
    }

    /**
     * 课程业绩
     */
    public AchievementWrapper getCourse(boolean isDefault) {
        // With isDefault true, a null course becomes a new empty wrapper that is not stored, so
        // values set on it are lost. With false, the caller gets null back and has to handle it.
        if (isDefault) {
            return course == null ? new AchievementWrapper() : course;
        } else {
            return course;
        }
    }

    /**
     * 储值卡业绩金额
     */
    public AchievementWrapper getDeposit() {
        // As with getCourse(true), a fresh wrapper that is not stored stands in for a null
        // deposit.
        return deposit == null ? new AchievementWrapper() : deposit;
    }

    public List<PiePlot> getPiePlots() {
        return piePlots;
    }

    public Double getSurchargeAmount() {
        return surchargeAmount;
    }

    /**
     * 课程业绩目标
     */
    public Double getTargetAmount() {
        return targetAmount == null ? 0 : targetAmount;
    }

    /**
     * 团队业绩统计
     */
    public Double getTotalAchievement() {
        return totalAchievement == null ? 0 : totalAchievement;
    }

    public void setCard(AchievementWrapper card) {
        this.card = card;
    }

    public void setCourse(AchievementWrapper course) {
        this.course = course;
    }

    public void setDeposit(AchievementWrapper deposit) {
        this.deposit = deposit;
    }

    public void setPiePlots(List<PiePlot> piePlots) {
        this.piePlots = piePlots;
    }

    public void setSurchargeAmount(Double surchargeAmount) {
        this.surchargeAmount = surchargeAmount;
    }

    public void setTargetAmount(Double targetAmount) {
        this.targetAmount = targetAmount;
    }

    public void setTotalAchievement(Double totalAchievement) {
        this.totalAchievement = totalAchievement;
    }
}
