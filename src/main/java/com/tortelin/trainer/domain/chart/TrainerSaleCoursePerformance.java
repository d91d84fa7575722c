/*
 * Bundles a trainer's course sales figures: an amount-and-count summary, a paged list of sale
 * details wrapped in DataInPage, and a list of course deposit summaries. The fields are
 * package-private and returned as stored, so each may be null.
 */
package com.tortelin.trainer.domain.chart;

import com.tortelin.trainer.domain.DataInPage;

import java.util.List;

public class TrainerSaleCoursePerformance {
    TrainerSaleCoursePerformanceSummary amountAndCount;
    /**
     * Paged sale details, kept apart from the unpaged summaries list below.
     */
    DataInPage<TrainerSaleCoursePerformanceDetail> sales;
    List<TrainerCourseDepositSummary> summaries;

    public TrainerSaleCoursePerformanceSummary getAmountAndCount() {
        return amountAndCount;
    }

    public DataInPage<TrainerSaleCoursePerformanceDetail> getSales() {
        return sales;
    }

    public List<TrainerCourseDepositSummary> getSummaries() {
        return summaries;
    }

    public void setAmountAndCount(TrainerSaleCoursePerformanceSummary amountAndCount) {
        this.amountAndCount = amountAndCount;
    }

    public void setSales(DataInPage<TrainerSaleCoursePerformanceDetail> sales) {
        this.sales = sales;
    }

    public void setSummaries(List<TrainerCourseDepositSummary> summaries) {
        this.summaries = summaries;
    }
}
