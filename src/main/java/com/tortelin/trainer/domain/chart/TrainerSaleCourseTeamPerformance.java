/*
 * Groups the totals and paged sale records for closed or assisted sales: a days count, a times
 * count, a total price, a list of deposit summaries and a DataInPage of sale details. Only
 * getTotalPrice substitutes a default, turning null into 0.0. Every other getter returns the
 * stored value, null included.
 */
package com.tortelin.trainer.domain.chart;

import com.tortelin.trainer.domain.DataInPage;

import java.util.List;

/**
 * 成交/协销业绩
 */
public class TrainerSaleCourseTeamPerformance {
    /**
     * Deprecated but still read and written through getCount and setCount.
     */
    @Deprecated
    private Integer count; // 协销数量
    private Integer daysCount; // 天数
    private Integer timesCount; // 次
    private Double totalPrice; // 成交金额
    private List<TrainerCourseDepositSummary> summaries; // 销售业绩 统计
    /**
     * Package-private, unlike the other fields, so classes in this package can reach it directly
     * as well as through getSales.
     */
    DataInPage<TrainerSaleCoursePerformanceDetail> sales; // 销售记录
    public TrainerSaleCourseTeamPerformance() {
    }

    public Integer getCount() {
        return count;
    }

    public Integer getDaysCount() {
        return daysCount;
    }

    public DataInPage<TrainerSaleCoursePerformanceDetail> getSales() {
        return sales;
    }

    public List<TrainerCourseDepositSummary> getSummaries() {
        return summaries;
    }

    public Integer getTimesCount() {
        return timesCount;
    }

    public Double getTotalPrice() {
        return totalPrice == null ? 0 : totalPrice;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDaysCount(Integer daysCount) {
        this.daysCount = daysCount;
    }

    public void setSales(DataInPage<TrainerSaleCoursePerformanceDetail> sales) {
        this.sales = sales;
    }

    public void setSummaries(List<TrainerCourseDepositSummary> summaries) {
        this.summaries = summaries;
    }

    public void setTimesCount(Integer timesCount) {
        this.timesCount = timesCount;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
