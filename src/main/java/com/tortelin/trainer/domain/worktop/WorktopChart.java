/*
 * Holds the data for one entry of a multi-type list on the worktop screen. The layout is chosen by
 * itemType, not by which fields are filled. It gathers sale, deposit and consumption totals, sale
 * and training targets, course and rights-card performance and a summary object. The sale target,
 * total deposit and total sale getters turn null into 0.0 and otherwise pass the value through
 * Utils.getDecimal(2, …). The rights-card total sums item values and passes them through
 * Utils.getDecimal(1, …). The other Double getters return the stored value, null included.
 */
package com.tortelin.trainer.domain.worktop;

import com.tortelin.trainer.domain.achievement.CourseAchievementForAppTeam;
import com.tortelin.trainer.domain.achievement.RightsCardPerformanceSummaryItem;
import com.tortelin.trainer.domain.chart.WorktopSummary;
import com.tortelin.trainer.domain.studio.StudioCourseConsumeData;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class WorktopChart implements MultiItemEntity {

    // 该处表示 item布局,不是数据的总成员数量
    int itemType;

    private String title;
    // 销售总额
    Double saleTotalPrice;

     // 总销售额和总押课金额
    Double totalSaleAmount;
    Double totalDepositAmount;
    // 消课总金额
    Double trainingDepositTotalAmount;

    // 消耗统计
    StudioCourseConsumeData studioCourseConsumeData;

    // 课程业绩汇总
    CourseAchievementForAppTeam courseAchievementForAppTeam;
    // 权益卡业绩统计
    List<RightsCardPerformanceSummaryItem> rightsCardPerformanceSummaryItems;

    // 工作台数据概览
    WorktopSummary worktopSummary;

    // 目标--销售额
    Double saleTargetAmount;

    // 获取押课金额为教练业绩
    boolean depositAsTrainerPerformance;

    // 目标 -- 消耗
    Double trainingTargetAmount;



    public CourseAchievementForAppTeam getCourseAchievementForAppTeam() {
        return courseAchievementForAppTeam;
    }

    /**
     * MultiItemEntity hook: the adapter library reads this value to pick the layout for this
     * entry.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public List<RightsCardPerformanceSummaryItem> getRightsCardPerformanceSummaryItems() {
        return rightsCardPerformanceSummaryItems;
    }

    public double getRightsCardTotalAmount() {
        // A null list returns 0.0 directly, without reaching Utils.getDecimal.
        if (rightsCardPerformanceSummaryItems == null) {
            return 0.0d;
        }
        double total = 0.0;
        for(RightsCardPerformanceSummaryItem item : rightsCardPerformanceSummaryItems) {
            // Null items and items with a null value are skipped. For example, values 10.0, null
            // and 2.5 sum to 12.5 before Utils.getDecimal(1, 12.5).
            if (item != null && item.getValue() != null) {
                total += item.getValue();
            }
        }
        // An empty list reaches this call with a total of 0.0, and the precision argument here is
        // 1 rather than the 2 used by the amount getters.
        return Utils.getDecimal(1, total);
    }

    public Double getSaleTargetAmount() {
        if (saleTargetAmount == null) {
            return 0.0;
        }
        return Utils.getDecimal(2, saleTargetAmount);
    }

    /**
     * Unlike the neighbouring amount getters, this returns the raw stored value, which can be
     * null.
     */
    public Double getSaleTotalPrice() { return saleTotalPrice; }

    public StudioCourseConsumeData getStudioCourseConsumeData() {
        return studioCourseConsumeData;
    }

    public String getTitle() {
        return title;
    }

    // 总押课金额
    public Double getTotalDepositAmount() {
        if (totalDepositAmount == null) {
            return 0.0;
        }
        return Utils.getDecimal(2, totalDepositAmount);
    }

    // 总销售额
    public Double getTotalSaleAmount() {
        if (totalSaleAmount == null) {
            return 0.0;
        }
        return Utils.getDecimal(2, totalSaleAmount);
    }

    /**
     * Returned raw and may be null; there is no zero fallback as in getTotalDepositAmount.
     */
    public Double getTrainingDepositTotalAmount() {
        return trainingDepositTotalAmount;
    }

    /**
     * May be null, unlike getSaleTargetAmount, which turns a missing target into 0.0.
     */
    public Double getTrainingTargetAmount() {
        return trainingTargetAmount;
    }

    public WorktopSummary getWorktopSummary() {
        return worktopSummary;
    }

    /**
     * A primitive, so it reads false until setDepositAsTrainerPerformance is called.
     */
    public boolean isDepositAsTrainerPerformance() {
        return depositAsTrainerPerformance;
    }

    public void setCourseAchievementForAppTeam(CourseAchievementForAppTeam courseAchievementForAppTeam) {
        this.courseAchievementForAppTeam = courseAchievementForAppTeam;
    }

    public void setDepositAsTrainerPerformance(boolean depositAsTrainerPerformance) {
        this.depositAsTrainerPerformance = depositAsTrainerPerformance;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setRightsCardPerformanceSummaryItems(List<RightsCardPerformanceSummaryItem> rightsCardPerformanceSummaryItems) {
        this.rightsCardPerformanceSummaryItems = rightsCardPerformanceSummaryItems;
    }

    public void setSaleTargetAmount(Double saleTargetAmount) {
        this.saleTargetAmount = saleTargetAmount;
    }

    public void setSaleTotalPrice(Double saleTotalPrice) {
        this.saleTotalPrice = saleTotalPrice;
    }

    public void setStudioCourseConsumeData(StudioCourseConsumeData studioCourseConsumeData) {
        this.studioCourseConsumeData = studioCourseConsumeData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalDepositAmount(Double totalDepositAmount) {
        this.totalDepositAmount = totalDepositAmount;
    }

    public void setTotalSaleAmount(Double totalSaleAmount) {
        this.totalSaleAmount = totalSaleAmount;
    }

    public void setTrainingDepositTotalAmount(Double trainingDepositTotalAmount) {
        this.trainingDepositTotalAmount = trainingDepositTotalAmount;
    }

    public void setTrainingTargetAmount(Double trainingTargetAmount) {
        this.trainingTargetAmount = trainingTargetAmount;
    }

    public void setWorktopSummary(WorktopSummary worktopSummary) {
        this.worktopSummary = worktopSummary;
    }
}
